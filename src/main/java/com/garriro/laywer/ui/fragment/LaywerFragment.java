/*
 * Builds the lawyer's home tab: a list of at most three recent orders, with a header showing
 * cached earnings and profile, and a footer grid of shortcuts that open other screens. initData
 * wires the adapters and listeners and starts the first order load. netWork fetches orders and
 * rewrites the shared list in place, so the adapter refreshes from it. Accepting or cancelling an
 * order goes through update, which reloads the list once the server responds. While the fragment
 * is started, sticky bus events trigger a full rebuild or a list reload.
 */
package com.garriro.laywer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.garriro.eyes.Eyes;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.bean.OrderListBean;
import com.garriro.laywer.ui.lawers.activity.LaywerBandActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerBookActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerDtImageActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerDtVideoActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerPriceActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerRzActivity;
import com.garriro.laywer.ui.lawers.adapter.LaywerHomeAdapter;
import com.garriro.laywer.ui.me.activity.OrderActivity;
import com.garriro.laywer.ui.me.adapter.MeOrderAdapter;
import com.garriro.laywer.utils.GlideUtils;
import com.garriro.laywer.utils.LaywerZlUtils;
import com.garriro.laywer.utils.MathUtil;
import com.garriro.laywer.view.RecycleViewDivider;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页tab律师端
 */
