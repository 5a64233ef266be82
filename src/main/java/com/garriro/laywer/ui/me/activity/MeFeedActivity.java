/*
 * Sends the typed feedback through WanService.commiyYjian. After a successful result it shows a
 * toast, sets RESULT_OK and closes.
 */
package com.garriro.laywer.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.app.WanService;
import com.garriro.network.base.BaseActivity;
import com.garriro.network.rxjava.RxObserver;
import com.garriro.network.rxjava.RxResultHelper;
import com.garriro.network.rxjava.RxSchedulersHelper;
import com.garriro.network.utils.AToast;

//提交反馈: returns RESULT_OK with an Intent so MeFeedListActivity reloads its list
public class MeFeedActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_feed;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("提交反馈");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText etContent = (EditText) findViewById(R.id.et_band_content);
        findViewById(R.id.tv_band_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before sending and nothing here checks it, so an empty or
                // blank box still sends a request.
                WanService.Companion.commiyYjian(etContent.getText().toString().trim())
                        .compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult())
                        .subscribe(new RxObserver<String>() {
                            @Override
                            public void _onNext(String s) {
                                // The toast, result and finish happen only in _onNext, that is,
                                // only for a value that gets through handleResult.
                                AToast.show("提交成功");
                                // The result is set before finish() so the caller sees RESULT_OK;
                                // leaving with the back button returns RESULT_CANCELED instead.
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        });
            }
        });
    }
}
