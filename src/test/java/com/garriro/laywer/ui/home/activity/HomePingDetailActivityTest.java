/*
 * Tests the comment thread screen opened from an article's comment. It reads the seeded reply,
 * replies to the comment and to a reply, likes a reply and checks that the like survives a
 * refresh. It then likes the comment itself, and the new count must flow back to the article
 * through the activity result. A second test seeds one comment with twelve replies through the API
 * and checks that the thread loads ten at a time.
 */
package com.garriro.laywer.ui.home.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static com.garriro.laywer.ui.home.activity.HomeDetailActivitysTest.COMMENT;
import static com.garriro.laywer.ui.home.activity.HomeDetailActivitysTest.row;
import static org.junit.Assert.assertEquals;

public class HomePingDetailActivityTest extends ContentTestBase {

    private static final String REPLY = "不客气，有问题可以咨询我";

    /**
     * Reads the text of a count view inside a row. Article rows and thread rows pass different
     * view ids for their counts.
     */
    private static String likesOf(View row, int count) {
        return ((TextView) row.findViewById(count)).getText().toString();
    }

    @Test
    public void aCommentOpensItsThreadWhereRepliesAreReadAddedAndLiked() throws Exception {
        register("13610000003", "123456");
        logIn("13610000003", "123456");
        HomeDetailActivitys article = HomeDetailActivitysTest.open(launch());
        // The comment's like count on the article is read before the thread opens, for comparison
        // after returning.
        int likes = Integer.parseInt(likesOf(row(article, R.id.rv_about_detail_pl, COMMENT), R.id.tv_ping_item_num));
        tap(screen(article), COMMENT);
        HomePingDetailActivity thread = next(article, HomePingDetailActivity.class);
        assertEquals("小张", text(thread, R.id.tv_pl_title));
        assertEquals(COMMENT, text(thread, R.id.tv_pl_content));
        waitForTexts(screen(thread), REPLY);

        click(thread, R.id.tv_pl_huif);
        sendInDialog(R.id.et_diolog_pl, R.id.tv_diolog_pl_commit, "那婚后的存款呢");
        waitForTexts(screen(thread), REPLY, "那婚后的存款呢");
        row(thread, R.id.rv_detail_ping, REPLY).findViewById(R.id.rl_con2).performClick();
        // Clicking a reply opens the dialog with a hint that names the reply's author. The sent
        // text then appears after the reply's text, joined by //@ and the author's name.
        assertEquals("回复李律师", String.valueOf(((TextView) dialog().findViewById(R.id.et_diolog_pl)).getHint()));
        sendInDialog(R.id.et_diolog_pl, R.id.tv_diolog_pl_commit, "明白了");
        waitForTexts(screen(thread), REPLY + "//@李律师: 明白了");

        row(thread, R.id.rv_detail_ping, "那婚后的存款呢").findViewById(R.id.rl_con3).performClick();
        // Liking a reply raises its tv_number to 1. The refresh that follows reloads the thread,
        // so the repeated check confirms that the like was stored.
        waitFor("the reply's like", () -> "1".equals(likesOf(row(thread, R.id.rv_detail_ping, "那婚后的存款呢"), R.id.tv_number)));
        waitForReplies();
        ((SmartRefreshLayout) thread.findViewById(R.id.refreshlayout_ping_detail)).autoRefresh();
        waitForReplies();
        assertEquals("1", likesOf(row(thread, R.id.rv_detail_ping, "那婚后的存款呢"), R.id.tv_number));

        click(thread, R.id.rl_good);
        assertEquals(String.valueOf(likes + 1), text(thread, R.id.tv_pl_item_good_num));
        click(thread, R.id.rl_back);
        // returnResult hands the thread's result back to the article, which must then show the
        // comment's like count raised by one.
        returnResult(article, thread);
        waitFor("the comment's likes on the article", () -> String.valueOf(likes + 1)
                .equals(likesOf(row(article, R.id.rv_about_detail_pl, COMMENT), R.id.tv_ping_item_num)));
    }

    @Test
    public void pullingUpInAThreadBringsItsOlderReplies() throws Exception {
        register("13610000006", "123456");
        logIn("13610000006", "123456");
        api("api_articles/comment/add", "type", "1", "article_id", "2", "comment_id", "0", "to_user_id", "3", "content", "想再问一下");
        // The test takes the first listed comment's id as the one it just added, then attaches
        // twelve replies to that comment.
        int comment = ((JSONObject) api("api_articles/comment/lists", "type", "1", "article_id", "2")).getJSONArray("list").getJSONObject(0).getIntValue("id");
        for (int i = 1; i <= 12; i++) {
            api("api_articles/comment/add", "type", "1", "article_id", "2", "comment_id", String.valueOf(comment), "to_user_id", "3", "content", "第" + i + "条回复");
        }
        Bundle thread = new Bundle();
        thread.putInt("article_id", 2);
        // The thread screen is started directly, with the article id and the comment id passed as
        // extras.
        thread.putInt("commend_id", comment);
        HomePingDetailActivity replies = start(HomePingDetailActivity.class, thread);
        waitFor("the newest ten replies", () -> rows(screen(replies), R.id.rv_detail_ping) == 10);
        ((SmartRefreshLayout) replies.findViewById(R.id.refreshlayout_ping_detail)).autoLoadmore();
        waitFor("the older replies", () -> rows(screen(replies), R.id.rv_detail_ping) == 12);
        ((RecyclerView) replies.findViewById(R.id.rv_detail_ping)).scrollToPosition(11);
        waitForTexts(screen(replies), "第1条回复");
    }
}
