/*
 * Shows a paged list of reviews for the user whose id comes in the "user_id" extra, with
 * pull-to-refresh and load-more. netWorkService fetches one page after a cursor id: a cursor of 0
 * replaces the list and any other value appends to it. Refresh resets the cursor to 0, while
 * load-more reuses the current one, so the two listeners and the initial load share last_id.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.adapter.LawerPingAdapter;
import com.garriro.laywer.ui.lawers.bean.PingBean;
import com.garriro.network.R;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

public class LaywerAllPingActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * The bare R in this file is com.garriro.network.R; ids from the app module are written fully
     * qualified.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private LawerPingAdapter adapter;
    /**
     * Raw list shared with the adapter; it is created once and then only cleared and appended to,
     * so the adapter always sees the same instance.
     */
    private List list;
    SmartRefreshLayout refresh;
    String user_id = "";
    /**
     * Paging cursor holding the id of the last item received; 0 means start from the top.
     */
    private int last_id = 0;

    @Override
    protected int getLayoutRes() {
        return com.garriro.laywer.R.layout.activity_laywer_all_ping;
    }

    @Override
    protected void initData() {
        tvTitle.setText("所有评价");
        // If the extra is missing this replaces the "" default with null, which is then passed to
        // every request.
        user_id = getIntent().getStringExtra("user_id");
        list = new ArrayList();
        adapter = new LawerPingAdapter(list);
        RecyclerView recyclerView = (RecyclerView) findViewById(com.garriro.laywer.R.id.rv_all_ping);
        refresh = (SmartRefreshLayout) findViewById(com.garriro.laywer.R.id.refresh_all_ping);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent));
        recyclerView.setAdapter(adapter);
        netWorkService(last_id);

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator is closed at once, before the request completes.
                refreshlayout.finishLoadmore();
                netWorkService(last_id);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh.finishRefresh();
                // Resetting to 0 makes the response replace the list rather than append to it.
                last_id = 0;
                netWorkService(last_id);
            }
        });
    }

    /**
     * last_ids is the cursor captured when the call was made, so the clear-or-append choice
     * follows the requested page even if last_id changes before the response arrives.
     */
    private void netWorkService(final int last_ids) {
        WanService.Companion.pingList(user_id, 2, last_ids)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<PingBean>() {
                    @Override
                    public void _onNext(PingBean pingBean) {
                        if (last_ids == 0) {
                            list.clear();
                        }
                        // The cursor moves to the id of the last received item whenever the page
                        // has rows.
                        if (pingBean.getList().size() > 0) {
                            // For example, a page ending with an item of id 38 sets last_id to 38,
                            // and the next load-more passes 38. An empty page leaves the cursor
                            // where it was, so a later load-more repeats the same request.
                            last_id = pingBean.getList().get(pingBean.getList().size() - 1).getId();
                        }
                        list.addAll(pingBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
