/*
 * Shows a paged, pull-to-refresh list of coupons loaded through WanService.meYhq, and in selection
 * mode lets the user pick one to hand back to the calling activity. initData reads position, price
 * and the selection flag from the arguments, wires refresh and load-more to set page and call
 * netWork, and starts the first load. netWork fetches the current page, clears the shared list
 * when page is 1, fills it and tells the adapter to redraw, switching the empty-state view on the
 * first page. ButterKnife binds the views in onCreateView and clears them in onDestroyView.
 */
package com.garriro.laywer.ui.me.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.garriro.laywer.ui.me.adapter.MeYhzAdapter;
import com.garriro.laywer.ui.me.bean.MeYhqBean;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */

public class MeYhzFragment extends BaseFragment {
    @BindView(R.id.rv_money_destory)
    FullRecyclerView rvMoneyDestory;
    /**
     * Set in onCreateView and used in onDestroyView; it must be set before the view is destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_money_destory)
    SmartRefreshLayout refreshMoneyDestory;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * The adapter is given this same list, so netWork edits it in place and then notifies the
     * adapter instead of replacing it.
     */
    private List<MeYhqBean.ListBean> list;
    private MeYhzAdapter adapter;
    /**
     * Page number sent to meYhq. A value of 1 makes the response clear the list before adding
     * rows.
     */
    private int page = 1;
    private int position;
    /**
     * When true, rows are ordered and flagged by price and item clicks return a coupon; otherwise
     * rows are shown as received and clicks do nothing.
     */
    private boolean isSelectYhq;
    /**
     * Amount compared against each coupon's reach_money. With the default 0, only coupons whose
     * reach_money is 0 or below can be picked.
     */
    private int price;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_money_destory;
    }

    @Override
    protected void initData() {
        // getArguments must not be null here, so the fragment has to be created with an arguments
        // Bundle. Each missing key falls back to the default given.
        this.position = getArguments().getInt("position", 0);
        this.price = getArguments().getInt("price", 0);
        this.isSelectYhq = getArguments().getBoolean("isSelectYhq", false);

        refreshMoneyDestory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh spinner is closed at once, before the request returns. Resetting
                // page to 1 makes the response clear the list first.
                refreshlayout.finishRefresh();
                page = 1;
                adapter.notifyDataSetChanged();
                netWork();
            }
        });
        refreshMoneyDestory.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request and stays raised even if the response is empty
                // or the call fails.
                refreshlayout.finishLoadmore();
                page += 1;
                netWork();
            }
        });
        // The list and adapter are created before the first netWork call, whose response fills
        // this list.
        list = new ArrayList<>();
        adapter = new MeYhzAdapter(list, isSelectYhq);
        rvMoneyDestory.setLayoutManager(new LinearLayoutManager(mContext));
        rvMoneyDestory.setAdapter(adapter);
        netWork();
        // The click listener is installed only in selection mode.
        if (isSelectYhq) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only rows flagged selectable by the first pass in netWork act on a click.
                    // Their reach money, change value, id and name go back as RESULT_OK and the
                    // activity closes. Clicks on rows above the price do nothing.
                    if (list.get(position).isSelect()) {
                        Intent intent = new Intent();
                        intent.putExtra("yhq_sum_num", list.get(position).getReach_money());
                        intent.putExtra("yhq_num", list.get(position).getChange_value());
                        intent.putExtra("yhq_id", list.get(position).getId());
                        intent.putExtra("name", list.get(position).getName());
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                }
            });
        }

    }

    private void netWork() {
        // The id argument is read again on every request. If the key is absent, getString returns
        // null and that null is passed on.
        String id = getArguments().getString("id");
        WanService.Companion.meYhq(page, position, id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<MeYhqBean>() {
                    @Override
                    public void _onNext(MeYhqBean collectBean) {
                        // Only the first page sets the empty state. An empty first page hides the
                        // refresh layout and shows llNodata, while an empty later page changes
                        // nothing visible.
                        if (page == 1) {
                            list.clear();
                            if (collectBean.getList().size() > 0) {
                                llNodata.setVisibility(View.GONE);
                                refreshMoneyDestory.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshMoneyDestory.setVisibility(View.GONE);
                            }
                        }
                        // Selection mode fills the list in two passes: first the coupons whose
                        // reach_money is at most price, which can be picked, then those above it,
                        // which cannot. Coupons with an empty reach_money are left out, and a
                        // non-numeric value makes parseDouble throw. Example: price 100 and
                        // reach_money "50", "200", "", "100" give the order 50, 100, 200.
                        if (isSelectYhq) {
                            for (int i = 0; i < collectBean.getList().size(); i++) {
                                if (!TextUtils.isEmpty(collectBean.getList().get(i).getReach_money())) {
                                    if (price >= Double.parseDouble(collectBean.getList().get(i).getReach_money())) {
                                        list.add(collectBean.getList().get(i));
                                        collectBean.getList().get(i).setSelect(true);
                                    }
                                }
                            }
                            for (int i = 0; i < collectBean.getList().size(); i++) {
                                if (!TextUtils.isEmpty(collectBean.getList().get(i).getReach_money())) {
                                    if (price < Double.parseDouble(collectBean.getList().get(i).getReach_money())) {
                                        list.add(collectBean.getList().get(i));
                                        collectBean.getList().get(i).setSelect(false);
                                    }
                                }
                            }
                        } else {
                            // Outside selection mode every coupon is appended in server order,
                            // with its select flag left as received.
                            list.addAll(collectBean.getList());
                        }
                        // A single notify after all rows are added redraws the whole list.
                        adapter.notifyDataSetChanged();
                    }

                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding returned here is kept so that onDestroyView can release it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone. The same binding must not be unbound
        // twice.
        unbinder.unbind();
    }
}
