/*
 * Shows one lawyer's profile, fetched by the "user_id" intent extra, and lets the user follow or
 * unfollow the lawyer or go on to place an order. initData sets up the tabbed pager and the
 * category grid, then requests the lawyer's details. The response fills the header, follow state
 * and grid, caches fields for the order screen, and posts sticky "times" and "user_id" events. The
 * order button forwards those cached fields plus types and price, which arrive through a sticky
 * "select" event received while the activity is started. Following is toggled on screen and sent
 * to the server without waiting for a reply.
 */
package com.garriro.laywer.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.adapter.LawerPageAdapter;
import com.garriro.laywer.ui.home.adapter.LaywerDetailAdapter;
import com.garriro.laywer.ui.home.bean.LaywerDetailBean;
import com.garriro.laywer.ui.order.UserEnterOrderActivity;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.laywer.utils.TabUtils;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.SPUtils;
import com.garriro.network.widget.NoPreloadViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 律师详情
 */
public class LawyerDetailActivity extends BaseActivity {


    @BindView(R.id.head_laywer)
    CircleImageView headLaywer;

    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.tv_me_content)
    TextView tvMeContent;
    @BindView(R.id.rv_laywer_fenlei)
    RecyclerView rvLaywerFenlei;
    @BindView(R.id.id_stickynavlayout_indicator)
    PagerSlidingMyTabStrip tabStrip;
    @BindView(R.id.id_stickynavlayout_viewpager)
    NoPreloadViewPager viewPager;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.ll_enter_zf)
    LinearLayout llEnterZf;
    /**
     * Category groups from the detail response, each inner list being one group; the grid shows
     * them and the order button reads the first group.
     */
    private List<List<LaywerDetailBean.FondBean>> list;
    private LaywerDetailAdapter adapter;
    /**
     * Follow state as last shown; set from the response and flipped on every tap of ll_about.
     */
    private boolean isAbout;
    private String user_id;
    @BindView(R.id.iv_about)
    ImageView iv_about;
    /**
     * Order type and price stay "0" and 0 until a sticky "select" event replaces them.
     */
    private String types = "0";
    private int price = 0;

    /**
     * Cached from the detail response for the order screen; if the order button is tapped before
     * the response arrives, these are still null and limit_time is 0.
     */
    private String user_name;
    private int limit_time;
    private String address;
    private String company_name;
    private String avatar;

    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.tv_laywer_service_num)
    TextView tvLaywerServiceNum;
    @BindView(R.id.tv_laywer_ping_num)
    TextView tvLaywerPingNum;
    @BindView(R.id.tv_laywer_about_num)
    TextView tvLaywerAboutNum;
    @BindView(R.id.tv_laywer_address)
    TextView tvLaywerAddress;

    @Override
    protected void initData() {
        setShow(true);
        user_id = getIntent().getStringExtra("user_id");
        LawerPageAdapter pageAdapter = new LawerPageAdapter(getSupportFragmentManager(), user_id);
        viewPager.setAdapter(pageAdapter);
        tabStrip.setViewPager(viewPager);
        TabUtils.setTabsValue(mContent, tabStrip, viewPager);


        list = new ArrayList<>();
        // Three-column vertical staggered grid; list is refilled in place, so the adapter keeps
        // the same reference.
        rvLaywerFenlei.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new LaywerDetailAdapter(list, true);
        rvLaywerFenlei.setAdapter(adapter);
        rlRightBaseShare.setVisibility(View.GONE);
        // This class reacts only to a successful result, in _onNext; nothing here changes the
        // screen when the request fails.
        WanService.Companion.laywerDetail(user_id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<LaywerDetailBean>() {
                    @Override
                    public void _onNext(LaywerDetailBean laywerDetailBean) {
                        user_name = laywerDetailBean.getUser_name();
                        avatar = laywerDetailBean.getAvatar();
                        meName.setText(laywerDetailBean.getUser_name());
                        GlideUtils.getImagHead(headLaywer, laywerDetailBean.getAvatar());
                        // The cached address holds province and city, each followed by two spaces,
                        // while the shown address also appends the area, e.g. "Guangdong  Shenzhen
                        // " versus "Guangdong  Shenzhen  Nanshan".
                        address = laywerDetailBean.getProvince() + "  " + laywerDetailBean.getCity() + "  ";
                        company_name = laywerDetailBean.getCompany_name();
                        limit_time = laywerDetailBean.getLimit_time();
                        tvLaywerAddress.setText(laywerDetailBean.getProvince() + "  " + laywerDetailBean.getCity() + "  " + laywerDetailBean.getArea());
                        tvMeContent.setText(laywerDetailBean.getCompany_name());
                        // Adding "" turns the numbers into strings, so setText(CharSequence) is
                        // called instead of the overload that treats an int as a resource id.
                        tvLaywerServiceNum.setText(laywerDetailBean.getService_num() + "");
                        tvLaywerPingNum.setText(laywerDetailBean.getComment_level() + "");
                        tvLaywerAboutNum.setText(laywerDetailBean.getAttention_num() + "");
                        list.clear();
                        // is_attention 0 means not followed; any other value selects both follow
                        // views.
                        if (laywerDetailBean.getIs_attention() == 0) {
                            iv_about.setSelected(false);
                            tv_about.setSelected(false);
                            isAbout = false;
                        } else {
                            iv_about.setSelected(true);
                            tv_about.setSelected(true);
                            isAbout = true;
                        }
                        // list was cleared above, so the grid shows only this response's groups.
                        list.addAll(laywerDetailBean.getFond());
                        adapter.notifyDataSetChanged();
                        if (laywerDetailBean.getTimes().size() > 0) {
                            EventData eventData = new EventData();
                            eventData.setKeys("times");
                            String time = "";
                            // Joins each slot as begin-end followed by a space, e.g. two slots
                            // give "09:00-12:00 14:00-18:00 " with a trailing space.
                            for (int i = 0; i < laywerDetailBean.getTimes().size(); i++) {
                                time += laywerDetailBean.getTimes().get(i).getBegin_time() + "-" + laywerDetailBean.getTimes().get(i).getEnd_time() + " ";
                            }
                            eventData.setValue(time);
                            // Sticky, so a subscriber that registers later still gets the slots;
                            // nothing is posted when the list is empty.
                            EventBus.getDefault().postSticky(eventData);
                        }

                        if (!TextUtils.isEmpty(laywerDetailBean.getIntroduce())) {
                            // Stored under "js" only when non-empty, so an empty introduction
                            // leaves any earlier stored text in place.
                            SPUtils.getInstance().put("js", laywerDetailBean.getIntroduce());
                        }
                        if (!TextUtils.isEmpty(laywerDetailBean.getId() + "")) {
                            EventData eventData = new EventData();
                            eventData.setKeys("user_id");
                            eventData.setValue(laywerDetailBean.getId() + "");
                            EventBus.getDefault().postSticky(eventData);
                        }
                    }
                });
    }

    public static void start(Context context) {
        start(context, null);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task and closes the activities
     * above it instead of stacking a new copy; extras are copied only when given, so
     * start(context) opens without a user_id.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, LawyerDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_lawyer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_right_base_share, R.id.ll_enter_zf, R.id.ll_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_enter_zf:
                // The order screen gets types and price from the latest "select" event, or "0" and
                // 0 if none has arrived.
                Bundle bundle = new Bundle();
                bundle.putString("type", types);
                bundle.putInt("price", price);
                bundle.putString("user_name", user_name);
                bundle.putString("user_id", user_id);
                bundle.putString("address", address);
                bundle.putString("company_name", company_name);
                bundle.putString("avatar", avatar);
                bundle.putInt("limit_time", limit_time);
                // buy_types is the name of the last entry in the first category group and is left
                // out when the response gave no groups.
                if (list.size() > 0) {
                    List<LaywerDetailBean.FondBean> fondBeans = list.get(0);
                    bundle.putString("buy_types", fondBeans.get(fondBeans.size() - 1).getName());
                }
                startAct(UserEnterOrderActivity.class, bundle);
                break;
            case R.id.ll_about:
                // Toggles following: status 1 follows, status 2 unfollows
                if (isAbout) {
                    iv_about.setSelected(false);
                    tv_about.setSelected(false);
                    if (!TextUtils.isEmpty(user_id)) {
                        // Integer.parseInt throws NumberFormatException when user_id is not a
                        // decimal integer.
                        userCommit(4, Integer.parseInt(user_id), 2);
                    }
                } else {
                    iv_about.setSelected(true);
                    tv_about.setSelected(true);
                    if (!TextUtils.isEmpty(user_id)) {
                        userCommit(4, Integer.parseInt(user_id), 1);
                    }
                }
                // Flips even when user_id is empty and no request was sent.
                isAbout = isAbout ? false : true;
                break;
        }
    }

    /**
     * Sends the follow change and ignores the reply string, so the shown state is never checked
     * against the server.
     */
    private void userCommit(int type, int ids, int status) {
        WanService.Companion.userCommit(type, ids, status)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onNext(String s) {

                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers the current sticky EventData at once, so a "select"
        // posted while this screen was hidden is applied on return; onStop unregisters so nothing
        // arrives while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("select".equals(event.getKeys())) {
                types = event.getValue();
                price = event.getPrice();
            }
        }
    }
}
