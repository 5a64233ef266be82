/*
 * Drives the feedback flow end to end. A freshly registered user opens the feedback list from the
 * Me tab and first submits an empty form, which is rejected with a toast while the form stays
 * open. A filled form then returns its result to the list, where the new entry must appear.
 * Opening that row shows the reply the backend stored for it, and answering on the detail screen
 * closes it and leaves two entries on the server.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MeFeedListActivityTest extends AppTestBase {

    @Test
    public void submittedFeedbackShowsInTheListAndItsReplyOpens() throws Exception {
        register("13600000301", "123456");
        logIn("13600000301", "123456");
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the Me tab", () -> main.findViewById(R.id.rl_click_feed) != null);
        click(main, R.id.rl_click_feed);
        MeFeedListActivity feeds = next(main, MeFeedListActivity.class);
        click(feeds, R.id.tv_appendagae);
        MeFeedActivity form = next(feeds, MeFeedActivity.class);
        click(form, R.id.tv_band_commit);
        waitForToast("反馈内容不能为空");
        // The empty submission must leave the form open, so the second submission below goes
        // through the same screen instance.
        assertFalse(form.isFinishing());
        type(form, R.id.et_band_content, "视频播放不了");
        click(form, R.id.tv_band_commit);
        // The form's result has to be handed back by hand before the list is checked for the new
        // entry.
        MeSettingActivityTest.returnTo(form, feeds);

        RecyclerView list = feeds.findViewById(R.id.rv_feed_list);
        waitFor("the feedback in the list", () -> visibleTexts(list).contains("视频播放不了"));
        list.getChildAt(0).performClick();
        MeFeedDetailActivity detail = next(feeds, MeFeedDetailActivity.class);
        // The expected reply text is read from the same backend list the app shows, so the check
        // does not depend on fixed wording.
        JSONArray mine = (JSONArray) api("api_users/users/feedback_list");
        assertEquals(mine.getJSONObject(0).getString("auto_content"), text(detail, R.id.tv_replay_contont_defult));
        type(detail, R.id.et_band_content, "安卓手机");
        click(detail, R.id.tv_band_commit);
        waitFor("the detail to close", detail::isFinishing);
        // The count is two: the original feedback plus the answer typed on the detail screen.
        assertEquals(2, ((JSONArray) api("api_users/users/feedback_list")).size());
    }
}
