/*
 * Shows one channel, picked by the intent's "type" extra, by placing a HomeBookVideoFragment in
 * fl_content, and lets the user narrow it with a category picker. initData first drops any sticky
 * "fenlei" event left from an earlier visit. It then wires the refresh and load-more page counter,
 * adds the fragment, and makes ll_top open LaywerAddFenleiActivitys for a result. When the picker
 * returns, onActivityResult shows the chosen name and posts a sticky "fenlei" EventData holding
 * only the deepest chosen category id. ButterKnife binds the annotated views in onCreate, after
 * super.onCreate returns.
 */
package com.garriro.laywer.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.adapter.HomeBookPageAdapter;
import com.garriro.laywer.ui.home.adapter.HomeZhixunAdapter;
import com.garriro.laywer.ui.home.bean.HomeZxunBean;
import com.garriro.laywer.ui.home.fragment.HomeBookVideoFragment;
import com.garriro.laywer.ui.lawers.activity.LaywerAddFenleiActivitys;
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean;
import com.garriro.network.base.BaseActivity;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeVideoActivity extends BaseActivity {

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refash_video)
    SmartRefreshLayout refashVideo;
    @BindView(R.id.tabs_book)
    ScrollIndicatorView tabsBook;
    @BindView(R.id.vp_book)
    ViewPager vpBook;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private List<HomeZxunBean.ListBean> zhiXunList;
    private HomeZhixunAdapter zhixunAdapter;
    /**
     * Page number for paging: pull-to-refresh resets it to 1 and each load-more adds one.
     */
    private int page = 1;
    /**
     * Channel type from the intent, -1 when the extra is absent; it is passed unchanged to the
     * fragment, the page adapter and the category picker.
     */
    private int type;
    private HomeBookPageAdapter pageAdapter;
    private List<HomeZxunBean.ListBean> bookList;
    private TextView tv_fenlei_name;
    private String fenlei;
    private int fenlei_id;
    private boolean video;


    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", -1);
        // An earlier channel's category choice must not reach this channel's fragment.
        EventData leftover = EventBus.getDefault().getStickyEvent(EventData.class);
        // EventBus keeps one sticky event per class, so the key is checked to avoid removing an
        // unrelated EventData that another screen still needs.
        if (leftover != null && "fenlei".equals(leftover.getKeys())) {
            EventBus.getDefault().removeStickyEvent(leftover);
        }
        video = getIntent().getBooleanExtra("video", false);
        String title = getIntent().getStringExtra("title");
        if (video) {
        }
        tvTitle.setText(title);
        refashVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is closed before any loading happens, so the gesture only resets
                // the page counter.
                refreshlayout.finishRefresh();
                page = 1;
                if (video) {
                }
            }
        });
        refashVideo.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
                page++;
                if (video) {
                }
            }
        });
        List<LaywerVideoFenleiBean> listPge = new ArrayList<>();
        pageAdapter = new HomeBookPageAdapter(getSupportFragmentManager(), listPge, type);
        HomeBookVideoFragment fragment = new HomeBookVideoFragment();
        Bundle bundle = new Bundle();
        // The fragment starts with id 0 and this screen's type; later category choices are posted
        // as the sticky "fenlei" event rather than changing these arguments.
        bundle.putInt("id", 0);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw after state is saved, but the
        // replace can then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();

        // Opens the category picker; the result arrives in onActivityResult
        findViewById(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", type);
                bundle1.putInt("finish", 1);
                // Request code 10020 must match the case handled in onActivityResult, or the
                // chosen category is never applied.
                startActForResult(LaywerAddFenleiActivitys.class, bundle1, 10020);
            }
        });
        // Looked up directly instead of through ButterKnife; onActivityResult writes the chosen
        // category name into it.
        tv_fenlei_name = (TextView) findViewById(R.id.tv_fenlei_name);

    }

    /**
     * Sets up rvVideo as a vertical list over a fresh empty list; every item tap opens
     * HomeDetailActivitys without passing which item was tapped.
     */
    private void setZhiXunAdapter() {
        zhiXunList = new ArrayList<>();
        rvVideo.setLayoutManager(new LinearLayoutManager(mContent));
        zhixunAdapter = new HomeZhixunAdapter(zhiXunList);
        rvVideo.setAdapter(zhixunAdapter);
        zhixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startAct(HomeDetailActivitys.class);
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_home_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the @BindView fields are still
        // null during that call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves both the shown name and the last
        // posted event unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 10020:
                    if (data != null) {
                        // Here the "type" extra carries the category's display name, not the
                        // channel type held in the type field.
                        fenlei = data.getExtras().getString("type");
                        // getInt returns 0 for a missing id, and the level checks below treat 0 as
                        // not chosen.
                        int fast_id = data.getExtras().getInt("fast_id");
                        int second_id = data.getExtras().getInt("second_id");
                        int third_id = data.getExtras().getInt("third_id");

                        tv_fenlei_name.setText(fenlei);
                        // Only the deepest selected category level is sent
                        EventData eventData = new EventData();
                        eventData.setKeys("fenlei");
                        // Example: fast_id 3, second_id 7, third_id 0 sends second_id 7 with the
                        // other two zeroed; if all three are 0, fast_id 0 is sent.
                        if (third_id > 0) {
                            eventData.setFast_id(0);
                            eventData.setSecond_id(0);
                            eventData.setThird_id(third_id);
                        } else if (second_id > 0) {
                            eventData.setFast_id(0);
                            eventData.setSecond_id(second_id);
                            eventData.setThird_id(0);
                        } else {
                            eventData.setFast_id(fast_id);
                            eventData.setSecond_id(0);
                            eventData.setThird_id(0);
                        }
                        // Posted sticky so a subscriber that registers after this call still
                        // receives the choice; initData removes it the next time this screen
                        // opens.
                        EventBus.getDefault().postSticky(eventData);
                    }
                    break;
            }
        }
    }
}
