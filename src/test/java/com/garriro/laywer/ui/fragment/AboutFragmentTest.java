/*
 * Two end-to-end checks of the follow list. The first follows a lawyer from the recommended
 * lawyers on the home tab, expects the follow in the follow tab and in the me tab's follow screen,
 * then unfollows it there and expects the empty-list text. The second gives an account 11 follows
 * and checks that paging loads 10 and then 1, and that a further load-more adds nothing.
 */
package com.garriro.laywer.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.me.activity.MeAboutActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest.clickText;
import static com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest.texts;
import static org.junit.Assert.assertEquals;

public class AboutFragmentTest extends ContentTestBase {

    @Test
    public void aFollowShowsInMyFollowsAndAnUnfollowRemovesIt() throws Exception {
        register("13600000181", "123456");
        logIn("13600000181", "123456");
        Activity main = launch();
        View screen = main.getWindow().getDecorView();
        click(main, R.id.tab_about);
        // Starts from an account with no follows, so the later single-entry checks can only be met
        // by this test's follow.
        waitFor("no follows yet", () -> visibleTexts(screen).contains("暂无关注"));

        click(main, R.id.tab_home);
        waitFor("the recommended lawyers", () -> texts(screen, R.id.tv_comm_name).contains("李明"));
        clickText(screen, R.id.tv_comm_name, "李明");
        LaywerDetailsActivity profile = next(main, LaywerDetailsActivity.class);
        waitFor("the profile", () -> "李明".equals(text(profile, R.id.tv_laywer_name)));
        click(profile, R.id.tv_abouts_laywer);
        // Checked without waiting: the button's label must already read as unfollow right after
        // the click.
        assertEquals("取消关注", text(profile, R.id.tv_abouts_laywer));
        click(profile, R.id.rl_back);

        click(main, R.id.tab_about);
        waitFor("the follow in the tab", () -> texts(screen, R.id.tv_about_name).equals(Collections.singletonList("李明")));
        click(main, R.id.tab_me);
        waitFor("the me tab", () -> main.findViewById(R.id.rl_click_about) != null);
        click(main, R.id.rl_click_about);
        MeAboutActivity mine = next(main, MeAboutActivity.class);
        View list = mine.getWindow().getDecorView();
        waitFor("the follow in 我的关注", () -> texts(list, R.id.tv_about_name).equals(Arrays.asList("李明")));
        // Re-checks after pending replies have run, so a later reply that added the row again
        // would fail the equality.
        waitForReplies();
        assertEquals(Arrays.asList("李明"), texts(list, R.id.tv_about_name));
        clickText(list, "取消关注");
        waitFor("the list without it", () -> visibleTexts(list).contains("暂无关注") && !visibleTexts(list).contains("李明"));
    }

    @Test
    public void aShortLastPageOfMyFollowsIsLoadedOnce() throws Exception {
        for (int i = 0; i < 8; i++) {
            register("1360000019" + i, "123456");
        }
        logIn("13800000001", "123456");
        // Eleven calls for ids 2 through 12 give the account 11 entries, one more than the page
        // size of 10 seen below.
        for (int id = 2; id <= 12; id++) {
            api("api_articles/articles/like", "type", "4", "id", String.valueOf(id), "status", "1");
        }
        MeAboutActivity mine = start(MeAboutActivity.class, null);
        RecyclerView rows = mine.findViewById(R.id.rv_about);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = mine.findViewById(R.id.refresh_about);
        more.autoLoadmore();
        waitFor("the last page", () -> rows.getAdapter().getItemCount() == 11);
        // A load-more after the last page must not add rows; the count staying at 11 shows the
        // short page is not fetched twice.
        more.autoLoadmore();
        waitForReplies();
        assertEquals(11, rows.getAdapter().getItemCount());
    }
}
