/*
 * Shows a list of categories fetched through WanService and returns the one the user taps to the
 * caller as an activity result. initData fills a list that the adapter shares, so the fetch
 * callback only has to clear and refill it and then notify the adapter. Tapping a row puts its
 * name under "fenlei" and its id under "fenlei_id", sets RESULT_OK and finishes. Pressing back
 * finishes without setting a result.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.adapter.RzAddFenleiAdapter;
import com.garriro.laywer.ui.lawers.bean.LaywerRzFenleiBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

public class LaywerRzFenleiActivity extends BaseActivity {


    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;
    @BindView(R.id.refreshLayout_fenlei)
    SmartRefreshLayout refreshLayoutFenlei;
    Unbinder unbinder;
    private RzAddFenleiAdapter adapter;
    private List<LaywerRzFenleiBean> list;
    private String fenlei;

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_add_fenlei;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields only after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        rlBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择分类");
        tvTitle.setVisibility(View.VISIBLE);
        refreshLayoutFenlei.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh does not reload the data; it only ends the refresh animation
                // after a 2000 ms delay.
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayoutFenlei.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more likewise fetches nothing and just ends its animation after 2000 ms.
                refreshlayout.finishLoadmore(2000);
            }
        });

        // The adapter keeps this same list object, which is why the callback below mutates it in
        // place rather than replacing it.
        list = new ArrayList<>();
        //设置 RecyclerView 布局
        rvFenlei.setLayoutManager(new LinearLayoutManager(mContent));
        //设置适配器
        adapter = new RzAddFenleiAdapter(list);
        rvFenlei.setAdapter(adapter);
        setShow(true);
        rlRightBaseShare.setVisibility(View.GONE);

        // _onNext touches the adapter, which Android allows only on the main thread; the
        // schedulers transformer is composed before subscribing for that reason.
        WanService.Companion.laywersFenlei()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<LaywerRzFenleiBean>>() {
                    @Override
                    public void _onNext(List<LaywerRzFenleiBean> laywerRzFenleiBeans) {
                        list.clear();
                        list.addAll(laywerRzFenleiBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which works because the adapter shows this same
                // list and no header is added here.
                fenlei = list.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("fenlei", fenlei);
                intent.putExtra("fenlei_id", list.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.rl_back,R.id.tv_right_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                mActivity.finish();
                break;
        }
    }

}
