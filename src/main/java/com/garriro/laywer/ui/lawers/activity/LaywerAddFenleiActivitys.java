/*
 * Lets the user pick a category from a three-level tree shown as three side-by-side lists, and
 * returns the choice to the caller. initData binds each adapter to its backing list with this
 * activity as click listener, then fetches level one and chains requests so that the first entry
 * of each level fills the next. Clicks on levels one and two refetch the levels below them. Every
 * response and click writes to the shared fields type, fast_id, second_id and third_id, which the
 * save button packs into the result Intent; the back key may instead return only a finish flag.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for all three adapters; each callback gets the tapped position,
 * which indexes the matching mList01, mList02 or mList03.
 */
public class LaywerAddFenleiActivitys extends BaseActivity implements SecondAdapter.TwoListener, FirstAdapter.FistListListener, ThreeAdapter.ThirdListener {
    @BindView(R.id.firstRecyclerView)
    RecyclerView firstRecyclerView;
    @BindView(R.id.secondRecyclerView)
    RecyclerView secondRecyclerView;
    private FirstAdapter mFirstAdapter;
    private SecondAdapter mSecondAdapter;
    /**
     * Backing lists handed to the adapters by reference; they are only cleared and refilled in
     * place, never reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<FenleiLaywerBean.FirstCatListBean> mList01 = new ArrayList<>();
    private List<FenleiLaywerBean.SecondCatListBean> mList02 = new ArrayList<>();
    private List<FenleiLaywerBean.ThirdCatListBean> mList03 = new ArrayList<>();
    private int twoId;
    private int oneId;
    @BindView(R.id.threeRecyclerView)
    RecyclerView threeRecyclerView;
    private ThreeAdapter mThreeAdapter;
    @BindView(R.id.view_threeRecyclerView)
    View threeView;
    private int three;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    /**
     * Name of the latest category chosen by a click or by a response's first-entry default;
     * returned as the "type" extra, and null until something sets it.
     */
    private String type;
    /**
     * Incoming "type" extra (0 when absent), passed unchanged as the first argument of every
     * category request.
     */
    private int types;
    /**
     * Selected id per level; 0 means nothing is selected at that level, which the save handler
     * relies on to pick the deepest chosen level.
     */
    private int fast_id;
    private int second_id;
    private int third_id;

