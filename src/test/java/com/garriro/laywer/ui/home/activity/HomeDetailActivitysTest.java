/*
 * Tests the article detail screen. First the article is opened from the home tab as a guest, and a
 * collect tap sends the user to login. The user then comments, likes, collects, follows, likes a
 * comment and shares, and a fresh open must show the stored results. A second test adds eleven
 * comments through the API and checks that the list loads ten at a time. open and row are
 * package-level helpers that the thread test also uses to reach the article and a comment's row.
 */
package com.garriro.laywer.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.garriro.laywer.ui.login.LoginActivity;
import com.garriro.laywer.ui.login.LoginActivityTest;
import com.garriro.laywer.ui.main.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class HomeDetailActivitysTest extends ContentTestBase {

    static final String TITLE = "离婚时夫妻共同财产如何分割";
    static final String COMMENT = "写得很清楚，谢谢律师";

    /** Taps the article on the home tab and waits for it and its comments. */
    static HomeDetailActivitys open(Activity main) {
        // Waits for the title on the home tab before tapping it. Afterwards it waits for both the
        // article title, which is shown as a hint, and the seeded comment, so callers always get
        // an article with its comments loaded.
        waitForTexts(screen(main), TITLE);
        tap(screen(main), TITLE);
        HomeDetailActivitys article = next(main, HomeDetailActivitys.class);
        waitFor("the article", () -> TITLE.equals(title(article)));
        waitForTexts(screen(article), COMMENT);
        return article;
    }

    /** The row of a list that shows this text. */
    static View row(Activity activity, int list, String text) {
        // Only bound children are searched, so the matching row must already be on screen. fail is
        // raised when no child shows the text, which means the following return null is never
        // reached.
        RecyclerView rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        return null;
    }

    private static int likes(Activity article) {
        // The like count is the run of digits at the very end of tv_detail_content, right after
        // 点赞; for a text ending in 点赞12 the result is 12.
        Matcher m = Pattern.compile("点赞(\\d+)$").matcher(text(article, R.id.tv_detail_content));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    private static String commentLikes(Activity article) {
        return text(row(article, R.id.rv_about_detail_pl, COMMENT), R.id.tv_ping_item_num);
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aReaderLogsInWhenAskedThenCommentsLikesCollectsFollowsAndShares() throws Exception {
        String phone = "13610000001";
        register(phone, "123456");
        // Launching without a login opens the article as a guest.
        HomeDetailActivitys asGuest = open(launch());
        assertEquals("李明-合伙人", text(asGuest, R.id.tv_about_detail_name));
        assertTrue(shadowOf((WebView) asGuest.findViewById(R.id.wb_article_detail)).getLastLoadDataWithBaseURL().data.contains("夫妻在婚姻关系存续期间"));

        click(asGuest, R.id.rl_detail_collect);
        // Collecting as a guest starts LoginActivity. Logging in there yields the main activity,
        // which the rest of the test uses.
        MainActivity main = LoginActivityTest.logInOn(next(asGuest, LoginActivity.class), phone, "123456");
        click(main, R.id.tab_me);
        // The test waits for the me tab to show the new account's name, confirming the login
        // before the article is reopened.
        waitFor("the account on the me tab", () -> "用户0001".equals(text(main, R.id.me_name)));
        click(main, R.id.tab_home);

        HomeDetailActivitys article = open(main);
        int likes = likes(article);
        int commentLikes = Integer.parseInt(commentLikes(article));
        click(article, R.id.rl_input_pl);
        sendInDialog(R.id.et_diolog_pl, R.id.tv_diolog_pl_commit, "婚前买的房子怎么分");
        waitForTexts(screen(article), "婚前买的房子怎么分", COMMENT);
        click(article, R.id.rl_detail_good);
        // Two quick like taps show +2 at once, but the count inside the content text is checked
        // only after the looper has been idled for two seconds.
        click(article, R.id.rl_detail_good);
        assertEquals("+2", text(article, R.id.tv_detail_good));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(likes + 2, likes(article));
        click(article, R.id.rl_detail_collect);
        // The collect icon is compared with R.mipmap.collect by drawable constant state.
        assertTrue(showsImage(article, R.id.iv_detail_collect, R.mipmap.collect));
        click(article, R.id.tv_detail_gzhu);
        waitForToast("关注成功");
        row(article, R.id.rv_about_detail_pl, COMMENT).findViewById(R.id.bt_pl_items).performClick();
        waitFor("the comment's like", () -> String.valueOf(commentLikes + 1).equals(commentLikes(article)));
        // waitForReplies lets the requests from all the taps finish before the article is
        // reopened, so the second open reads what the backend stored.
        waitForReplies();

        HomeDetailActivitys again = open(main);
        // The reopened article must show the new comment, the 已关注 label, the raised like counts
        // and the collect icon.
        waitForTexts(screen(again), "婚前买的房子怎么分", "已关注");
        assertEquals(likes + 2, likes(again));
        assertTrue(showsImage(again, R.id.iv_detail_collect, R.mipmap.collect));
        assertEquals(String.valueOf(commentLikes + 1), commentLikes(again));

        click(again, R.id.rl_share_detail);
        tap(dialog().getWindow().getDecorView(), "朋友圈");
        // Each share path ends in a toast that names the platform before the share text. The two
        // bottom buttons share directly, without the dialog.
        waitForToastStarting("分享成功 WechatMoments: 找律师，上律师咨询 ");
        click(again, R.id.ll_share_wx);
        waitForToastStarting("分享成功 Wechat: 找律师，上律师咨询 ");
        click(again, R.id.ll_share_wxs);
        waitForToastStarting("分享成功 WechatMoments: 找律师，上律师咨询 ");
    }

    @Test
    public void commentsComeTenAtATimeAndLoadingMoreBringsTheRest() throws Exception {
        register("13610000002", "123456");
        logIn("13610000002", "123456");
        for (int i = 1; i <= 11; i++) {
            // Eleven comments on article 2 make one more than a page of ten.
            api("api_articles/comment/add", "type", "1", "article_id", "2", "comment_id", "0", "to_user_id", "3", "content", "第" + i + "条");
        }
        Bundle second = new Bundle();
        second.putInt("id", 2);
        HomeDetailActivitys article = start(HomeDetailActivitys.class, second);
        waitFor("the first page", () -> rows(screen(article), R.id.rv_about_detail_pl) == 10);
        // The header counts all 11 comments even though only ten rows have been loaded.
        assertEquals("评论 11", text(article, R.id.tv_about_detail_pl));
        ((SmartRefreshLayout) article.findViewById(R.id.refreshlayout_pingl)).autoLoadmore();
        waitFor("the second page", () -> rows(screen(article), R.id.rv_about_detail_pl) == 11);
        waitForTexts(screen(article), "第1条", "第11条");
    }
}
