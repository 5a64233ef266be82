/*
 * Stand-in for the Baidu OCR UI module's EventOcr (stubs/): the sticky event that hands over a
 * picture taken on the OCR camera screen (key, result code, file path).
 */
package com.baidu.ocr.ui;

public class EventOcr {
    private final String key;
    private int value;
    private final String path;

    public EventOcr(String key, int value, String path) {
        this.key = key;
        this.value = value;
        this.path = path;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getPath() {
        return path;
    }
}