    @Override
    protected void initData() {
        tvRightSave.setVisibility(View.VISIBLE);
        tvTitle.setText("选择分类");
        initFistList();
        initSecondList();
        initThridList();
        types = getIntent().getIntExtra("type", 0);
        // Load the first level, then cascade into the first entry's second and third levels
        WanService.Companion.sendVideoFenlei(types, 0, 0)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<FenleiLaywerBean>() {
                    @Override
                    public void _onNext(FenleiLaywerBean s) {
                        // With an empty first level, fast_id stays 0 and type stays unset.
                        if (s.getFirst_cat_list().size() > 0) {
                            type = s.getFirst_cat_list().get(0).getName();
                            fast_id = s.getFirst_cat_list().get(0).getId();
                        }
                        mList01.clear();
                        mList01.addAll(s.getFirst_cat_list());

                        mFirstAdapter.notifyDataSetChanged();

                        // Stop the cascade when level one is empty; otherwise the first level-one
                        // id is sent as the second argument, which is how these calls pass a
                        // level-one parent.
                        if (mList01.isEmpty()) {
                            return;
                        }
                        WanService.Companion.sendVideoFenlei(types, mList01.get(0).getId(), 0)
                                .compose(RxSchedulersHelper.io_main())
                                .compose(RxResultHelper.handleResult())
                                .subscribe(new RxObserver<FenleiLaywerBean>() {
                                    @Override
                                    public void _onNext(FenleiLaywerBean s) {
                                        if (s.getSecond_cat_list().size() > 0) {
                                            type = s.getSecond_cat_list().get(0).getName();
                                            second_id = s.getSecond_cat_list().get(0).getId();
                                        }
                                        mList02.clear();
                                        mList02.addAll(s.getSecond_cat_list());
                                        mSecondAdapter.notifyDataSetChanged();
                                        if (mList02.isEmpty()) {
                                            return;
                                        }
                                        // Level three is requested with 0 as the second argument
                                        // and the first level-two id as the third, the slot these
                                        // calls use for a level-two parent.
                                        WanService.Companion.sendVideoFenlei(types, 0, mList02.get(0).getId())
                                                .compose(RxSchedulersHelper.io_main())
                                                .compose(RxResultHelper.handleResult())
                                                .subscribe(new RxObserver<FenleiLaywerBean>() {
                                                    @Override
                                                    public void _onNext(FenleiLaywerBean s) {
                                                        // Each stage overwrites type, so after a full
                                                        // cascade it names the first level-three entry, or
                                                        // the deepest level that had rows.
                                                        if (s.getThird_cat_list().size() > 0) {
                                                            type = s.getThird_cat_list().get(0).getName();
                                                            third_id = s.getThird_cat_list().get(0).getId();
                                                        }
                                                        mList03.clear();
                                                        mList03.addAll(s.getThird_cat_list());
                                                        mThreeAdapter.notifyDataSetChanged();
                                                        if (mList03.size() > 0) {
                                                            type = mList03.get(0).getName();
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
        ButterKnife.bind(this);
    }


    @Override
    public void OnTwoClick(int pos) {
        // Choosing a level-two row sets second_id and resets third_id to 0 before refetching level
        // three. If the response is empty the save falls back to second_id; if it has rows, the
        // first one becomes third_id and type.
        twoId = mList02.get(pos).getId();
        type = mList02.get(pos).getName();
        second_id = twoId;
        third_id = 0;
        WanService.Companion.sendVideoFenlei(types, 0, twoId)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<FenleiLaywerBean>() {
                    @Override
                    public void _onNext(FenleiLaywerBean s) {
                        mList03.clear();
                        mList03.addAll(s.getThird_cat_list());
                        mThreeAdapter.notifyDataSetChanged();
                        if (mList03.size() > 0) {
                            type = mList03.get(0).getName();
                            third_id = mList03.get(0).getId();
                        }
                    }
                });
        // The level-two highlight moves right away, without waiting for the level-three response.
        mSecondAdapter.setSelectIndex(pos);
        mSecondAdapter.notifyDataSetChanged();
    }


    @Override
    public void onFistClick(final int position) {
        // Choosing a level-one row clears both lower selections and highlights the row before
        // level two is refetched.
        oneId = mList01.get(position).getId();
        fast_id = oneId;
        second_id = 0;
        third_id = 0;
        type = mList01.get(position).getName();
        mFirstAdapter.setSelectPos(position);
        mFirstAdapter.notifyDataSetChanged();
        WanService.Companion.sendVideoFenlei(types, oneId, 0)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<FenleiLaywerBean>() {
                    @Override
                    public void _onNext(FenleiLaywerBean s) {
                        mList02.clear();
                        mList02.addAll(s.getSecond_cat_list());
                        mSecondAdapter.notifyDataSetChanged();
                        // When level two is empty, level three is emptied too so children of the
                        // previous parent are not left on screen; second_id and third_id stay 0,
                        // so save returns fast_id.
                        if (mList02.size() == 0) {
                            mList03.clear();
                            mThreeAdapter.notifyDataSetChanged();
                        } else {
                            // Otherwise the first level-two row is auto-selected and its children
                            // are fetched, as in the initial cascade.
                            second_id = mList02.get(0).getId();
                            WanService.Companion.sendVideoFenlei(types, 0, mList02.get(0).getId())
                                    .compose(RxSchedulersHelper.io_main())
                                    .compose(RxResultHelper.handleResult())
                                    .subscribe(new RxObserver<FenleiLaywerBean>() {
                                        @Override
                                        public void _onNext(FenleiLaywerBean s) {
                                            mList03.clear();
                                            mList03.addAll(s.getThird_cat_list());
                                            mThreeAdapter.notifyDataSetChanged();
                                            if (mList03.size() > 0) {
                                                type = mList03.get(0).getName();
                                                third_id = mList03.get(0).getId();
                                            }
                                        }
                                    });

                        }
                    }
                });
        // The level-two highlight goes back to index 0 right away, matching the row the response
        // will auto-select.
        mSecondAdapter.setSelectIndex(0);
        mSecondAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_back, R.id.tv_right_save})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // The on-screen back arrow closes without calling setResult, unlike the back key
                // handled below.
                finish();
                break;
            case R.id.tv_right_save:
                Intent intent = new Intent();

                // fenlei_id is the deepest positive id: for example fast_id 3, second_id 12 and
                // third_id 0 give fenlei_id 12. When all three are 0, no fenlei_id extra is added,
                // but the per-level ids and type are still sent.
                if (third_id > 0) {
                    intent.putExtra("fenlei_id", third_id);
                } else if (second_id > 0) {
                    intent.putExtra("fenlei_id", second_id);
                } else if (fast_id > 0) {
                    intent.putExtra("fenlei_id", fast_id);
                }

                intent.putExtra("type", type);
                intent.putExtra("fast_id", fast_id);
                intent.putExtra("second_id", second_id);
                intent.putExtra("third_id", third_id);


                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key returns RESULT_OK with finish=1 only when the launching intent's
            // "finish" extra is missing or 0; for any other value it just closes. Returning true
            // consumes the key so the default back handling does not run as well.
            if (getIntent().getIntExtra("finish", 0) == 0) {
                Intent intent = new Intent();
                intent.putExtra("finish", 1);
                setResult(RESULT_OK, intent);
            }
            finish();
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onThridClick(int position) {
        // Level three has no children, so a click only moves the highlight and updates type and
        // third_id.
        mThreeAdapter.setSelectIndex(position);
        mThreeAdapter.notifyDataSetChanged();
        type = mList03.get(position).getName();
        third_id = mList03.get(position).getId();
    }
}
