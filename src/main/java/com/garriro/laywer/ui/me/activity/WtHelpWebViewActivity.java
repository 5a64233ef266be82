/*
 * Sets the bar title and the WebView's page from two extras of the launching intent; the back
 * button finishes the screen.
 */
package com.garriro.laywer.ui.me.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.network.base.BaseActivity;

/**
 * A web page (agreements, help answers, banners) under a title bar. Extras: title, problem_url.
 */
public class WtHelpWebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wt_help_web_view;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.wv_help);
        // With a plain WebViewClient set, links followed inside the page load in this WebView
        // instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("problem_url"));
    }
}
