/*
 * Lets the user pick a category from a three-level tree shown in three lists, then returns the
 * chosen names and ids to the calling screen as an activity result. Each level comes from
 * WanService.laywerFenlei: (0, 0) reads the first list, (firstId, 0) the second and (0, secondId)
 * the third. Each response refills the matching backing list before its adapter is refreshed. On
 * start and on each first- or second-level tap, loading cascades downward and the first entry of
 * each lower level becomes the default, so the id and name fields follow the visible selection.
 * Save copies those fields into the result, while back sets a "finish" flag.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.laywer.ui.lawers.adapter.FirstAdapter;
import com.garriro.laywer.ui.lawers.adapter.SecondAdapter;
import com.garriro.laywer.ui.lawers.adapter.ThreeAdapter;
import com.garriro.laywer.ui.lawers.bean.FenleiLaywerBean;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.ALog;

import java.util.ArrayList;
import java.util.List;

/**
 * laywer新分类页面
 */
public class FenleiLaywerActivitys extends BaseActivity implements SecondAdapter.TwoListener, FirstAdapter.FistListListener, ThreeAdapter.ThirdListener {

    @BindView(R.id.firstRecyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.secondRecyclerView)
    RecyclerView secondRecyclerView;
    @BindView(R.id.threeRecyclerView)
    RecyclerView threeRecyclerView;
    private FirstAdapter mFirstAdapter;
    private SecondAdapter mSecondAdapter;
    private ThreeAdapter mThreeAdapter;
    /**
     * Backing lists shared with the three adapters; they are only cleared and refilled in place,
     * never reassigned, so each adapter keeps reading the same list object it was built with.
     */
    private List<FenleiLaywerBean.FirstCatListBean> mList01 = new ArrayList<>();
    private List<FenleiLaywerBean.SecondCatListBean> mList02 = new ArrayList<>();
    private List<FenleiLaywerBean.ThirdCatListBean> mList03 = new ArrayList<>();
    /**
     * Name of the selected third-level entry, returned as "type3" or "type" depending on the "rz"
     * extra.
     */
    private String type;
    /**
     * Set only in OnTwoClick, from the tapped second-level row.
     */
    private int twoId;
    /**
     * Name of the selected first-level entry; returned only when "rz" is true.
     */
    private String type1;
    private int oneId;
    /**
     * Name of the selected second-level entry; returned only when "rz" is true.
     */
    private String type2;
    @BindView(R.id.view_threeRecyclerView)
    View threeView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    /**
     * Ids of the current selection at each level; 0 until a response or tap sets them, and all
     * three are always put into the save result.
     */
    private int fast_id;
    private int second_id;
    private int third_id;
    private int three;

