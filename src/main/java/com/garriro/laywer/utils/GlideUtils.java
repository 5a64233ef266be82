/*
 * Wraps Glide to load image URLs into views with different error images, cache settings and
 * transforms, always using the application context. getBitmaps starts a bitmap load that stores
 * its result in a shared static field and returns that field at once. saveBitmap writes a bitmap
 * as PNG under a fixed folder of external storage and returns the file's Uri.
 */
package com.garriro.laywer.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.app.NimApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GlideUtils {
    /**
     * Written only by the target in getBitmaps when a load finishes, and shared by every call, so
     * it holds the last bitmap that any of them delivered.
     */
    private static Bitmap bitmap = null;


    /**
     * Loads with the application context, so the request is not tied to a screen's lifecycle;
     * setting_head is shown on error, and both source and result are disk-cached.
     */
    public static void getImagHead(CircleImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.setting_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(NimApplication.getInstance())
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * With DiskCacheStrategy.NONE, nothing is written to disk, so each load fetches the URL again
     * unless the memory cache still holds it.
     */
    public static void getImage(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_video)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(NimApplication.getInstance())
                .load(url)
                .apply(options)
                .into(view);
    }

    public static void getImageLaywer(ImageView view, String url) {
        RoundedCorners roundedCorners = new RoundedCorners(3);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_video);

        //通过RequestOptions扩展功能，override：采样率,缩小图片;transform：多次transform;priority：优先级;diskCacheStrategy：缓存;thumbnail：先加载缩略图;
        RequestOptions requestOptions =  RequestOptions.bitmapTransform(roundedCorners).override(80,115).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(NimApplication.getInstance())
                .load(url)
                .apply(requestOptions)
                .into(view);
    }
    /**
     * Same as getImage but caches everything on disk.
     */
    public static void getImage1(ImageView view, String url) {
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.image_video)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(NimApplication.getInstance())
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Glide delivers the bitmap asynchronously, so the value returned is whatever the static field
     * holds when into() returns, which is null before any load has finished.
     */
    public static Bitmap getBitmaps(String url) {
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmap = resource;
            }
        };
        Glide.with(NimApplication.getInstance())
                .asBitmap()
                .load(url)
                .into(simpleTarget);
        return bitmap;
    }

    public static Uri saveBitmap(Bitmap bm, String picName) {
        // Example: picName "card" gives <external storage root>/BlossmRippleShare/card.png.
        String dir = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/BlossmRippleShare/" + picName + ".png";
        File f = new File(dir);
        // If the file is absent, missing parent folders are created; a failure in createNewFile is
        // only printed, and a failure to open the stream returns null.
        if (!f.exists()) {
            f.getParentFile().mkdirs();
            try {
                f.createNewFile(); //在SD卡上创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a second save under the same name
            // replaces the first.
            out = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // PNG is lossless, so Android ignores the quality value of 100.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        // Returns a file-scheme Uri built from the path, whether or not compress succeeded.
        return uri;
    }
}
