/*
 * Shows the user's promotion points for the day, for the month and in total, with a paged list of
 * entries below that supports pull to refresh and load more. The page field holds the current
 * page: refresh resets it to 1 and load more increments it, and both call netWork with that
 * number. netWork treats page 1 as a fresh load: it clears the list, switches between the list and
 * the empty view, and rewrites the three point totals. Any other page only appends its entries.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.me.adapter.MeFeedAdapter;
import com.garriro.laywer.ui.me.bean.MeTuiguangBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

//我的推广
public class MePlanActivity extends BaseActivity {
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_mouth_jf)
    TextView tvMouthJf;

    /**
     * Bound to tv_mouth_zjf; netWork writes the total points into it.
     */
    @BindView(R.id.tv_mouth_zjf)
    TextView tvDayZJf;
    @BindView(R.id.tv_day_jf)
    TextView tvDayJf;
    @BindView(R.id.rv_me_feed)
    FullRecyclerView rvMeFeed;
    /**
     * The page to request next; it starts at 1 so the first load is a fresh one.
     */
    private int page = 1;
    /**
     * Shared with the adapter, so it is cleared and appended in place, never replaced.
     */
    private List<MeTuiguangBean.ListBean> list;
    private MeFeedAdapter adapter;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refash_me_feed)
    SmartRefreshLayout refashMeFeed;

    @Override
    protected void initData() {
        tvTitle.setText("我的推广");

        refashMeFeed.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed right away, before the new data arrives.
                refreshlayout.finishRefresh();
                page=1;
                netWork(page);
            }
        });
        refashMeFeed.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
                // The page is advanced before the request; for example, after pages 1 and 2 are
                // shown, this requests page 3.
                page++;
                netWork(page);
            }
        });
        list = new ArrayList<>();
        adapter = new MeFeedAdapter(list);
        rvMeFeed.setLayoutManager(new LinearLayoutManager(mContent));
        rvMeFeed.setAdapter(adapter);
        netWork(page);
    }

    /**
     * pages is final so the observer can tell a first page from a later one when the result
     * arrives.
     */
    private void netWork(final int pages) {
        WanService.Companion.feed(pages).compose(RxSchedulersHelper.io_main()) .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<MeTuiguangBean>() {
                    @Override
                    public void _onNext(MeTuiguangBean meTuiguangBean) {
                        // For example, page 1 with no entries shows the empty view and hides the
                        // refresh layout; page 1 with entries does the reverse.
                        if (pages==1){
                            list.clear();
                            if (meTuiguangBean.getList().size()==0){
                                llNodata.setVisibility(View.VISIBLE);
                                refashMeFeed.setVisibility(View.GONE);
                            }else {
                                llNodata.setVisibility(View.GONE);
                                refashMeFeed.setVisibility(View.VISIBLE);
                            }
                            // The totals are rewritten only on page 1, so loading more pages
                            // leaves them unchanged.
                            tvMouthJf.setText("本月积分："+meTuiguangBean.getMonth_num()+"积分");
                            tvDayJf.setText("今日积分："+meTuiguangBean.getDay_num()+"积分");
                            tvDayZJf.setText(" 总积分："+meTuiguangBean.getTotal_num()+"积分");
                        }
                        // For page 1 this refills the cleared list; for later pages it appends
                        // after the entries already there.
                        list.addAll(meTuiguangBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back view is bound to a click, and it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