    //加载分类信息(一级 二级 三级)，默认选中各级的第一个
    @Override
    protected void initData() {
        tvRightSave.setVisibility(View.VISIBLE);
        tvTitle.setText("选择分类");
        // The adapters must exist before the request below, because every response callback calls
        // notifyDataSetChanged on them.
        initFistList();
        initSecondList();
        initThridList();

        // Three nested requests: the first fills level one, then its first entry's id fetches
        // level two, then that list's first id fetches level three. For example, if the first
        // response starts with id 5 and the second with id 12, the calls are (0, 0), (5, 0), (0,
        // 12).
        WanService.Companion.laywerFenlei( 0, 0)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<FenleiLaywerBean>() {
                    @Override
                    public void _onNext(FenleiLaywerBean s) {
                        // Guards get(0); on an empty list type1 and fast_id keep their previous
                        // values (null and 0 on first load).
                        if (s.getFirst_cat_list().size() > 0) {
                            type1 = s.getFirst_cat_list().get(0).getName();//首先获取一级分类的默认选中状态的id和内容
                            fast_id= s.getFirst_cat_list().get(0).getId();
                        }
                        mList01.clear();
                        mList01.addAll(s.getFirst_cat_list());
                        mFirstAdapter.notifyDataSetChanged();
                        // With no first-level entries the cascade stops here, leaving the second
                        // and third lists empty.
                        if (mList01.size() == 0) {
                            return;
                        }

                        WanService.Companion.laywerFenlei(mList01.get(0).getId(), 0)
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(new RxObserver<FenleiLaywerBean>() {
                                    @Override
                                    public void _onNext(FenleiLaywerBean s) {
                                        if (s.getSecond_cat_list().size() > 0) {
                                            type2 = s.getSecond_cat_list().get(0).getName();//获取二级分类的默认选中状态的id和内容
                                            second_id= s.getSecond_cat_list().get(0).getId();
                                        }
                                        mList02.clear();
                                        mList02.addAll(s.getSecond_cat_list());
                                        mSecondAdapter.notifyDataSetChanged();
                                        // Same stop rule one level down: no second-level entries
                                        // means no third-level request.
                                        if (mList02.size() == 0) {
                                            return;
                                        }

                                        // A second-level id goes in the second argument, with 0 as
                                        // the first.
                                        WanService.Companion.laywerFenlei( 0,mList02.get(0).getId())
                                                .compose(RxSchedulersHelper.io_main())
                                                .compose(RxResultHelper.handleResult())
                                                .subscribe(new RxObserver<FenleiLaywerBean>() {
                                                    @Override
                                                    public void _onNext(FenleiLaywerBean s) {
                                                        if (s.getThird_cat_list().size() > 0) {
                                                            type = s.getThird_cat_list().get(0).getName();//获取三级分类的默认选中状态的id和内容
                                                            third_id= s.getThird_cat_list().get(0).getId();
                                                        }
                                                        mList03.clear();
                                                        mList03.addAll(s.getThird_cat_list());
                                                        mThreeAdapter.notifyDataSetChanged();

                                                        if (mList03.size() > 0) {
                                                            type = mList03.get(0).getName();//默认选中第一个三级分类的名称
                                                        }
                                                    }
                                                });

                                    }
                                });

                    }
                });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_text;
    }

    /**
     * initSecondList, initFistList and initThridList each wrap one backing list in its adapter,
     * register this activity as the tap listener and lay the list out vertically.
     */
    private void initSecondList() {
        mSecondAdapter = new SecondAdapter(mList02);
        mSecondAdapter.setTwoListener(this);
        secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        secondRecyclerView.setAdapter(mSecondAdapter);
    }

    private void initFistList() {
        mFirstAdapter = new FirstAdapter(mList01);
        mFirstAdapter.setFistListListener(this);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        firstRecyclerView.setAdapter(mFirstAdapter);
    }

    private void initThridList() {
        mThreeAdapter = new ThreeAdapter(mList03);
        mThreeAdapter.setThirdListener(this);
        threeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        threeRecyclerView.setAdapter(mThreeAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires rl_back and tv_right_save to onViewClicked through
        // FenleiLaywerActivitys_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Updates the second-level name and id and marks the row selected at once, before the
     * third-level response arrives. The third list and its default name and id change only when that
     * response comes back.
     */
    @Override
    public void OnTwoClick(int pos) {
        //pos表示当前二级位置
        //更新该二级分类下的三级分类数据，并选中当前二级分类
        twoId = mList02.get(pos).getId();
        type2 = mList02.get(pos).getName();
        second_id = twoId;

        // Reloads the third level for the tapped second-level id. If the response is empty, type
        // and third_id keep whatever they held before.
        WanService.Companion.laywerFenlei( 0,twoId)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<FenleiLaywerBean>() {
                    @Override
                    public void _onNext(FenleiLaywerBean s) {
                        mList03.clear();
                        mList03.addAll(s.getThird_cat_list());
                        mThreeAdapter.notifyDataSetChanged();
                        if (mList03.size() > 0) {
                            type = mList03.get(0).getName();//默认选中第一个三级分类的名称
                            third_id = mList03.get(0).getId();
                        }
                    }
                });


        // The tapped row is highlighted at once, without waiting for the response.
        mSecondAdapter.setSelectIndex(pos);
        mSecondAdapter.notifyDataSetChanged();//更新全部
    }

    @Override
    public void onFistClick(int position) {
        // The first-level choice and its highlight are stored before the request, so fast_id and
        // type1 are updated even if the request fails.
        oneId = mList01.get(position).getId();
        fast_id = oneId;
        type1 = mList01.get(position).getName();
        mFirstAdapter.setSelectPos(position);
        mFirstAdapter.notifyDataSetChanged();

        WanService.Companion.laywerFenlei( oneId, 0)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<FenleiLaywerBean>() {

                    @Override
                    public void _onNext(FenleiLaywerBean s) {
                        mList02.clear();
                        mList02.addAll(s.getSecond_cat_list());
                        mSecondAdapter.notifyDataSetChanged();
                        // An empty second level also empties the third list. second_id, type2,
                        // third_id and type are left as they were.
                        if(mList02.size()==0){
                            mList03.clear();
                            mThreeAdapter.notifyDataSetChanged();
                        }else {
                            // The first second-level entry becomes the default selection, matching
                            // the row-0 highlight set below.
                            second_id = mList02.get(0).getId();
                            type2 = mList02.get(0).getName();
                            WanService.Companion.laywerFenlei( 0,mList02.get(0).getId())
                                    .compose(RxSchedulersHelper.io_main())
                                    .compose(RxResultHelper.handleResult())
                                    .subscribe(new RxObserver<FenleiLaywerBean>() {
                                        @Override
                                        public void _onNext(FenleiLaywerBean s) {
                                            mList03.clear();
                                            mList03.addAll(s.getThird_cat_list());
                                            mThreeAdapter.notifyDataSetChanged();
                                            if (mList03.size() > 0) {
                                                type = mList03.get(0).getName();//默认选中第一个三级分类的名称
                                                third_id = mList03.get(0).getId();
                                            }
                                        }
                                    });
                        }
                    }
                });
        // Runs right after the request is sent, before its response, so the second list shows row
        // 0 highlighted even while it still holds the previous first-level's entries.
        mSecondAdapter.setSelectIndex(0);
        mSecondAdapter.notifyDataSetChanged();

    }

    /**
     * Picks a third-level entry other than the first one that each list reload selects.
     */
    @Override
    public void onThridClick(int position) {
        // onThridClick changes only the third-level fields. The first- and second-level values
        // stay as set by the last load or tap.
        mThreeAdapter.setSelectIndex(position);
        mThreeAdapter.notifyDataSetChanged();
        //传递next 三级分类的类名
        type = mList03.get(position).getName();
        third_id = mList03.get(position).getId();
    }

    @OnClick({R.id.rl_back, R.id.tv_right_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                ALog.d("finish" + getIntent().getIntExtra("finish", 0));
                // When the caller passed no "finish" extra, or 0, the result carries finish=1.
                // Otherwise the activity finishes without setting a result here.
                if(getIntent().getIntExtra("finish",0) == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("finish", 1);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_right_save:
                // With "rz" true the result holds all three names (type1, type2, type3) and all
                // three ids. Otherwise it holds only the third-level name under "type" plus the
                // same three ids. For example, selections with ids 5, 12 and 30 always return
                // fast_id=5, second_id=12, third_id=30.
                if (getIntent().getBooleanExtra("rz", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("type1", type1);
                    intent.putExtra("type2", type2);
                    intent.putExtra("type3", type);
                    intent.putExtra("third_id", third_id);
                    intent.putExtra("fast_id", fast_id);
                    intent.putExtra("second_id", second_id);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("third_id", third_id);
                    intent.putExtra("fast_id", fast_id);
                    intent.putExtra("second_id", second_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as rl_back and returns true to consume the event. Every
        // other key goes to the superclass.
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(getIntent().getIntExtra("finish",0) == 0) {
                Intent intent = new Intent();
                intent.putExtra("finish", 1);
                setResult(RESULT_OK, intent);
            }
            finish();
        }else{
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
