/*
 * Stand-in for Aliyun VOD's VODSVideoUploadClientImpl (stubs/): there is no VOD service here. The
 * upload reads the video and the cover on a background thread, part by part, and reports on the
 * main thread: progress per part (video bytes), then success with a video id made from both
 * files' contents (MD5, hex) and the cover's file: URL; a file it cannot read fails with
 * "FileNotExist". Credentials are not checked, so they never expire.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private final Handler main = new Handler(Looper.getMainLooper());

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageDigest md5 = MessageDigest.getInstance("MD5");
                    final File video = new File(String.valueOf(info.videoPath));
                    final File image = new File(String.valueOf(info.imagePath));
                    read(video, md5, callback, Math.max(1, info.partSize));
                    read(image, md5, null, Math.max(1, info.partSize));
                    StringBuilder id = new StringBuilder();
                    for (byte b : md5.digest()) {
                        id.append(String.format("%02x", b));
                    }
                    final String videoId = id.toString();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUploadSucceed(videoId, Uri.fromFile(image).toString());
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUploadFailed("FileNotExist", e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void read(File file, MessageDigest md5, final VODSVideoUploadCallback progress, long partSize)
            throws IOException {
        final long total = file.length();
        byte[] part = new byte[(int) Math.min(partSize, 1 << 20)];
        long done = 0;
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(part)) > 0; ) {
                md5.update(part, 0, n);
                done += n;
                final long sent = done;
                if (progress != null) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.onUploadProgress(sent, total);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expiredTime) {
    }
}
