/*
 * Shows a paged list of lawyers that the user can sort by three columns and filter by sex, online
 * state, consultation mode, years range, province and city, with an option to open the results on
 * a map. Every filter and sort value lives in a field, and every trigger copies them into netWork:
 * refresh, load-more, a sort tap, the filter confirm and the category picker result. netWork
 * replaces commList when page is 1 and appends to it otherwise. The filter popup is created once,
 * and each open re-finds its views and rewires a three-level province, city and county picker fed
 * by a district web service. Location fixes from MapPositioning are stored in latitude and
 * longitude while the screen lives.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.city.AddressBean;
import com.garriro.laywer.ui.city.City;
import com.garriro.laywer.ui.city.County;
import com.garriro.laywer.ui.city.Province;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.home.adapter.HomeCommAdapter;
import com.garriro.laywer.ui.lawers.adapter.AddressAdapter;
import com.garriro.laywer.ui.lawers.adapter.AddressAdapter1;
import com.garriro.laywer.ui.lawers.adapter.AddressAdapter2;
import com.garriro.laywer.ui.lawers.bean.LaywerListBean;
import com.garriro.laywer.ui.lawers.bean.LaywerMapLatBean;
import com.garriro.laywer.ui.lawers.map.MapPositioning;
import com.garriro.laywer.view.CustomPopWindow;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.DialogBean;
import com.garriro.network.utils.DialogUtils;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：律师列表
 */

