/*
 * Builds the home screen: an image banner and four lists, each filled from its own WanService
 * request, plus buttons that open other screens. initData first creates each list, its
 * RecyclerView adapter and its tap handler, then starts the request whose reply clears that list,
 * refills it and refreshes the adapter. Taps on list rows and banner items read the backing lists
 * by position, so each list must stay in step with what its adapter shows. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView, and only the banner request is handed
 * the fragment's CompositeDisposable.
 */
package com.garriro.laywer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.home.activity.HomeDetailActivitys;
import com.garriro.laywer.ui.home.activity.HomeVideoActivity;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.home.adapter.HomeBookAdapter;
import com.garriro.laywer.ui.home.adapter.HomeCommAdapter;
import com.garriro.laywer.ui.home.adapter.HomeZhixunAdapter;
import com.garriro.laywer.ui.home.adapter.LaywerFenleiAdapter;
import com.garriro.laywer.ui.home.bean.BannerBean;
import com.garriro.laywer.ui.home.bean.HomeFenleiBean;
import com.garriro.laywer.ui.home.bean.HomeZxunBean;
import com.garriro.laywer.ui.lawers.activity.LaywerListActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerWtListActivity;
import com.garriro.laywer.ui.lawers.bean.LaywerListBean;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;
import com.garriro.laywer.ui.soso.activity.DestorySosoActivity;
import com.garriro.laywer.utils.ShareUtils;
import com.garriro.laywer.view.banner.RecyclerViewBannerBase;
import com.garriro.laywer.view.banner.RecyclerViewBannerNormal;
import com.garriro.network.base.BaseFragment;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.widget.FullRecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers as the banner's item listener; the fragment passes itself to initBannerImageView, and
 * banner taps then reach onItemClick.
 */
