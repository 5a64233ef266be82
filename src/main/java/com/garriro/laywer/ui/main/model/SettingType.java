/*
 * Lists five distinct int codes, 1 through 5, for kinds of setting rows.
 */
package com.garriro.laywer.ui.main.model;

public interface SettingType {
    int TYPE_DEFAULE = 0x01;
    int TYPE_TOGGLE = 0x02;
    int TYPE_HEAD = 0x03;
    int TYPE_SEPERATOR = 0x04;
    int TYPE_LINE = 0x05;
}
