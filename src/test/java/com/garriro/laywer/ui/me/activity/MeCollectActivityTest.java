/*
 * Tests the collection screen reached from the Me tab. Collections are set up through the app's
 * API, so they exist before the screen opens. The screen holds two fragments, index 0 for videos
 * and index 1 for articles. The tests check paging of the article list, the empty view, opening an
 * article, and removing it, which the API must also reflect.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.HomeDetailActivitys;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeCollectActivityTest extends AppTestBase {

    private static JSONObject collected(int type) throws Exception {
        // Asks the API for the first page of the current user's collections of the given type.
        return (JSONObject) api("api_articles/articles/my_collect", "last_id", "0", "type", String.valueOf(type));
    }

    /** Starts the app and opens 我的收藏 from the Me tab. */
    private MeCollectActivity collections() throws Exception {
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the Me tab", () -> main.findViewById(R.id.rl_click_collect) != null);
        click(main, R.id.rl_click_collect);
        return next(main, MeCollectActivity.class);
    }

    @Test
    public void elevenCollectedArticlesLoadPageByPageWithoutRepeats() throws Exception {
        logIn("13900000003", "123456");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            ids.add(((JSONObject) api("api_articles/articles/article_save", "type", "1", "title", "收藏" + i,
                    "cat_id", "221", "content", "正文")).getString("id"));
        }
        register("13600000272", "123456");
        logIn("13600000272", "123456");
        for (String id : ids) {
            // Collects each article for the new user, who has collected nothing before.
            api("api_articles/articles/like", "type", "2", "id", id, "status", "1");
        }
        MeCollectActivity collect = collections();
        click(collect, R.id.tv_collect_article);
        // Fragment 1 is the article list, and its view exists only after the article tab has been
        // selected.
        View articles = collect.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = articles.findViewById(R.id.rv_money_destory);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        MoneyDestoryActivityTest.loadMore(articles.findViewById(R.id.refresh_money_destory), list, 2);
        // A fresh user means exactly the 11 collected articles: 10 on the first page and one after
        // loading more.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void aCollectedArticleShowsOpensAndGoesWhenRemoved() throws Exception {
        register("13600000271", "123456");
        logIn("13600000271", "123456");
        api("api_articles/articles/like", "type", "2", "id", "1", "status", "1");
        // The collection is made with type 2 but read back with type 1, and its title is compared
        // with the row on screen.
        String title = collected(1).getJSONArray("list").getJSONObject(0).getString("title");
        MeCollectActivity collect = collections();
        View videos = collect.getSupportFragmentManager().getFragments().get(0).getView();
        View articles = collect.getSupportFragmentManager().getFragments().get(1).getView();
        // The user has collected only an article, so the video fragment must show its empty view.
        waitFor("no collected videos", () -> videos.findViewById(R.id.ll_nodata).isShown());

        click(collect, R.id.tv_collect_article);
        RecyclerView list = articles.findViewById(R.id.rv_money_destory);
        waitFor("the collected article", () -> list.getChildCount() == 1);
        assertTrue(visibleTexts(list).contains(title));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(HomeDetailActivitys.class.getName(), open.getComponent().getClassName());
        // A tap on the row starts the detail screen with the article's id, 1, as the "id" extra.
        assertEquals(1, open.getIntExtra("id", 0));

        // The delete button in the row removes the collection; the list then falls back to its
        // empty view, and the API returns no articles.
        list.getChildAt(0).findViewById(R.id.rl_item_del).performClick();
        waitFor("the empty article list", () -> articles.findViewById(R.id.ll_nodata).isShown());
        assertEquals(0, collected(1).getJSONArray("list").size());
    }
}
