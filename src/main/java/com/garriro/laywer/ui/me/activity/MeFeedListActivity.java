/*
 * Shows the user's submitted feedback entries and opens either the detail screen or the submit
 * screen from them. initData sets up the title bar, connects a RecyclerView to an adapter that
 * shares the list field, and requests the entries with myFeeds. Each response replaces the list
 * contents in place and tells the adapter to redraw. Tapping an entry passes its reply text and
 * automatic text to the detail screen. The header button opens the submit screen, and a successful
 * result from it triggers the same reload.
 */
package com.garriro.laywer.ui.me.activity;

import android.content.Intent;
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
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.me.adapter.MeFeedListAdapter;
import com.garriro.laywer.ui.me.bean.MyFeedsBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

//意见反馈
public class MeFeedListActivity extends BaseActivity {
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_appendagae)
    TextView tv_right_save;
    @BindView(R.id.rl_appendage)
    RelativeLayout rl_right_base_share;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_feed_list)
    RecyclerView rv_feed_list;
    @BindView(R.id.rl_no_data)
    LinearLayout rl_no_data;
    private MeFeedListAdapter adapter;
    /**
     * The adapter is built on this same list instance, so responses clear and refill it instead of
     * assigning a new list, which the adapter would never see.
     */
    private List<MyFeedsBean> list;

    @Override
    protected void initData() {
        tvTitle.setText("问题反馈");
        // The header's right text button is shown as the submit entry, while the share area is
        // hidden.
        tv_right_save.setVisibility(View.VISIBLE);
        tv_right_save.setText("提交反馈");
        rl_right_base_share.setVisibility(View.GONE);
        setShow(false);
        list = new ArrayList<>();
        adapter = new MeFeedListAdapter(list);
        rv_feed_list.setLayoutManager(new LinearLayoutManager(mContent));
        rv_feed_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the shared list, so the entry read here is the one the adapter
                // displays; the reply and default texts travel under the keys content and
                // content_defult.
                bundle.putString("content", list.get(position).getReply_content());
                bundle.putString("content_defult", list.get(position).getAuto_content());
                // Request code 10010 has no case in onActivityResult, so coming back from the
                // detail screen does not reload the list.
                startActForResult(MeFeedDetailActivity.class, bundle, 10010);
            }
        });
        // _onNext receives the full list of entries; it clears and refills the shared list, so an
        // empty response leaves the screen's list empty.
        WanService.Companion.myFeeds().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<List<MyFeedsBean>>() {
            @Override
            public void _onNext(List<MyFeedsBean> myFeedsBeans) {
                list.clear();
                list.addAll(myFeedsBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_feed_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_appendagae})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_appendagae:
                // Request code 10020 is the only one onActivityResult matches, and it reloads the
                // list.
                startActForResult(MeFeedActivity.class,10020);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the submit screen finishes with RESULT_OK and returns an
        // Intent; a cancel, or a result with no data, leaves the list as it was.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode){
                case 10020:
                    // Same request and in-place replace as in initData, so after returning from
                    // the submit screen the list matches what the server sends.
                    WanService.Companion.myFeeds().compose(RxSchedulersHelper.io_main()).compose(RxResultHelper.handleResult()).subscribe(new RxObserver<List<MyFeedsBean>>() {
                        @Override
                        public void _onNext(List<MyFeedsBean> myFeedsBeans) {
                            list.clear();
                            list.addAll(myFeedsBeans);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

}
