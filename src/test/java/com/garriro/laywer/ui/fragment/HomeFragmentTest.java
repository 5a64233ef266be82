/*
 * Drives the home tab of the launched main screen through Robolectric. It waits until the
 * backend's lawyers, videos, articles and categories are shown, then taps each entry and checks
 * which activity starts and with which extras. The private opened helper is used where only the
 * started intent matters, while next is used where the started screen's own views are read. A
 * second test detaches and reattaches the tab while its requests are still pending, then checks
 * that the banner fills and that nothing crashed.
 */
package com.garriro.laywer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.garriro.laywer.ui.home.activity.HomeDetailActivitys;
import com.garriro.laywer.ui.home.activity.HomeVideoActivity;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerListActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerWtListActivity;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;
import com.garriro.laywer.ui.soso.activity.DestorySosoActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends ContentTestBase {

    /**
     * Returns the intent the activity started most recently and asserts that it targets screen.
     * Idling the main looper first lets posted click handling run; without it
     * getNextStartedActivity could return null, and intent.getComponent would then throw. Each
     * call consumes one started intent, so the calls must follow the taps in the same order.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theHomeTabShowsEverySectionAndEachEntryOpensItsScreen() throws Exception {
        Activity main = launch();
        View home = screen(main);
        // All of these texts must be shown before any tap, because tap fails when its label is
        // absent from the screen.
        waitForTexts(home, "李明", "王芳", "民间借贷要注意的三件事", "工伤认定流程详解",
                "离婚时夫妻共同财产如何分割", "用人单位解除劳动合同的几种情形", "婚姻家庭", "劳动用工", "工伤赔偿");

        // The banner view holds a RecyclerView as its first child. Two banner items are expected,
        // and clicking the first one opens the web page whose title is checked next.
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getItemCount());
        banner.getChildAt(0).performClick();
        assertEquals("新用户福利", text(next(main, WtHelpWebViewActivity.class), R.id.tv_title));

        tap(home, "民间借贷要注意的三件事");
        VideoDetailActivity video = next(main, VideoDetailActivity.class);
        // The detail screens fill in their titles after a request, so the test polls instead of
        // asserting at once.
        waitFor("the video", () -> "民间借贷要注意的三件事".equals(text(video, R.id.tv_video_title)));
        tap(home, "离婚时夫妻共同财产如何分割");
        HomeDetailActivitys article = next(main, HomeDetailActivitys.class);
        waitFor("the article", () -> "离婚时夫妻共同财产如何分割".equals(title(article)));

        tap(home, "王芳");
        // Tapping a lawyer's name passes that lawyer's id as a string extra; 王芳 is expected as
        // user_id "3".
        assertEquals("3", opened(main, LaywerDetailsActivity.class).getStringExtra("user_id"));
        tap(home, "婚姻家庭");
        Intent byCategory = opened(main, LaywerListActivity.class);
        assertEquals("婚姻家庭", byCategory.getStringExtra("laywer_name"));
        // A first-level category passes its name with fast_id 1, while the second-level entry
        // tapped next is checked through second_id 22.
        assertEquals(1, byCategory.getIntExtra("fast_id", 0));
        tap(home, "工伤赔偿");
        assertEquals(22, opened(main, LaywerListActivity.class).getIntExtra("second_id", 0));
        click(main, R.id.ll_click_msg);
        // The message shortcut opens the same list screen, but with an empty laywer_name extra
        // instead of a category name.
        assertEquals("", opened(main, LaywerListActivity.class).getStringExtra("laywer_name"));
        click(main, R.id.ll_click_wt);
        opened(main, LaywerWtListActivity.class);

        click(main, R.id.ll_click_book);
        // Both shortcuts open HomeVideoActivity, so the screen's title is what tells the lecture
        // channel from the article channel.
        assertEquals("律师讲堂", text(next(main, HomeVideoActivity.class), R.id.tv_title));
        click(main, R.id.rl_fl_zx);
        assertEquals("普法文章", text(next(main, HomeVideoActivity.class), R.id.tv_title));
        click(main, R.id.rl_index_title1);
        next(main, DestorySosoActivity.class);

        click(main, R.id.iv_home_share);
        tap(dialog().getWindow().getDecorView(), "微信好友");
        // The share toast begins with the platform name and the share text, followed by the
        // backend's base URL, so the expected prefix is built from backend.baseUrl().
        waitForToastStarting("分享成功 Wechat: 找律师，上律师咨询 " + backend.baseUrl());
    }

    @Test
    public void theHomeTabLeftBeforeItsRepliesComeLoadsAgainWhenShownAgain() throws Exception {
        // Crashes are collected instead of thrown, so the final assertion can check that none
        // happened after the detached tab's replies arrived.
        List<Throwable> crashes = catchCrashes();
        Activity main = launch();
        FragmentManager tabs = ((FragmentActivity) main).getSupportFragmentManager();
        Fragment home = tabs.getFragments().get(0);
        // Detach, attach and detach leave requests from both attachments pending while the tab has
        // no views. waitForReplies then lets all of them finish before the last attach.
        tabs.beginTransaction().detach(home).commitNow();
        tabs.beginTransaction().attach(home).commitNow();
        tabs.beginTransaction().detach(home).commitNow();
        waitForReplies();
        tabs.beginTransaction().attach(home).commitNow();
        // After the final attach, the banner must reach its two items.
        waitFor("the banner", () -> ((RecyclerView) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0)).getAdapter().getItemCount() == 2);
        assertEquals(Collections.emptyList(), crashes);
    }
}
