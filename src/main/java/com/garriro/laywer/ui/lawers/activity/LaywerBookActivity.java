/*
 * Lecture screen whose content and actions depend on three intent extras: title, type and laywer.
 * When laywer is true, it places a book fragment (type 1) or a video fragment (any other type)
 * into fl_content. Tapping ll_top opens a category screen for result 10020. The returned category
 * name is shown, and an EventData narrowed to the deepest chosen level is posted. The right title
 * button, when visible, opens the image-posting screen for type 1 and the video-posting screen
 * otherwise.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.adapter.LawerBookPageAdapter;
import com.garriro.laywer.ui.lawers.adapter.LawerVideoPageAdapter;
import com.garriro.laywer.ui.lawers.bean.LaywerVideoFenleiBean;
import com.garriro.laywer.ui.lawers.fragment.LaywerBookFragment;
import com.garriro.laywer.ui.lawers.fragment.LaywerVideoFragment;
import com.garriro.network.base.BaseActivity;
import com.minotra.yunxx.ui.bean.EventData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LaywerBookActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs_book)
    ScrollIndicatorView tabsBook;
    @BindView(R.id.vp_book)
    ViewPager vpBook;
    @BindView(R.id.tv_right_save)
    TextView tvRightSave;
    private LawerBookPageAdapter bookPageAdapter;
    private LawerVideoPageAdapter videoPageAdapter;
    /**
     * Read from the intent in initData and used only there, to choose between the adapter variants
     * and whether to place a fragment.
     */
    private boolean laywer;
    /**
     * Type from the intent, or -1 when absent. It picks the fragment and the posting screen, and
     * it is forwarded to the category screen.
     */
    private int type;
    /**
     * Looked up with findViewById instead of a binding. It is set only in initData, after the
     * click listener is registered.
     */
    private TextView tv_fenlei_name;

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", -1);
        laywer = getIntent().getBooleanExtra("laywer", false);
        // With a title, the right button gets its posting label but stays hidden.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvRightSave.setText("发布");
            tvRightSave.setVisibility(View.GONE);
        } else {
            tvTitle.setText("律师讲堂");
        }
        // Both adapters start from the same empty list.
        List<LaywerVideoFenleiBean> listPge = new ArrayList<>();
        bookPageAdapter = new LawerBookPageAdapter(getSupportFragmentManager(), listPge);
        videoPageAdapter = new LawerVideoPageAdapter(getSupportFragmentManager(), listPge);
        if (laywer) {
            bookPageAdapter = new LawerBookPageAdapter(getSupportFragmentManager(), listPge, laywer);
            videoPageAdapter = new LawerVideoPageAdapter(getSupportFragmentManager(), listPge, laywer);
            // Type 1 gets the book fragment. Any other value, including the default -1, gets the
            // video fragment.
            if (type==1) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("laywer", laywer);
                LaywerBookFragment laywerBookFragment = new LaywerBookFragment();
                laywerBookFragment.setArguments(bundle);
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved, at the cost of it being lost on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, laywerBookFragment).commitAllowingStateLoss();
            }else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("laywer", laywer);
                LaywerVideoFragment laywerVideoFragment = new LaywerVideoFragment();
                laywerVideoFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, laywerVideoFragment).commitAllowingStateLoss();
            }

        } else {
            bookPageAdapter = new LawerBookPageAdapter(getSupportFragmentManager(), listPge);
            videoPageAdapter = new LawerVideoPageAdapter(getSupportFragmentManager(), listPge);

        }

        // Passes the current type and finish = 1 to the category screen, and waits for its result
        // under request code 10020.
        findViewById(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("finish", 1);
                startActForResult(LaywerAddFenleiActivitys.class, bundle, 10020);
            }
        });
        tv_fenlei_name = (TextView) findViewById(R.id.tv_fenlei_name);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_lawyer_book;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.tv_right_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right_save:
                // Same rule as the fragment choice: type 1 posts images, and every other type
                // posts videos.
                if (type == 1) {
                    //            发布
                    startAct(LaywerDtImageActivity.class);
                } else {
                    startAct(LaywerDtVideoActivity.class);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is handled only when it is RESULT_OK and carries data.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 10020:
                    if (data != null) {
                        // The category name comes back under the key "type", and the three level
                        // ids come back as ints.
                        String fenlei = data.getExtras().getString("type");
                        int fast_id = data.getExtras().getInt("fast_id");
                        int second_id = data.getExtras().getInt("second_id");
                        int third_id = data.getExtras().getInt("third_id");
                        tv_fenlei_name.setText(fenlei);
                        EventData eventData = new EventData();
                        eventData.setKeys("fenlei_image");
                        // The deepest positive id is kept and the others are zeroed. For example,
                        // first 3, second 7, third 0 sends only second = 7.
                        if (third_id > 0) {
                            eventData.setFast_id(0);
                            eventData.setSecond_id(0);
                            eventData.setThird_id(third_id);

                        } else if (second_id > 0) {
                            eventData.setFast_id(0);
                            eventData.setSecond_id(second_id);
                            eventData.setThird_id(0);
                        } else {
                            eventData.setFast_id(fast_id);
                            eventData.setSecond_id(0);
                            eventData.setThird_id(0);
                        }
                        // Posted plainly: the list on this screen is registered now, and a sticky
                        // event would filter the next management screen too.
                        EventBus.getDefault().post(eventData);
                    }
                    break;
            }
        }
    }

}
