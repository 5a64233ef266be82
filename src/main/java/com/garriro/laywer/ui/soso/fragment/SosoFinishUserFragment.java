/*
 * Shows one of three paged search-result lists in a single recycler view, picked by the int
 * argument "sosoitem", using the search text stored under "soso". Tab 0 loads type 2 through
 * netWorkVideo, tab 1 loads type 1 through netWorkBook, and tab 2 loads the lawyer list through
 * netWork. Each setup method builds a new list and adapter, attaches a click handler that opens a
 * detail screen, and requests the current page. Pull-to-refresh resets page to 1 and reruns the
 * setup method, while load-more advances page and calls the matching fetch. Replies land on the
 * main thread, and page 1 decides whether the empty view or the list is shown.
 */
package com.garriro.laywer.ui.soso.fragment;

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
import com.garriro.laywer.ui.home.activity.HomeDetailActivitys;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.home.adapter.HomeBookAdapter;
import com.garriro.laywer.ui.home.adapter.HomeCommAdapter;
import com.garriro.laywer.ui.home.adapter.HomeZhixunAdapter;
import com.garriro.laywer.ui.home.bean.HomeZxunBean;
import com.garriro.laywer.ui.lawers.bean.LaywerListBean;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.SPUtils;
import com.garriro.network.widget.FullRecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields below are shared between the setup methods, the fetch callbacks and the refresh
 * listeners; only the list and adapter of the current tab are ever filled.
 */
