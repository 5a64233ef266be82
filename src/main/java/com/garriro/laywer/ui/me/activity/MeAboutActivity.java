/*
 * Shows a screen with a title bar and one fragment container. Once the views are bound, initData
 * sets the title text and puts an AboutFragment into the container with an "id" argument. The back
 * button closes the activity.
 */
package com.garriro.laywer.ui.me.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.fragment.AboutFragment;
import com.garriro.network.base.BaseActivity;

public class MeAboutActivity extends BaseActivity {
    @BindView(R.id.fragment)
    FrameLayout fragment;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so the layout must already be inflated when it
        // runs, and initData relies on the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的关注");

        AboutFragment fragment = new AboutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "id");
        fragment.setArguments(bundle);
        // commitAllowingStateLoss commits even if the activity state was already saved, at the
        // cost that this transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commitAllowingStateLoss();

    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
