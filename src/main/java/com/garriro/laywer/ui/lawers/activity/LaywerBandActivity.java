/*
 * Shows the user's bank card details and submits new or changed ones. initData fetches the current
 * card, fills the form and seeds three fields: band_name_id, band_name and band_address. A nonzero
 * card id switches the screen to its edit wording. The bank picker is built from a fresh bank-list
 * response, and the region comes from CityPickers; both write into those same fields. Submitting
 * checks six inputs in a fixed order and stops at the first empty one with a toast. Only when all
 * six are filled does it send the card and close the screen on success.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.city.CityPickers;
import com.garriro.laywer.ui.lawers.bean.BandListBean;
import com.garriro.laywer.ui.lawers.bean.LaywerBandListBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;

import java.util.ArrayList;
import java.util.List;

public class LaywerBandActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.et_band_name)
    TextView etBandName;
    @BindView(R.id.tv_band_address)
    TextView tvBandAddress;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.rl_select_band)
    RelativeLayout rlSelectBand;
    @BindView(R.id.et_band_content)
    EditText etBandContent;
    @BindView(R.id.et_band_num)
    EditText etBandNum;
    @BindView(R.id.et_band_user_name)
    EditText etBandUserName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_enter_band)
    TextView tvEnterBand;
    /**
     * These two lists are filled in parallel from the same band list response. Index i holds a
     * name in bandNames and the matching id in bandIds, so one picker position maps to
     * both.
     */
    private List bandNames = new ArrayList();
    private List<Integer> bandIds = new ArrayList();
    /**
     * Bank id sent on submit. It comes from the fetched card or from the picker position, and
     * stays 0 until one of them sets it.
     */
    private int band_name_id;
    /**
     * Bank name checked and sent on submit. It comes from the fetched card or the picker, not from
     * the text shown in etBandName.
     */
    private String band_name;
    /**
     * Region sent on submit. It is either the fetched address or the picker's province, city and
     * area joined by single spaces.
     */
    private String band_address;

    @Override
    protected void initData() {
        setShow(true);
        tvTitle.setText("添加银行卡");
        // The share button in the shared title bar has no use on this screen.
        rlRightBaseShare.setVisibility(View.GONE);

        // Only _onNext is overridden, so on a failed request the form stays empty and the base
        // RxObserver decides what happens.
        WanService.Companion.meBand().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<LaywerBandListBean>() {
                    @Override
                    public void _onNext(LaywerBandListBean laywerBandListBean) {
                        etBandName.setText(laywerBandListBean.getBank_name());
                        tvBandAddress.setText(laywerBandListBean.getAddress());
                        etBandContent.setText(laywerBandListBean.getBank_full_name());
                        etBandNum.setText(laywerBandListBean.getCard_number());
                        etBandUserName.setText(laywerBandListBean.getCard_holder());
                        etCardNum.setText(laywerBandListBean.getId_card());
                        // The picked values are copied into fields so that an existing card can be
                        // resubmitted without opening either picker again.
                        band_name_id=laywerBandListBean.getBank_id();
                        band_address=laywerBandListBean.getAddress();
                        band_name=laywerBandListBean.getBank_name();
                        // An id of 0 is taken as no card bound yet, so the add wording set above
                        // stays.
                        if (laywerBandListBean.getId()!=0){
                            tvTitle.setText("我的银行卡");
                            tvEnterBand.setText("修改银行卡");
                        }
                    }
                });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_band;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    /**
     * A single handler serves all four clickable views and tells them apart by view id.
     */
    @OnClick({R.id.rl_back, R.id.rl_select_band, R.id.rl_select_address, R.id.tv_enter_band})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_band:
                showPopBand();
                break;
            case R.id.rl_select_address:
                showPopAddress();
                break;
            case R.id.tv_enter_band:
                // The checks run in order: bank, region, branch, card number, holder, ID number.
                // Each break leaves the switch, so only the first missing item is reported and no
                // request is sent.
                if (TextUtils.isEmpty(band_name)) {
                    AToast.show("请选择开户银行");
                    break;
                }
                if (TextUtils.isEmpty(band_address)) {
                    AToast.show("请选择开户地区");
                    break;
                }
                if (TextUtils.isEmpty(etBandContent.getText().toString())) {
                    AToast.show("请输入开户支行");
                    break;
                }
                if (TextUtils.isEmpty(etBandNum.getText().toString())) {
                    AToast.show("请输入银行卡号");
                    break;
                }
                if (TextUtils.isEmpty(etBandUserName.getText().toString())) {
                    AToast.show("请输入持卡人姓名");
                    break;
                }
                if (TextUtils.isEmpty(etCardNum.getText().toString())) {
                    AToast.show("请输入您的身份证");
                    break;
                }


                // Arguments go in the order bank id, bank name, branch, region, card number,
                // holder, ID number. The text fields are read at click time.
                WanService.Companion.band(band_name_id,band_name, etBandContent.getText().toString(), band_address, etBandNum.getText().toString(),
                        etBandUserName.getText().toString(),etCardNum.getText().toString()).compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<String>() {
                            @Override
                            public void _onNext(String s) {
                                // The screen closes only after a successful response, so a failed
                                // submit keeps the user's input.
                                AToast.show("绑定成功");
                                finish();
                            }
                        });

                break;

        }
    }

    private void showPopAddress() {
        // A new picker is made on each tap, anchored to the window's decor view.
        CityPickers cityPicker = new CityPickers(mActivity, getWindow().getDecorView());
        cityPicker.setOnCitySelectListener(new CityPickers.OnCitySelectListener() {
            @Override
            public void onCitySelect(String province, String city, String area) {
                // For example, picks A, B and C give "A B C", which is both shown and kept for
                // submit.
                String s = province + " " + city + " " + area;
                tvBandAddress.setText(s);
                band_address = s;
            }
        });
        cityPicker.show();
    }


    private void showPopBand() {
        // The bank list is requested again on every tap, and the picker opens only once the
        // response arrives.
        WanService.Companion.bandList().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<BandListBean>>() {
                    @Override
                    public void _onNext(List<BandListBean> bandListBeans) {
                        // Both lists are cleared before refilling, so repeated taps do not append
                        // duplicates and the two lists stay the same length.
                        bandNames.clear();
                        bandIds.clear();
                        for (int i = 0; i < bandListBeans.size(); i++) {
                            bandNames.add(bandListBeans.get(i).getName());
                            bandIds.add(bandListBeans.get(i).getId());
                        }

                        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContent, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置

                                etBandName.setText(bandNames.get(options1).toString());
                                // options1 indexes both lists. For example, options1 = 2 gives the
                                // third bank's name and the third id.
                                band_name =bandNames.get(options1).toString();
                                band_name_id=bandIds.get(options1);
                            }
                        })

                                .setTitleText("")
                                .setLineSpacingMultiplier(3.0f)
                                .setSubmitText("确定")
                                .setCancelText("取消")
                                .setContentTextSize(16)//设置滚轮文字大小
                                .setSubCalSize(16)//确定和取消文字大小
                                .setDividerColor(getResources().getColor(R.color.black_ee))//设置分割线的颜色
                                .setSelectOptions(0, 1)//默认选中项
                                .setBgColor(Color.WHITE)
                                .setTitleBgColor(getResources().getColor(R.color.black_ee))
                                .setTitleColor(Color.LTGRAY)
                                .setCancelColor(getResources().getColor(R.color.black_33))
                                .setSubmitColor(getResources().getColor((R.color.black_33)))
                                .setTextColorCenter(getResources().getColor(R.color.black_33))
                                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                                .isCenterLabel(false)
                                .setBackgroundId(0)//设置外部遮罩颜色
                                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                                    @Override
                                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                                    }
                                })

                                .build();


                        // The picker has a single level, so only options1 in the confirm callback
                        // is meaningful.
                        pvOptions.setPicker(bandNames);//一级选择器

                        pvOptions.show();

                    }
                });

    }


}
