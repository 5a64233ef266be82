/*
 * Runs the lawyer-certification form. It loads the user's saved profile into the fields, lets each
 * field be edited through child screens started for a result, collects ID and certificate photos,
 * and sends everything in one update request. Editors report back through onActivityResult by
 * request code: 2500 for text fields, 5001 for category groups, 1000 for lawyer type, 10050 for
 * the map location, and 102, 103, 109 and 110 for photos. Photos can also arrive as a sticky
 * EventOcr. Each photo is previewed, then uploaded, and the server path returned by the upload
 * fills the matching slot. When the loaded status is 3, certificate, company and region edits go
 * only into the separate province1, city1, area1, company_name1 and certificate1 fields, which are
 * sent alongside the originals.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.EventOcr;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.city.CityPickers;
import com.garriro.laywer.ui.home.bean.UserInfoBean;
import com.garriro.laywer.ui.lawers.adapter.LaywerRzFenleiAdapter;
import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean;
import com.garriro.laywer.ui.lawers.bean.UpdateImageBean;
import com.garriro.laywer.utils.BitmapUtils;
import com.garriro.laywer.utils.FileUtil;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.laywer.utils.MathUtil;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.me.activity.SettingNameActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 律师认证
 */

public class LaywerRzActivity extends BaseActivity {

    /**
     * Request codes given to setImages and matched in onActivityResult: 102 and 103 for the ID
     * card front and back, 109 for the practice certificate, 110 for the annual assessment record.
     * They feed upLoadImage as types 1, 2, 3 and 4.
     */
    private static final int REQUEST_CODE_GENERAL_ENHANCED1 = 110;
    private static final int REQUEST_CODE_GENERAL_ENHANCED = 109;
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_CAMERA_BACK = 103;

    /**
     * province, city and area are the region values sent on submit. add is their display string,
     * and the address check on submit tests it. name and value hold the last result from the text
     * editor screen.
     */
    private String add, province, city, area, value, name;
    private boolean hasGotToken;
    /**
     * Single builder reused by alertText, so each dialog takes the title and message set by the
     * latest call.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * Coordinates are kept as strings and filled from the profile or the map result. Both must be
     * non-empty to submit.
     */
    private String longitude, latitude;
    /**
     * Review status from the profile. The value 3 sends certificate, company and region edits into
     * the separate copy fields and leaves the loaded originals as they are.
     */
    private int status;
    /**
     * Lawyer type name returned with request code 1000. It is only displayed; the matching id goes
     * into laywer_fenlei_id.
     */
    private String fenlei;
    //是否认驳通过字段
    private String province1 = "";
    private String city1 = "";
    private String area1 = "";
    private String company_name1 = "";
    /**
     * Filled at submit from fileZyz1 and fileBa1, then replaced by an empty list unless status is
     * 3.
     */
    private List<String> certificate1 = new ArrayList<>();
    private ArrayList<LocalMedia> imagePaths = new ArrayList<>();


