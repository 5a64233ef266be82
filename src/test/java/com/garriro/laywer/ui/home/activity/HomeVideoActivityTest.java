/*
 * Tests the channel screen that lists videos or articles: refresh and load more, filtering through
 * the category picker, leaving the picker with back, and opening an item. filter opens the picker
 * and taps the given entries in order. Before each tap it waits for replies, so the tap meets
 * loaded options; it then saves and hands the picker's result back to the channel.
 */
package com.garriro.laywer.ui.home.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.ContentTestBase;
import com.garriro.laywer.ui.lawers.activity.LaywerAddFenleiActivitys;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeVideoActivityTest extends ContentTestBase {

    /** Opens the category picker of a channel, taps these entries in order and saves. */
    private static void filter(HomeVideoActivity channel, String... entries) {
        click(channel, R.id.ll_top);
        LaywerAddFenleiActivitys picker = next(channel, LaywerAddFenleiActivitys.class);
        for (String entry : entries) {
            // A tapped entry may load the next level of options, so replies are awaited before
            // every tap and once more before saving.
            waitForReplies();
            tap(screen(picker), entry);
        }
        waitForReplies();
        click(picker, R.id.tv_right_save);
        returnResult(channel, picker);
    }

    @Test
    public void theLectureChannelRefreshesLoadsMoreAndFiltersByCategory() throws Exception {
        Activity main = launch();
        click(main, R.id.ll_click_book);
        HomeVideoActivity channel = next(main, HomeVideoActivity.class);
        View list = channel.findViewById(R.id.fl_content);
        // At least three videos are expected. The count after refresh and load more must equal
        // this count, so neither step may add duplicate rows.
        waitFor("the videos", () -> rows(list, R.id.rv_video) >= 3);
        int videos = rows(list, R.id.rv_video);
        SmartRefreshLayout refresh = list.findViewById(R.id.refash_video);
        refresh.autoRefresh();
        waitForReplies();
        refresh.autoLoadmore();
        waitForReplies();
        assertEquals(videos, rows(list, R.id.rv_video));

        // Taps a first-level entry, a second-level entry and a third entry. The channel then shows
        // the last entry's name and lists exactly two videos.
        filter(channel, "刑事辩护", "人身伤害", "交通肇事");
        assertEquals("交通肇事", text(channel, R.id.tv_fenlei_name));
        waitFor("the filtered list", () -> rows(list, R.id.rv_video) == 2);
        waitForTexts(screen(channel), "醉驾肇事的刑事责任", "交通肇事责任怎么划分");
        assertFalse(visibleTexts(screen(channel)).contains("工伤认定流程详解"));
        click(channel, R.id.ll_top);
        LaywerAddFenleiActivitys picker = next(channel, LaywerAddFenleiActivitys.class);
        // Leaving the picker with back must keep the earlier filter: both the name and the two
        // rows stay the same.
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnResult(channel, picker);
        waitForReplies();
        assertEquals("交通肇事", text(channel, R.id.tv_fenlei_name));
        assertEquals(2, rows(list, R.id.rv_video));

        tap(screen(channel), "醉驾肇事的刑事责任");
        VideoDetailActivity video = next(channel, VideoDetailActivity.class);
        waitFor("the video", () -> "醉驾肇事的刑事责任".equals(text(video, R.id.tv_video_title)));

        click(main, R.id.rl_fl_zx);
        HomeVideoActivity articles = next(main, HomeVideoActivity.class);
        waitForReplies();
        assertEquals("全部", text(articles, R.id.tv_fenlei_name));
        // The articles channel starts unfiltered, showing 全部 and four rows.
        assertEquals(4, rows(articles.findViewById(R.id.fl_content), R.id.rv_video));
    }

    @Test
    public void aFirstLevelCategoryAloneFiltersByTheEntriesThePickerShowsUnderIt() {
        Bundle articles = new Bundle();
        articles.putString("title", "普法文章");
        articles.putInt("type", 1);
        HomeVideoActivity channel = start(HomeVideoActivity.class, articles);
        View list = channel.findViewById(R.id.fl_content);
        waitForTexts(screen(channel), "离婚时夫妻共同财产如何分割", "诈骗罪的立案标准");

        filter(channel, "刑事辩护");
        // Picking only a first-level category shows 诈骗, the entry the picker lists under that
        // category, and the list is filtered by it.
        assertEquals("诈骗", text(channel, R.id.tv_fenlei_name));
        waitFor("the filtered list", () -> rows(list, R.id.rv_video) == 2);
        waitForTexts(screen(channel), "诈骗罪的立案标准", "电信诈骗的认定与量刑");

        tap(screen(channel), "电信诈骗的认定与量刑");
        HomeDetailActivitys article = next(channel, HomeDetailActivitys.class);
        waitFor("the article", () -> "电信诈骗的认定与量刑".equals(title(article)));
    }
}
