/*
 * Lists money-flow records in a pull-to-refresh list, loaded page by page with the id of the last
 * record received as a cursor. initData reads type, wires refresh to restart from cursor 0 and
 * load-more to continue from last_id, and fires the first request. netWork sends the cursor and
 * type to meDestory, clears the list when the cursor is 0, advances last_id and appends the rows.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView.
 */
package com.garriro.laywer.ui.me.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.me.adapter.MoneyDestoryAdapter;
import com.garriro.laywer.ui.me.bean.MoneyDetoryBean;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱去向
 */

public class MoneyDetoryFragment extends BaseFragment {
    @BindView(R.id.rv_money_destory)
    FullRecyclerView rvMoneyDestory;
    Unbinder unbinder;
    @BindView(R.id.refresh_money_destory)
    SmartRefreshLayout refreshMoneyDestory;
    private List<MoneyDetoryBean.ListBean> list;
    private MoneyDestoryAdapter adapter;
    /**
     * Cursor for the next page: 0 starts from the beginning, otherwise it holds the id of the last
     * record shown. Example: a page whose final row has id 7 sets it to 7.
     */
    private int last_id=0;
    /**
     * Read once from the arguments, default 0, and sent unchanged with every request.
     */
    private int type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_money_destory;
    }

    @Override
    protected void initData() {
        // getArguments must not be null, so this fragment needs an arguments Bundle.
        this.type = getArguments().getInt("type", 0);
        refreshMoneyDestory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to 0 makes the response clear the list.
                refreshlayout.finishRefresh();
                last_id=0;
                netWork(last_id);
            }
        });
        refreshMoneyDestory.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // A response with rows moves the cursor to the id of its last item.
                refreshlayout.finishLoadmore();
                netWork(last_id);
            }
        });
        list=new ArrayList<>();
        adapter=new MoneyDestoryAdapter(list);
        rvMoneyDestory.setLayoutManager(new LinearLayoutManager(mContext));
        rvMoneyDestory.setAdapter(adapter);
        // Starting at 0 makes the first response clear the list before adding to it.
        last_id = 0;
        netWork(last_id);
    }
    /**
     * lastId is final so the response checks the cursor this request was sent with, not the field,
     * which the response itself updates.
     */
    private void netWork(final int lastId){
        WanService.Companion.meDestory(lastId,type).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<MoneyDetoryBean>() {
                    @Override
                    public void _onNext(MoneyDetoryBean meTuiguangBean) {
                        if (lastId==0){
                            list.clear();
                        }
                        // The cursor becomes the id of the last item whenever the page has rows.
                        if (meTuiguangBean.getList().size() > 0) {
                            last_id = meTuiguangBean.getList().get(meTuiguangBean.getList().size() - 1).getId();
                        }
                        // An empty page leaves last_id unchanged, so the next load-more sends the
                        // same cursor again.
                        list.addAll(meTuiguangBean.getList());
                        adapter.notifyDataSetChanged();
                    }

                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so that onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
