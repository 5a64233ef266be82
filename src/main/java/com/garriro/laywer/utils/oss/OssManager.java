/*
 * Uploads one video together with a cover thumbnail made from it, through the Alibaba VOD
 * short-video upload client. OssManager is a lazily created singleton. A caller first stores the
 * video path with getVideo and then calls init with STS credentials. init builds the thumbnail,
 * the upload settings and the session, then starts the upload and forwards progress, success and
 * failure to the OssUploadListener. The oss field is shared by init and the upload callbacks and
 * marks an upload in progress. When the token expires, new credentials are fetched from the
 * server, saved to preferences and handed to the same client.
 */
package com.garriro.laywer.utils.oss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.utils.TimeUtils;
import com.garriro.network.base.BaseApplication;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.ALog;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;

import java.io.File;

/**
 * Description: oss对象管理器
 */
public class OssManager {
    private boolean isCreateFile;
    /**
     * This field is set in init when a session is built and cleared in onUploadSucceed or
     * onUploadFailed. A retry does not clear it.
     */
    private VodSessionCreateInfo oss;
    /**
     * getVideo writes this field, and init reads it for both the thumbnail and the session, so
     * getVideo must be called before init.
     */
    private String videoPath;
    private String videoPaths;

    /**
     * This is the holder idiom: the JVM runs OssInstance's static initializer once, on the first
     * call here, so the instance is created only when first needed.
     */
    public static OssManager getInstance() {
        return OssInstance.instance;
    }

    private OssManager() {

    }

    /**
     * 这里要实现单例模式
     */
    private static class OssInstance {
        private static final OssManager instance = new OssManager();
    }


