/*
 * Drives a screen for publishing a video post: the user picks a category through a
 * result-returning screen (request 10010) and one video through PictureSelector (request 1005).
 * Picking a video at once starts compression in getCommPath, which leaves the compressed file's
 * path in paths. Saving validates the form, hands paths to OssManager, fetches upload credentials
 * from WanService, initializes OssManager with them, and on upload completion sends the returned
 * video id with the form fields through sendVideo, finishing the activity on success. If
 * compression has not yet produced a path, the same upload steps are parked in updataListteners
 * and run from compression's onSuccess. The steps share result, paths, fenlei, fenlei_id, price
 * and isPrice.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.bean.SendVideoBean;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.laywer.utils.TimeUtils;
import com.garriro.laywer.utils.oss.OssBean;
import com.garriro.laywer.utils.oss.OssManager;
import com.garriro.laywer.utils.oss.OssUploadListener;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.widget.switchview.LukeSwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LaywerDtVideoActivity extends BaseActivity {
    /**
     * Pending upload callback, set only when save is tapped while paths is still empty; run by
     * compression's onSuccess and reset to null only by onFail, so nothing clears it after it
     * runs.
     */
    private updataListteners updataListteners;
    private int fenlei_id;

    /**
     * Callback fired once the compressed file exists and paths holds its location.
     */
    public interface updataListteners {
        void onUpdateLister();
    }

    public void setUpdataListteners(updataListteners updataListteners) {
        this.updataListteners = updataListteners;
    }

    /**
     * Public Downloads directory, resolved when the activity object is constructed; the compressed
     * video is written here.
     */
    private String outputDir =
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.et_video_title)
    EditText etVideoTitle;
    @BindView(R.id.et_video_title1)
    EditText etVideoTitle1;
    @BindView(R.id.et_image_dt)
    EditText etImageDt;
    @BindView(R.id.ll_click_video)
    RelativeLayout llClickVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.switchBtn)
    LukeSwitchButton switchBtn;
    @BindView(R.id.et_video_price)
    EditText videoPrice;
    @BindView(R.id.tv_selector_fenlei)
    TextView tv_selector_fenlei;
    /**
     * Category display text; the initial placeholder doubles as the marker for "no category
     * chosen" that save checks, and is replaced by the name returned from request 10010.
     */
    private String fenlei = "#选择分类#";
    /**
     * Filled only at save time: "0" when the switch is off, otherwise the trimmed price text,
     * which is passed on without any further check.
     */
    private String price;
    /**
     * Updated only by the switch's toggle callback; while false, save sends a price of "0".
     */
    private boolean isPrice;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_laywer_video;
    }

    @Override
    protected void initData() {
        // Starts empty so the save check result.size() == 0 works before any video has been
        // picked.
        result = new ArrayList<>();
        tvTitle.setText("发布视频");
        tvRightSave.setVisibility(View.VISIBLE);
        rlRightBaseShare.setVisibility(View.GONE);
        setShow(true);
        // Keeps isPrice in step with the switch so save can decide between "0" and the entered
        // price.
        switchBtn.setOnToggleChanged(new LukeSwitchButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                isPrice = on;

            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_right_save, R.id.tv_selector_fenlei, R.id.ll_click_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_selector_fenlei:
                // Request code 10010 routes the answer to onActivityResult, which reads the "type"
                // and "fenlei_id" extras from it.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("finish", 1);
                startActForResult(LaywerAddFenleiActivitys.class, bundle, 10010);
                break;
            case R.id.ll_click_video:

                // Opens a single-selection video picker with camera recording limited to 300
                // seconds; the chosen item comes back to onActivityResult under request code 1005.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(16, 9)// 裁剪比例
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏
                        .isGif(false)
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .previewEggs(false)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .recordVideoSecond(300)//视频秒数录制
                        .forResult(1005);
                break;
            case R.id.tv_right_save:
                // The price is settled before validation, so it is already set when a deferred
                // upload runs later.
                if(!isPrice){
                    price="0";
                }else{
                    price = videoPrice.getText().toString().trim();
                }

                // Checks run in order (title, tag, content, category, video, duration) and only
                // the first failure is shown. The duration is read from the original, uncompressed
                // file and integer-divided by 1000 before comparing with 300, so 300999 passes and
                // 301000 is rejected.
                if (TextUtils.isEmpty(etVideoTitle.getText().toString())) {
                    AToast.show("标题不能为空");
                } else if (TextUtils.isEmpty(etVideoTitle1.getText().toString())) {
                    AToast.show("标签不能为空");
                } else if (TextUtils.isEmpty(etImageDt.getText().toString())) {
                    AToast.show("视频内容不能为空");
                } else if ("#选择分类#".equals(fenlei)) {
                    AToast.show("请选择分类");
                } else if (result.size() == 0) {
                    AToast.show("请选择视频");
                } else if (TimeUtils.getVideoDurations(result.get(0).getPath())/1000>300) {
                    AToast.show("视频时长不能超过五分钟,请重新选择视频");
                } else {
                    // The progress indicator stays up until the upload completes or fails, or
                    // until compression fails.
                    show();
                    // 压缩尚未完成时，等压缩结束后再上传
                    if (TextUtils.isEmpty(paths)) {
                        // Runs from the compression onSuccess after paths has been set. onFail
                        // drops this listener, so a failed compression never reaches this upload.
                        setUpdataListteners(new updataListteners() {
                            @Override
                            public void onUpdateLister() {
                                OssManager.getInstance().getVideo(paths);
                                // Fetches fresh upload credentials for each save; _onNext receives
                                // them as an OssBean.
                                WanService.Companion.getAccesskey().compose(RxSchedulersHelper.io_main())
                                        .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<OssBean>() {
                                     @Override
                                     public void _onNext(OssBean ossBean) {
                                         // OssManager already holds the compressed path from
                                         // getVideo; the listener given here reports completion
                                         // with the video id used in sendVideo.
                                         OssManager.getInstance().init(mActivity,
                                                 ossBean.getAccessKeyId(),
                                                 ossBean.getAccessKeySecret(),
                                                 ossBean.getSecurityToken(),
                                                 "",
                                                 ossBean.getTimeout() + "", new OssUploadListener() {
                                                     @Override
                                                     public void onUploadComplete(String videoId, String imageUrl) {
                                                         // Dismissed before sendVideo, so the indicator
                                                         // closes whether or not the publish request
                                                         // succeeds. The form text is read at completion
                                                         // time, not when save was tapped.
                                                         dismiss();
                                                         WanService.Companion.sendVideo(
                                                                 "",
                                                                 videoId,
                                                                 fenlei_id + "",
                                                                 etVideoTitle.getText().toString(),
                                                                 etImageDt.getText().toString(),
                                                                 etVideoTitle1.getText().toString(),
                                                                 price,
                                                                 ossBean.getSecurityToken())
                                                                 .compose(RxSchedulersHelper.<SendVideoBean>io_main())
                                                                 .compose(RxResultHelper.<SendVideoBean>handleResult())
                                                                 .subscribe(new RxObserver<SendVideoBean>() {
                                                                     @Override
                                                                     public void _onNext(SendVideoBean sendVideoBean) {
                                                                         // Only a successful publish shows the confirmation
                                                                         // and closes the screen.
                                                                         AToast.show("发布成功");
                                                                         finish();
                                                                     }
                                                                 });
                                                     }

                                                     @Override
                                                     public void onUploadProgress(long completeCount, long totalCount) {
                                                         long progress = completeCount * 100 / totalCount;
                                                     }

                                                     @Override
                                                     public void onUploadFailed() {
                                                         // On upload failure the form and selected video stay
                                                         // as they are, so save can be tapped again.
                                                         dismiss();
                                                     }
                                                 });
                                     }
                                 }
                                );
                            }
                        });
                    } else {
                        // Compression has already finished here, so the upload starts straight
                        // away with the compressed file.
                        OssManager.getInstance().getVideo(paths);

                        WanService.Companion.getAccesskey().compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<OssBean>() {
                             @Override
                             public void _onNext(OssBean ossBean) {
                                 OssManager.getInstance().init(mActivity,
                                         ossBean.getAccessKeyId(),
                                         ossBean.getAccessKeySecret(),
                                         ossBean.getSecurityToken(),
                                         "",
                                         ossBean.getTimeout() + "", new OssUploadListener() {
                                             @Override
                                             public void onUploadComplete(String videoId, String imageUrl) {
                                                 dismiss();
                                                 WanService.Companion.sendVideo(
                                                         "",
                                                         videoId,
                                                         fenlei_id + "",
                                                         etVideoTitle.getText().toString(),
                                                         etImageDt.getText().toString(),
                                                         etVideoTitle1.getText().toString(),
                                                         price,
                                                         ossBean.getSecurityToken())
                                                         .compose(RxSchedulersHelper.<SendVideoBean>io_main())
                                                         .compose(RxResultHelper.<SendVideoBean>handleResult())
                                                         .subscribe(new RxObserver<SendVideoBean>() {
                                                             @Override
                                                             public void _onNext(SendVideoBean sendVideoBean) {
                                                                 AToast.show("发布成功");
                                                                 finish();
                                                             }
                                                         });
                                             }

                                             @Override
                                             public void onUploadProgress(long completeCount, long totalCount) {
                                                 long progress = completeCount * 100 / totalCount;
                                             }

                                             @Override
                                             public void onUploadFailed() {
                                                 dismiss();
                                             }
                                         });
                             }
                         }
                        );
                    }
                }

                break;
        }
    }

    /**
     * Picked media from PictureSelector; only index 0 is used. Reset to empty when compression
     * fails, so save asks for a video again.
     */
    private List<LocalMedia> result;
    /**
     * Compressed output path: null while a compression runs, set to the destination file on
     * success.
     */
    String paths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // LaywerDtVideoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored and the earlier selection is kept.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1005:
                    // With maxSelectNum(1), index 0 is the only item. Compression begins here, as
                    // soon as the video is picked, and the thumbnail is loaded from the original
                    // file.
                    result = PictureSelector.obtainMultipleResult(data);
                    paths = getCommPath(result.get(0).getPath());
                    GlideUtils.getImage(ivVideo, result.get(0).getPath());
                    break;
                case 10010:
                    if (data != null) {
                        // The category name and its id arrive together; fenlei_id is later sent as
                        // a string in sendVideo.
                        fenlei = data.getExtras().getString("type");
                        fenlei_id = data.getExtras().getInt("fenlei_id");
                        tv_selector_fenlei.setText(fenlei);
                    }
                    break;
            }
        }

    }

    /**
     * Compresses into one fixed file, so each new selection overwrites the previous output. paths
     * is emptied first, so the earlier output is not taken while this one is written. The return
     * value is paths as it stands when compressVideoLow returns; onSuccess assigns it as well.
     */
    private String getCommPath(String path) {
        paths = null;

        String destPath = outputDir + File.separator + "VID_123.mp4";
        VideoCompress.compressVideoLow(path, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                Log.i("tag", "压缩后大小 = " + getFileSize(destPath));
                paths = destPath;
                // Save was tapped before compression finished, so the parked upload continues now
                // that paths is set.
                if (updataListteners != null) {
                    updataListteners.onUpdateLister();
                }
            }

            @Override
            public void onFail() {
                Log.i("tag", "失败");
                // A save waiting for this file is given up and the video counts as not chosen.
                setUpdataListteners(null);
                result = new ArrayList<>();
                dismiss();
                AToast.show("视频压缩失败,请重新选择视频");
            }

            @Override
            public void onProgress(float percent) {
                Log.i("tag", String.valueOf(percent) + "%");
            }
        });
        return paths;
    }

    /**
     * 视频大小
     *
     * @return 以MB为单位的大小字符串
     */
    private String getFileSize(String path) {
        // Returns "0 MB" for a missing file; otherwise bytes / 1024 / 1024 as a float, for example
        // 5242880 bytes becomes 5120.0 KB and then "5.0MB".
        String s = "0 MB";
        File f = new File(path);
        if (!f.exists()) {
            return s;
        }
        long size = f.length();
        float kb = size / 1024f;
        float tMb = kb / 1024;
        s = tMb + "MB";
        return s;
    }


    /**
     * Returns the primary system locale, using the locale list on API 24 and later and the single
     * legacy locale field before that.
     */
    @SuppressWarnings("deprecation")
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {

        // Index 0 of the configuration's locale list is the user's first-preference locale.
        return config.getLocales().get(0);

    }

    /**
     * Reads the single-locale field that older platform versions provide.
     */
    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }
}
