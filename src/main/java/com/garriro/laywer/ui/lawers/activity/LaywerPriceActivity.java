/*
 * Lets the user set consultation hours and service prices. On load it fetches the user's profile,
 * fills the time-range rows and ticks the image, rec and video services the profile already has,
 * with their prices and durations. It then fetches the laywerWt list and marks the entries the
 * profile's books already cover. Child clicks on a time row add or remove rows, or open an
 * hour-and-minute picker that writes into the row chosen by positions and startTime. Submitting
 * checks the ticked services, builds one JSON body of times, services and book services, posts it,
 * and closes the screen on success.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.bean.UserInfoBean;
import com.garriro.laywer.ui.lawers.adapter.SetTextdapter;
import com.garriro.laywer.ui.lawers.adapter.SetTimedapter;
import com.garriro.laywer.ui.lawers.bean.LawerWtBean;
import com.garriro.laywer.ui.lawers.bean.PricesBean;
import com.garriro.laywer.utils.TimeUtils;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.ALog;
import com.garriro.network.utils.AToast;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Each service switch is stored twice: as the isImage/isRec/isVideo flag and as the selected state
 * of its ImageView. onClick and the profile load always change both together, because validation
 * reads the views while payload building reads the flags.
 */
public class LaywerPriceActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_selected_video)
    ImageView ivSelectedVideo;
    @BindView(R.id.iv_selected_rec)
    ImageView ivSelectedRec;
    @BindView(R.id.iv_selected_image)
    ImageView ivSelectedImage;
    @BindView(R.id.rv_set_fw)
    FullRecyclerView rvSetFw;
    @BindView(R.id.tv_set_wf)
    TextView tvSetWf;
    @BindView(R.id.et_video_time)
    EditText etVideoTime;
    @BindView(R.id.et_video_price)
    EditText etVideoPrice;
    @BindView(R.id.et_rec_time)
    EditText etRecTime;
    @BindView(R.id.et_rec_price)
    EditText etRecPrice;
    @BindView(R.id.et_image_price)
    EditText etImagePrice;
    @BindView(R.id.rv_set_wt)
    FullRecyclerView rvSetWt;
    /**
     * Time-range rows shown in rvSetFw. The adapter is built on this same list, so both direct
     * edits here and adapter.addData/remove change what gets sent on submit.
     */
    private List<UserInfoBean.TimesBean> list;
    /**
     * Rows of rvSetWt, refilled from laywerWt, with price and checked state copied from the
     * profile's books.
     */
    private List<LawerWtBean> list1;
    private List<PricesBean> pricesBeanList = new ArrayList<>();
    private SetTimedapter adapter;
    private SetTextdapter adapter1;
    private boolean isVideo;
    private boolean isRec;
    private boolean isImage;
    /**
     * Last time string chosen in the picker; it is reset to empty each time the picker opens.
     */
    private String times;
    /**
     * Together with positions, this records which row, and which end of it, the open time picker
     * edits. Both must be set before showTimePicker is called.
     */
    private boolean startTime;
    private int positions;
    /**
     * Request fragments rebuilt on every submit: listTimes holds the begin/end maps, listPrice the
     * type/time/price maps and listWt the book_service maps.
     */
    private List<HashMap> listTimes = new ArrayList<>();
    private List<HashMap> listPrice = new ArrayList<>();
    private List<HashMap> listWt = new ArrayList<>();
    /**
     * Type codes of the ticked services, pushed in ascending order: 1 image, 2 rec, 3 video. These
     * are the same codes the profile's service list uses when the form is filled.
     */
    private List<Integer> isSelect = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_laywer_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // LaywerPriceActivity_ViewBinding; initData and the network callbacks rely on these views
        // being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("服务设置");
        rvSetFw.setLayoutManager(new LinearLayoutManager(mContent));
        list = new ArrayList<>();
        list1 = new ArrayList<>();

        // Each adapter wraps the list created just above, so later changes to list or list1 show
        // on screen once followed by a notify call.
        adapter = new SetTimedapter(list);
        rvSetFw.setLayoutManager(new LinearLayoutManager(mContent));
        rvSetFw.setAdapter(adapter);

        adapter1 = new SetTextdapter(list1);
        rvSetWt.setLayoutManager(new LinearLayoutManager(mContent));
        rvSetWt.setAdapter(adapter1);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add/remove button on row 0 appends a new 00:01–23:59 row, while the same
                // button on any other row deletes that row. Example: with rows 0, 1 and 2, tapping
                // it on row 2 leaves rows 0 and 1, and tapping it on row 0 gives four rows.
                if (view == adapter.getViewByPosition(rvSetFw, position, R.id.rl_add_time)) {
                    if (position == 0) {
                        adapter.addData(new UserInfoBean.TimesBean("00:01", "23:59"));
                    } else {
                        adapter.remove(position);
                    }
                } else if (view == adapter.getViewByPosition(rvSetFw, position, R.id.ll_start_time)) {
                    // The row and the end being edited are recorded before the picker opens,
                    // because its callback reads both fields when a time is chosen.
                    positions = position;
                    startTime = true;
                    showTimePicker();
                } else if (view == adapter.getViewByPosition(rvSetFw, position, R.id.ll_end_time)) {
                    positions = position;
                    startTime = false;
                    showTimePicker();
                }
            }
        });
        // The profile is loaded first, and the laywerWt request starts only inside its success
        // callback, because marking those entries needs the profile's books.
        WanService.Companion.userInfo().compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<UserInfoBean>() {
                    @Override
                    public void _onNext(UserInfoBean userInfoBean) {
                        // A profile with no time ranges gets one default 01:00–23:59 row;
                        // otherwise the rows are replaced by the profile's own ranges.
                        if (userInfoBean.getTimes().size() == 0) {
                            list.add(new UserInfoBean.TimesBean("01:00", "23:59"));
                        } else {
                            list.clear();
                            list.addAll(userInfoBean.getTimes());
                        }
                        adapter.notifyDataSetChanged();
                        // Type 1 fills the image price, type 2 the rec price and duration, and
                        // type 3 the video price and duration. Each also ticks its switch, so it
                        // is checked and sent on submit. Other types are ignored.
                        for (int i = 0; i < userInfoBean.getService().size(); i++) {
                            if (userInfoBean.getService().get(i).getType() == 1) {
                                etImagePrice.setText(userInfoBean.getService().get(i).getPrice());
                                isImage = true;
                                ivSelectedImage.setSelected(true);
                            } else if (userInfoBean.getService().get(i).getType() == 2) {
                                isRec = true;
                                ivSelectedRec.setSelected(true);
                                etRecPrice.setText(userInfoBean.getService().get(i).getPrice());
                                etRecTime.setText(userInfoBean.getService().get(i).getTime());
                            } else if (userInfoBean.getService().get(i).getType() == 3) {
                                isVideo = true;
                                ivSelectedVideo.setSelected(true);
                                etVideoPrice.setText(userInfoBean.getService().get(i).getPrice());
                                etVideoTime.setText(userInfoBean.getService().get(i).getTime());
                            }
                        }

                        WanService.Companion.laywerWt().compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(new RxObserver<List<LawerWtBean>>() {
                                    @Override
                                    public void _onNext(List<LawerWtBean> lawerWtBeans) {
                                        // Clearing first keeps a repeated load from stacking
                                        // duplicate rows.
                                        list1.clear();
                                        // Every fetched entry is added. An entry whose type
                                        // matches any of the profile's books takes that book's
                                        // price and is marked checked. Example: entries of types
                                        // 1, 2 and 3 with one book of type 2 give three rows, and
                                        // only the second is checked, carrying the book's price.
                                        for (int i = 0; i < lawerWtBeans.size(); i++) {
                                            for (int j = 0; j < userInfoBean.getBooks().size(); j++) {
                                                if (userInfoBean.getBooks().get(j).getType() == lawerWtBeans.get(i).getType()) {
                                                    lawerWtBeans.get(i).setPrice(userInfoBean.getBooks().get(j).getPrice());
                                                    lawerWtBeans.get(i).setChecked(true);
                                                }
                                            }
                                            list1.add(lawerWtBeans.get(i));
                                        }
                                        adapter1.notifyDataSetChanged();
                                    }
                                });
                    }
                });
    }


    /**
     * Handles the back button, the three service toggles and the submit button; each toggle flips
     * both its flag and its view's selected state.
     */
    @OnClick({R.id.rl_back, R.id.iv_selected_image, R.id.iv_selected_rec, R.id.iv_selected_video, R.id.tv_set_wf})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_selected_video:
                if (!isVideo) {
                    ivSelectedVideo.setSelected(true);
                    isVideo = true;
                } else {
                    ivSelectedVideo.setSelected(false);
                    isVideo = false;
                }
                break;
            case R.id.iv_selected_rec:
                if (!isRec) {
                    ivSelectedRec.setSelected(true);
                    isRec = true;
                } else {
                    ivSelectedRec.setSelected(false);
                    isRec = false;
                }
                break;
            case R.id.iv_selected_image:
                if (!isImage) {
                    ivSelectedImage.setSelected(true);
                    isImage = true;
                } else {
                    ivSelectedImage.setSelected(false);
                    isImage = false;
                }
                break;
            case R.id.tv_set_wf:
                // Inputs are trimmed before the checks, so a field holding only spaces counts as
                // empty.
                String videoTime = etVideoTime.getText().toString().trim();
                String videoPrice = etVideoPrice.getText().toString().trim();
                String recTime = etRecTime.getText().toString().trim();
                String recPrice = etRecPrice.getText().toString().trim();
                String imagePrice = etImagePrice.getText().toString().trim();
                // Checks run in order. If nothing is ticked, submit stops. If exactly one service
                // is ticked, its price (and for video and rec its duration) must be non-empty and
                // parse to a number above zero. If several are ticked, each ticked service only
                // needs non-empty fields. A failed check shows a toast and breaks out of the
                // switch, so nothing is sent.
                if (!ivSelectedImage.isSelected() && !ivSelectedRec.isSelected() && !ivSelectedVideo.isSelected()) {
                    AToast.show("请至少选择一个服务价格");
                    break;
                } else if (ivSelectedVideo.isSelected() && !ivSelectedRec.isSelected() && !ivSelectedImage.isSelected()) {
                    if (!TextUtils.isEmpty(videoTime) && !TextUtils.isEmpty(videoPrice)) {
                        if (Integer.parseInt(videoPrice) <= 0 || Integer.parseInt(videoTime) <= 0) {
                            AToast.show("视频价格和时间不能为零");
                            break;
                        }
                    } else {
                        AToast.show("请设置视频价格");
                        break;
                    }
                } else if (!ivSelectedVideo.isSelected() && ivSelectedRec.isSelected() && !ivSelectedImage.isSelected()) {
                    if (!TextUtils.isEmpty(recTime) && !TextUtils.isEmpty(recPrice)) {
                        if (Integer.parseInt(recPrice) <= 0 || Integer.parseInt(recTime) <= 0) {
                            AToast.show("语音价格和时间不能为零");
                            break;
                        }
                    } else {
                        AToast.show("请设置语音价格");
                        break;
                    }
                } else if (!ivSelectedVideo.isSelected() && !ivSelectedRec.isSelected() && ivSelectedImage.isSelected()) {
                    if (!TextUtils.isEmpty(imagePrice)) {
                        if (Integer.parseInt(imagePrice) <= 0) {
                            AToast.show("图文价格和时间不能为零");
                            break;
                        }
                    } else {
                        AToast.show("请设置图文价格");
                        break;
                    }
                } else if (ivSelectedVideo.isSelected() && (TextUtils.isEmpty(videoTime) || TextUtils.isEmpty(videoPrice))) {
                    AToast.show("请设置视频价格");
                    break;
                } else if (ivSelectedRec.isSelected() && (TextUtils.isEmpty(recTime) || TextUtils.isEmpty(recPrice))) {
                    AToast.show("请设置语音价格");
                    break;
                } else if (ivSelectedImage.isSelected() && TextUtils.isEmpty(imagePrice)) {
                    AToast.show("请设置图文价格");
                    break;
                }
                // Start from empty lists so a repeated submit does not send duplicated entries
                listTimes.clear();
                listPrice.clear();
                listWt.clear();
                isSelect.clear();
                // Each time row becomes a begin_time/end_time map, in row order.
                for (int i = 0; i < list.size(); i++) {
                    HashMap<Object, Object> range = new HashMap<>();
                    range.put("begin_time", list.get(i).getBegin_time());
                    range.put("end_time", list.get(i).getEnd_time());
                    listTimes.add(range);
                }
                if (isImage) {
                    isSelect.add(1);
                }
                if (isRec) {
                    isSelect.add(2);
                }
                if (isVideo) {
                    isSelect.add(3);
                }

                for (int i = 0; i < isSelect.size(); i++) {
                    HashMap<Object, Object> service = new HashMap<>();
                    service.put("type", isSelect.get(i));
                    // The image service has no duration input, so its time is always sent as "1";
                    // the others send what was typed. Example: with rec 10/30 and video 15/50
                    // ticked, this gives
                    // [{type:2,time:"10",price:"30"},{type:3,time:"15",price:"50"}].
                    switch (isSelect.get(i)) {
                        case 1:
                            service.put("time", "1");
                            service.put("price", imagePrice);
                            break;
                        case 2:
                            service.put("time", recTime);
                            service.put("price", recPrice);
                            break;
                        case 3:
                            service.put("time", videoTime);
                            service.put("price", videoPrice);
                            break;
                    }
                    listPrice.add(service);
                }
                // Top-level body: times and service are set here, and book_service is added below
                // once listWt is built.
                HashMap<String, Object> payload = new HashMap<>();
                payload.put("times", listTimes);
                payload.put("service", listPrice);
                // Each entry the adapter returns from getSelectedImages is copied into
                // book_service as its type, price, time and name.
                List<LawerWtBean> selectedImages = adapter1.getSelectedImages();
                ALog.d("selectedImages" + selectedImages);
                for (int i = 0; i < selectedImages.size(); i++) {
                    HashMap<Object, Object> bookService = new HashMap<>();
                    bookService.put("type", selectedImages.get(i).getType());
                    bookService.put("price", selectedImages.get(i).getPrice());
                    bookService.put("time", selectedImages.get(i).getTime());
                    bookService.put("name", selectedImages.get(i).getName());
                    listWt.add(bookService);
                }
                payload.put("book_service", listWt);
                // fastjson serialises the nested lists and maps in payload into a single JSON string.
                JSONObject jsonObject = new JSONObject(payload);
                // Only the success path is handled here: it toasts and finishes the activity.
                // Failure handling is left to RxObserver and handleResult.
                WanService.Companion.updateMessage(jsonObject.toJSONString()).compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<String>() {
                            @Override
                            public void _onNext(String s) {
                                AToast.show("设置成功");
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * Builds and shows a new picker on every call. The choice arrives later in onTimeSelect, which
     * writes it into the begin or end time of row positions and refreshes only that row.
     */
    private String showTimePicker() {
        times = "";
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1970, 1, 1); //月份小一个 0-11
        endDate.set(2069, 11, 31);
        // set(year, month, day) leaves the hour and minute fields at the current time, so the
        // picker opens on the current time of day.
        selectedDate.set(1998, 1, 1);

        // The six setType flags follow the year, month, day, hour, minute, second order of
        // setLabel, so only the hour and minute wheels appear. Tapping outside does not cancel the
        // picker.
        TimePickerView pvTime = new TimePickerBuilder(mContent, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String times1 = TimeUtils.getTimes1(date);
                times = times1;
                // startTime decides which end of the row is overwritten. positions still holds the
                // row set just before the picker opened.
                if (startTime) {
                    list.get(positions).setBegin_time(times1);
                    adapter.notifyItemChanged(positions);
                } else {
                    list.get(positions).setEnd_time(times1);
                    adapter.notifyItemChanged(positions);
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setContentTextSize(16)
                .setDividerColor(getResources().getColor(R.color.black_ee))
                .setOutSideCancelable(false)
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.black_33))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.black_33))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.black_ee))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTextColorCenter(getResources().getColor(R.color.black_33))//设置选中项的颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
        return times;
    }

}