public class SosoFinishUserFragment extends BaseFragment {
    @BindView(R.id.rv_soso)
    FullRecyclerView rvSoso;
    @BindView(R.id.refash_soso)
    SmartRefreshLayout refashSoso;
    Unbinder unbinder;
    /**
     * Every request's observer is built with this container, so onDestroyView can drop replies
     * that would otherwise touch views already unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read once in initData and sent with every request; refresh and load-more reuse this value
     * without reading the stored search text again.
     */
    private String isSoso = "";
    private HomeBookAdapter homeBookAdapter;
    private List<HomeZxunBean.ListBean> bookList;
    /**
     * 0, 1 or 2 select the tab; any other value matches no case, so no adapter is set and neither
     * refresh nor load-more requests anything.
     */
    private int sosoitem;
    /**
     * One-based page counter shared by every fetch; setup and refresh set it to 1, load-more adds
     * 1, and a reply for page 1 replaces the list instead of appending.
     */
    private int page = 1;
    private List<HomeZxunBean.ListBean> zhiXunList;
    private HomeZhixunAdapter zhixunAdapter;
    private List<LaywerListBean.ListBean> commList;
    private HomeCommAdapter homeCommAdapter;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_soso_user;
    }

    @Override
    protected void initData() {
        // The fragment needs an arguments bundle; if it lacks "sosoitem", Bundle.getInt returns 0,
        // so the tab 0 list is shown.
        sosoitem = getArguments().getInt("sosoitem");
        isSoso = SPUtils.getInstance().getString("soso");
        switch (sosoitem) {
            case 0:
                page = 1;
                setBookAdapter();
                break;
            case 1:
                page = 1;
                setZhiXunAdapter();
                break;
            case 2:
                page = 1;
                setCommAdapter();
                break;
        }
        refashSoso.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed before the request starts, so it does not wait for the
                // reply.
                refreshlayout.finishRefresh();
                // Refresh reruns the setup method rather than only the fetch, so a new empty list
                // and adapter replace the old ones before page 1 arrives.
                switch (sosoitem) {
                    case 0:
                        page = 1;
                        setBookAdapter();
                        break;
                    case 1:
                        page = 1;
                        setZhiXunAdapter();
                        break;
                    case 2:
                        page = 1;
                        setCommAdapter();
                        break;
                }
            }
        });

        // Load-more increments page and then requests it for the current tab, appending to the
        // list shown.
        refashSoso.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more spinner is likewise closed at once, before the next page is
                // requested.
                refreshlayout.finishLoadmore();
                // Example: on tab 1 after the first load, two load-more gestures set page to 2 and
                // then 3, and each reply is appended to zhiXunList.
                switch (sosoitem) {
                    case 0:
                        page++;
                        netWorkVideo();
                        break;
                    case 1:
                        page++;
                        netWorkBook();
                        break;
                    case 2:
                        page++;
                        netWork();
                        break;
                }
            }
        });

    }

    /**
     * Builds a new list and adapter for tab 1 and fetches with the current page, which every
     * caller has just set to 1.
     */
    private void setZhiXunAdapter() {
        zhiXunList = new ArrayList<>();
        rvSoso.setLayoutManager(new LinearLayoutManager(mContext));
        zhixunAdapter = new HomeZhixunAdapter(zhiXunList);
        rvSoso.setAdapter(zhixunAdapter);
        zhixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes zhiXunList, the same list the adapter was built on, and its id
                // is sent as an int under "id".
                bundle.putInt("id", zhiXunList.get(position).getId());
                startAct(HomeDetailActivitys.class, bundle);
            }
        });

        netWorkBook();
    }

    /**
     * Rebuilds the list and adapter, then requests type 2 through netWorkVideo. Item clicks open
     * the video screen with the item id as an int under "id".
     */
    private void setBookAdapter() {
        bookList = new ArrayList<>();
        rvSoso.setLayoutManager(new LinearLayoutManager(mContext));
        homeBookAdapter = new HomeBookAdapter(bookList);
        rvSoso.setAdapter(homeBookAdapter);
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

    /**
     * Requests videoList with the current page, type 2, two zero arguments and the search text;
     * replies fill bookList.
     */
    private void netWorkVideo() {
        WanService.Companion.videoList(page, 2, 0, 0,isSoso)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeZxunBean>(disposables) {
                    @Override
                    public void _onNext(HomeZxunBean homeVideoOrActivceBean) {
                        // Only the first page clears the list and picks the empty state: a page 1
                        // reply with 0 items shows llNodata and hides the refresh layout, while an
                        // empty later page changes neither view.
                        if (page == 1) {
                            bookList.clear();
                            if (homeVideoOrActivceBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                                refashSoso.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                refashSoso.setVisibility(View.VISIBLE);
                            }
                        }
                        // New items are appended and the whole adapter is told to redraw.
                        bookList.addAll(homeVideoOrActivceBean.getList());
                        homeBookAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Same flow as netWorkVideo, but asks for type 2's counterpart, type 1, and fills zhiXunList
     * and zhixunAdapter.
     */
    private void netWorkBook() {
        WanService.Companion.videoList(page, 1, 0, 0,isSoso)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeZxunBean>(disposables) {
                    @Override
                    public void _onNext(HomeZxunBean homeVideoOrActivceBean) {
                        if (page == 1) {
                            zhiXunList.clear();
                            if (homeVideoOrActivceBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                                refashSoso.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                refashSoso.setVisibility(View.VISIBLE);
                            }
                        }
                        zhiXunList.addAll(homeVideoOrActivceBean.getList());
                        zhixunAdapter.notifyDataSetChanged();
                    }
                });


    }

    /**
     * Builds a new list and HomeCommAdapter, passing true, for tab 2, then fetches the lawyer list
     * for the current page.
     */
    private void setCommAdapter() {
        commList = new ArrayList<>();
        rvSoso.setLayoutManager(new LinearLayoutManager(mContext));
        homeCommAdapter = new HomeCommAdapter(commList, true);
        rvSoso.setAdapter(homeCommAdapter);
        homeCommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Unlike the other tabs, the id is sent as a string under "user_id"; for example,
                // an id of 15 becomes "15".
                bundle.putString("user_id", commList.get(position).getId() + "");
                startAct(LaywerDetailsActivity.class, bundle);
            }
        });

        netWork();
    }

    /**
     * Requests laywerList with the current page, 0 and the search text; replies fill commList
     * under the same first-page rule as netWorkVideo.
     */
    private void netWork() {
        WanService.Companion.laywerList(page, 0,isSoso)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<LaywerListBean>(disposables) {
                    @Override
                    public void _onNext(LaywerListBean laywerListBean) {
                        if (page == 1) {
                            commList.clear();
                            if (laywerListBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                                refashSoso.setVisibility(View.GONE);
                            } else {
                                llNodata.setVisibility(View.GONE);
                                refashSoso.setVisibility(View.VISIBLE);
                            }
                        }
                        commList.addAll(laywerListBean.getList());
                        homeCommAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the three bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending list replies are dropped first. After this, rvSoso, refashSoso and llNodata are
        // null until the view is bound again.
        disposables.clear();
        unbinder.unbind();
    }


}
