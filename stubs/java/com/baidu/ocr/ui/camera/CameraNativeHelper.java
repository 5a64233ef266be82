/*
 * Stand-in for the Baidu OCR UI module's CameraNativeHelper (stubs/): holds no native camera-quality
 * model here, so there is nothing to release.
 */
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {
    public static void release() {
    }
}
