/*
 * Fetches a list of items from `WanService.laywerWt()` and shows it in a vertical RecyclerView
 * through `LawerWtAdapter`. Tapping a row opens `LaywerListActivity` with that row's name and
 * type. `onCreate` binds the views, and `initData` then builds the adapter over one shared list.
 * The network callback fills that list, and the click handler reads from the same list, so a
 * clicked position always indexes the data the adapter is drawing.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.adapter.LawerWtAdapter;
import com.garriro.laywer.ui.lawers.bean.LawerWtBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

public class LaywerWtListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_wt)
    RecyclerView rvWt;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_laywer_list_wt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields from the inflated layout; `tvTitle` and `rvWt` stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("委托事项");
        rvWt.setLayoutManager(new LinearLayoutManager(mContent));
       // This single instance backs the adapter and is read by the click listener; swapping in a
       // new list instead of mutating it would leave the adapter drawing stale rows.
       final List<LawerWtBean> list = new ArrayList<>();
        final LawerWtAdapter adapter = new LawerWtAdapter(list);
        rvWt.setAdapter(adapter);
        // Both `compose` steps run before `subscribe`, so `_onNext` receives the already unwrapped
        // `List<LawerWtBean>` rather than the raw response.
        WanService.Companion.laywerWt()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<LawerWtBean>>() {
                    @Override
                    public void _onNext(List<LawerWtBean> data) {
                        // Clearing first means a repeated delivery replaces the rows instead of
                        // appending duplicates.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                });
          adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  Bundle bundle=new Bundle();
                  // The extras are the row's name, a constant `finish` of 2, and the row's
                  // `getType()` value sent under the key `book_id`.
                  bundle.putString("laywer_name",list.get(position).getName());
                  bundle.putInt("finish",2);
                  bundle.putInt("book_id",list.get(position).getType());
                  startAct(LaywerListActivity.class,bundle);
              }
          });
    }

    /**
     * Tapping the back row closes this screen.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
