/*
 * Shows two MeCollectFragment pages in one container, switched by the two header tabs. Both pages
 * are added once at setup and are afterwards only shown or hidden, so each keeps its loaded
 * content while the other is in view.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.fragment.MeCollectFragment;
import com.garriro.network.base.BaseActivity;

//我的收藏: collected videos (collect 0) and articles (collect 1)
public class MeCollectActivity extends BaseActivity {
    private TextView tvVideo, tvArticle;
    private Fragment videoFragment, articleFragment;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_collect;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的收藏");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVideo = (TextView) findViewById(R.id.tv_collect_video);
        tvArticle = (TextView) findViewById(R.id.tv_collect_article);
        videoFragment = newFragment(0);
        articleFragment = newFragment(1);
        // Both fragments are added in one transaction before select(true) runs, so the show and
        // hide in the next transaction act on fragments that are already added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, videoFragment)
                .add(R.id.fragment, articleFragment)
                .commitAllowingStateLoss();
        select(true);
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(true);
            }
        });
        tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(false);
            }
        });
    }

    private Fragment newFragment(int collect) {
        MeCollectFragment fragment = new MeCollectFragment();
        Bundle bundle = new Bundle();
        // This "collect" argument is the only difference between the two pages.
        bundle.putInt("collect", collect);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void select(boolean video) {
        // The tab marks and the visible page follow the same flag, so tvVideo is selected exactly
        // when videoFragment is shown.
        tvVideo.setSelected(video);
        tvArticle.setSelected(!video);
        getSupportFragmentManager().beginTransaction()
                .show(video ? videoFragment : articleFragment)
                .hide(video ? articleFragment : videoFragment)
                .commitAllowingStateLoss();
    }
}
