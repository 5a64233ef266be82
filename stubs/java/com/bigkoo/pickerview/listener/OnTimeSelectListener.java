// Replacement for Android-PickerView (stubs/): reports the date built from the time picker's wheels on confirm.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
