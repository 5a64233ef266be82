/*
 * Runs a live camera preview on a SurfaceView and keeps the picture paths in one list: first the
 * paths passed in, then each saved shot. The camera is opened in onResume and released in onPause,
 * and the surface holder arrives through surfaceCreated; whichever of the two comes second starts
 * the preview. A capture writes the JPEG bytes to a file, appends its path, refreshes the count on
 * the done button and restarts the preview. The done button returns that same list.
 */
package com.bramerel.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Camera screen for article pictures. It starts from the pictures already chosen ("imagePaths",
 * the "paizhao" add tile left out), adds each photo taken, up to 9 in all, and on 完成 returns them
 * all as absolute paths under "path" ("video" stays empty).
 */
public class MyTakePhotoActivity extends BaseActivity implements SurfaceHolder.Callback {
    private static final int MAX_PHOTOS = 9;

    /**
     * Non-null only between a successful open in onResume and onPause; takePhoto and
     * surfaceCreated both check it.
     */
    private Camera camera;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so onResume starts a preview only
     * when a surface already exists.
     */
    private SurfaceHolder holder;
    private TextView tvDone;
    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        ArrayList<LocalMedia> chosen = getIntent().getParcelableArrayListExtra("imagePaths");
        if (chosen != null) {
            for (LocalMedia media : chosen) {
                if (!"paizhao".equals(media.getPath())) {
                    paths.add(media.getPath());
                }
            }
        }
        tvDone = findViewById(R.id.tv_photo_done);
        ((SurfaceView) findViewById(R.id.sv_camera)).getHolder().addCallback(this);
        findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("path", paths);
                intent.putStringArrayListExtra("video", new ArrayList<String>());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.tv_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the starting count: with three pictures passed in, the button reads 完成(3).
        showCount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A camera that is already in use or not permitted throws here; camera then stays null and
        // the shutter button does nothing.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            showToast("无法打开相机");
            return;
        }
        if (holder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Stopping and releasing here frees the camera while the screen is hidden; onResume
            // opens it again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void takePhoto() {
        if (camera == null) {
            return;
        }
        // The limit counts the pictures passed in too: with seven already chosen, two more shots
        // are allowed.
        if (paths.size() >= MAX_PHOTOS) {
            showToast("最多选择" + MAX_PHOTOS + "张图片");
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                    // The path is added only after the write succeeds, so a failed save leaves the
                    // list and the count unchanged.
                    paths.add(file.getAbsolutePath());
                    showCount();
                } catch (IOException e) {
                    showToast("照片保存失败");
                }
                // The preview stops once a picture is taken, so it is restarted here whether or
                // not the save worked.
                c.startPreview();
            }
        });
    }

    private void showCount() {
        tvDone.setText("完成(" + paths.size() + ")");
    }

    private void startPreview() {
        try {
            // The holder must be attached before startPreview; an IOException leaves the preview
            // dark and shows the same message as a failed open.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            showToast("无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }
}
