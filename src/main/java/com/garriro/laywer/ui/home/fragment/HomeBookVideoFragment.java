/*
 * Shows a paged list loaded through WanService.videoList, with the "type" argument choosing one of
 * two adapters. Type 2 uses HomeBookAdapter and opens VideoDetailActivity on click; any other type
 * uses HomeZhixunAdapter and opens HomeDetailActivitys. initData builds the chosen adapter over a
 * list field and sends the first request. Pull-to-refresh resets page to 1, load-more increments
 * it, and a sticky "fenlei" EventBus event stores three category ids and reloads page 1. Both
 * request methods share page, type and the category ids, and they clear their list only for page
 * 1.
 */
package com.garriro.laywer.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.garriro.laywer.ui.home.adapter.HomeBookAdapter;
import com.garriro.laywer.ui.home.adapter.HomeZhixunAdapter;
import com.garriro.laywer.ui.home.bean.HomeZxunBean;
import com.garriro.network.base.BaseFragments;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBookVideoFragment extends BaseFragments {

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.refash_video)
    SmartRefreshLayout refashVideo;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private HomeBookAdapter homeBookAdapter;
    private HomeZhixunAdapter zhixunAdapter;
    /**
     * One-based page number sent with each request: page 1 replaces the list, and higher pages
     * append to it.
     */
    private int page = 1;
    private List<HomeZxunBean.ListBean> zhiXunList = new ArrayList<>();
    private List<HomeZxunBean.ListBean> bookList = new ArrayList<>();
    /**
     * Read from the arguments: 2 selects the book/video list, and any other value (default 0)
     * selects the other list.
     */
    private int type;
    private int id;
    /**
     * Category filters, 0 until a "fenlei" event arrives, and sent with every request.
     */
    private int first_cat_id;
    private int second_cat_id;
    private int third_cat_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_home_video_book;
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type", 0);
        id = getArguments().getInt("id");

        page = 1;
        // The adapter built here must match the request method the listeners call, because each
        // request method updates only its own adapter field.
        if (type == 2) {
            setBookAdapter();
        } else {
            setZhiXunAdapter();
        }

        refashVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, not when the response arrives.
                refreshlayout.finishRefresh();
                page = 1;
                if (type == 2) {
                    netWorkVideo();
                } else {
                    netWorkZhiXun();
                }
            }
        });

        refashVideo.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
                // Example: after two load-mores, page is 3, and its results are appended after
                // those of pages 1 and 2.
                page = page + 1;
                if (type == 2) {
                    netWorkVideo();
                } else {
                    netWorkZhiXun();
                }
            }
        });
    }


    private void setZhiXunAdapter() {
        // The adapter is handed this same list object, and the click handler reads from it, so
        // click positions match the rows shown.
        zhiXunList = new ArrayList<>();
        rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        zhixunAdapter = new HomeZhixunAdapter(zhiXunList);
        rvVideo.setAdapter(zhixunAdapter);

        zhixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked item's id is passed to the detail screen under the key "id".
                bundle.putInt("id", zhiXunList.get(position).getId());
                startAct(HomeDetailActivitys.class, bundle);
            }
        });

        // The first load uses the page 1 set in initData.
        netWorkZhiXun();
    }

    private void setBookAdapter() {
        bookList = new ArrayList<>();
        rvVideo.setLayoutManager(new LinearLayoutManager(mContext));
        homeBookAdapter = new HomeBookAdapter(bookList);
        rvVideo.setAdapter(homeBookAdapter);

        homeBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", bookList.get(position).getId());
                startAct(VideoDetailActivity.class, bundle);
            }
        });

        netWorkVideo();
    }

    private void netWorkZhiXun() {
        // The fourth argument is always 0 here. Only _onNext is overridden, so errors go to
        // RxObserver's own handling.
        WanService.Companion.videoList(page, type, 0, first_cat_id, second_cat_id, third_cat_id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeZxunBean>() {
                    @Override
                    public void _onNext(HomeZxunBean homeVideoOrActivceBean) {
                        // Only page 1 clears the old items and decides the empty view. An empty
                        // first page shows llNodata, while an empty later page just appends
                        // nothing.
                        if (page == 1) {
                            zhiXunList.clear();
                            if (homeVideoOrActivceBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }
                        }
                        zhiXunList.addAll(homeVideoOrActivceBean.getList());
                        // The whole list is redrawn because rows may have been cleared as well as
                        // added.
                        zhixunAdapter.notifyDataSetChanged();
                    }

                });
    }

    private void netWorkVideo() {
        // This is the same request as netWorkZhiXun, including type; only the list and adapter it
        // fills differ.
        WanService.Companion.videoList(page, type, 0, first_cat_id, second_cat_id, third_cat_id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeZxunBean>() {
                    @Override
                    public void _onNext(HomeZxunBean homeVideoOrActivceBean) {
                        if (page == 1) {
                            bookList.clear();
                            if (homeVideoOrActivceBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                            }

                        }
                        bookList.addAll(homeVideoOrActivceBean.getList());
                        homeBookAdapter.notifyDataSetChanged();
                    }

                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the destroyed view hierarchy is not kept reachable.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop. Because the subscriber is
        // sticky, an EventData posted sticky is delivered on registration, so a filter chosen
        // while stopped is applied on return.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // A category filter was chosen: store it and reload from the first page.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        // Events with other keys are ignored. A matching event resets page to 1, so the filtered
        // results replace the list instead of appending.
        if (event != null) {
            if ("fenlei".equals(event.getKeys())) {
                first_cat_id = event.getFast_id();
                second_cat_id = event.getSecond_id();
                third_cat_id = event.getThird_id();
                page = 1;
                if (type == 2) {
                    netWorkVideo();
                } else {
                    netWorkZhiXun();
                }
            }
        }
    }
}
