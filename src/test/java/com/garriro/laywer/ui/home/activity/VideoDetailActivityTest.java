/*
 * Drives the video detail screen end to end. Each scenario reaches the screen by tapping a title
 * on the main screen. The first scenario plays, comments, likes, collects and shares a free video.
 * It reopens the screen twice to check that every change came back from the server. The second
 * scenario uses a paid video and checks that the buy label sends a guest to login and a logged-in
 * viewer to the order screen, with the video's details as extras.
 */
package com.garriro.laywer.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.garriro.laywer.ui.login.LoginActivity;
import com.garriro.laywer.ui.order.UserEnterOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static com.garriro.laywer.ui.home.activity.HomeDetailActivitysTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoDetailActivityTest extends ContentTestBase {

    /**
     * Waits for the title on the main window, taps it and takes the VideoDetailActivity started
     * next. It returns only once that screen's own title view shows the same title, so later
     * checks never read a screen that is still loading.
     */
    private static VideoDetailActivity open(Activity main, String title) {
        waitForTexts(screen(main), title);
        tap(screen(main), title);
        VideoDetailActivity video = next(main, VideoDetailActivity.class);
        waitFor("the video", () -> title.equals(text(video, R.id.tv_video_title)));
        return video;
    }

    /**
     * Strips the suffix from the like label, so "12次点赞" gives 12. parseInt throws if the label
     * holds anything else.
     */
    private static int likes(Activity video) {
        return Integer.parseInt(text(video, R.id.tv_good_num).replace("次点赞", ""));
    }

    @Test
    public void aViewerPlaysCommentsLikesCollectsAndSharesAVideo() throws Exception {
        // Registering and logging in before launch makes the screen open for a logged-in viewer,
        // whose likes and collects the server keeps.
        register("13610000004", "123456");
        logIn("13610000004", "123456");
        Activity main = launch();
        VideoDetailActivity video = open(main, "民间借贷要注意的三件事");
        View player = video.findViewById(R.id.nice_video_player1);
        // The free video shows no buy label, and tapping its start label must switch the player to
        // its playing label.
        assertFalse(visibleTexts(player).contains("购买"));
        tap(player, "\u25B6");
        assertTrue(visibleTexts(player).contains("\u275A\u275A"));

        // Each comment is sent and waited for in the list before the next one, so both exist
        // before row looks one up.
        for (String comment : new String[]{"借条要写利息吗", "转账记录也要留着"}) {
            type(video, R.id.et_pl, comment);
            click(video, R.id.tv_send_video);
            waitForTexts(video.findViewById(R.id.rv_pl_detail), comment);
        }
        // Liking the first comment here is what makes its count read "1" on the second opening.
        row(video, R.id.rv_pl_detail, "借条要写利息吗").findViewById(R.id.bt_pl_items).performClick();
        // The count is read before clicking, so the check holds whatever the server had: 7 before
        // must read 8 after.
        int likes = likes(video);
        click(video, R.id.rl_good_num);
        assertEquals(likes + 1, likes(video));
        click(video, R.id.rl_collect);
        assertTrue(showsImage(video, R.id.iv_collect, R.mipmap.collect_select));
        // Lets the like and collect requests finish before reopening, so the next screen loads the
        // new state.
        waitForReplies();

        // On the second opening, comments, the comment like, the video like and the collect all
        // load back from the server. Clicking like and collect again turns both off and brings the
        // count back to the first reading.
        VideoDetailActivity again = open(main, "民间借贷要注意的三件事");
        waitForTexts(screen(again), "借条要写利息吗", "转账记录也要留着");
        assertEquals("1", ((TextView) row(again, R.id.rv_pl_detail, "借条要写利息吗").findViewById(R.id.tv_ping_item_num)).getText().toString());
        assertEquals(likes + 1, likes(again));
        assertTrue(showsImage(again, R.id.iv_good, R.mipmap.good_select));
        assertTrue(showsImage(again, R.id.iv_collect, R.mipmap.collect_select));
        click(again, R.id.rl_good_num);
        click(again, R.id.rl_collect);
        assertEquals(likes, likes(again));
        waitForReplies();

        // The third opening proves both undo clicks were stored: the count equals the first
        // reading and both icons are the unselected ones.
        VideoDetailActivity third = open(main, "民间借贷要注意的三件事");
        assertEquals(likes, likes(third));
        assertTrue(showsImage(third, R.id.iv_good, R.mipmap.good_nomer));
        assertTrue(showsImage(third, R.id.iv_collect, R.mipmap.collect_nomer));
        waitForTexts(third.findViewById(R.id.rv_pl_detail), "借条要写利息吗");
        // A comment added straight through the API shows only after the pull-to-refresh, so this
        // checks that refreshing reloads the comments.
        api("api_articles/comment/add", "type", "1", "article_id", "4", "comment_id", "0", "to_user_id", "2", "content", "利息要写清楚");
        ((SmartRefreshLayout) third.findViewById(R.id.refreshLayout_video_detail)).autoRefresh();
        waitForTexts(third.findViewById(R.id.rv_pl_detail), "利息要写清楚");

        // Sharing through the dialog's WeChat-friend entry must end in a toast that starts with
        // the success text and the share title.
        click(third, R.id.rl_detail_share);
        tap(dialog().getWindow().getDecorView(), "微信好友");
        waitForToastStarting("分享成功 Wechat: 找律师，上律师咨询 ");
    }

    @Test
    public void aPaidVideoNotBoughtOffersBuyingOnlyToALoggedInViewer() throws Exception {
        // No login here, so the paid video hides the start label and offers only buying.
        Activity main = launch();
        VideoDetailActivity video = open(main, "工伤认定流程详解");
        View player = video.findViewById(R.id.nice_video_player1);
        assertFalse(visibleTexts(player).contains("\u25B6"));
        tap(player, "购买");
        // The first started intent goes to login, and the null that follows shows the order screen
        // was not started as well.
        assertEquals(LoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(video).getNextStartedActivity());

        // After logging in on the same open screen, buying starts the order screen with article id
        // "5", price 30 and the author's name as extras.
        register("13610000005", "123456");
        logIn("13610000005", "123456");
        tap(player, "购买");
        Intent order = shadowOf(video).getNextStartedActivity();
        assertEquals(UserEnterOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("5", order.getStringExtra("article_id"));
        assertEquals(30, order.getIntExtra("price", 0));
        assertEquals("王芳", order.getStringExtra("user_name"));
    }
}
