/*
 * Hosts four tab fragments in R.id.main_content. Each fragment is created only when its tab is
 * first chosen, and afterwards it is hidden and shown rather than replaced, so it keeps its state.
 * TABS and the fragments array share indexes, and createTab maps each index to its fragment. An
 * "exit_app" receiver is registered in onCreate and finishes the activity.
 */
package com.garriro.laywer.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.fragment.AboutFragments;
import com.garriro.laywer.ui.fragment.HomeFragment;
import com.garriro.laywer.ui.fragment.LaywerFragment;
import com.garriro.laywer.ui.fragment.MeFragment;
import com.garriro.network.base.BaseActivity;

/**
 * The launcher: a tab host for the home, lawyer workbench, follows and me tabs. It finishes when
 * logout or a password change sends the "exit_app" broadcast.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] TABS = {R.id.tab_home, R.id.tab_laywer, R.id.tab_about, R.id.tab_me};

    /**
     * Slot i belongs to TABS[i]; a null slot means that tab has never been opened.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MainActivity.class);
        // With both flags set, an existing MainActivity in the task is reused: the screens above
        // it are closed and it receives the new intent instead of a second copy being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is unregistered in onDestroy, and the two calls must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(exitReceiver, new IntentFilter("exit_app"));
    }

    @Override
    protected void initData() {
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        select(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                select(i);
            }
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = findViewById(TABS[i]);
            // Every tab view is visited: only the chosen one is marked selected, and every
            // existing fragment is hidden, so exactly one fragment is visible after the commit.
            tab.setSelected(i == index);
            if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        }
        // commitAllowingStateLoss lets the switch run even after the state has been saved, but the
        // switch is lost if the activity is restored.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return new LaywerFragment();
            case 2:
                return AboutFragments.newInstance();
            default:
                // Index 3 lands here, as would any other index outside 0 to 2.
                return MeFragment.newInstance();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }
}
