/*
 * Lets the user write an article with a title, a tag, body text, a category and images, then
 * publishes it. The grid is backed by imagePaths, which ends with a marker entry whose path is
 * "paizhao". Tapping the marker offers the camera or the gallery, and tapping a real image does
 * not. Camera and gallery results come back through onActivityResult, and loadAdpater rebuilds the
 * grid from them. On save the fields are checked, then updateImage uploads the real images one
 * after another and collects the returned file paths in images before sendArticles posts the
 * article; with no images, updateImage1 posts it at once.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bramerel.activity.MyTakePhotoActivity;
import com.bramerel.adapter.GridAdapter;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.bean.SendActiclesBean;
import com.garriro.laywer.ui.lawers.bean.UpdateImageBean;
import com.garriro.laywer.view.CustomeGridView;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//图文动态
public class LaywerDtImageActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(R.id.et_video_title)
    EditText etVideoTitle;
    @BindView(R.id.et_video_title1)
    EditText etVideoTitle1;
    @BindView(R.id.et_image_dt)
    EditText etImageDt;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.tv_selector_fenlei)
    TextView tv_selector_fenlei;
    @BindView(R.id.gridView)
    CustomeGridView gridView;

    private GridAdapter gridAdapter;
    /**
     * Backing list of the grid, handed to each new GridAdapter; the upload chain indexes it by
     * image, and its last entry is always the marker, never uploaded.
     */
    private ArrayList<LocalMedia> imagePaths = new ArrayList<LocalMedia>();
    private ArrayList<LocalMedia> imageTest = new ArrayList<>();
    private ArrayList<LocalMedia> imagePaths1 = new ArrayList<>();


    /**
     * The last gallery selection, passed straight to loadAdpater.
     */
    private List<LocalMedia> result;//返回的图片
    private boolean HasVideo;
    private ArrayList<String> img;
    private String content;
    private String tag;
    private String title;
    /**
     * Category text shown in the selector; its initial value also means "no category chosen", and
     * save is refused while it still equals that value.
     */
    private String fenlei = "#选择分类#";
    /**
     * Taken from the "id" intent extra (0 when absent) and passed unchanged to sendArticles.
     */
    private int id;
    /**
     * Set only from the category picker result; save is blocked until a category is picked, so the
     * value sent is the picked one.
     */
    private int fenlei_id;

    private static final int ASKPERMISSIONS = 1001;

    /**
     * Request code for MyTakePhotoActivity, matched in onActivityResult.
     */
    private static final int REQUEST_TAKEPHOTO = 30;
    /**
     * hasPermissions is true only when both camera and audio recording are granted.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    ///上传单个文件的下标
    private int image = 0;
    //上传完的所有返回图片名称
    private List images = new ArrayList();

    /**
     * Prefills the form from intent extras; each text field is set only when its extra is
     * non-empty, so missing extras leave the hints visible.
     */
    @Override
    protected void initData() {
        setShow(true);
        // Must run before any image is added, because it puts the first marker into imagePaths and
        // installs the grid click handling.
        setAdapter1();
        tvRightSave.setVisibility(View.VISIBLE);
        tvTitle.setText("发布文章");
        rlRightBaseShare.setVisibility(View.GONE);
        img = getIntent().getStringArrayListExtra("img");
        content = getIntent().getStringExtra("content");
        tag = getIntent().getStringExtra("tag");
        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", 0);
        if (!TextUtils.isEmpty(content)) {
            etImageDt.setText(content);
        }
        if (!TextUtils.isEmpty(tag)) {
            etVideoTitle1.setText(tag);
        }
        if (!TextUtils.isEmpty(title)) {
            etVideoTitle.setText(title);
        }
        if (img != null) {
            for (int i = 0; i < img.size(); i++) {
            }
        }
    }

    /**
     * Replaces the grid contents with paths plus a fresh marker at the end. For example, a grid of
     * [x, marker] given [a, b] becomes [a, b, marker]; x is dropped, not kept. The caller's list
     * is changed, since the marker is added to it.
     */
    private void loadAdpater(ArrayList<LocalMedia> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }
        // Strips any marker already in paths so the grid never shows two add tiles.
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).getPath().equals("paizhao")) {
                paths.remove(paths.get(i));
            }
        }
        LocalMedia mediaEntity = new LocalMedia();
        mediaEntity.setPath("paizhao");
        paths.add(mediaEntity);
        imagePaths.addAll(paths);
        // A new adapter is built on each reload instead of the old one being notified.
        gridAdapter = new GridAdapter(imagePaths, mActivity);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_image_dt;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Column count is the screen width in inches, rounded down, with a floor of 3; for example
     * 1080 px at 480 dpi gives 2, which is raised to 3.
     */
    private void setAdapter1() {
        int cols = getResources().getDisplayMetrics().widthPixels / getResources()
                .getDisplayMetrics().densityDpi;
        if (cols < 3) {
            cols = 3;
        }
        gridView.setNumColumns(cols);
        //末尾的拍照占位项
        LocalMedia mediaEntity = new LocalMedia();
        mediaEntity.setPath("paizhao");

        // A fresh screen therefore shows only the add tile.
        imagePaths.add(mediaEntity);
        gridAdapter = new GridAdapter(imagePaths, mContent);
        gridView.setAdapter(gridAdapter);
        // A tap on a real image copies the list, minus its last entry, into imagePaths1; a tap on
        // the marker opens the add sheet.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                LocalMedia imgs = (LocalMedia) parent.getItemAtPosition(position);
                if (!imgs.getPath().equals("paizhao")) {
                    imagePaths1.addAll(imagePaths);
                    imagePaths1.remove(imagePaths.get(imagePaths.size() - 1));
                } else {
                    View layout = LayoutInflater.from(mContent).inflate(R.layout.pop_add_video, null);
                    final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(mContent, R.style.DialogTheme))
                            .setView(layout)
                            .create();
                    // The sheet is pinned to the bottom at full width with no decor padding.
                    Window win = dialog.getWindow();
                    win.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = win.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    win.setAttributes(lp);
                    // Outside touches do not close it; only the three buttons dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    layout.findViewById(R.id.rl_camera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The sheet is closed first, so the permission prompt or camera screen
                            // does not open under it.
                            AskPermissions();
                        }
                    });
                    layout.findViewById(R.id.rl_photo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the gallery for 1 to 9 images with compression on; the pick
                            // returns to onActivityResult as CHOOSE_REQUEST, and compressed files
                            // give updateImage a compress path to upload.
                            dialog.dismiss();
                            //进入相册
                            PictureSelector.create(mActivity)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(9)
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(4)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .previewVideo(true)// 是否可预览视频
                                    .enablePreviewAudio(true) // 是否可播放音频
                                    .isCamera(false)
                                    .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                                    .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                    .enableCrop(false)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .withAspectRatio(16, 9)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                    .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                                    .isGif(false)// 是否显示gif图片
                                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                    .openClickSound(false)// 是否开启点击声音
                                    .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    });
                    // Cancel only closes the sheet; the grid is unchanged.
                    layout.findViewById(R.id.rl_esc).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs from the add sheet and again after EasyPermissions grants the request.
     */
    @AfterPermissionGranted(ASKPERMISSIONS)
    private void AskPermissions() {

        // The gate is whether the camera actually opens. A denied camera permission makes
        // Camera.open throw, which leads to the request below.
        if (cameraIsCanUse()) {
            Intent intent = new Intent(mActivity, MyTakePhotoActivity.class);
            // The current list, marker included, goes to the photo screen.
            intent.putParcelableArrayListExtra("imagePaths", imagePaths);
            startActivityForResult(intent, REQUEST_TAKEPHOTO);
        } else if (EasyPermissions.hasPermissions(mContent, perms)) {
            // Granted, yet the probe fails: the camera is busy or broken. Asking again would only
            // run this method again.
            AToast.show("无法打开相机");
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.requestPermissions),
                    ASKPERMISSIONS, perms
            );
        }
    }

    /**
     * Probes the default camera by opening it and writing its own parameters back; any exception
     * along the way gives false.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // mCamera stays null when open threw, and then there is nothing to release.
        if (mCamera != null) {
            try {
                // Releasing the probe camera is what lets MyTakePhotoActivity open it again; a
                // failed release is only logged and does not change the result.
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the grid and category stay as
        // they were.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    result = PictureSelector.obtainMultipleResult(data);
                    // The selection replaces every image already in the grid.
                    loadAdpater((ArrayList<LocalMedia>) result);
                    break;
                case REQUEST_TAKEPHOTO:
                    // Photo paths from the camera screen; a missing list becomes empty, which
                    // leaves a grid holding only the marker.
                    ArrayList<String> listPhoto = data.getStringArrayListExtra("path");
                    ArrayList<String> list = data.getStringArrayListExtra("video");
                    ArrayList<LocalMedia> photoList = new ArrayList<LocalMedia>();
                    if (listPhoto == null) {
                        listPhoto = new ArrayList<String>();
                    }
                    for (int i = 0; i < listPhoto.size(); i++) {
                        // Camera photos get only a path, no compress path, so updateImage uploads
                        // the original file.
                        LocalMedia mediaEntity = new LocalMedia();
                        mediaEntity.setPath(listPhoto.get(i));
                        photoList.add(mediaEntity);
                    }
                    if (listPhoto != null) {
                        loadAdpater(photoList);
                    }
                    break;
                // Result of the category picker started from onClick with this same request code.
                case 10010:
                    if (data != null) {
                        // The picker's "type" string becomes the label and clears the "no
                        // category" state checked on save.
                        fenlei = data.getExtras().getString("type");
                        fenlei_id = data.getExtras().getInt("fenlei_id");
                        tv_selector_fenlei.setText(fenlei);
                    }
                    break;

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and click handler through LaywerDtImageActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * Back closes the screen, the selector opens the category picker, and save runs the checks and
     * starts publishing.
     */
    @OnClick({R.id.rl_back, R.id.tv_right_save, R.id.tv_selector_fenlei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_selector_fenlei:
                Bundle bundle = new Bundle();
                // The picker receives type 1 and finish 1, and answers through onActivityResult.
                bundle.putInt("type", 1);
                bundle.putInt("finish", 1);
                startActForResult(LaywerAddFenleiActivitys.class, bundle, 10010);
                break;
            case R.id.tv_right_save:
                // The checks run in order, title, tag, content and then category, and only the
                // first failure is shown.
                if (TextUtils.isEmpty(etVideoTitle.getText().toString())) {
                    AToast.show("标题不能为空");
                } else if (TextUtils.isEmpty(etVideoTitle1.getText().toString())) {
                    AToast.show("标签不能为空");
                } else if (TextUtils.isEmpty(etImageDt.getText().toString())) {
                    AToast.show("文章内容不能为空");
                } else if ("#选择分类#".equals(fenlei)) {
                    AToast.show("请选择分类");
                } else {
                    // Each publish starts from the first image with no names collected, also after
                    // an earlier attempt failed part way. More than one entry means at least one
                    // real image besides the placeholder, so images are uploaded before the
                    // article is sent.
                    image = 0;
                    images.clear();
                    if (imagePaths.size() > 1) {
                        updateImage(id, 1, etVideoTitle.getText().toString(), etVideoTitle1.getText()
                                .toString(), etImageDt.getText().toString());
                    } else {
                        updateImage1(id, 1, etVideoTitle.getText().toString(), etVideoTitle1.getText()
                                .toString(), etImageDt.getText().toString());
                    }


                }
                break;
        }
    }

    /**
     * Posts the article with the images list, which the save path has just emptied, and the fixed
     * values 1 and "0"; on success it shows a toast, closes the screen and resets the counters.
     */
    private void updateImage1(int id, int type, String title, String tag, String content) {
        WanService.Companion.sendArticles(id, type, title, tag, content, 1, "0", images, fenlei_id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<SendActiclesBean>() {
                    @Override
                    public void _onNext(SendActiclesBean sendActiclesBean) {
                        AToast.show("发布成功");
                        finish();
                        image = 0;
                        images.clear();
                    }
                });
    }

    /**
     * Uploads imagePaths[image], and each success triggers the next upload, so returned names keep
     * grid order. Trace with [a, b, marker]: a uploads and image becomes 1, 1 < 2 so b uploads,
     * image becomes 2, 2 < 2 fails, and the article goes out with both paths.
     */
    private void updateImage(int id, int type, String title, String tag, String content) {
        LocalMedia media = imagePaths.get(image);
        // 拍照得到的图片没有压缩路径，使用原图
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        WanService.Companion.uploadImage(new File(path)).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UpdateImageBean>() {
                    @Override
                    public void _onNext(UpdateImageBean updateImageBean) {
                        // The server's file path for this image is what the article refers to.
                        images.add(updateImageBean.getFile_path());
                        image++;
                        // Stopping one short of the size skips the trailing marker.
                        if (image < imagePaths.size() - 1) {
                            updateImage(id, 1, etVideoTitle.getText().toString(), etVideoTitle1.getText().toString(), etImageDt.getText().toString());
                        } else {
                            // Reached only after the last real image has uploaded, so images holds
                            // one path for each of them.
                            WanService.Companion.sendArticles(id, type, title, tag, content, 1, "0", images, fenlei_id).compose(RxSchedulersHelper.io_main())
                                    .compose(RxResultHelper.handleResult())
                                    .subscribe(new RxObserver<SendActiclesBean>() {
                                        @Override
                                        public void _onNext(SendActiclesBean sendActiclesBean) {
                                            AToast.show("发布成功");
                                            finish();
                                            image = 0;
                                            images.clear();
                                        }
                                    });
                        }
                    }
                });
    }
}
