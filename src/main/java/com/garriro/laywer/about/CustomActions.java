/*
 * Offers a static customButton hook that takes a Button; as written, it leaves the button
 * unchanged.
 */
package com.garriro.laywer.about;

import android.widget.Button;

public class CustomActions {
    public static void customButton(Button btn) {
    }
}