    /**
     * Returns true when read-storage access is already granted. Otherwise it requests access with
     * code 1000 and returns false, so a caller has to wait for the permission callback before
     * opening the gallery.
     */
    private boolean checkGalleryPermission() {
        int ret = ActivityCompat.checkSelfPermission(mContent, Manifest.permission
                .READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE}, 1000);
            return false;
        }
        return true;
    }

    /**
     * These views are bound by ButterKnife.bind in onCreate. The rl_* containers are the tap
     * targets handled in onViewClicked.
     */
    @BindView(R.id.tv_rz_commit)
    TextView tv_rz_commit;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.tv_camera_front)
    TextView tvCameraFront;


    @BindView(R.id.tv_camera_back)
    TextView tvCameraBack;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * The EditTexts are filled from editor results rather than typed into. Submit reads name,
     * phone, email and introduction back from the views, while region and company are sent from
     * fields.
     */
    @BindView(R.id.et_ls_name)
    EditText etLsName;
    @BindView(R.id.et_ls_fenlei)
    TextView et_ls_fenlei;
    @BindView(R.id.et_ls_phone)
    EditText etLsPhone;
    @BindView(R.id.et_ls_email)
    EditText etLsEmile;
    @BindView(R.id.et_ls_year)
    TextView etLsYear;
    @BindView(R.id.et_ls_jg)
    EditText etLsJg;
    @BindView(R.id.et_ls_add)
    EditText etLsAdd;
    @BindView(R.id.et_ls_jl)
    TextView etLsJl;
    @BindView(R.id.iv_sfz1)
    ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    ImageView ivSfz2;
    @BindView(R.id.rl_ls_name)
    LinearLayout rlLsName;
    @BindView(R.id.rl_rz_fenlei)
    LinearLayout rlRzFenlei;
    @BindView(R.id.rl_ls_phone)
    LinearLayout rlLsPhone;
    @BindView(R.id.rl_ls_email)
    LinearLayout rlLsEmile;
    @BindView(R.id.rl_ls_year)
    LinearLayout rlLsYear;
    @BindView(R.id.rl_ls_jg)
    LinearLayout rlLsJg;
    @BindView(R.id.rl_ls_address)
    LinearLayout rlLsAddress;
    @BindView(R.id.rl_ls_jl)
    LinearLayout rlLsJl;
    @BindView(R.id.rv_rz)
    RecyclerView rvRz;
    @BindView(R.id.rl_address)
    LinearLayout rlMap;
    @BindView(R.id.rl_zyz)
    RelativeLayout rlZyz;
    @BindView(R.id.iv_zyz)
    ImageView ivZyz;
    @BindView(R.id.sfz_font)
    ImageView ivMySfz1;
    @BindView(R.id.sfz_back)
    ImageView ivMySfz2;
    @BindView(R.id.rl_ls_ba)
    RelativeLayout rlLsBa;
    @BindView(R.id.iv_ls_ba)
    ImageView ivLsBa;
    /**
     * Shows listBeans1, one grid cell per category group.
     */
    private LaywerRzFenleiAdapter adapter;
    String outputDir = Environment.getExternalStoragePublicDirectory(Environment
            .DIRECTORY_DOWNLOADS).getAbsolutePath();


    /**
     * Registering in onStart means a sticky EventOcr posted while another screen was in front is
     * delivered when this one becomes visible again. onStop unregisters to keep the pair balanced.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the photo buttons and the category grid, then fetches the saved profile so the form
     * starts from the stored values.
     */
    @Override
    protected void initData() {
        alertDialog = new AlertDialog.Builder(this);
        tvTitle.setText("律师认证");

        tvCameraFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The front and back ID buttons open the single-image picker. The result returns through
        // onActivityResult with 102 or 103.
        tvCameraFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImages(REQUEST_CODE_CAMERA);
            }
        });
        tvCameraBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImages(REQUEST_CODE_CAMERA_BACK);
            }
        });
        // Four-column staggered grid of category groups. Tapping a group removes it from the
        // adapter's data.
        rvRz.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager
                .VERTICAL));
        adapter = new LaywerRzFenleiAdapter(listBeans1);
        rvRz.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                adapter.remove(position);
            }
        });


        // The profile fetch fills the views and also the state that submit reads: yaer,
        // laywer_fenlei_id, status, listBeans1, coordinates, region, company_names, jj and the
        // four stored image paths.
        WanService.Companion.userInfo().compose(RxSchedulersHelper.<UserInfoBean>io_main()).compose(RxResultHelper
                .<UserInfoBean>handleResult()).subscribe(new RxObserver<UserInfoBean>() {
            @Override
            public void _onNext(UserInfoBean userInfoBean) {
                etLsName.setText(userInfoBean.getUser_name());
                etLsPhone.setText(userInfoBean.getTel());
                etLsEmile.setText(userInfoBean.getEmail());
                yaer = userInfoBean.getLimit_time();
                // Left empty while no years are saved, so the required check on submit can fire.
                etLsYear.setText(userInfoBean.getLimit_time() > 0 ? userInfoBean.getLimit_time() + "年" : "");
                laywer_fenlei_id = userInfoBean.getLayer_id();
                status = userInfoBean.getStatus();
                // Cleared and refilled in place, so the list object given to the adapter in
                // initData is the one that changes before notifyDataSetChanged.
                listBeans1.clear();
                // Each inner list of getFond is one category group, copied id by id and name by
                // name into ThirdCatListBean items. For example, a group of three entries becomes
                // one three-item cell in the grid.
                if (userInfoBean.getFond().size() > 0) {
                    for (int i = 0; i < userInfoBean.getFond().size(); i++) {
                        List<FenleiLaywerBean.ThirdCatListBean> beans = new ArrayList<>();
                        List<UserInfoBean.FondBean> fondBeans = userInfoBean.getFond().get(i);
                        for (int j = 0; j < fondBeans.size(); j++) {
                            FenleiLaywerBean.ThirdCatListBean bean1 = new FenleiLaywerBean.ThirdCatListBean();
                            bean1.setId(fondBeans.get(j).getId());
                            bean1.setName(fondBeans.get(j).getName());
                            beans.add(bean1);
                        }
                        listBeans1.add(beans);
                    }
                }

                adapter.notifyDataSetChanged();
                longitude = userInfoBean.getLongitude();
                latitude = userInfoBean.getLatitude();
                // formatePrice only shapes the displayed text; the raw coordinate strings stay in
                // longitude and latitude for submit.
                tvAddress.setText("(" + MathUtil.formatePrice(longitude) + "," + MathUtil
                        .formatePrice(latitude) + ")");
                province = userInfoBean.getProvince();
                city = userInfoBean.getCity();
                area = userInfoBean.getArea();
                // Joined with single spaces, for example "A B C", and trimmed, so an empty saved
                // address still fails the non-empty address check on submit.
                add = (province + " " + city + " " + area).trim();
                etLsAdd.setText(add);
                etLsJg.setText(userInfoBean.getCompany_name());
                // Submit sends company_names, not the text of etLsJg, so this is the value that
                // goes out unless an edit replaces it.
                company_names = userInfoBean.getCompany_name();
                // Kept so the introduction editor can be opened with the current text as its hint.
                jj = userInfoBean.getIntroduce();
                etLsJl.setText(userInfoBean.getIntroduce());
                et_ls_fenlei.setText(userInfoBean.getLayer_type());


                // Stored server paths count as already uploaded. A profile that has both ID images
                // therefore passes the ID checks on submit without new photos.
                filePathFront = userInfoBean.getCard_front();
                filePathBack = userInfoBean.getCard_back();
                GlideUtils.getImage(ivMySfz1, userInfoBean.getCard_front());
                GlideUtils.getImage(ivMySfz2, userInfoBean.getCard_back());
                // Certificate index 0 is the practice certificate and index 1 the annual record.
                // Each is set only when the list is long enough, so a one-entry list leaves fileBa
                // empty and submit asks for it.
                if (userInfoBean.getCertificate().size() > 0) {
                    //zyz
                    GlideUtils.getImage(ivZyz, userInfoBean.getCertificate().get(0));
                    fileZyz = userInfoBean.getCertificate().get(0);
                }
                if (userInfoBean.getCertificate().size() > 1) {
                    //ba
                    GlideUtils.getImage(ivLsBa, userInfoBean.getCertificate().get(1));
                    fileBa = userInfoBean.getCertificate().get(1);
                }

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_lawyer_rz;
    }

    String filePathFront = "";
    String fileZyz = "";
    String fileZyz1 = "";
    String filePathBack = "";
    String fileBa = "";
    String fileBa1 = "";

    /**
     * @param type 1 身份证正面 2 身份证反面 3 执业证 4 年度考核备案
     */
    private void upLoadImage(String path, final int type) {
        // Uploads the file and stores the returned server path in the slot chosen by type. The
        // caller has already shown the local preview, so if _onNext never runs, the preview
        // changes but the stored path does not.
        File filePath = new File(path);
        WanService.Companion.uploadImage(filePath).compose(RxSchedulersHelper.<UpdateImageBean>io_main()).compose(RxResultHelper
                .<UpdateImageBean>handleResult()).subscribe(new RxObserver<UpdateImageBean>() {
            @Override
            public void _onNext(UpdateImageBean updateImageBean) {
                // Types 1 and 2 always replace the ID paths. For types 3 and 4, status 3 updates
                // only the copy (fileZyz1, fileBa1), so the stored certificate still goes out in
                // urls and the new one in certificate1. Any other status updates both. Types
                // outside 1 to 4 change nothing.
                switch (type) {
                    case 1:
                        filePathFront = updateImageBean.getFile_path();
                        break;
                    case 2:
                        filePathBack = updateImageBean.getFile_path();
                        break;
                    case 3:
                        if (status != 3) {
                            fileZyz = updateImageBean.getFile_path();
                        }
                        fileZyz1 = updateImageBean.getFile_path();
                        break;
                    case 4:
                        if (status != 3) {
                            fileBa = updateImageBean.getFile_path();
                        }
                        fileBa1 = updateImageBean.getFile_path();
                        break;
                }
            }
        });

    }


    private File initUCrop(String file) {
        return BitmapUtils.getCompressedBitmap(file);
    }


    /**
     * Each branch matches one request code and ignores cancelled results or missing data. The four
     * photo codes take the compressed path of the first selected item, show it, then upload it
     * with the type that picks its slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //当拍照结果
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK && data != null) {
                // setImages limits selection to one image, so get(0) is the chosen photo and its
                // compressed path exists because compression is on.
                List<LocalMedia> listPhoto = PictureSelector.obtainMultipleResult(data);
                GlideUtils.getImage(ivMySfz1, listPhoto.get(0).getCompressPath());
                upLoadImage(listPhoto.get(0).getCompressPath(), 1);
            }
        }
        if (requestCode == REQUEST_CODE_CAMERA_BACK) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> listPhoto = PictureSelector.obtainMultipleResult(data);
                GlideUtils.getImage(ivMySfz2, listPhoto.get(0).getCompressPath());
                upLoadImage(listPhoto.get(0).getCompressPath(), 2);
            }
        }
        if (requestCode == REQUEST_CODE_GENERAL_ENHANCED) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> listPhoto = PictureSelector.obtainMultipleResult(data);
                GlideUtils.getImage(ivZyz, listPhoto.get(0).getCompressPath());
                upLoadImage(listPhoto.get(0).getCompressPath(), 3);
            }
        }
        if (requestCode == REQUEST_CODE_GENERAL_ENHANCED1) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> listPhoto = PictureSelector.obtainMultipleResult(data);
                GlideUtils.getImage(ivLsBa, listPhoto.get(0).getCompressPath());
                upLoadImage(listPhoto.get(0).getCompressPath(), 4);
            }
        }


        // getDouble defaults to 0, so a result without coordinates still yields the non-empty
        // string "0.0", which passes the location check. A value of 116.4 becomes "116.4".
        if (requestCode == 10050 && resultCode == Activity.RESULT_OK && data != null) {
            longitude = "" + data.getExtras().getDouble("longitude", 0);
            latitude = "" + data.getExtras().getDouble("latitude", 0);
            tvAddress.setText("(" + MathUtil.formatePrice(longitude) + "," + MathUtil
                    .formatePrice(latitude) + ")");

        }
        if (requestCode == 2500 && resultCode == Activity.RESULT_OK && data != null) {
            // name is compared with the name_key values sent from onViewClicked to pick the field;
            // value is the edited text.
            name = data.getExtras().getString("name");
            value = data.getExtras().getString("value");
            if ("user_name".equals(name)) {
                etLsName.setText(value);
                nick_names = value;
            }
            if ("user_phone".equals(name)) {
                etLsPhone.setText(value);
                user_phone = value;
            }
            if ("user_emile".equals(name)) {
                etLsEmile.setText(value);
                user_emile = value;
            }
            // Under status 3, company_names keeps the loaded company and the edit travels only as
            // company_name1. Otherwise both take the new value.
            if ("company_name".equals(name)) {
                etLsJg.setText(value);
                if (status != 3) {
                    company_names = value;
                }
                company_name1 = value;

            }
            // "5" gives yaer 5 and shows "5年". An empty value keeps the previous yaer but still
            // shows "年", which is non-empty and passes the years check.
            if ("limit_time".equals(name)) {
                if (!TextUtils.isEmpty(value)) {
                    yaer = Integer.parseInt(value);
                }
                etLsYear.setText(value + "年");
            }
            if ("jl".equals(name)) {
                etLsJl.setText(value);
                jl_name = value;
            }
        }
        // Builds one three-level group (first, second and third category) from the picker's ids
        // and names. A missing id defaults to -1.
        if (requestCode == 5001 && resultCode == Activity.RESULT_OK && data != null) {
            List<FenleiLaywerBean.ThirdCatListBean> beans = new ArrayList<>();
            String type1 = data.getExtras().getString("type1");
            String type2 = data.getExtras().getString("type2");
            String type3 = data.getExtras().getString("type3");
            int third_id = data.getExtras().getInt("third_id", -1);
            int fast_id = data.getExtras().getInt("fast_id", -1);
            int second_id = data.getExtras().getInt("second_id", -1);
            FenleiLaywerBean.ThirdCatListBean bean1 = new FenleiLaywerBean.ThirdCatListBean();
            bean1.setId(fast_id);
            bean1.setName(type1);
            FenleiLaywerBean.ThirdCatListBean bean2 = new FenleiLaywerBean.ThirdCatListBean();
            bean2.setId(second_id);
            bean2.setName(type2);
            FenleiLaywerBean.ThirdCatListBean bean3 = new FenleiLaywerBean.ThirdCatListBean();
            bean3.setId(third_id);
            bean3.setName(type3);
            beans.add(bean1);
            beans.add(bean2);
            beans.add(bean3);

            // The group is added only if no entry in any existing group has the same name as the
            // new third-level name. With [[Civil, Contract, Loan]] present, another path ending in
            // Loan adds nothing. The match is by name only, not by id.
            boolean isAdd = true;
            for (int i = 0; i < listBeans1.size(); i++) {
                List<FenleiLaywerBean.ThirdCatListBean> listBeans = listBeans1.get(i);
                for (int j = 0; j < listBeans.size(); j++) {
                    if (listBeans.get(j).getName().equals(bean3.getName())) {
                        isAdd = false;
                    }
                }
            }
            if (isAdd) {
                listBeans1.add(beans);
            }
            adapter.notifyDataSetChanged();
        }
        // Lawyer type result: the name is shown and the id is what submit checks against 0 and
        // sends.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            fenlei = data.getExtras().getString("fenlei");
            laywer_fenlei_id = data.getExtras().getInt("fenlei_id");
            et_ls_fenlei.setText(fenlei);
        }
    }


    /**
     * Copies of editor results. yaer starts at 0 until the profile or the years editor sets it,
     * and company_names is the company value that submit sends.
     */
    String nick_names = "";
    String user_phone = "";
    String user_emile = "";
    String company_names = "";
    String position_name = "";
    String jl_name = "";
    int yaer = 0;
    /**
     * Category groups shown by the adapter and sent in the update. Each inner list holds the
     * levels of one choice, three when it comes from the picker.
     */
    private List<List<FenleiLaywerBean.ThirdCatListBean>> listBeans1 = new ArrayList<>();
    private String jj;



    /**
     * 根据URI获取真实的图片路径
     */
    private String getRealPathFromURI(Uri contentURI) {
        // With no cursor, the URI's own path is returned. Otherwise it reads the DATA column of
        // the first row, which relies on the query returning at least one row.
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);

        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }


    /**
     * Posts to the UI thread so it can be called from callbacks on other threads. It reuses the
     * single builder, so title and message are overwritten before each new dialog is shown.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // 释放内存资源
        CameraNativeHelper.release();
        super.onDestroy();
    }

    /**
     * Because sticky events are redelivered on every registration, a value of 1 marks an OCR
     * result not yet handled. Setting it to 2 afterwards stops the same event from being uploaded
     * again at the next onStart. The target slot comes from the "type" string in SPUtils; the
     * default "type" matches no branch.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventOcr event) {
        if (event != null && "ocr".equals(event.getKey())) {
            String type = SPUtils.getInstance().getString("type", "type");
            if (1 == event.getValue()) {
                if ("IDCardFront".equals(type)) {
                    GlideUtils.getImage(ivMySfz1, event.getPath());
                    upLoadImage(event.getPath(), 1);
                } else if ("IDCardBack".equals(type)) {
                    GlideUtils.getImage(ivMySfz2, event.getPath());
                    upLoadImage(event.getPath(), 2);
                } else if ("IDZyz".equals(type)) {
                    // For the certificate types, the preview shows the file from
                    // FileUtil.getSaveFile, while the upload sends the event's path.
                    FileUtil.getSaveFile(getApplicationContext());
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    GlideUtils.getImage(ivZyz, filePath);
                    upLoadImage(event.getPath(), 3);
                }
                // This is a separate if rather than another else-if, but the type strings are
                // distinct, so at most one branch runs for a given type.
                if ("IDBa".equals(type)) {
                    FileUtil.getSaveFile(getApplicationContext());
                    String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                    GlideUtils.getImage(ivLsBa, filePath);
                    upLoadImage(event.getPath(), 4);
                }
                // Marks the event as consumed only after a value of 1 was seen; events with other
                // values are left untouched.
                event.setValue(2);
            }
        }
    }


    /**
     * Views are bound after super.onCreate returns. BindView fields are null until
     * ButterKnife.bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 0 means no lawyer type is chosen and blocks submit. It is set from the profile's layer id or
     * from the request 1000 result.
     */
    private int laywer_fenlei_id = 0;

    /**
     * The text fields open SettingNameActivity with request 2500 and a name_key. onActivityResult
     * compares the returned name against the same keys to decide which field to update.
     */
    @OnClick({R.id.rl_back, R.id.rl_ls_fenlei, R.id.rl_rz_fenlei, R.id.rl_ls_name, R.id.rl_ls_phone, R.id.rl_ls_email, R.id.rl_ls_year, R.id.rl_ls_address, R.id.rl_ls_jg, R.id.rl_ls_jl, R.id.rl_address, R.id.rl_zyz, R.id.rl_ls_ba, R.id.tv_rz_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_ls_fenlei:
                startActForResult(LaywerRzFenleiActivity.class, 1000);
                break;
            case R.id.rl_ls_name:
                Bundle bundle = new Bundle();
                bundle.putString("name_key", "user_name");
                startActForResult(SettingNameActivity.class, bundle, 2500);
                break;
            case R.id.rl_ls_phone:
                Bundle phoneBundle = new Bundle();
                phoneBundle.putString("name_key", "user_phone");
                startActForResult(SettingNameActivity.class, phoneBundle, 2500);
                break;
            case R.id.rl_ls_email:
                Bundle emailBundle = new Bundle();
                emailBundle.putString("name_key", "user_emile");
                startActForResult(SettingNameActivity.class, emailBundle, 2500);
                break;
            case R.id.rl_ls_year:
                Bundle yearBundle = new Bundle();
                yearBundle.putString("name_key", "limit_time");
                startActForResult(SettingNameActivity.class, yearBundle, 2500);
                break;
            // Opens the category picker with rz true and finish 1. Its choice returns with 5001
            // and becomes a new group in listBeans1.
            case R.id.rl_rz_fenlei:
                Bundle categoryBundle = new Bundle();
                categoryBundle.putBoolean("rz", true);
                categoryBundle.putInt("finish", 1);
                startActForResult(FenleiLaywerActivitys.class, categoryBundle, 5001);
                break;
            case R.id.rl_ls_address:
                showPopAddress();
                break;
            case R.id.rl_ls_jg:
                Bundle companyBundle = new Bundle();
                companyBundle.putString("name_key", "company_name");
                startActForResult(SettingNameActivity.class, companyBundle, 2500);
                break;
            case R.id.rl_ls_jl:
                Bundle introBundle = new Bundle();
                introBundle.putString("name_key", "jl");
                // Passes the current introduction as the editor's hint; it is null until the
                // profile has loaded.
                introBundle.putString("name_key_hint", jj);
                startActForResult(SettingNameActivity.class, introBundle, 2500);
                break;
            case R.id.rl_address:
                startActForResult(LaywerMapActivity.class, 10050);
                break;
            case R.id.rl_zyz:
                setImages(REQUEST_CODE_GENERAL_ENHANCED);
                break;
            case R.id.rl_ls_ba:
                setImages(REQUEST_CODE_GENERAL_ENHANCED1);
                break;
            // Checks run in order and stop at the first failure with a toast. The image checks
            // test server paths, so a photo whose upload has not completed yet still counts as
            // missing.
            case R.id.tv_rz_commit:
                if (laywer_fenlei_id == 0) {
                    AToast.show("请选择律师分类");
                    return;
                }
                if (TextUtils.isEmpty(etLsName.getText().toString())) {
                    AToast.show("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etLsPhone.getText().toString())) {
                    AToast.show("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etLsEmile.getText().toString())) {
                    AToast.show("邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etLsYear.getText().toString())) {
                    AToast.show("执业年限不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etLsJg.getText().toString())) {
                    AToast.show("执业机构不能为空");
                    return;
                }
                if (TextUtils.isEmpty(add)) {
                    AToast.show("地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    AToast.show("位置不能为空");
                    return;
                }

                if (TextUtils.isEmpty(filePathFront)) {
                    AToast.show("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(filePathBack)) {
                    AToast.show("请上传身份证反面");
                    return;
                }
                if (TextUtils.isEmpty(fileZyz)) {
                    AToast.show("请上传执业证");
                    return;
                }
                if (TextUtils.isEmpty(fileBa)) {
                    AToast.show("请上传律师年度考核备案");
                    return;
                }
                // urls is always [fileZyz, fileBa] in that order, matching certificate indexes 0
                // and 1 read when the profile loads.
                List<String> urls = new ArrayList<>();
                urls.add(fileZyz);
                urls.add(fileBa);
                // Only copies set by a new upload are added. Their order follows the same
                // certificate-then-record order as urls.
                if (!TextUtils.isEmpty(fileZyz1)) {
                    certificate1.add(fileZyz1);
                }
                if (!TextUtils.isEmpty(fileBa1)) {
                    certificate1.add(fileBa1);
                }

                // 状态不为3时不提交修改后的字段
                if (status != 3) {
                    certificate1 = new ArrayList<>();
                    province1 = "";
                    city1 = "";
                    area1 = "";
                    company_name1 = "";
                }
                // Region and company come from the base fields, and the copy fields carry status-3
                // changes, emptied otherwise. On success a toast is shown and the screen closes.
                WanService.Companion.updteMsg(etLsName.getText().toString(), listBeans1,
                        yaer, province, city, area, company_names, etLsJl.getText().toString(), longitude, latitude, filePathFront, filePathBack, urls, laywer_fenlei_id, etLsPhone.getText().toString(),
                        etLsEmile.getText().toString().trim(),
                        province1, city1, area1, certificate1, company_name1
                ).compose(RxSchedulersHelper.<String>io_main()).compose(RxResultHelper.<String>handleResult()).subscribe(new RxObserver<String>() {
                    @Override
                    public void _onNext(String s) {
                        AToast.show("已申请认证，等待后台审核");
                        finish();
                    }
                });
                break;


        }
    }

    /**
     * Opens the city picker over the window's decor view and applies the chosen province, city and
     * county.
     */
    private void showPopAddress() {
        CityPickers cityPickers = new CityPickers(mActivity, getWindow().getDecorView());
        cityPickers.setOnCitySelectListener(new CityPickers.OnCitySelectListener() {
            @Override
            public void onCitySelect(String provinces, String citys, String countys) {

                // Under status 3 the base region stays as loaded and only province1, city1 and
                // area1 change. add and the shown address always take the new pick, for example "A
                // B C".
                if (status != 3) {
                    province = provinces;
                    city = citys;
                    area = countys;
                }

                province1 = provinces;
                city1 = citys;
                area1 = countys;

                add = province1 + " " + city1 + " " + area1;
                etLsAdd.setText(add);
            }
        });
        cityPickers.show();

    }


    /**
     * Opens a single-select image picker with a camera button, 16:9 crop and compression. Its
     * result returns under the given request code, and onActivityResult reads the compressed path
     * from it.
     */
    private void setImages(int code) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式(不设置为默认样式) 也可参照demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(16, 9)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .forResult(code);//结果回调onActivityResult code
    }


}
