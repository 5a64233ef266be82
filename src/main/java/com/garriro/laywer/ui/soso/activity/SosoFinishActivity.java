/*
 * Shows search results for the term passed in the "soso" intent extra as tabbed pages, and lets
 * the user search again from the same field. initData fills and focuses the field, stores the term
 * in preferences and builds the pager, then wires the key and clear listeners. search(), run on
 * Enter or a tv_esc tap, prunes blank history rows and saves a new term once. It then posts the
 * term and the current tab over EventBus and makes the pager rebuild its pages. The back button
 * returns RESULT_OK with a "soso_finish" flag, while the clear actions just finish.
 */
package com.garriro.laywer.ui.soso.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.soso.adapter.SosoFinishPageAdapter;
import com.garriro.laywer.ui.soso.bean.SosoBean;
import com.garriro.laywer.ui.view.ClearEditText;
import com.garriro.laywer.ui.view.PagerSlidingTabStripSoso;
import com.garriro.laywer.utils.TabUtils;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * desc   :  搜索结果界面
 */
public class SosoFinishActivity extends BaseActivity {

    @BindView(R.id.et_soso)
    ClearEditText etSoso;
    @BindView(R.id.del_et_soso)
    RelativeLayout delEtSoso;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    @BindView(R.id.tabs)
    PagerSlidingTabStripSoso tabs;
    @BindView(R.id.vp_soso_finish)
    ViewPager vpSosoFinish;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Term from the launching intent. It may be null or empty, in which case the field is left
     * untouched but the adapter is still built.
     */
    private String soso;
    /**
     * Set during search() to whether the trimmed input exactly matches a saved history entry.
     */
    private boolean isSearch;

    @Override
    protected void initData() {
        soso = getIntent().getStringExtra("soso");
        if (!TextUtils.isEmpty(soso)) {
            etSoso.setText(soso);
            etSoso.setHasFoucs(true);
            etSoso.setFocusable(true);
            etSoso.setFocusableInTouchMode(true);
            etSoso.requestFocus();
        }
        // Must run after soso is read, because setPageAdapters writes it to preferences before the
        // adapter reads it back.
        setPageAdapters();
        etSoso.setOnKeyListener(new View.OnKeyListener() {//搜索点击事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press searches once rather than again
                // on key release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_DOWN == event.getAction()) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                }
                // The key listener sees the key before the field edits its text. So this closes
                // the screen only when delete is pressed on an already empty field, not when it
                // removes the last character.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (TextUtils.isEmpty(etSoso.getText().toString()))
                        finish();
                }
                // Returning false lets the field still process the key, so typing and deleting
                // keep working.
                return false;
            }
        });

        etSoso.setOnClickDelListen(new ClearEditText.OnClickDelListen() {
            @Override
            public void OnClickDelListen() {
                finish();
            }
        });
    }

    private void search() {
        // The history is loaded before the emptiness check, so it is read even for blank input,
        // which then does nothing else.
        List<SosoBean> sosoBeanList = LitePal.findAll(SosoBean.class);
        if (!TextUtils.isEmpty(etSoso.getText().toString().trim())) {
            isSearch = false;
            if (sosoBeanList.size() > 0) {
                for (int i = 0; i < sosoBeanList.size(); i++) {
                    // Rows with empty content are deleted during the scan. For example, history
                    // ["tax", ""] with input " tax " matches the first row, deletes the second and
                    // saves nothing new.
                    if (!TextUtils.isEmpty(sosoBeanList.get(i).getContent())) {
                        if (sosoBeanList.get(i).getContent().equals(etSoso.getText().toString().trim())) {
                            isSearch = true;
                        }
                    } else {
                        LitePal.delete(SosoBean.class, sosoBeanList.get(i).getId());
                    }
                }
            }
            // A new term is saved to history and announced with a sticky "soso" event.
            if (isSearch == false) {
                SosoBean sosoBean = new SosoBean();
                sosoBean.setContent(etSoso.getText().toString().trim());
                sosoBean.save();
                EventData eventData = new EventData();
                eventData.setKeys("soso");
                eventData.setValue("1");
                EventBus.getDefault().postSticky(eventData);
            }
            if (isSearch == true || isSearch != true) {
                // Every search posts the term with the current tab, stores it under "soso" and
                // rebuilds the result pages, which read it back.
                EventData eventData = new EventData();
                eventData.setValue(etSoso.getText().toString().trim());
                eventData.setKey1("soso1");
                eventData.setValue1(vpSosoFinish.getCurrentItem() + "");
                EventBus.getDefault().post(eventData);
                SPUtils.getInstance().put("soso", etSoso.getText().toString().trim());
                // The adapter's override answers POSITION_NONE for the next getCount() item
                // lookups, so each of the three pages is treated as removed and built again.
                vpSosoFinish.getAdapter().notifyDataSetChanged();
            }
        }

    }

    private void setPageAdapters() {
        // The adapter's constructor ignores its soso argument and reads this preference instead,
        // so this write has to come first.
        SPUtils.getInstance().put("soso", soso);
        vpSosoFinish.setAdapter(new SosoFinishPageAdapter(getSupportFragmentManager(), soso));
        tabs.setViewPager(vpSosoFinish);
        TabUtils.setTabsValue5(mContent, tabs, vpSosoFinish);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fg_soso_finish;
    }

    @OnClick({R.id.del_et_soso, R.id.tv_esc, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_et_soso:
                etSoso.setText("");
                finish();
                break;
            case R.id.tv_esc:
                search();
                break;
            case R.id.rl_back:
                Intent data = new Intent();
                // The caller can read this flag from the result to tell a back-button exit from
                // the clear actions, which finish without setting a result.
                data.putExtra("soso_finish", true);
                mActivity.setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
