/*
 * Exercises the me tab in three situations: a logged-in user, a user whose tab is removed before
 * the profile reply arrives, and a logged-out user. The first test compares the name, balance and
 * badge with the backend's record, then clicks each row of a table that pairs a view id with an
 * expected activity. The second test removes the tab's fragment right after it is shown, then
 * waits for the stored qrcode preference to be filled. The third test checks that the help row
 * still works without a login and that no login toast appears.
 */
package com.garriro.laywer.ui.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.activity.LaywerRzActivity;
import com.garriro.laywer.ui.me.activity.MeAboutActivity;
import com.garriro.laywer.ui.me.activity.MeBuyVideoActivity;
import com.garriro.laywer.ui.me.activity.MeCollectActivity;
import com.garriro.laywer.ui.me.activity.MeFeedListActivity;
import com.garriro.laywer.ui.me.activity.MeMoneyActivity;
import com.garriro.laywer.ui.me.activity.MePlanActivity;
import com.garriro.laywer.ui.me.activity.MeSettingActivity;
import com.garriro.laywer.ui.me.activity.MeSettingsActivity;
import com.garriro.laywer.ui.me.activity.MeYhzActivity;
import com.garriro.laywer.ui.me.activity.MyQrCodeActivity;
import com.garriro.laywer.ui.me.activity.OrderActivity;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;
import com.garriro.network.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestBase {

    @Test
    public void theMeTabShowsNameBalanceAndBadgeAndEachRowOpensItsScreen() throws Exception {
        logIn("13900000001", "123456");
        JSONObject me = backend.user("13900000001");
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the profile", () -> text(main, R.id.me_name).equals(me.getString("nick_name")));
        // The balance is formatted with two decimals in Locale.ROOT, so the decimal point does not
        // depend on the machine's locale; a money of 12.5 reads 余额 12.50币.
        assertEquals(String.format(Locale.ROOT, "余额 %.2f币", me.getFloatValue("money")), text(main, R.id.tv_money));
        // This account's badge is expected to be visible; the logged-out test expects the same
        // view to be GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_is_rz).getVisibility());

        // Each pair holds a clickable view id and the activity that view should start; two of the
        // rows lead to MeMoneyActivity.
        Object[][] rows = {{R.id.rl_click_head, MeSettingActivity.class}, {R.id.ll_setting, MeSettingsActivity.class},
                {R.id.ll_click_money, MeMoneyActivity.class}, {R.id.tv_chongzhi, MeMoneyActivity.class},
                {R.id.rl_click_yhz, MeYhzActivity.class}, {R.id.rl_click_collect, MeCollectActivity.class},
                {R.id.ll_order, OrderActivity.class}, {R.id.ll_click_video, MeBuyVideoActivity.class},
                {R.id.ll_click_ewm, MyQrCodeActivity.class}, {R.id.rl_click_plan, MePlanActivity.class},
                {R.id.rl_click_about, MeAboutActivity.class}, {R.id.rl_click_feed, MeFeedListActivity.class},
                {R.id.ll_ls_rs, LaywerRzActivity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            // Idling after every click lets the start run before the intent is popped. Popping
            // once per row keeps a later check from seeing an earlier row's intent.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aProfileReplyAfterTheMeTabsViewsAreGoneIsStillStored() throws Exception {
        logIn("13900000001", "123456");
        FragmentActivity main = (FragmentActivity) launch();
        click(main, R.id.tab_me);
        FragmentManager fm = main.getSupportFragmentManager();
        // executePendingTransactions applies the tab switch now, so the MeFragment is already in
        // getFragments when the loop searches for it.
        fm.executePendingTransactions();
        for (Fragment tab : fm.getFragments()) {
            if (tab instanceof MeFragment) {
                fm.beginTransaction().remove(tab).commitNow();
            }
        }
        // The qrcode preference is checked only for being non-empty; it must be filled from the
        // profile reply even though the fragment has been removed.
        waitFor("the profile reply", () -> !SPUtils.getInstance().getString("qrcode").isEmpty());
    }

    @Test
    public void loggedOutTheMeTabAsksNothingAndHelpOpensTheHelpPage() throws Exception {
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the Me tab", () -> main.findViewById(R.id.rl_click_help) != null);
        click(main, R.id.rl_click_help);
        WtHelpWebViewActivity help = next(main, WtHelpWebViewActivity.class);
        assertEquals("帮助中心", text(help, R.id.tv_title));
        // The help page's URL must be the backend's base URL plus h5/help, read from the shadow
        // WebView's last loaded URL.
        assertEquals(backend.baseUrl() + "h5/help", shadowOf((WebView) help.findViewById(R.id.wv_help)).getLastLoadedUrl());
        assertEquals("未登录", text(main, R.id.me_name));
        assertEquals(View.GONE, main.findViewById(R.id.iv_is_rz).getVisibility());
        // Opening the tab while logged out must not raise the 请先登录 toast.
        assertFalse(ShadowToast.showedToast("请先登录"));
    }
}