public class LaywerListActivity extends BaseActivity {
    @BindView(R.id.tv_ls_fenlei_title)
    TextView tv_ls_fenlei_title;
    @BindView(R.id.rv_ls_list)
    FullRecyclerView rvLsList;
    @BindView(R.id.refresh_ls_list)
    SmartRefreshLayout refreshLsList;
    private AlertDialog dialog;
    private HomeCommAdapter adapter;
    @BindView(R.id.iv_yeay)
    ImageView ivYear;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_ping)
    ImageView ivPing;

    @BindView(R.id.ll_click_fenlei)
    LinearLayout llClickFenlei;
    @BindView(R.id.ll_click_year)
    LinearLayout llClickYear;
    @BindView(R.id.ll_click_msg)
    LinearLayout llClickMsg;
    @BindView(R.id.ll_click_ping)
    LinearLayout llClickPing;
    @BindView(R.id.ll_click_select)
    LinearLayout llClickSelect;

    /**
     * Per-column sort direction flags. Each tap flips one flag and sets order_value to 1 when the
     * flag turns true and to 0 when it turns false; the three flags are independent of each other.
     */
    private boolean year;
    private boolean msg;
    private boolean ping;
    private CustomPopWindow popWindow;
    private TextView tvNam;
    private TextView tvNiv;
    private TextView tvOnline;
    private TextView tvOffine;
    private TextView tvImage;
    private TextView tvRec;
    private TextView tvVideo;
    private LinearLayout llResetting;
    /**
     * Backing list of the result adapter. netWork clears it on page 1 and appends otherwise, and
     * item clicks index into it by position, so the same object must stay in use.
     */
    private List<LaywerListBean.ListBean> commList;
    private RelativeLayout mBacks;

    private LinearLayout clickProvince;
    private LinearLayout clickCity;
    private LinearLayout clickArea;
    private LinearLayout enterDialog;

    private TextView province;
    private TextView city;
    private TextView area;
    private EditText etStartYear;
    private EditText etStopYear;
    private LinearLayout ll_map_select;

    private View views;
    private AddressAdapter addressAdapter;
    private AddressAdapter1 addressAdapter1;
    private AddressAdapter2 addressAdapter2;
    /**
     * Backing lists of the three address adapters. Fetch callbacks clear and refill these same
     * objects in place and then notify, because the adapters hold references to them.
     */
    private List<Province> addressList = new ArrayList<>();
    private List<City> addressList1 = new ArrayList<>();
    private List<County> addressList2 = new ArrayList<>();
    /**
     * Position of the chosen province in addressList, -1 when none. getCityNames uses it as an
     * index into mDatas, which works because both lists are filled in the same order.
     */
    private int idPoovince = -1;
    /**
     * Position of the chosen city in addressList1, -1 when none. The area picker refuses to open
     * while it is -1.
     */
    private int idCity = -1;
    // 省份选择弹窗
    private PopupWindow myPop;
    // 城市选择弹窗
    private PopupWindow myPop1;
    // 区县选择弹窗
    private PopupWindow myPop2;
    // 地址接口
    private String url;
    // 获取地址
    private String myProvince = "";
    /**
     * Together with myProvince, holds the names passed to netWork. Both become empty on reset, and
     * picking a new province empties myCity.
     */
    private String myCity = "";
    private String myArea = "";
    /**
     * 1-based page number. It is read when a response arrives: page 1 makes that response replace
     * the list, and higher pages append to it.
     */
    private int page = 1;

    /**
     * Category ids. They are read from the launching intent with default 0 and replaced by the
     * category picker result with default -1.
     */
    private int fast_id;
    private int second_id;// 分类
    private int third_id;// 三级分类

    private int order_type;// 排序类型 1 2 3
    private int order_value;// 排序值 0 1

    /**
     * Years range from the dialog's two inputs. Both stay 0 until typed in and return to 0 on
     * reset.
     */
    private int limit_begin = 0;
    private int limit_end = 0;

    private int sex;// 性别 1 2
    private int is_online;// 在线状态 0 1
    private int advice_type;// 咨询方式 1 2 3
    /**
     * True only between the popup's first creation and the first binding pass, so the default
     * selected states are applied once.
     */
    private boolean startPopWindow;
    /**
     * Filled by the location callback. On confirm these are copied through a DialogBean, but they
     * are not among the netWork arguments.
     */
    private double latitude;
    private double longitude;
    /**
     * Started in initUserLocation and stopped in onDestroy.
     */
    private MapPositioning mMapPositioning;
    /**
     * Read once from the intent and sent with every list request.
     */
    private int book_id;

    /**
     * Setup runs in this order: map SDK init, list adapter, location start, then intent ids. The
     * adapter must exist before the first netWork, because the response writes into commList and
     * notifies the adapter.
     */
    @Override
    protected void initData() {
        // The map SDK must be initialised before its location and map classes are used, so this
        // call comes first.
        SDKInitializer.initialize(getApplicationContext());
        setCommAdapter();
        initUserLocation();
        fast_id = getIntent().getIntExtra("fast_id", 0);
        second_id = getIntent().getIntExtra("second_id", 0);
        third_id = getIntent().getIntExtra("third_id", 0);
        book_id = getIntent().getIntExtra("book_id", 0);

        // A finish value of 2 suppresses the automatic category picker below. The same extra is
        // forwarded whenever the picker is opened by hand.
        int finish =  getIntent().getIntExtra("finish", 0);

        // Pull-to-refresh stops the spinner at once, then reloads page 1 with the current filters;
        // the list is replaced when the response arrives.
        refreshLsList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                page = 1;
                netWork(fast_id,second_id,third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                         advice_type,myProvince,myCity,false);
            }
        });
        // page is incremented before the request, so the response is appended. isMap is false
        // here, so paging never opens the map.
        refreshLsList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
                page ++;
                netWork(fast_id,second_id,third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                        advice_type,myProvince,myCity,false);
            }
        });
        netWork(fast_id, second_id, third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                advice_type,myProvince,myCity,false);

        // The title is hidden when no name is passed; setText still runs below with the null or
        // empty value.
        if (TextUtils.isEmpty(getIntent().getStringExtra("laywer_name"))) {
            tv_ls_fenlei_title.setVisibility(View.GONE);
        }
        tv_ls_fenlei_title.setText(getIntent().getStringExtra("laywer_name"));

        // With no category id at all, the category picker opens immediately unless finish is 2.
        // Its answer comes back through onActivityResult under request code 1000.
        if (fast_id == 0 && second_id == 0 && third_id == 0&&(finish != 2)) {
            startActForResult(FenleiLaywerActivitys.class, 1000);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_laywer_list;
    }

    /**
     * Binds commList to a vertical adapter. netWork later mutates this same list object and only
     * calls notifyDataSetChanged.
     */
    private void setCommAdapter() {
        commList = new ArrayList<>();
        rvLsList.setLayoutManager(new LinearLayoutManager(mContent));
        adapter = new HomeCommAdapter(commList);
        rvLsList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's id is sent as a string under user_id. The position indexes
                // commList directly, so the list and the adapter must stay in step.
                bundle.putString("user_id", commList.get(position).getId() + "");
                startAct(LaywerDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 获取列表
     */
    private void netWork(int fast_id, int second_id, int third_id,
                         int order_type, int order_value,int limit_begin,int limit_end,
                          int sex, int is_online, int advice_type,
                         String province,String city,boolean isMap) {
        // page and book_id come from fields, and everything else comes from the parameters. The
        // request passes through the project's scheduler and result helpers before _onNext
        // receives the parsed LaywerListBean.
        WanService.Companion.laywerList(page,fast_id, second_id, third_id, order_type, order_value,limit_begin ,limit_end,
                sex,  is_online, advice_type,
                province, city,book_id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<LaywerListBean>() {
                    @Override
                    public void _onNext(LaywerListBean laywerListBean) {
                        // The page field is checked when the response arrives, not when the
                        // request was made. Page 1 drops the old rows and re-enables load-more.
                        if (page == 1) {
                            commList.clear();
                            refreshLsList.setLoadmoreFinished(false);
                        }
                        // Load-more is marked finished whenever the response's page_count is below
                        // its count, until the next first page.
                        if (laywerListBean.getPage_count() < laywerListBean.getCount()) {
                            refreshLsList.setLoadmoreFinished(true);
                        }
                        // Rows are appended after any clear, so a first page ends with only the
                        // new rows and later pages grow the list.
                        commList.addAll(laywerListBean.getList());
                        adapter.notifyDataSetChanged();

                        // The map screen opens only from the filter confirm, which passes isMap
                        // true, and only while the popup's map option is selected. ll_map_select
                        // is assigned in findDialogView, which the confirm path always passes
                        // through first.
                        if (isMap&&ll_map_select.isSelected()){
                            ArrayList<LaywerMapLatBean>laywerMapLatBeans=new ArrayList<>();
                            // Markers are built from every loaded row, not just this page,
                            // skipping rows with an empty latitude or longitude. For example,
                            // three rows where one lacks a longitude give two markers sent under
                            // the key lat.
                            for (int i=0;i<commList.size();i++){
                                LaywerMapLatBean bean=new LaywerMapLatBean();
                                if (TextUtils.isEmpty(commList.get(i).getLongitude())||TextUtils.isEmpty(commList.get(i).getLatitude())){
                                }else{
                                    bean.setLatitude(commList.get(i).getLatitude());
                                    bean.setLongitude(commList.get(i).getLongitude());
                                    bean.setId(commList.get(i).getId());
                                    laywerMapLatBeans.add(bean);
                                }
                            }
                            Intent intent = new Intent(mContent, LaywerSosoMapActivity.class);
                            intent.putExtra("lat",laywerMapLatBeans);
                            startActivity(intent);
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles six bound clicks. Each sort column follows one pattern: flip its flag, set
     * order_value, set order_type (1 years, 2 orders, 3 rating) and reload from page 1.
     */
    @OnClick({R.id.ll_click_select, R.id.rl_back, R.id.ll_click_fenlei, R.id.ll_click_year, R.id.ll_click_msg, R.id.ll_click_ping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_click_fenlei://分类
                Bundle bundle = new Bundle();
                // The finish extra this screen received is forwarded so the picker sees the same
                // value. A positive finish in the picker's result closes this screen.
                bundle.putInt("finish", getIntent().getIntExtra("finish", 0));
                startActForResult(FenleiLaywerActivitys.class,bundle, 1000);
                break;
            case R.id.ll_click_year://年限
                // Example: the first tap on years sets year true, order_value 1 and the second
                // arrow icon, and a second tap returns to order_value 0. The other columns' flags
                // are not touched, so each column resumes from its own last state.
                if (!year) {
                    ivYear.setImageResource(R.drawable.jiao2);
                    year = true;
                    order_value = 1;
                }else {
                    ivYear.setImageResource(R.drawable.jiao1);
                    year = false;
                    order_value = 0;
                }
                // order_type and page are set before netWork so the new sort starts from a fresh
                // first page.
                order_type = 1;page = 1;
                netWork(fast_id, second_id, third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                        advice_type,myProvince,myCity,false);
                break;
            case R.id.ll_click_msg://订单
                if (!msg) {
                    ivMsg.setImageResource(R.drawable.jiao2);
                    msg = true;
                    order_value = 1;
                }else {
                    ivMsg.setImageResource(R.drawable.jiao1);
                    msg = false;
                    order_value = 0;
                }
                order_type = 2;page = 1;
                netWork(fast_id, second_id, third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                        advice_type,myProvince,myCity,false);
                break;
            case R.id.ll_click_ping://评价
                if (!ping) {
                    ivPing.setImageResource(R.drawable.jiao2);
                    ping = true;
                    order_value = 1;
                }else {
                    ivPing.setImageResource(R.drawable.jiao1);
                    ping = false;
                    order_value = 0;
                }
                order_type = 3;page = 1;
                netWork(fast_id, second_id, third_id, order_type, order_value, limit_begin, limit_end, sex, is_online,
                        advice_type,myProvince,myCity,false);
                break;
            case R.id.ll_click_select://筛选
                // findDialogView re-finds the popup's views on every open, so the listeners below
                // are attached again to the current instances.
                findDialogView();
                // Sex, online state and consultation mode each act as a single-choice group. A tap
                // selects one view, clears its siblings and stores 1 or 2 for sex, 1 or 0 for
                // online, and 1, 2 or 3 for the mode.
                tvNam.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvNam.setSelected(true);
                        tvNiv.setSelected(false);
                        sex = 1;
                    }
                });
                tvNiv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvNam.setSelected(false);
                        tvNiv.setSelected(true);
                        sex = 2;
                    }
                });
                tvOnline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvOnline.setSelected(true);
                        tvOffine.setSelected(false);
                        is_online = 1;
                    }
                });
                tvOffine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvOnline.setSelected(false);
                        tvOffine.setSelected(true);
                        is_online = 0;
                    }
                });
                tvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvImage.setSelected(true);
                        tvRec.setSelected(false);
                        tvVideo.setSelected(false);
                        advice_type =1;
                    }
                });
                tvRec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvImage.setSelected(false);
                        tvRec.setSelected(true);
                        tvVideo.setSelected(false);
                        advice_type =2;
                    }
                });
                tvVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvImage.setSelected(false);
                        tvRec.setSelected(false);
                        tvVideo.setSelected(true);
                        advice_type =3;
                    }
                });
                // Runs after findDialogView because setAddress attaches listeners to the address
                // adapters that findDialogView has just created.
                setAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the province, city and county pickers, each showing a list popup anchored to its row.
     * The city picker needs a province and the county picker needs a city, tracked by idPoovince
     * and idCity.
     */
    private void setAddress() {
        clickProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popView = View.inflate(mContent, R.layout.dialog_address_item, null);
                myPop = DialogUtils.defultPop(mActivity, popView, clickProvince);
                RecyclerView rvAddress = (RecyclerView) popView.findViewById(R.id.rv_address);
                rvAddress.setLayoutManager(new LinearLayoutManager(mContent));
                // No fetch happens on this tap. The adapter shows addressList, which
                // getProvinceNames fills each time the filter opens.
                rvAddress.setAdapter(addressAdapter);
            }
        });

        // Runs on every filter open and sets url synchronously. The city and county fetches build
        // on url, so this call must come before either picker is used.
        getProvinceNames();

        clickCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idPoovince == -1) {
                    AToast.show("请选择省");
                } else {
                    View popView = View.inflate(mContent, R.layout.dialog_address_item, null);
                    myPop1 = DialogUtils.defultPop(mActivity, popView, clickCity);
                    RecyclerView rvAddress = (RecyclerView) popView.findViewById(R.id.rv_address);
                    rvAddress.setLayoutManager(new LinearLayoutManager(mContent));
                    rvAddress.setAdapter(addressAdapter1);
                    // The popup is shown before the fetch. It starts with whatever addressList1
                    // already held and refreshes when the response arrives.
                    getCityNames(idPoovince);
                }
            }
        });
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (idCity == -1) {
                    AToast.show("请选择市");
                } else {
                    View popView = View.inflate(mContent, R.layout.dialog_address_item, null);
                    myPop2 = DialogUtils.defultPop(mActivity, popView, clickArea);
                    RecyclerView rvAddress = (RecyclerView) popView.findViewById(R.id.rv_address);
                    rvAddress.setLayoutManager(new LinearLayoutManager(mContent));
                    rvAddress.setAdapter(addressAdapter2);
                    getCountyNames(idPoovince, idCity);
                }
            }
        });
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a province stores its position as idPoovince, which getCityNames later
                // uses to index mDatas.
                myPop.dismiss();
                province.setText(addressList.get(position).getAreaName());
                idPoovince = position;
                myProvince = addressList.get(position).getAreaName();
                // A city of the previous province no longer applies.
                idCity = -1;
                myCity = "";
                city.setText("选择市");
                area.setText("选择区");
            }
        });
        addressAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                myPop1.dismiss();
                city.setText(addressList1.get(position).getAreaName());
                // idCity is a position in addressList1, and getCountyNames uses it to index the
                // chosen province's cities in mDatas.
                idCity = position;
                myCity = addressList1.get(position).getAreaName();
            }
        });
        addressAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                myPop2.dismiss();
                area.setText(addressList2.get(position).getAreaName());
                // myArea is only stored alongside the label text; it is not one of the netWork
                // arguments.
                myArea = addressList2.get(position).getAreaName();
            }
        });
    }

    /**
     * Creates the filter popup once, with defaults online 1, sex 1 and advice_type 0, then shows
     * it at the bottom. After that, every call re-finds all child views, builds fresh address
     * adapters and reattaches the dialog listeners.
     */
    private void findDialogView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (popWindow == null) {
                is_online = 1;
                sex = 1;
                advice_type = 0;
                startPopWindow = true;
                popWindow = new CustomPopWindow.PopupWindowBuilder(mContent)
                        .setView(R.layout.dialog_ls_select)
                        .enableOutsideTouchableDissmiss(true)
                        .create();
            }
            // A tap while the popup is already showing returns here, so nothing is rebound.
            if (popWindow.isShowing()) {
                return;
            }
            popWindow.showAtLocation(llClickSelect, Gravity.BOTTOM, 0, 0);
        }
        View popView = popWindow.getPopupWindow().getContentView();
        // New adapters are built on every open over the same backing lists, so entries loaded
        // earlier appear at once. setAddress attaches click listeners to these new instances.
        addressAdapter = new AddressAdapter(addressList);
        addressAdapter1 = new AddressAdapter1(addressList1);
        addressAdapter2 = new AddressAdapter2(addressList2);

        area = (TextView) popView.findViewById(R.id.tv_select_area);
        clickProvince = (LinearLayout) popView.findViewById(R.id.ll_click_province);
        clickCity = (LinearLayout) popView.findViewById(R.id.ll_click_city);
        clickArea = (LinearLayout) popView.findViewById(R.id.ll_click_area);
        province = (TextView) popView.findViewById(R.id.tv_select_province);
        mBacks = (RelativeLayout) popView.findViewById(R.id.rl_dialog_back);
        enterDialog = (LinearLayout) popView.findViewById(R.id.ll_enter_dialog);
        city = (TextView) popView.findViewById(R.id.tv_select_city);
        tvNam = (TextView) popView.findViewById(R.id.tv_sex_nam);
        tvNiv = (TextView) popView.findViewById(R.id.tv_sex_niv);
        tvOnline = (TextView) popView.findViewById(R.id.tv_online);
        tvOffine = (TextView) popView.findViewById(R.id.tv_offine);
        tvImage = (TextView) popView.findViewById(R.id.tv_image);
        tvRec = (TextView) popView.findViewById(R.id.tv_rec);
        tvVideo = (TextView) popView.findViewById(R.id.tv_video);
        etStartYear = (EditText) popView.findViewById(R.id.et_start_year);
        etStopYear = (EditText) popView.findViewById(R.id.et_stop_year);
        ll_map_select = (LinearLayout) popView.findViewById(R.id.ll_map_select);
        // Applied only on the first open, so later opens keep the selections the user made before.
        if (startPopWindow) {
            tvNam.setSelected(true);
            tvNiv.setSelected(false);
            tvOnline.setSelected(true);
            tvOffine.setSelected(false);
            tvImage.setSelected(true);
            tvRec.setSelected(false);
            tvVideo.setSelected(false);
            startPopWindow = false;
        }
        TextView tv_map_select = (TextView) popView.findViewById(R.id.tv_map_select);
        ImageView iv_map_select = (ImageView) popView.findViewById(R.id.iv_map_select);
        // The grey tint is the map option's unselected look. The option's own handler switches it
        // to the accent colour and the reset button switches it back.
        iv_map_select.setColorFilter(Color.parseColor("#e5e5e5"));
        mBacks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
            }
        });
        // An empty year box keeps the previous limit value. The values then pass through a
        // DialogBean and back into the fields before a page-1 request with isMap true, so a
        // selected map option opens the map after the results load.
        enterDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etStartYear.getText().toString().trim())){
                    limit_begin = Integer.parseInt(etStartYear.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(etStopYear.getText().toString().trim())){
                    limit_end = Integer.parseInt(etStopYear.getText().toString().trim());
                }
                DialogBean dialogBean = new DialogBean(myProvince, myCity, limit_begin, limit_end,
                        sex, is_online, longitude, latitude, advice_type);
                myProvince = dialogBean.getProvince();
                myCity = dialogBean.getCity();
                limit_begin = dialogBean.getLimit_begin();
                limit_end = dialogBean.getLimit_end();
                sex = dialogBean.getSex();
                is_online = dialogBean.getIs_online();
                longitude = dialogBean.getLongitude();
                latitude = dialogBean.getLatitude();
                advice_type = dialogBean.getAdvice_type();

                page = 1;
                netWork(fast_id, second_id, third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                        advice_type,myProvince,myCity,true);
                // The popup closes right after the request is sent, before its response arrives.
                popWindow.dissmiss();
            }
        });
        // This handler only turns the map option on; it is turned off by the reset button.
        ll_map_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_map_select.setSelected(true);
                tv_map_select.setSelected(true);
                iv_map_select.setColorFilter(Color.parseColor("#FF3657"));
            }
        });
        llResetting = (LinearLayout) popView.findViewById(R.id.ll_resetting);
        // Reset restores the sex and online defaults and sets advice_type to 1, matching the
        // picture option it selects. It also clears address and years. The list is not reloaded
        // until confirm is tapped.
        llResetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvNam.setSelected(true);
                tvNiv.setSelected(false);
                sex = 1;
                tvOnline.setSelected(true);
                tvOffine.setSelected(false);
                is_online = 1;
                tvImage.setSelected(true);
                tvRec.setSelected(false);
                tvVideo.setSelected(false);
                advice_type = 1;
                idPoovince = -1;
                idCity = -1;
                myProvince = "";
                myCity = "";
                province.setText("选择省");
                city.setText("选择市");
                area.setText("选择区");
                etStartYear.setText("");
                etStopYear.setText("");
                limit_begin = 0;
                limit_end = 0;
                ll_map_select.setSelected(false);
                tv_map_select.setSelected(false);
                iv_map_select.setColorFilter(Color.parseColor("#e5e5e5"));
            }
        });

    }

    /**
     * Provinces with their ids, kept in the same order as addressList. getCityNames and
     * getCountyNames read district ids from it by position.
     */
    private List<Province> mDatas = new ArrayList<>();

    /**
     * Requests the top-level districts. On status 0 it rebuilds mDatas and addressList from the
     * first group of the result and notifies the province adapter.
     */
    private void getProvinceNames() {
        // url is kept in a field. The city and county fetches append &id= to it to ask for the
        // children of one district.
        url = com.garriro.laywer.app.Constants.Companion.getDISTRICT_BASE() + "ws/district/v1/getchildren?key=YOUR_TENCENT_MAP_KEY";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                // Any other status leaves both lists unchanged.
                if (addressBean.getStatus() == 0) {
                    // 重新加载时避免省份重复
                    mDatas.clear();
                    // Only the first element of result is read, and each entry gives a full name
                    // and an id.
                    for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                        mDatas.add(new Province(addressBean.getResult().get(0).get(i).getFullname(),
                                addressBean.getResult().get(0).get(i).getId()));
                    }
                    List<Province> provinces = new ArrayList<>();
                    for (Province province : mDatas) {
                        provinces.add(province);
                    }
                    addressList.clear();
                    addressList.addAll(provinces);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Fetches the children of the province at provincePos in mDatas and shows them in
     * addressList1. provincePos must be a valid index, which is true after a pick from the current
     * list.
     */
    private void getCityNames(final int provincePos) {
        OkGo.<String>get(url + "&id=" + mDatas.get(provincePos).getId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                if (addressBean.getStatus() == 0) {
                    List<City> cityList = new ArrayList<>();
                    for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                        cityList.add(new City(addressBean.getResult().get(0).get(i).getFullname(),
                                addressBean.getResult().get(0).get(i).getId()));
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setCities(cityList);
                    }
                    // addressList1 is refilled from the chosen province's cities and the adapter
                    // is notified.
                    List<City> cities = new ArrayList<>();
                    for (City city : mDatas.get(provincePos).getCities()) {
                        cities.add(city);
                    }
                    addressList1.clear();
                    addressList1.addAll(cities);
                    addressAdapter1.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Follows the same pattern one level down. The city's id is found through mDatas by both
     * positions, and the county names, which carry no ids, fill addressList2.
     */
    private void getCountyNames(final int provincePos, final int cityPos) {
        OkGo.<String>get(url + "&id=" + mDatas.get(provincePos).getCities().get(cityPos).getId()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AddressBean addressBean = new Gson().fromJson(response.body(), AddressBean.class);
                if (addressBean.getStatus() == 0) {
                    List<County> countyList = new ArrayList<>();
                    for (int i = 0; i < addressBean.getResult().get(0).size(); i++) {
                        countyList.add(new County(addressBean.getResult().get(0).get(i).getFullname()));
                    }
                    for (int i = 0; i < mDatas.size(); i++) {
                        for (int j = 0; j < mDatas.get(i).getCities().size(); j++) {
                            mDatas.get(i).getCities().get(j).setCounties(countyList);
                        }
                    }
                    List<County> counties = new ArrayList<>();
                    // When the province has no cities, nothing is copied and addressList2 ends up
                    // empty.
                    if (mDatas.get(provincePos).getCities().size() > 0) {
                        for (County county : mDatas.get(provincePos).getCities().get(cityPos).getCounties()) {
                            counties.add(county);
                        }
                    }
                    addressList2.clear();
                    addressList2.addAll(counties);
                    addressAdapter2.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Handles the category picker result (request 1000 with RESULT_OK). A positive finish closes
     * this screen. Otherwise the three ids are replaced, each defaulting to -1 if absent, the
     * title shows the chosen type, and the list reloads from page 1 with the other filters kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (data != null) {
                int finish = data.getIntExtra("finish", 0);
                if(finish>0){
                    finish();
                }else{
                    String type = data.getStringExtra("type");
                    third_id = data.getIntExtra("third_id",-1);
                    fast_id = data.getIntExtra("fast_id",-1);
                    second_id = data.getIntExtra("second_id",-1);
                    tv_ls_fenlei_title.setVisibility(View.VISIBLE);
                    tv_ls_fenlei_title.setText("当前："+type);
                    page = 1;
                    netWork(fast_id, second_id, third_id, order_type, order_value, limit_begin, limit_end, sex,  is_online,
                            advice_type,myProvince,myCity,false);
                }
            }
        }
    }

    /**
     * 定位初始化相关的
     */
    public void initUserLocation() {
        // Each location fix is stored into latitude and longitude through a LatLng, and a failure
        // shows the SDK's description as a toast. Positioning starts right after the callback is
        // set.
        mMapPositioning = MapPositioning.getInstance();
        mMapPositioning.setmLocation(new MapPositioning.XbdLocation() {
            @Override
            public void locSuccess(BDLocation location) {
                LatLng llStart = new LatLng(location.getLatitude(), location.getLongitude());
                latitude = llStart.latitude;
                longitude = llStart.longitude;
            }

            @Override
            public void locFailure(int errorCode, String locationDescribe) {
                AToast.show(locationDescribe);
            }
        });
        mMapPositioning.start();
    }

    /**
     * Stops positioning with onExit. The null check covers a destroy that happens before
     * initUserLocation ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapPositioning != null)
            mMapPositioning.onExit();
    }
}
