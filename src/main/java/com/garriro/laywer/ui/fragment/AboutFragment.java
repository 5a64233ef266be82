/*
 * Shows a paged list from WanService.about in AboutAdapter, keeping a last_id cursor between
 * requests. Pull to refresh, a sticky EventData keyed "about", and becoming unhidden each reset
 * the cursor to 0 and reload, while load more continues from the current cursor. Tapping a row's
 * child view sends userCommit for that row's user and drops the row locally, and the reload on
 * success replaces the list. Tapping a row opens LaywerDetailsActivity with its user_id. Requests
 * share one CompositeDisposable, cleared with the view, and the EventBus subscription lives
 * between onStart and onStop.
 */
package com.garriro.laywer.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.garriro.laywer.ui.about.adapter.AboutAdapter;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.home.bean.AboutBean;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.SPUtils;
import com.garriro.network.widget.FullRecyclerView;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of users that uses last_id as a cursor. The response to a request sent with last_id 0
 * replaces the list, and any other response appends to it.
 */
public class AboutFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_about)
    FullRecyclerView rvAbout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.refresh_about)
    SmartRefreshLayout refreshAbout;
    /**
     * Backing list handed to AboutAdapter; netWork clears and appends to it in place, and the
     * click handlers index into it by adapter position.
     */
    private List<AboutBean.ListBean> list;
    private AboutAdapter aboutAdapter;
    /**
     * 0 asks for the first page; otherwise it holds the id of the last row of the latest non-empty
     * page.
     */
    private int last_id = 0;
    /**
     * Passed to every RxObserver here and cleared in onDestroyView, before the views are unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_about;
    }

    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        getArguments().getString("id", "");
        list = new ArrayList<>();
        aboutAdapter = new AboutAdapter(list);
        rvAbout.setLayoutManager(new LinearLayoutManager(mContext));
        rvAbout.setAdapter(aboutAdapter);
        refreshAbout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is stopped at once, not when the response arrives, so it ends
                // whether or not the request succeeds.
                refreshlayout.finishRefresh();
                last_id = 0;
                netWork();
            }
        });
        refreshAbout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The cursor is left as is; after an empty page it has not moved, so another load
                // more resends the same last_id.
                refreshlayout.finishLoadmore();
                netWork();
            }
        });
        // With no stored token nothing is loaded here; the list stays empty until a refresh, the
        // "about" event or the fragment being shown again.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            netWork();
        }
        aboutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is read before remove below, because removing shifts the positions of the
                // later rows.
                int id = list.get(position).getUser_id();

                // The row disappears immediately; the list is rebuilt from the server only once
                // the commit succeeds.
                userCommit(4, id, 2);
                aboutAdapter.remove(position);
            }
        });
        aboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", list.get(position).getUser_id() + "");
                startAct(LaywerDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * Only the success path is handled here; type, ids and status are passed through unchanged.
     */
    private void userCommit(int type, int ids, int status) {
        WanService.Companion.userCommit(type, ids, status)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<String>(disposables) {
                    @Override
                    public void _onNext(String s) {
                        // Reloads from the first page, so the list is replaced (and the empty view
                        // shows once the last follow is gone).
                        last_id = 0;
                        netWork();
                    }
                });
    }

    private void netWork() {
        // Read on each call, so a changed stored user_id applies to the next request.
        String user_id = SPUtils.getInstance().getString("user_id");
        // The cursor this request is sent with; the field can move before the response arrives.
        final int last_ids = last_id;
        WanService.Companion.about(last_id, 2, user_id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<AboutBean>(disposables) {
                    @Override
                    public void _onNext(AboutBean aboutBean) {

                        // When the first page is empty, the whole refresh layout is hidden, so
                        // pull to refresh cannot be used; a reload then comes only from the
                        // "about" event or the fragment being unhidden.
                        if (last_ids == 0) {
                            list.clear();
                            if (aboutBean.getList().size() == 0) {
                                llNodata.setVisibility(View.VISIBLE);
                                refreshAbout.setVisibility(View.GONE);

                            } else {
                                llNodata.setVisibility(View.GONE);
                                refreshAbout.setVisibility(View.VISIBLE);
                            }

                        }
                        // The cursor moves to the last item's id whenever the page has rows.
                        if (aboutBean.getList().size() > 0) {
                            last_id = aboutBean.getList().get(aboutBean.getList().size() - 1).getId();
                        }
                        // Example: a first page with ids 10, 7, 3 replaces the list and sets
                        // last_id to 3; the next load more sends 3 and its rows are appended after
                        // those three.
                        list.addAll(aboutBean.getList());
                        // The whole list is redrawn, since either a replace or an append may have
                        // happened.
                        aboutAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    Unbinder unbinder1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        unbinder1.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because StickyEvent is sticky, each registration here delivers the latest "about"
        // EventData again, so every onStart after one has been posted triggers a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("about".equals(event.getKeys())) {
                last_id = 0;
                netWork();
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the list is reloaded from the first page.
        if (hidden != true) {
            last_id = 0;
            netWork();

        }
    }
}
