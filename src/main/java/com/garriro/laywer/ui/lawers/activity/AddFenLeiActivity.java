/*
 * Presents a vertical list of categories in a RecyclerView inside a pull-to-refresh layout;
 * tapping a row hands that row's name and id back to the starting activity as its result and
 * closes this screen. ButterKnife.bind in onCreate fills the annotated view fields, and initData
 * then sets up the header, the refresh callbacks and the list. The click handler reads list by the
 * tapped position, so list must hold the same rows in the same order as the adapter shows them.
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
import com.garriro.laywer.ui.lawers.adapter.AddFenleiAdapter;
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean;
import com.garriro.network.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddFenLeiActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;
    @BindView(R.id.refreshLayout_fenlei)
    SmartRefreshLayout refreshLayoutFenlei;
    private List<LaywerVideoFenleiBean> list;
    private AddFenleiAdapter adapter;
    /**
     * Name of the most recently tapped category, also sent back as the fenlei extra.
     */
    private String fenlei;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(R.id.rl_right_base_share)
    RelativeLayout rlRightBaseShare;

    @Override
    protected void initData() {
        rlBack.setVisibility(View.VISIBLE);
        tvTitle.setText("选择分类");
        tvTitle.setVisibility(View.VISIBLE);
        // Both the refresh and the load-more gestures end on their own: SmartRefreshLayout is told
        // to close the header or footer after a 2000 ms delay, and nothing is loaded in between.
        refreshLayoutFenlei.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayoutFenlei.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
            }
        });
        list = new ArrayList<>();
        rvFenlei.setLayoutManager(new LinearLayoutManager(mContent));
        adapter = new AddFenleiAdapter(list);
        rvFenlei.setAdapter(adapter);

        setShow(true);
        rlRightBaseShare.setVisibility(View.GONE);
        getIntent().getIntExtra("type", 0);

        // Return the chosen category name and id to the caller
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Name and id are both read from list at the adapter position, so the fenlei and
                // fenlei_id extras always describe the same row; with RESULT_OK they go to
                // whichever activity started this one for a result.
                fenlei = list.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("fenlei", fenlei);
                intent.putExtra("fenlei_id", list.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fg_add_fenlei;
    }


    /**
     * Clicks reach this method through the debounced listeners set by the binding class. The back
     * button only finishes, so the caller receives RESULT_CANCELED with no extras.
     */
    @OnClick({R.id.rl_back, R.id.tv_right_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                mActivity.finish();
                break;
            case R.id.tv_right_save:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
