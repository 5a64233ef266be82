package com.bramerel.bean;

/**
 * How many pictures the picker lets the user choose; PhotoPickerIntent hands it on as a number.
 */
public enum SelectModel {
    SINGLE, MULTI;

    @Override
    public String toString() {
        return String.valueOf(ordinal());
    }
}
