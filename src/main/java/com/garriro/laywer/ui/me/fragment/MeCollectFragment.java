/*
 * Shows a paged list of the user's saved items and lets the user open or remove each one. The
 * "collect" argument chooses the request type and which of two adapters is shown; both adapters
 * share one list. netWork fetches a page with the last_id cursor and appends it, and a cursor of 0
 * marks a fresh load that clears the list first. userCommit sends a removal request and, on
 * success, reloads from the first page.
 */
package com.garriro.laywer.ui.me.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.activity.HomeDetailActivitys;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.me.adapter.CollectVideoAdapter;
import com.garriro.laywer.ui.me.bean.CollectBean;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MeCollectFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_money_destory)
    FullRecyclerView rvMoneyDestory;
    @BindView(R.id.refresh_money_destory)
    SmartRefreshLayout refreshMoneyDestory;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Two adapters over the one shared list, built with mode 0 and 1. Only the one chosen by
     * collect is attached, and each has its own click handlers.
     */
    private CollectVideoAdapter adapter, adapter1;
    private List<CollectBean.ListBean> list;
    /**
     * Paging cursor: 0 requests the first page, otherwise it holds the id of the last row already
     * loaded.
     */
    private int last_id;
    private int collect;
    /**
     * Request type sent to collect: 2 when collect is 0 and 1 when collect is 1. It stays 0 for
     * any other argument value.
     */
    private int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_money_destory;
    }

    @Override
    protected void initData() {
        // A missing "collect" key defaults to 0, which selects type 2 and the mode 0 adapter.
        collect = getArguments().getInt("collect", 0);
        if (collect == 0) {
            type = 2;
        } else if (collect == 1) {
            type = 1;
        }
        refreshMoneyDestory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes at once. The reply arrives later and, with the cursor reset
                // to 0, replaces the whole list.
                refreshlayout.finishRefresh();
                last_id = 0;
                netWork();
            }
        });
        refreshMoneyDestory.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the cursor, so the reply is appended after the rows already
                // shown.
                refreshlayout.finishLoadmore();
                netWork();
            }
        });
        list = new ArrayList<>();
        adapter = new CollectVideoAdapter(list, 0);
        adapter1 = new CollectVideoAdapter(list, 1);
        rvMoneyDestory.setLayoutManager(new LinearLayoutManager(mContext));
        if (collect == 0) {
            rvMoneyDestory.setAdapter(adapter);
        } else {
            rvMoneyDestory.setAdapter(adapter1);
        }
        // Rows of the mode 0 adapter open VideoDetailActivity with the row id under "id".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", list.get(position).getId());
                startAct(VideoDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before remove() because removal shifts later positions. The
                // server reply then reloads the list from the top.
                userCommit(2, list.get(position).getId(), 2);
                adapter.remove(position);
            }
        });
        // Rows of the mode 1 adapter open HomeDetailActivitys instead.
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", list.get(position).getId());
                startAct(HomeDetailActivitys.class, bundle);
            }
        });
        adapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                userCommit(2, list.get(position).getId(), 2);
                adapter1.remove(position);
            }
        });
        netWork();
    }

    /**
     * Sends the given type, id and status. On success the cursor resets and the list reloads, so
     * the shown rows then follow the server's reply rather than the local remove().
     */
    private void userCommit(int type, int ids, int status) {
        WanService.Companion.userCommit(type, ids, status).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<String>() {
            @Override
            public void _onNext(String s) {
                last_id = 0;
                netWork();
            }
        });
    }

    private void netWork() {
        WanService.Companion.collect(last_id, type).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<CollectBean>() {
            @Override
            public void _onNext(CollectBean collectBean) {
                // Only a first-page reply clears the list and chooses between the empty view and
                // the list. An empty later page leaves both as they are.
                if (last_id == 0) {
                    list.clear();
                    if (collectBean.getList().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshMoneyDestory.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshMoneyDestory.setVisibility(View.VISIBLE);
                    }
                }
                // The cursor moves to the last received row's id whenever the page has rows.
                if (collectBean.getList().size() > 0) {
                    // Example: a page ending with ids 38 and 35 sets last_id to 35, which the next
                    // load-more sends.
                    last_id = collectBean.getList().get(collectBean.getList().size() - 1).getId();
                }
                list.addAll(collectBean.getList());
                // Only the adapter matching type is notified. Both hold the same list, so this
                // redraws whichever one was attached for collect 0 or 1.
                if (type == 1) {
                    adapter1.notifyDataSetChanged();
                } else if (type == 2) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view returned by the base class. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

}
