package com.bramerel.view;

import java.io.Serializable;

/**
 * Display settings of the picture picker, handed over whole in PhotoPickerIntent.
 */
public class ImageConfig implements Serializable {
}
