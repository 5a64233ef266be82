/*
 * Collects a written review and three star ratings and posts them to the server. initData reads
 * the target id and user_id from the launching intent, which default to 0 when absent.
 * ButterKnife.bind in onCreate connects the annotated views and the click handler. On submit, the
 * text and the three ratings are checked in turn, and the first failure shows a toast and stops.
 * Otherwise the ratings are sent as a list through WanService.commitlPing. On success the screen
 * sets RESULT_OK and finishes.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;

import io.techery.properratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.List;

public class LaywerPingActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_laywer_ping)
    EditText etLaywerPing;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_commit_ping)
    TextView tvCommitPing;
    @BindView(R.id.lowerRatingBar1)
    ProperRatingBar lowerRatingBar1;
    @BindView(R.id.lowerRatingBar2)
    ProperRatingBar lowerRatingBar2;
    @BindView(R.id.lowerRatingBar3)
    ProperRatingBar lowerRatingBar3;
    private int id;
    private int user_id;

    @Override
    protected void initData() {
        tvTitle.setText("评价");
        id = getIntent().getIntExtra("id", 0);
        // user_id is kept as an int but sent to commitlPing as a string, so a missing extra
        // becomes "0".
        user_id = getIntent().getIntExtra("user_id", 0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_laywer_ping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through LaywerPingActivity_ViewBinding, which searches the window's decor
        // view, so the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

   /**
    * Both the back area and the submit text route here, and view.getId() chooses between them.
    */
   @OnClick({R.id.rl_back, R.id.tv_commit_ping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit_ping:
                // TextUtils.isEmpty only rejects null or zero length, so a review of only spaces
                // passes this check.
                if (TextUtils.isEmpty(etLaywerPing.getText().toString())) {
                    AToast.show("请输入评论内容");
                    return;
                }
                // A rating of 0 means no star was chosen on that bar; for example, ratings 4, 0
                // and 5 stop at the second check.
                if (lowerRatingBar1.getRating() == 0) {
                    AToast.show("请选择总评价数量");
                    return;
                }
                if (lowerRatingBar2.getRating() == 0) {
                    AToast.show("请选择专业性数量");
                    return;
                }
                if (lowerRatingBar3.getRating() == 0) {
                    AToast.show("请选择敬业性数量");
                    return;
                }
                // List position carries meaning: index 0 is bar 1, index 1 is bar 2 and index 2 is
                // bar 3, matching the order of the checks above.
                List<Integer> star = new ArrayList<>();
                star.add(lowerRatingBar1.getRating());
                star.add(lowerRatingBar2.getRating());
                star.add(lowerRatingBar3.getRating());
                WanService
                        .Companion.commitlPing(id, user_id + "", etLaywerPing.getText().toString(), star)
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<String>() {
                                       @Override
                                       public void _onNext(String path) {
                                           AToast.show("评论成功");
                                           Intent intent = new Intent();
                                           // The result extra "path" carries the literal string
                                           // "path", not the value passed to _onNext.
                                           intent.putExtra("path", "path");
                                           mActivity.setResult(RESULT_OK, intent);
                                           finish();
                                       }
                                   }
                        );
                break;
        }
    }
}
