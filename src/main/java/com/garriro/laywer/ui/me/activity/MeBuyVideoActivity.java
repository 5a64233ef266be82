/*
 * Lists the videos the user has bought in a pull-to-refresh list loaded page by page. initData
 * builds an adapter over listBeans and fetches the first page with cursor 0. Refresh resets the
 * cursor, and load-more reuses it. netWork requests a page for a given cursor. On success it
 * replaces the list when that cursor was 0 or appends otherwise, then advances last_id. Tapping a
 * row opens VideoDetailActivity with that row's article id.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.me.adapter.MeBuyVideoAdapter;
import com.garriro.laywer.ui.me.bean.BuyVideoBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:买的视频
 */

public class MeBuyVideoActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.rv_buy_video)
    RecyclerView rvBuyVideo;
    @BindView(R.id.refash_buy_video)
    SmartRefreshLayout refashBuyVideo;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private MeBuyVideoAdapter adapter;
    /**
     * Rows are added to and cleared from this list before notifyDataSetChanged, and item clicks
     * read it by position, so it must stay in step with the adapter's rows.
     */
    private List<BuyVideoBean.ListBean> listBeans;
    /**
     * Paging cursor: 0 asks for the first page, and afterwards it holds the id of the last row
     * received, e.g. rows with ids 5, 9, 12 leave it at 12 for the next load-more.
     */
    private int last_id = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        setShow(true);
        tvTitle.setText("购买的视频");
        rlRightBaseShare.setVisibility(View.GONE);
        listBeans = new ArrayList<>();
        adapter = new MeBuyVideoAdapter(listBeans);
        rvBuyVideo.setLayoutManager(new LinearLayoutManager(mContent));
        rvBuyVideo.setAdapter(adapter);
        // The first load uses cursor 0, so its reply replaces the empty list and decides between
        // the list and the empty view.
        netWork(last_id);
        refashBuyVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner is stopped right away, not when the request completes.
                refreshlayout.finishRefresh();
                // Resetting the cursor makes netWork treat the reply as a fresh first page and
                // clear the old rows.
                last_id = 0;
                netWork(last_id);
            }
        });
        refashBuyVideo.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the current cursor, which an empty page leaves unchanged, so the
                // same request repeats.
                refreshlayout.finishLoadmore();
                netWork(last_id);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes listBeans, and the article id, not the row id used for paging,
                // identifies the video.
                bundle.putInt("id",listBeans.get(position).getArticle_id());
                startAct(VideoDetailActivity.class,bundle);
            }
        });
    }

    /**
     * last_ids is captured by the callback, so each reply is judged by the cursor it was requested
     * with even if last_id has changed meanwhile.
     */
    private void netWork(final int last_ids) {
        WanService.Companion.buyVideo(last_ids)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BuyVideoBean>() {
                    @Override
                    public void _onNext(BuyVideoBean buyVideoBean) {
                        // Only a first-page reply clears old rows and switches between the list
                        // and the no-data view, while later pages just append.
                        if (last_ids==0){
                            listBeans.clear();
                            // An empty first page hides the refresh layout entirely and shows
                            // llNodata instead.
                            if (buyVideoBean.getList().size()==0){
                                refashBuyVideo.setVisibility(View.GONE);
                                llNodata.setVisibility(View.VISIBLE);
                            }else {
                                refashBuyVideo.setVisibility(View.VISIBLE);
                                llNodata.setVisibility(View.GONE);
                            }
                        }
                        // last_id moves to the id of the last returned item whenever the page has
                        // rows. After an empty page it keeps its value.
                        if (buyVideoBean.getList().size() > 0) {
                            last_id = buyVideoBean.getList().get(buyVideoBean.getList().size() - 1).getId();
                        }
                        listBeans.addAll(buyVideoBean.getList());
                        // notifyDataSetChanged redraws every row after either a replace or an
                        // append.
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