    /**
     * 创建上传会话并上传视频及封面，返回单例
     *
     * @param activity
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     * @param requestID
     * @param expriedTime
     * @param ossUploadListener
     */
    public OssManager init(final Activity activity, String accessKeyId, String accessKeySecret, String securityToken, String requestID, String expriedTime, final OssUploadListener ossUploadListener) {
        // While a session exists, later init calls start nothing and just return the instance. oss
        // is cleared when the upload succeeds or fails.
        if (oss == null) {
            // The MINI_KIND thumbnail comes from the stored video path. Android returns null when
            // it cannot decode the video.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
            // The string from saveBitmap is later given to the session as the cover image path.
            String bitMapUrl = Base64Utils.saveBitmap(activity, bitmap);
            // The client config allows at most 2 retries and sets both the connection and socket
            // timeouts to 15 * 1000 = 15000.
            VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                    .setMaxRetryCount(2)
                    .setConnectionTimeout(15 * 1000)
                    .setSocketTimeout(15 * 1000)
                    .build();
            SvideoInfo svideoInfo = new SvideoInfo();
            String strTime = TimeUtils.getTime1();
            String strRand = "";
            // Each pass adds one digit from 0 to 9: Math.random() * 10 is in [0, 10), so 0.73
            // becomes 7.3 and is cast to 7. Three passes give a string such as "714".
            for (int i = 0; i < 3; i++) {
                strRand += String.valueOf((int) (Math.random() * 10));
            }
            // The title is the time string, a dash, the three digits and "-2". File.getName keeps
            // only the part after the last separator, so the whole string survives only if the
            // time string contains no '/'.
            svideoInfo.setTitle(new File(strTime+"-"+strRand+"-2").getName());

            svideoInfo.setDesc("");
            svideoInfo.setCateId(1);

            // The session carries the cover, the video, the credentials and the expiry time.
            // Transcoding is on, and the part size is 512 * 1000 = 512000 bytes.
            oss = new VodSessionCreateInfo.Builder()
                    .setImagePath(bitMapUrl)
                    .setVideoPath(videoPath)
                    .setAccessKeyId(accessKeyId)
                    .setAccessKeySecret(accessKeySecret)
                    .setSecurityToken(securityToken)
                    .setExpriedTime(expriedTime)
                    .setIsTranscode(true)
                    .setSvideoInfo(svideoInfo)
                    .setPartSize(512 * 1000)
                    .setVodHttpClientConfig(vodHttpClientConfig)
                    .build();

            // A new client is created for each upload using the application instance, and init()
            // is called on it before the upload starts.
            final VODSVideoUploadClient vodsVideoUploadClient = new VODSVideoUploadClientImpl(BaseApplication.getInstance());
            vodsVideoUploadClient.init();
            vodsVideoUploadClient.uploadWithVideoAndImg(oss, new VODSVideoUploadCallback() {
                @Override
                public void onUploadSucceed(String videoId, String imageUrl) {
                    // The listener runs before oss is cleared, so an init call made inside
                    // onUploadComplete still finds the session set and starts nothing.
                    ossUploadListener.onUploadComplete(videoId, imageUrl);
                    oss = null;
                }

                @Override
                public void onUploadFailed(String code, String message) {
                    // The session ends as on success, so a later init uploads again, and the
                    // listener is told.
                    ALog.d("onUploadFailedcode" + code + "message" + message);
                    oss = null;
                    AToast.show("上传失败,请您重试");
                    ossUploadListener.onUploadFailed();
                }

                @Override
                public void onUploadProgress(long uploadedSize, long totalSize) {
                    ossUploadListener.onUploadProgress(uploadedSize, totalSize);
                }

                @Override
                public void onSTSTokenExpried() {
                    //token 过期需要重新去服务器获取
                    ALog.d("onSTSTokenExpried");
                    // New credentials are requested from the server; nothing happens until _onNext
                    // delivers an OssBean.
                    WanService.Companion.getAccesskey().compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<OssBean>() {
                                @Override
                                public void _onNext(OssBean accesskeyEntity) {
                                    String accessKeyId = accesskeyEntity.getAccessKeyId();
                                    String accessKeySecret = accesskeyEntity.getAccessKeySecret();
                                    String securityToken = accesskeyEntity.getSecurityToken();
                                    // The timeout is turned into a string by concatenation,
                                    // because refreshSTSToken takes the expiry as a string.
                                    String expriedTime = accesskeyEntity.getTimeout() + "";
                                    // The new credentials are saved under the keys accessKeyId,
                                    // accessKeySecret, secretToken and expireTime, replacing any
                                    // earlier values.
                                    SPUtils.getInstance().put("accessKeyId", accessKeyId);
                                    SPUtils.getInstance().put("accessKeySecret", accessKeySecret);
                                    SPUtils.getInstance().put("secretToken", securityToken);
                                    SPUtils.getInstance().put("expireTime", expriedTime);
                                    // The refresh goes to the same client captured above, so the
                                    // upload that is already running keeps its session.
                                    vodsVideoUploadClient.refreshSTSToken(accessKeyId, accessKeySecret, securityToken, expriedTime);
                                }
                            });
                }

                @Override
                public void onUploadRetry(String code, String message) {
                    //上传重试
                    ALog.d("onUploadRetrycode" + code + "message" + message);
                    // A retry shows the same failure message, but it does not clear oss or notify
                    // the listener, so the upload is still counted as in progress.
                    AToast.show("上传失败,请您重试");
                }

                @Override
                public void onUploadRetryResume() {
                    //上传重试成功
                    ALog.d("onUploadRetryResume");
                    AToast.show("重试成功");
                }
            });
        }
        // The singleton is returned whether or not this call started an upload.
        return OssInstance.instance;
    }

    /**
     * When executed, this task copies videoPath into videoPaths on a background thread and then
     * sets isCreateFile in onPostExecute.
     */
    private AsyncTask getFileTask = new AsyncTask() {
        @Override
        protected Object doInBackground(Object[] objects) {
            videoPaths = videoPath;
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            isCreateFile = true;
            super.onPostExecute(o);
        }
    };


    /**
     * The path is stored without any check; init uses it later for both the thumbnail and the
     * upload.
     */
    public void getVideo(String videoPath) {
        this.videoPath = videoPath;
    }
}
