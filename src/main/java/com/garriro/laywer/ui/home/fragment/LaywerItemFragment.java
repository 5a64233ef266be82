/*
 * Shows one tab of a profile screen for the given "user_id", with the tab chosen by the "position"
 * argument: 0 is a ping list with a header of description, service prices and service time plus a
 * footer link, 1 is an article list and 2 is a video list. initData reads the arguments, builds
 * all three adapters, attaches the one for this tab and starts that tab's first request. Load-more
 * on tab 0 repeats the request with last_id, which a response may move to its last item's id.
 * Picking a price posts a sticky "select" EventData, and a sticky "times" event received while the
 * fragment is started fills the service-time text.
 */
package com.garriro.laywer.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garriro.laywer.ui.home.adapter.LawerAitricleAdapter;
import com.garriro.laywer.ui.home.adapter.LawerPingAdapter;
import com.garriro.laywer.ui.home.adapter.LawerVideoAdapter;
import com.garriro.laywer.ui.home.bean.HomeVideoOrActivceBean;
import com.garriro.laywer.ui.home.bean.LaywerDetailBean;
import com.garriro.laywer.ui.lawers.activity.LaywerAllPingActivity;
import com.garriro.laywer.ui.lawers.adapter.LaywerPriceAdapter;
import com.garriro.laywer.ui.lawers.bean.PingBean;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaywerItemFragment extends BaseFragment {

    public static int temp = -1;
    @BindView(R.id.rv_item_laywer)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_laywer)
    SmartRefreshLayout refreshLaywer;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * While false, a ping response with more than three items is cut to its first three and the
     * more link is shown; nothing in this class sets it to true.
     */
    private boolean isAllData = false;
    private int type = 0;
    private List list;
    private int position;
    private TextView tv_ping_more;
    private TextView rv_ping_title;
    private List<PingBean.ListBean> pingList;
    private CheckBox[] checkBoxes = new CheckBox[3];
    private List<HomeVideoOrActivceBean.ListBean> video;
    private List<HomeVideoOrActivceBean.ListBean> aitricle;
    private String user_id;
    private TextView tv_service_time;
    private TextView tvJs;
    private LawerPingAdapter adapter;
    private LawerAitricleAdapter adapterAitricle;
    private LawerVideoAdapter adapterVideo;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are usable only
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Cursor sent with each list request, where 0 asks for the first page; the video and article
     * handlers also treat 0 as the signal to clear their list and choose between the no-data view
     * and the list.
     */
    private int last_id = 0;
    /**
     * Last "times" value from the sticky event, kept so that a header built later can still show
     * it.
     */
    private String myTimes = "";
    /**
     * Description text restored from the "js" preference key, shown in the header only when it is
     * non-empty.
     */
    private String myJs = "";
    private RecyclerView rvPrice;
    private LaywerPriceAdapter priceAdapter;
    private List<LaywerDetailBean.ServiceBean> serviceBeans;
    private View view_price;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_item_laywer;
    }

    @Override
    protected void initData() {
        myJs = SPUtils.getInstance().getString("js", "");
        // If the arguments lack "position", getInt returns 0, so the fragment shows the ping tab.
        position = getArguments().getInt("position");
        user_id = getArguments().getString("user_id");
        list = new ArrayList<>();
        pingList = new ArrayList<>();
        video = new ArrayList<>();
        aitricle = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each adapter wraps its own backing list, so the network handlers update the screen by
        // changing that list and calling notifyDataSetChanged, never by swapping adapters.
        adapter = new LawerPingAdapter(pingList);
        adapterVideo = new LawerVideoAdapter(video);
        adapterAitricle = new LawerAitricleAdapter(aitricle);

        // Pull-to-refresh is off on every tab, and only the ping tab can load more, so tabs 1 and
        // 2 only ever load their first page.
        if (position == 0) {
            refreshLaywer.setEnableRefresh(false);
            refreshLaywer.setEnableLoadmore(true);
        } else {
            refreshLaywer.setEnableRefresh(false);
            refreshLaywer.setEnableLoadmore(false);
        }
        refreshLaywer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();

            }
        });
        refreshLaywer.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator is closed at once, before the request is made; the new
                // page arrives later through the request's observer.
                refreshlayout.finishLoadmore();
                switch (position) {
                    case 0:
                        netWorkService(last_id);
                        break;
                    case 1:
                        netWorkAitricle(last_id);
                        break;
                    case 2:
                        netWorkVideo(last_id);
                        break;
                }
            }
        });
        // A position outside 0 to 2 attaches no adapter and starts no request, leaving the list
        // empty.
        switch (position) {
            case 0:
                setAdapters();
                break;
            case 1:
                setAdapterAitricle();
                break;
            case 2:
                setAdapterVideo();
                break;
        }

    }

    /**
     * Attaches the video adapter, fetches the first page with the current last_id and opens
     * VideoDetailActivity with the tapped item's id.
     */
    private void setAdapterVideo() {
        recyclerView.setAdapter(adapterVideo);
        netWorkVideo(last_id);
        adapterVideo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // This position is the adapter row and shadows the tab field; the video adapter
                // has no header, so the row indexes the video list directly.
                bundle.putInt("id", video.get(position).getId());
                startAct(VideoDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Same request as netWorkAitricle except for the second argument, 2 here instead of 1; results
     * go into the video list.
     */
    private void netWorkVideo(int last_ids) {
        WanService.Companion.laywersList(user_id, 2, last_ids, 0).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<HomeVideoOrActivceBean>() {
            @Override
            public void _onNext(final HomeVideoOrActivceBean laywerVideoListBean) {
                // The reset is keyed on the field last_id, not the argument, so it happens only
                // while no response has moved the cursor yet.
                if (last_id == 0) {
                    video.clear();
                    if (laywerVideoListBean.getList().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLaywer.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLaywer.setVisibility(View.VISIBLE);
                    }
                }
                // When count equals page_count, the cursor moves to the last item's id; for
                // example, a page with ids 41, 42 and 43 sets last_id to 43, which the next
                // load-more sends.
                if (laywerVideoListBean.getCount() == laywerVideoListBean.getPage_count()) {
                    last_id = laywerVideoListBean.getList().get(laywerVideoListBean.getList().size() - 1).getId();
                }
                video.addAll(laywerVideoListBean.getList());
                adapterVideo.notifyDataSetChanged();
            }
        });
    }

    /**
     * Attaches the article adapter, fetches the first page and opens HomeDetailActivitys with the
     * tapped item's id.
     */
    private void setAdapterAitricle() {
        recyclerView.setAdapter(adapterAitricle);
        netWorkAitricle(last_id);
        adapterAitricle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", aitricle.get(position).getId());
                startAct(HomeDetailActivitys.class, bundle);
            }
        });
    }

    private void netWorkAitricle(int last_ids) {
        WanService.Companion.laywersList(user_id, 1, last_ids, 0).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<HomeVideoOrActivceBean>() {
            @Override
            public void _onNext(final HomeVideoOrActivceBean laywerVideoListBean) {
                // Same first-page handling as the video tab: clear the list, then show the no-data
                // view if the response is empty.
                if (last_id == 0) {
                    aitricle.clear();
                    if (laywerVideoListBean.getList().size() == 0) {
                        llNodata.setVisibility(View.VISIBLE);
                        refreshLaywer.setVisibility(View.GONE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        refreshLaywer.setVisibility(View.VISIBLE);
                    }
                }
                if (laywerVideoListBean.getCount() == laywerVideoListBean.getPage_count()) {
                    last_id = laywerVideoListBean.getList().get(laywerVideoListBean.getList().size() - 1).getId();
                }
                aitricle.addAll(laywerVideoListBean.getList());
                adapterAitricle.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds the ping tab: a header holding description, price list, service time and ping title,
     * and a footer with the more link; it then starts the ping list and detail requests.
     */
    private void setAdapters() {
        recyclerView.setAdapter(adapter);
        View view = View.inflate(mContext, R.layout.head_view, null);
        View footerView = View.inflate(mContext, R.layout.footer_view, null);
        tvJs = view.findViewById(R.id.tv_js_content);
        // The header and footer are wrapped around the ping rows by the adapter, so the price list
        // and the more link scroll together with the pings.
        adapter.addHeaderView(view);
        adapter.addFooterView(footerView);
        rvPrice = view.findViewById(R.id.rv_select_price);
        view_price = view.findViewById(R.id.view_price);
        rvPrice.setLayoutManager(new LinearLayoutManager(mContext));
        serviceBeans = new ArrayList<>();
        priceAdapter = new LaywerPriceAdapter(serviceBeans);
        rvPrice.setAdapter(priceAdapter);
        tv_service_time = view.findViewById(R.id.tv_service_time);
        // Layout default text stays unless a stored value exists.
        if (!TextUtils.isEmpty(myJs))
            tvJs.setText(myJs);
        if (!TextUtils.isEmpty(myTimes))
            tv_service_time.setText(myTimes);
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventData eventData = new EventData();
                eventData.setKeys("select");
                // The value is the service type as text, and the price is set only when the price
                // string is non-empty, so a price "200" is sent as 200 while an empty price leaves
                // the event's price untouched.
                eventData.setValue(serviceBeans.get(position).getType() + "");
                if (!TextUtils.isEmpty(serviceBeans.get(position).getPrice())) {
                    eventData.setPrice(Integer.parseInt(serviceBeans.get(position).getPrice()));
                }
                // Posted sticky, so a subscriber that registers after the tap still receives the
                // latest selection.
                EventBus.getDefault().postSticky(eventData);
                // Marks only the tapped service as clicked, keeping exactly one price selected.
                for (int i = 0; i < serviceBeans.size(); i++) {
                    if (i == position)
                        serviceBeans.get(i).setClick(true);
                    else {
                        serviceBeans.get(i).setClick(false);
                    }
                }
                priceAdapter.notifyDataSetChanged();
            }
        });
        rv_ping_title = view.findViewById(R.id.rv_ping_title);
        tv_ping_more = footerView.findViewById(R.id.tv_ping_more);
        tv_ping_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", user_id);
                startAct(LaywerAllPingActivity.class, bundle);
            }
        });
        // Both requests start together, and their responses may arrive in either order; each one
        // touches only its own views.
        netWorkService(last_id);
        WanService.Companion.laywerDetail(user_id).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<LaywerDetailBean>() {
            @Override
            public void _onNext(LaywerDetailBean laywerDetailBean) {
                // Replaces rather than appends, so a repeated detail response does not duplicate
                // services.
                serviceBeans.clear();
                serviceBeans.addAll(laywerDetailBean.getService());
                priceAdapter.notifyDataSetChanged();
                if (serviceBeans.size() == 0) {
                    view_price.setVisibility(View.GONE);
                } else {
                    // Preselects the first service and posts the same "select" event a tap would,
                    // so listeners get a default choice without user input; if that price is
                    // empty, typePrice keeps its earlier value, 0 at first.
                    serviceBeans.get(0).setClick(true);
                    if (!TextUtils.isEmpty(serviceBeans.get(0).getPrice())) {
                        typePrice = Integer.parseInt(serviceBeans.get(0).getPrice());
                    }
                    typeService = serviceBeans.get(0).getType();
                    EventData eventData = new EventData();
                    eventData.setKeys("select");
                    eventData.setValue(typeService + "");
                    eventData.setPrice(typePrice);
                    EventBus.getDefault().postSticky(eventData);
                    view_price.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Type and price of the first service from the detail response, used for the default selection
     * event.
     */
    private int typeService = 0, typePrice = 0;

    /**
     * Loads the ping list from the given cursor and trims it to three rows while isAllData is
     * false.
     */
    private void netWorkService(int last_ids) {
        WanService.Companion.pingList(user_id, 2, last_ids).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<PingBean>() {
            @Override
            public void _onNext(PingBean pingBean) {
                // The list is emptied on every response, so each page replaces the shown rows
                // instead of adding to them.
                pingList.clear();
                if (last_ids == 0)
                    pingList.clear();
                // Moves the cursor to the last item's id under the same count rule as the video
                // and article tabs.
                if (pingBean.getCount() == pingBean.getPage_count()) {
                    last_id = pingBean.getList().get(pingBean.getList().size() - 1).getId();
                }
                if (pingBean.getList().size() > 0) {
                    rv_ping_title.setVisibility(View.VISIBLE);
                    // With five items, the first three are shown and the more link appears; with
                    // two items, both are shown and the link is hidden.
                    if (pingBean.getList().size() > 3 && !isAllData) {
                        pingList.add(pingBean.getList().get(0));
                        pingList.add(pingBean.getList().get(1));
                        pingList.add(pingBean.getList().get(2));
                        tv_ping_more.setVisibility(View.VISIBLE);

                    } else {
                        pingList.addAll(pingBean.getList());
                        tv_ping_more.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // On an empty response only the title is hidden.
                    rv_ping_title.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any stored sticky events right away, and unregistering
        // in onStop means no events reach this fragment while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view is no longer referenced.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread, so it may touch views; only a "times" event with a non-empty value
     * is handled, and other keys such as "select" are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getValue())) {
                if ("times".equals(event.getKeys())) {
                    myTimes = event.getValue();
                    // Only the reviews tab has the header with tv_service_time.
                    if (tv_service_time != null)
                        tv_service_time.setText(event.getValue());
                }
            }
        }
    }

    public interface onTypes {
        void onTypes(int type);
    }

    private onTypes onTypess;
}
