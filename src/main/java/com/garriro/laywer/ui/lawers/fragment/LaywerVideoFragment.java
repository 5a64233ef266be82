/*
 * Shows laywersList rows of type 2 for the stored user_id in a pull-to-refresh list, paged by an
 * id cursor. initData reads its inputs, sets up the adapter and its click handlers, and loads the
 * first batch with cursor 0. Refreshes and sticky category events restart from cursor 0, while
 * load-more continues from the last row's id. A cursor-0 reply replaces the list shared with the
 * adapter, and any other reply appends to it. Taps open the video detail screen or delete the row
 * through delVideo.
 */
package com.garriro.laywer.ui.lawers.fragment;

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
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean;
import com.garriro.laywer.ui.lawers.adapter.AdminVideoAdapter;
import com.garriro.network.base.BaseFragments;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.SPUtils;
import com.garriro.network.widget.FullRecyclerView;
import com.minotra.yunxx.ui.bean.EventData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists type 2 items from laywersList for the stored user_id, filtered by the category ids from
 * the "fenlei_image" event.
 */
public class LaywerVideoFragment extends BaseFragments {

    @BindView(R.id.rv_book)
    FullRecyclerView rvBook;
    @BindView(R.id.refresh_book)
    SmartRefreshLayout refreshBook;
    /**
     * This view becomes visible when a cursor-0 reply has no rows, and is hidden again by a
     * cursor-0 reply with rows.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Incremented on load-more and set back to 1 on refresh or on a category event, then handed to
     * netWork together with the cursor.
     */
    private int page = 1;
    /**
     * Holds the id of the last row from the most recent non-empty reply. A value of 0 means the
     * next reply starts the list over.
     */
    private int last_id = 0;

    private boolean laywer;
    private int id;
    AdminVideoAdapter adapterVideo;
    /**
     * The same list instance backs adapterVideo. Positions from the click callbacks index into it.
     */
    private List<HomeVideoOrActivceBean.ListBean> list;
    private String fenlei;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_laywer_video;
    }

    @Override
    protected void initData() {
        // Unlike the arguments read below, this flag comes from SPUtils and defaults to false when
        // no value is stored.
        laywer = SPUtils.getInstance().getBoolean("laywer", false);
        id = getArguments().getInt("id", 0);
        // getArguments() has to be non-null here. Otherwise these reads throw a
        // NullPointerException.
        fenlei = getArguments().getString("fenlei");
        // Placeholder listeners that only stop the pull animation. The listeners set after the
        // first load replace them with ones that fetch data.
        refreshBook.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        refreshBook.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
            }
        });

        rvBook.setLayoutManager(new LinearLayoutManager(mContext));

        list = new ArrayList<>();
        adapterVideo = new AdminVideoAdapter(list);
        rvBook.setAdapter(adapterVideo);
        rvBook.setAdapter(adapterVideo);
        adapterVideo.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletes the tapped row's id on the server. The row at the captured position is
                // removed from the adapter only after a successful result.
                WanService.Companion.delVideo(list.get(position).getId())
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<String>() {
                            @Override
                            public void _onNext(String strings) {
                                AToast.show("删除成功");
                                adapterVideo.remove(position);

                            }
                        });
            }
        });
        adapterVideo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", list.get(position).getId());
                // Opens VideoDetailActivity with the tapped row's id under the key "id".
                startAct(VideoDetailActivity.class, bundle);
            }
        });
        last_id = 0;
        // The initial request uses cursor 0, so its reply resets the list and sets the no-data
        // view.
        netWork(page, last_id);
        refreshBook.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                page = 1;
                last_id = 0;
                // Starting again from cursor 0 makes the reply replace the rows instead of
                // appending to them.
                netWork(page, last_id);
            }
        });
        refreshBook.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
                page++;
                // Continues from the current cursor. For example, if the last batch ended with id
                // 12, this request sends 12.
                netWork(page, last_id);
            }
        });
    }

    /**
     * Fetches the type 2 rows after cursor last_ids, filtered by fast_id, second_id and third_id.
     * The reply either resets the list or extends it.
     */
    private void netWork(int pages, int last_ids) {
        String user_id = SPUtils.getInstance().getString("user_id");

        WanService.Companion.laywersList(user_id, 2, last_ids, fast_id, second_id, third_id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeVideoOrActivceBean>(disposables) {
                    @Override
                    public void _onNext(HomeVideoOrActivceBean homeVideoOrActivceBean) {
                        // This uses the captured parameter, so the reply to any cursor-0 request
                        // clears the list, whatever the field holds by then.
                        if (last_ids == 0) {
                            list.clear();
                            if (homeVideoOrActivceBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        }
                        // The cursor moves whenever the batch has rows, and then takes the id of
                        // the batch's last item.
                        if (homeVideoOrActivceBean.getList().size() > 0) {
                            // Example: rows with ids 25, 19 and 12 leave last_id at 12. An empty
                            // batch keeps the old cursor and adds nothing.
                            last_id = homeVideoOrActivceBean.getList().get(homeVideoOrActivceBean.getList().size() - 1).getId();
                        }
                        list.addAll(homeVideoOrActivceBean.getList());
                        adapterVideo.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound view fields are null until this call. The Unbinder it returns is used once in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending list replies are dropped and the rows' adapter leaves the event bus before the
        // bound view fields are cleared. A second unbind throws IllegalStateException.
        disposables.clear();
        EventBus.getDefault().unregister(adapterVideo);
        unbinder.unbind();
    }

    /**
     * Category filters sent with every list request. Each is 0 until a "fenlei_image" event
     * arrives.
     */
    private int fast_id, second_id, third_id;

    @Override
    public void onStart() {
        super.onStart();
        // Registering redelivers the most recent sticky EventData to StickyEvent, so a stored
        // "fenlei_image" event triggers a reload from cursor 0 on each start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A "fenlei_image" event replaces the three category ids and
     * restarts paging, and other keys and null are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void StickyEvent(EventData event) {
        if (event != null && "fenlei_image".equals(event.getKeys())) {
            fast_id = event.getFast_id();
            second_id = event.getSecond_id();
            third_id = event.getThird_id();
            page = 1;
            last_id = 0;
            netWork(page, last_id);
        }
    }
}
