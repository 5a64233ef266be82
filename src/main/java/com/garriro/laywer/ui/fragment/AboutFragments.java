/*
 * Container page that hides its back button, sets a fixed title and places an AboutFragment into
 * its R.id.fragment frame through the child fragment manager. Whenever it becomes visible to the
 * user it posts a sticky EventData keyed "about", which the nested AboutFragment handles by
 * reloading its list from the first page. Because the event is sticky, it still reaches the child
 * if the child registers with EventBus later.
 */
package com.garriro.laywer.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garriro.laywer.R;
import com.garriro.network.base.BaseFragment;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;

public class AboutFragments extends BaseFragment {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_abouts;
    }

    public static AboutFragments newInstance() {
        Bundle args = new Bundle();
        AboutFragments fragment = new AboutFragments();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // INVISIBLE rather than GONE, so the button keeps its space in the title bar.
        rlBack.setVisibility(View.INVISIBLE);
        tvTitle.setText("我的关注");
        AboutFragment contactLawyerFragment = new AboutFragment();
        Bundle bundle = new Bundle();
        // AboutFragment.initData calls getArguments().getString, so the child needs a non-null
        // Bundle even though the value is not used.
        bundle.putString("id","id");
        contactLawyerFragment.setArguments(bundle);
        // The child goes into this fragment's own child manager. commitAllowingStateLoss commits
        // even after state is saved, so the change can be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment, contactLawyerFragment).commitAllowingStateLoss();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the child exists or is registered; posting sticky lets the child
        // receive the event once it registers.
        if (getUserVisibleHint()) {
            EventData eventData = new EventData();
            eventData.setKeys("about");
            EventBus.getDefault().postSticky(eventData);
        }

    }


    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Finishes the hosting activity.
        mActivity.finish();
    }
}
