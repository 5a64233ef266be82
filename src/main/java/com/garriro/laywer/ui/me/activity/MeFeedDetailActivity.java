/*
 * Shows a feedback item's reply and automatic reply, taken from the starting intent, and lets the
 * user send new feedback through the same commiyYjian call as MeFeedActivity. The views are
 * ButterKnife-bound fields, and both taps go through one onClick.
 */
package com.garriro.laywer.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;

//反馈详情: the reply ("content") and the automatic reply ("content_defult"), and a box to write again
public class MeFeedDetailActivity extends BaseActivity {
    /**
     * The title's id is taken from the network module's R class, while the other ids come from
     * this app's R.
     */
    @BindView(com.garriro.network.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_appendage)
    RelativeLayout rlRightBaseShare;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.et_band_content)
    EditText etBandContent;
    @BindView(R.id.tv_band_commit)
    TextView tvBandCommit;
    @BindView(R.id.tv_replay_contont)
    TextView tvReplayContont;
    @BindView(R.id.tv_replay_contont_defult)
    TextView tvReplayContontDefult;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_feed_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("反馈详情");
        rlRightBaseShare.setVisibility(View.GONE);
        // A missing extra gives null, which a TextView shows as empty text.
        tvReplayContont.setText(getIntent().getStringExtra("content"));
        tvReplayContontDefult.setText(getIntent().getStringExtra("content_defult"));
    }

    @OnClick({R.id.rl_back, R.id.tv_band_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_band_commit:
                // As on the feed screen, the trimmed text is sent without a check. On success this
                // screen finishes without calling setResult, so its caller gets RESULT_CANCELED.
                WanService.Companion.commiyYjian(etBandContent.getText().toString().trim())
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<String>() {
                            @Override
                            public void _onNext(String s) {
                                AToast.show("提交成功");
                                finish();
                            }
                        });
                break;
        }
    }
}
