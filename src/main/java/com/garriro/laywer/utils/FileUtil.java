package com.garriro.laywer.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * The one file a photo taken for recognition is saved to, in the app's files directory.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
