package com.garriro.laywer.utils.oss;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Base64Utils {

    /**
     * Saves bitmap as a JPEG in the activity's cache directory and returns the file's path.
     */
    public static String saveBitmap(Activity activity, Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
