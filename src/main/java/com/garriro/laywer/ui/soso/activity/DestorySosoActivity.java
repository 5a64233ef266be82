/*
 * Search screen that keeps a history of queries in the LitePal SosoBean table and shows it in a
 * FlowLayout through DestorySosoAdapter. Pressing Enter or tv_esc runs search, which stores a
 * query not seen before, posts a sticky ("soso", "1") EventData and opens SosoFinishActivity with
 * request code 0. Tapping a history entry opens it with code 1. The sticky subscriber reloads the
 * list shared with the adapter, and EventBus registration lasts from onStart to onStop. A result
 * carrying soso_finish true closes this screen as well.
 */
package com.garriro.laywer.ui.soso.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.soso.adapter.DestorySosoAdapter;
import com.garriro.laywer.ui.soso.bean.SosoBean;
import com.garriro.laywer.ui.view.ClearEditText;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.utils.AToast;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class DestorySosoActivity extends BaseActivity {

    @BindView(R.id.et_soso)
    ClearEditText etSoso;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_destory)
    RelativeLayout rlDestory;
    @BindView(R.id.rv_soso_destory)
    FlowLayout rvSosoDestory;
    @BindView(R.id.iv_clear)
    RelativeLayout ivClear;
    /**
     * The same instance is handed to the adapter, so refreshes must clear and refill it in place
     * rather than assign a new list.
     */
    private List<SosoBean> list = new ArrayList<>();
    private DestorySosoAdapter destorySosoAdapter;
    private Handler handler;
    /**
     * Reset on each search and set to true when the trimmed query matches a stored record exactly.
     */
    private boolean isSearch;
    private int SOSO_FINISH = 2000;
    private int SOSO_FINISH_INPUT = 2001;

    /**
     * Registering here also redelivers the last sticky EventData, which StickyEvent ignores once
     * its value has been changed to "2".
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        //让控件获取焦点
        etSoso.setFocusable(true);
        etSoso.setFocusableInTouchMode(true);
        etSoso.requestFocus();
        handler = new Handler();
        // The runnable below toggles the soft keyboard 600 ms after setup instead of during it.
        handler.postDelayed(runnable, 600);
        setSosoAdapter();
        etSoso.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of an Enter press searches, so one key press triggers
                // one search; returning false leaves the event to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) mContent.getSystemService(mContent.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            mActivity.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS
                    );
                    search();
                }
                return false;
            }
        });
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //动态显示软键盘
            InputMethodManager im = (InputMethodManager) mContent.getSystemService(mContent.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current keyboard state rather than forcing it open.
            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    };

    /**
     * Loads every stored record once into the shared list; tapping an entry sends that record's
     * content to SosoFinishActivity with request code 1.
     */
    private void setSosoAdapter() {
        //litepal查找已存在搜索记录
        List<SosoBean> sosoBeanList = LitePal.findAll(SosoBean.class);
        list.addAll(sosoBeanList);
        destorySosoAdapter = new DestorySosoAdapter(list);
        rvSosoDestory.setAdapter(destorySosoAdapter);
        destorySosoAdapter.setOnItemClickListens(new DestorySosoAdapter.OnItemClickListens() {
            @Override
            public void onItemClick(int position) {
                Bundle build = new Bundle();
                build.putString("soso", list.get(position).getContent());
                startActForResult(SosoFinishActivity.class, build, 1);
            }
        });
    }

    /**
     * Stored records with empty content are deleted during the scan, and a new record is saved and
     * announced only when no match was found. Example: records ["law", ""] with query "law" delete
     * the empty one and save nothing; query "tax" saves it and posts the event. Either way
     * SosoFinishActivity opens with code 0.
     */
    private void search() {
        String mySoso = etSoso.getText().toString().trim();
        if (TextUtils.isEmpty(mySoso)) {
            AToast.show("搜搜内容不能为空");
        } else {
            //litepal查找已存在搜索记录
            List<SosoBean> sosoBeanList = LitePal.findAll(SosoBean.class);
            //搜索存入litepal
            if (!TextUtils.isEmpty(mySoso)) {
                isSearch = false;
                if (sosoBeanList.size() > 0) {
                    for (int i = 0; i < sosoBeanList.size(); i++) {
                        if (!TextUtils.isEmpty(sosoBeanList.get(i).getContent())) {
                            if (sosoBeanList.get(i).getContent().equals(mySoso)) {
                                isSearch = true;
                            }
                        } else {
                            LitePal.delete(SosoBean.class, sosoBeanList.get(i).getId());
                        }
                    }
                }
                if (!isSearch) {
                    SosoBean sosoBean = new SosoBean();
                    sosoBean.setContent(mySoso);
                    sosoBean.save();
                    EventData eventData = new EventData();
                    eventData.setKeys("soso");
                    eventData.setValue("1");
                    // Being sticky, the event reaches this registered subscriber at once and is
                    // also kept for later registrations.
                    EventBus.getDefault().postSticky(eventData);
                }
            }
            Bundle build = new Bundle();
            build.putString("soso", mySoso);
            startActForResult(SosoFinishActivity.class, build, 0);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_soso;
    }

    @OnClick({R.id.tv_esc, R.id.rl_destory, R.id.iv_clear, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_esc:
                search();
                break;
            case R.id.rl_destory:
                showDialog();
                break;
            case R.id.iv_clear:
                etSoso.setText("");
                break;
            case R.id.rl_back:
                // After finishing, the keyboard is hidden using the decor view's window token.
                mActivity.finish();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) mActivity
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                break;
        }
    }

    //删除litepal 搜索记录
    private void showDialog() {
        // Cancel only dismisses the dialog; confirm deletes every SosoBean row, then reloads the
        // shared list so the FlowLayout empties.
        Dialog dialog = new Dialog(mContent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContent, R.layout.dialog_clear_destory, null);
        TextView tv_destory_esc = view.findViewById(R.id.tv_clear_destory_esc);
        TextView tv_destory_enter = view.findViewById(R.id.tv_clear_destory_enter);
        tv_destory_esc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_destory_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //删除litepal里的搜索记录
                LitePal.deleteAll(SosoBean.class);
                updateNotes();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 更新存在litepal 里的搜索记录
     */
    private void updateNotes() {
        //findAll 查找litepal存入的搜索数据
        List<SosoBean> listNeed = LitePal.findAll(SosoBean.class);
        // Refilling in place keeps the adapter pointed at the same list before it is notified.
        list.clear();
        list.addAll(listNeed);
        destorySosoAdapter.notifyDataSetChanged();
    }

    //监听eventBus
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void StickyEvent(EventData event) {
        if (event != null) {
            // Only events keyed "soso" are handled; value "1" reloads the history, and the event
            // object itself is then set to "2" so later redelivery of the same sticky instance
            // does nothing.
            if ("soso".equals(event.getKeys())) {
                if ("1".equals(event.getValue())) {
                    updateNotes();
                }
                event.setValue("2");
            }
        }
    }

    /**
     * 回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0 and 1 are handled identically: an OK result with soso_finish true closes this
        // screen and hides the keyboard.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            boolean soso_finish = data.getBooleanExtra("soso_finish", false);
            if (soso_finish) {
                finish();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) mActivity
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        if (requestCode == 1 && resultCode == RESULT_OK) {
            boolean soso_finish = data.getBooleanExtra("soso_finish", false);
            if (soso_finish) {
                finish();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) mActivity
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
