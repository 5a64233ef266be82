/*
 * Stand-in for NetEase NIM UIKit's TabFragment (stubs/): a pager page told when it becomes or stops
 * being the current tab; subclasses override the hooks they need.
 */
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

public class TabFragment extends Fragment {

    public interface State {
        boolean isCurrent(TabFragment fragment);
    }

    public void onCurrent() {
    }

    public void onLeave() {
    }

    public void onCurrentScrolled() {
    }

    public void onCurrentTabClicked() {
    }

    public void onCurrentTabDoubleTap() {
    }
}