public class HomeFragment extends BaseFragment implements RecyclerViewBannerBase.OnBannerItemClickListener {
    @BindView(R.id.home_banner)
    RecyclerViewBannerNormal homeBanner;
    @BindView(R.id.rv_index_comm)
    FullRecyclerView rvIndexComm;
    @BindView(R.id.rv_fl_jt)
    FullRecyclerView rvFlJt;
    @BindView(R.id.rv_ls_zhixun)
    FullRecyclerView rvZhiXun;
    @BindView(R.id.rl_index_title1)
    RelativeLayout rlIndexTitle1;
    @BindView(R.id.ll_click_msg)
    LinearLayout llClickMsg;
    @BindView(R.id.ll_click_wt)
    LinearLayout llClickWt;
    @BindView(R.id.ll_click_book)
    LinearLayout llClickBook;
    @BindView(R.id.tv_more_video)
    TextView tvMoreVideo;
    @BindView(R.id.tv_more_zhixun)
    TextView tvMoreZhixun;
    @BindView(R.id.iv_home_share)
    ImageView iv_home_share;
    @BindView(R.id.rv_laywer_fenlei)
    FullRecyclerView rv_laywer_fenlei;
    private HomeCommAdapter homeCommAdapter;
    /**
     * Banner beans in reply order; onItemClick maps a banner position back to a bean's url and
     * description through this list.
     */
    private List<BannerBean> homeBannerBeanList;
    private List<LaywerListBean.ListBean> commList;
    private List<HomeZxunBean.ListBean> bookList;
    private List<HomeZxunBean.ListBean> zhiXunList;
    private HomeBookAdapter homeBookAdapter;
    private int page = 1;
    private HomeZhixunAdapter zhixunAdapter;
    /**
     * Image values taken from each banner bean, in reply order, and handed to the banner for
     * display.
     */
    private List<String> list;
    private List<HomeFenleiBean> listFnelei;
    private LaywerFenleiAdapter laywerFenleiAdapter;
    private int fast_id , second_id ,third_id,advice_type,latitude,longitude,sex,limit_begin,limit_end,is_online,order_type,order_value;
    private String myProvince = "";//我所在的省
    private String myCity = "";//我所在的城市
    Unbinder unbinder;
    /**
     * Cleared, not disposed, in onDestroyView, so the same composite can still take new
     * subscriptions if the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_home;
    }

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments itself.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(){
        // Each setter creates its list and adapter before any reply can arrive, and netWork runs
        // after setCommAdapter because its callback writes to commList and homeCommAdapter.
        setBanner();
        setCommAdapter();
        setBookAdapter();
        setZhiXunAdapter();
        netWork();
        setHomeFenlei();
    }

    private void setCommAdapter() {
        commList = new ArrayList<>();
        rvIndexComm.setLayoutManager(new LinearLayoutManager(mContext));
        homeCommAdapter = new HomeCommAdapter(commList, true);
        rvIndexComm.setAdapter(homeCommAdapter);
        // The row position indexes commList directly, so commList has to hold exactly the rows the
        // adapter shows.
        homeCommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The numeric id is turned into a String by appending an empty string, so the
                // details screen receives it under "user_id" as text.
                bundle.putString("user_id", commList.get(position).getId()+"");
                startAct(LaywerDetailsActivity.class, bundle);
            }
        });
    }

    private void netWork() {
        // Lawyer list for the first card; its reply replaces the whole content of commList.
        WanService.Companion.laywerList(1,1,"")
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<LaywerListBean>() {
                    @Override
                    public void _onNext(LaywerListBean laywerListBean) {
                        // Clearing before addAll keeps a second reply from appending duplicates;
                        // the list is refilled in place and the adapter is then told to redraw.
                        commList.clear();
                        commList.addAll(laywerListBean.getList());
                        homeCommAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setBookAdapter() {
        bookList = new ArrayList<>();
        rvFlJt.setLayoutManager(new LinearLayoutManager(mContext));
        homeBookAdapter = new HomeBookAdapter(bookList);
        rvFlJt.setAdapter(homeBookAdapter);
        homeBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sent as an int under "id", the same key the article rows use, but this opens the
                // video detail screen.
                bundle.putInt("id", bookList.get(position).getId());
                startAct(VideoDetailActivity.class, bundle);
            }
        });
        //2:视频
        WanService.Companion.videoList(1,2,1,0,0,0)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeZxunBean>() {
                    @Override
                    public void _onNext(HomeZxunBean homeVideoOrActivceBean) {
                        // Same clear, refill and refresh pattern as the lawyer list, applied to
                        // the video rows.
                        bookList.clear();
                        bookList.addAll(homeVideoOrActivceBean.getList());
                        homeBookAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 首页分类
     */
    private void setHomeFenlei(){
        listFnelei = new ArrayList<>();
        // Lays the categories out in a vertical grid of five columns.
        rv_laywer_fenlei.setLayoutManager(new StaggeredGridLayoutManager(5,   StaggeredGridLayoutManager.VERTICAL));
        laywerFenleiAdapter = new LaywerFenleiAdapter(listFnelei);
        rv_laywer_fenlei.setAdapter(laywerFenleiAdapter);


        // The request can start before the tap listener is attached, because the listener only
        // matters once rows exist and a user taps them.
        WanService.Companion.homeFenlei()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<HomeFenleiBean>>() {
                    @Override
                    public void _onNext(List<HomeFenleiBean> homeFenleiBeans) {
                        listFnelei.clear();
                        listFnelei.addAll(homeFenleiBeans);
                        laywerFenleiAdapter.notifyDataSetChanged();
                    }
                });

        laywerFenleiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                String key = "";
                // The category's level chooses the extra's key, so the list screen can tell which
                // tier the id belongs to; for example, a level 2 item with id 7 is sent as
                // second_id=7.
                if(1 == listFnelei.get(position).getLevel()){
                    key = "fast_id";
                }else if(2 == listFnelei.get(position).getLevel()){
                    key = "second_id";
                }else if(3 == listFnelei.get(position).getLevel()){
                    key = "third_id";
                }
                bundle.putInt(key, listFnelei.get(position).getId());
                // The category name goes along as "laywer_name", together with the flag "finish"
                // set to 1.
                bundle.putString("laywer_name", listFnelei.get(position).getName());
                bundle.putInt("finish",1);
                startAct(LaywerListActivity.class, bundle);
            }
        });
    }

    private void setZhiXunAdapter() {
        zhiXunList = new ArrayList<>();
        rvZhiXun.setLayoutManager(new LinearLayoutManager(mContext));
        zhixunAdapter = new HomeZhixunAdapter(zhiXunList);
        rvZhiXun.setAdapter(zhixunAdapter);
        // Article rows open HomeDetailActivitys with the row's id as an int under "id".
        zhixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", zhiXunList.get(position).getId());
                startAct(HomeDetailActivitys.class, bundle);
            }
        });
        //1:文章
        WanService.Companion.videoList(1,1,1,0,0,0)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<HomeZxunBean>() {
                    @Override
                    public void _onNext(HomeZxunBean homeVideoOrActivceBean) {
                        // Same clear, refill and refresh pattern, applied to the article rows.
                        zhiXunList.clear();
                        zhiXunList.addAll(homeVideoOrActivceBean.getList());
                        zhixunAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setBanner() {
        list = new ArrayList<>();
        homeBannerBeanList = new ArrayList<>();

        WanService.Companion.banner(1)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<BannerBean>>(disposables) {
                    @Override
                    public void _onNext(List<BannerBean> bannerBean) {
                        // Copies each bean's image in reply order, so image i and bean i describe
                        // the same banner item.
                        for (int i = 0; i < bannerBean.size(); i++) {
                            list.add(bannerBean.get(i).getImg());
                        }
                        homeBannerBeanList.clear();
                        homeBannerBeanList.addAll(bannerBean);
                        homeBanner.setIndicatorInterval(5000);
                        // Passing this fragment as the listener links banner taps to onItemClick
                        // below.
                        homeBanner.initBannerImageView(list, HomeFragment.this);
                    }
                });
    }

    // banner 点击事件
    @Override
    public void onItemClick(final int position) {
        // Opens a web view screen with the bean's url as "problem_url" and its descript as
        // "title", started through mContext rather than startAct.
        Intent intent = new Intent(mContext, WtHelpWebViewActivity.class);
        intent.putExtra("problem_url", homeBannerBeanList.get(position).getUrl());
        intent.putExtra("title", homeBannerBeanList.get(position).getDescript());
        mContext.startActivity(intent);
    }


    /**
     * The ids listed here must match the views that HomeFragment_ViewBinding wires to this method;
     * tvMoreVideo and tvMoreZhixun are bound but not listed.
     */
    @OnClick({R.id.rl_index_title1, R.id.ll_click_msg, R.id.ll_click_wt, R.id.ll_click_book, R.id.rl_fl_jt, R.id.rl_fl_zx, R.id.iv_home_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_msg:
                Bundle bundle = new Bundle();
                bundle.putString("laywer_name", "");
                // Opens the lawyer list without a tier id or finish flag, unlike a category tap.
                startAct(LaywerListActivity.class,bundle);
                break;
            case R.id.rl_index_title1:
                startAct(DestorySosoActivity.class);
                break;
            case R.id.iv_home_share:
                ShareUtils.shares(mContext);
                break;
            case R.id.ll_click_wt:
                startAct(LaywerWtListActivity.class);
                break;
            // The book entry and the rl_fl_jt header open the same video list screen with type 2.
            case R.id.ll_click_book:
                Bundle b1 = new Bundle();
                b1.putString("title", "律师讲堂");
                b1.putInt("type", 2);
                startAct(HomeVideoActivity.class, b1);
                break;
            case R.id.rl_fl_jt:
                Bundle b2 = new Bundle();
                b2.putString("title", "律师讲堂");
                b2.putInt("type", 2);
                startAct(HomeVideoActivity.class, b2);
                break;
            // Opens the same list screen with type 1, the type the article request on this page
            // also uses.
            case R.id.rl_fl_zx:
                Bundle b3 = new Bundle();
                b3.putString("title", "普法文章");
                b3.putInt("type", 1);
                startAct(HomeVideoActivity.class, b3);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view BaseFragment returns, so every @BindView field is set from this
        // layout, and the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A banner reply still pending is dropped first. After this call every bound view field
        // is null. unbind() throws if it is called a second time.
        disposables.clear();
        unbinder.unbind();
    }
}
