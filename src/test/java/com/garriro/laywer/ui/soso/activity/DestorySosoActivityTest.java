/*
 * Robolectric test of search. An empty query only raises a toast, and a query opens the results
 * screen, whose refresh, load-more and quick tab switches keep the results and raise no crash. A
 * video result opens its detail screen, the article tab lists articles, and a new query from the
 * results screen replaces them with lawyers. The history screen then lists both queries, starts a
 * search from a tapped entry and is emptied after a confirmed clear.
 */
package com.garriro.laywer.ui.soso.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DestorySosoActivityTest extends ContentTestBase {

    @Test
    public void aSearchShowsVideosArticlesAndLawyersAndKeepsAHistoryThatCanBeCleared() throws Exception {
        Activity main = launch();
        click(main, R.id.rl_index_title1);
        DestorySosoActivity history = next(main, DestorySosoActivity.class);
        click(history, R.id.tv_esc);
        waitForToast("搜搜内容不能为空");
        type(history, R.id.et_soso, "刑事");
        click(history, R.id.tv_esc);

        SosoFinishActivity results = next(history, SosoFinishActivity.class);
        View found = screen(results);
        waitForTexts(found, "醉驾肇事的刑事责任", "交通肇事责任怎么划分");
        SmartRefreshLayout pull = results.findViewById(R.id.refash_soso);
        // autoRefresh and autoLoadmore return true only when the pull actually starts, and after
        // each one the same two results must still show.
        assertTrue(pull.autoRefresh());
        waitForReplies();
        assertTrue(pull.autoLoadmore());
        waitForReplies();
        assertTrue(visibleTexts(found).containsAll(Arrays.asList("醉驾肇事的刑事责任", "交通肇事责任怎么划分")));
        // The collected throwables are compared with an empty list at the end, which covers the
        // fast tab switches below.
        List<Throwable> crashes = catchCrashes();
        ViewPager pages = results.findViewById(R.id.vp_soso_finish);
        // Pages 2, 0 and 2 are set in a row without animation, before any reply is awaited.
        for (int tab : new int[]{2, 0, 2}) {
            pages.setCurrentItem(tab, false);
        }
        waitForReplies();
        pages.setCurrentItem(0, false);
        waitForTexts(found, "醉驾肇事的刑事责任", "交通肇事责任怎么划分");
        tap(found, "醉驾肇事的刑事责任");
        VideoDetailActivity video = next(results, VideoDetailActivity.class);
        waitFor("the video", () -> "醉驾肇事的刑事责任".equals(text(video, R.id.tv_video_title)));
        tap(found, "文章");
        waitForTexts(found, "诈骗罪的立案标准", "电信诈骗的认定与量刑");

        type(results, R.id.et_soso, "律师");
        click(results, R.id.tv_esc);
        waitFor("the lawyers in place of the earlier results", () -> {
            List<String> shown = visibleTexts(found);
            return shown.containsAll(Arrays.asList("李明", "王芳", "赵强"))
                    && !shown.contains("醉驾肇事的刑事责任") && !shown.contains("诈骗罪的立案标准");
        });

        View chips = history.findViewById(R.id.rv_soso_destory);
        assertEquals(Arrays.asList("刑事", "律师"), visibleTexts(chips));
        tap(chips, "刑事");
        // Tapping a history entry starts the results screen again, with the entry as the soso
        // extra.
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(SosoFinishActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("刑事", again.getStringExtra("soso"));
        click(history, R.id.rl_destory);
        tap(dialog().getWindow().getDecorView(), "确定");
        waitFor("an empty history", () -> visibleTexts(chips).isEmpty());
        assertEquals(Collections.emptyList(), crashes);
    }
}