public class LaywerFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Not bound by ButterKnife, because it sits inside the inflated footer layout; it is looked up
     * by hand in initData.
     */
    RecyclerView rvLsZl;
    @BindView(R.id.rv_ls_home)
    RecyclerView rvLsHome;

    private MeOrderAdapter adapter;
    /**
     * Only ever set to 0, which makes netWork replace the list rather than append to it.
     */
    private int last_id = 0;
    /**
     * The same instance the adapter displays; netWork clears and refills it, and the button
     * callbacks index into it.
     */
    private List<OrderListBean.ListBean> list;
    private RelativeLayout rl_ls_order;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_laywer;
    }

    @Override
    protected void initData() {

        Eyes.translucentStatusBar(mActivity, false);

        list = new ArrayList<>();

        // The adapter is handed the list itself, so later changes to list show after
        // notifyDataSetChanged.
        adapter = new MeOrderAdapter(list, 1);
        rvLsHome.setLayoutManager(new LinearLayoutManager(mContext));
        rvLsHome.setAdapter(adapter);
        netWork(last_id);

        rvLsHome.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 15, getResources().getColor(R.color.ls)));


        View view = View.inflate(mContext, R.layout.laywer_head, null);
        View footerView = View.inflate(mContext, R.layout.laywer_footview, null);

        // Header and footer become adapter items, so adapter positions are one ahead of list
        // indexes because of the header.
        adapter.addHeaderView(view);
        adapter.addFooterView(footerView);

        final LaywerHomeAdapter laywerHomeAdapter = new LaywerHomeAdapter(LaywerZlUtils.getLaywerZl());

        // Child views come from the inflated header and footer views, not the fragment root, since
        // those layouts are not part of fg_laywer.
        rvLsZl = footerView.findViewById(R.id.rv_ls_zl);
        rl_ls_order = view.findViewById(R.id.rl_ls_order);
        TextView tv_sum_money = view.findViewById(R.id.tv_sum_money);
        TextView tv_me_money = view.findViewById(R.id.tv_me_money);
        TextView tv_add_money = view.findViewById(R.id.tv_add_money);
        CircleImageView headLaywer = view.findViewById(R.id.head_laywer);
        TextView tv_laywer = view.findViewById(R.id.tv_laywer);

        // Amounts are whatever was last saved under these keys, defaulting to 0.0f; they are not
        // refreshed by the order calls in this class.
        float income = SPUtils.getInstance().getFloat("income", 0.0f);
        float withdraw_money = SPUtils.getInstance().getFloat("withdraw_money", 0.0f);
        float unuse_money = SPUtils.getInstance().getFloat("unuse_money", 0.0f);


        // The float is turned into a string before formatting, for example 12.5f becomes "12.5"
        // and is then passed to MathUtil.formatePrice.
        tv_sum_money.setText(MathUtil.formatePrice(income + ""));
        tv_me_money.setText(MathUtil.formatePrice(withdraw_money + ""));
        tv_add_money.setText(MathUtil.formatePrice(unuse_money + ""));

        tv_laywer.setText(SPUtils.getInstance().getString("user_name"));
        GlideUtils.getImagHead(headLaywer, SPUtils.getInstance().getString("avatar"));

        view.findViewById(R.id.tv_order_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle2 = new Bundle();
                // The same "laywer" flag is sent each time OrderActivity is opened from this tab.
                bundle2.putBoolean("laywer", true);
                startAct(OrderActivity.class, bundle2);
            }
        });


        // Three-column grid for the shortcut entries from LaywerZlUtils.getLaywerZl().
        rvLsZl.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvLsZl.setAdapter(laywerHomeAdapter);
        laywerHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions are tied to the order of entries from LaywerZlUtils.getLaywerZl();
                // reordering that list changes which screen opens. Positions other than 0 to 7 do
                // nothing.
                switch (position) {
                    case 0:

                        Bundle bundle2 = new Bundle();
                        bundle2.putBoolean("laywer", true);
                        startAct(OrderActivity.class, bundle2);
                        break;
                    case 1:
                        // Positions 1 and 2 open the same LaywerBookActivity and differ only in
                        // title and type, 1 here and 2 below.
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "文章管理");
                        bundle.putInt("type", 1);
                        bundle.putBoolean("laywer", true);
                        startAct(LaywerBookActivity.class, bundle);

                        break;
                    case 2:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("title", "视频管理");

                        bundle1.putBoolean("laywer", true);
                        bundle1.putInt("type", 2);
                        startAct(LaywerBookActivity.class, bundle1);


                        break;
                    case 3:
                        startAct(LaywerPriceActivity.class);
                        break;
                    case 4:
                        startAct(LaywerDtVideoActivity.class);

                        break;
                    case 5:
                        startAct(LaywerDtImageActivity.class);

                        break;
                    case 6:
                        startAct(LaywerBandActivity.class);

                        break;
                    case 7:
                        startAct(LaywerRzActivity.class);

                        break;


                }

            }
        });

        adapter.setOnClickListens1(new MeOrderAdapter.OnClickListens1() {
            @Override
            public void onClick1(int position) {

                // The callback position counts the header, so position 1 maps to list index 0.
                // Status 3 is sent for this button.
                update(list.get(position - 1).getId() + "", 3);
            }
        });
        adapter.setOnClickListens2(new MeOrderAdapter.OnClickListens2() {
            @Override
            public void onClick2(int position) {

                // Same header offset as above. Status 5 cancels the order.
                update(list.get(position - 1).getId() + "", 5);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding goes through LaywerFragment_ViewBinding, which fills rvLsHome from the created
        // view.
        unbinder = ButterKnife.bind(LaywerFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws, since the binding clears its target on the first
        // call.
        unbinder.unbind();
    }

    private void update(String order_ids, final int status) {

        // The order id is passed as a string; the result handler runs only on a successful
        // response.
        WanService.Companion.updateOrder(order_ids, status)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onNext(String data) {
                        // Only status 5 is treated as a cancel. Any other status counts as
                        // accepted and opens the order list.
                        if (status == 5) {
                            AToast.show("取消接单成功");
                        } else {
                            AToast.show("接单成功");
                            Bundle bundle2 = new Bundle();
                            bundle2.putBoolean("laywer", true);
                            startAct(OrderActivity.class, bundle2);
                        }

                        // Reload from the start so the shown orders reflect the new status.
                        netWork(0);
                    }
                });
    }

    private void netWork(final int last_ids) {
        // last_ids is captured for the callback, so a response always knows whether it was a fresh
        // load.
        WanService.Companion.orderList(2, last_ids, 1, "")
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<OrderListBean>() {
                    @Override
                    public void _onNext(OrderListBean data) {
                        // A fresh load, last_ids 0, replaces the list; any other value appends to
                        // what is shown.
                        if (last_ids == 0) {
                            list.clear();
                        }

                        // An empty result hides the whole order header section; orders show it again.
                        if (data.getList().size() == 0){
                            rl_ls_order.setVisibility(View.GONE);
                        } else {
                            rl_ls_order.setVisibility(View.VISIBLE);
                        }

                        // only the first three orders are shown on the home tab
                        if (data.getList().size() > 3) {
                            list.add(data.getList().get(0));
                            list.add(data.getList().get(1));
                            list.add(data.getList().get(2));
                        } else {
                            list.addAll(data.getList());
                        }

                        // Refreshes the whole adapter, header and footer included, after the list
                        // has been rewritten.
                        adapter.notifyDataSetChanged();

                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky event right away; unregistering in onStop
        // means events posted while stopped wait for the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread because it touches views and the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("login".equals(event.getKey1())) {

                // Rebuilds the whole tab, so the header picks up name, avatar and amounts saved at
                // login.
                initData();
                // Taken off the bus once handled, so the next onStart does not rebuild again.
                EventBus.getDefault().removeStickyEvent(event);
            } else if ("news".equals(event.getKeys())) {
                // Only value "1" triggers a reload; this event stays sticky, so it is delivered
                // again on each onStart.
                if ("1".equals(event.getValue())) {

                    last_id = 0;
                    netWork(last_id);

                    // Changing the value to "2" makes the next delivery of the same sticky event
                    // skip the reload.
                    event.setValue("2");
                }
            }
        }
    }
}
