/*
 * Tests the bought-video list and the purchase path that feeds it. The setup calls the app's API
 * directly: a lawyer account publishes videos and the user orders and pays for them. The list's
 * paging is then checked. The second test buys through the screens instead. It leaves an order
 * unpaid, pays it later from My orders, and expects the video screen to unlock and the bought list
 * to show the video.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.home.activity.VideoDetailActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest;
import com.garriro.laywer.ui.order.UesrPaySuccessActivity;
import com.garriro.laywer.ui.order.UserEnterOrderActivity;
import com.garriro.laywer.ui.order.UserEnterPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.shows;
import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MeBuyVideoActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        // Sticky events stay on the default bus between tests, so each test starts without them.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void elevenMoreBoughtVideosLoadPageByPageWithoutRepeats() throws Exception {
        logIn("13900000003", "123456");
        List<String> videos = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Each call publishes a video priced at 1, and the returned ids are kept for ordering.
            videos.add(((JSONObject) api("api_articles/articles/article_save", "type", "2", "title", "视频" + i,
                    "cat_id", "221", "video_id", "video_" + i + ".mp4", "price", "1")).getString("id"));
        }
        logIn("13800000001", "123456");
        // Before buying, counts the first page already in the user's bought list, so the final
        // total can be checked against it.
        int before = ((JSONObject) api("api_orders/orders/video", "last_id", "0")).getJSONArray("list").size();
        for (String id : videos) {
            JSONObject order = (JSONObject) api("api_orders/orders/create", "product_id", id, "total_money", "1",
                    "layer_id", "4", "type", "5");
            // Paying with coupon 0 settles each order in full, so all 11 videos count as bought.
            api("api_orders/orders/pay", "order_id", order.getString("order_id"), "coupon_id", "0");
        }
        MeBuyVideoActivity bought = start(MeBuyVideoActivity.class, null);
        RecyclerView rows = bought.findViewById(R.id.rv_buy_video);
        // The first page holds 10 items, so the eleventh new video appears only once a second page
        // loads.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);
        MoneyDestoryActivityTest.loadMore(bought.findViewById(R.id.refash_buy_video), rows, 2);
        // Two pages must add exactly the 11 new videos, with no item repeated across pages.
        assertEquals(before + 11, rows.getAdapter().getItemCount());
    }

    @Test
    public void anUnpaidVideoOrderIsPaidFromMyOrdersThenPlaysAndIsListedAsBought() throws Exception {
        logIn("13900000002", "123456");
        api("api_articles/articles/article_save", "type", "2", "title", "加班费的计算方法", "cat_id", "221",
                "video_id", "video_5.mp4", "price", "30", "content", "加班费按什么基数计算。");
        logIn("13800000001", "123456");
        Activity main = launch();
        View home = main.getWindow().getDecorView();
        waitFor("the recommended lawyers", () -> LaywerListActivityTest.texts(home, R.id.tv_comm_name).contains("王芳"));
        LaywerListActivityTest.clickText(home, R.id.tv_comm_name, "王芳");
        LaywerDetailsActivity lawyer = next(main, LaywerDetailsActivity.class);
        tap(lawyer, "加班费的计算方法");
        VideoDetailActivity video = next(lawyer, VideoDetailActivity.class);
        tap(video, "购买");
        UserEnterOrderActivity confirm = next(video, UserEnterOrderActivity.class);
        shows(confirm, "律师发布视频", "下单价格：30币");
        click(confirm, R.id.tv_enter_order);
        // Closes the pay screen without paying, so the order stays unpaid and shows up under My
        // orders.
        next(confirm, UserEnterPayActivity.class).finish();
        confirm.finish();

        tap(main, "我的");
        tap(main, "我的订单");
        OrderActivity orders = next(main, OrderActivity.class);
        tap(orders, "类型：律师发布视频");
        UserEnterOrderActivity detail = next(orders, UserEnterOrderActivity.class);
        shows(detail, "待付款", "立即支付");
        click(detail, R.id.tv_enter_order);
        UserEnterPayActivity pay = next(detail, UserEnterPayActivity.class);
        // Paying from the order detail goes through the pay screen to the success screen.
        click(pay, R.id.tv_enter_num);
        UesrPaySuccessActivity done = next(pay, UesrPaySuccessActivity.class);
        click(done, R.id.tv_order_look);
        // `video` is the screen opened before payment; viewing the order must update that same
        // screen so that its buy button goes away.
        waitFor("the video to play", () -> !visibleTexts(video.getWindow().getDecorView()).contains("购买"));
        shows(video, "\u25B6");

        tap(main, "已购视频");
        MeBuyVideoActivity bought = next(main, MeBuyVideoActivity.class);
        tap(bought, "加班费的计算方法");
        // A video reopened from the bought list must show its title and the play mark, with no buy
        // button.
        assertFalse(shows(next(bought, VideoDetailActivity.class), "加班费的计算方法", "\u25B6").contains("购买"));
    }
}
