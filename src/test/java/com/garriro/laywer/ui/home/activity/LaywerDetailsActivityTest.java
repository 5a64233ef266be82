/*
 * Tests the lawyer profile screen reached from the matter list. It waits until the name, three
 * reviews, the videos and the articles have loaded, then checks the office, service time,
 * services, works and reviews in their order. It opens the full review list, expecting four items,
 * and taps a service to open the order confirmation with its price. Helpers shared with the list
 * test choose the matter list, wait for names and click a row by its text.
 */
package com.garriro.laywer.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.activity.LaywerAllPingActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerListActivity;
import com.garriro.laywer.ui.order.UserEnterOrderActivity;

import org.junit.Test;

import java.util.Arrays;

import static com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest.clickText;
import static com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest.matterList;
import static com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest.texts;
import static com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest.waitForNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaywerDetailsActivityTest extends AppTestBase {

    @Test
    public void aProfileShowsServicesWorksAndReviewsAndAServiceOpensTheOrder() throws Exception {
        LaywerListActivity list = matterList(launch(), "诉讼代理");
        waitForNames(list, "王芳", "赵强");
        clickText(list.getWindow().getDecorView(), R.id.tv_comm_name, "赵强");
        LaywerDetailsActivity profile = next(list, LaywerDetailsActivity.class);
        View screen = profile.getWindow().getDecorView();
        // The profile fills in through several requests, so the wait covers the name and every
        // list before the exact comparisons below.
        waitFor("the profile", () -> "赵强".equals(text(profile, R.id.tv_laywer_name))
                && texts(screen, R.id.tv_ping_content).size() == 3 && !texts(screen, R.id.tv_item_video_title).isEmpty()
                && !texts(screen, R.id.tv_item_lawyer_aitricle_title).isEmpty());
        assertEquals("江苏金陵律师事务所", text(profile, R.id.tv_laywer_commend));
        // The expected service time keeps its trailing space.
        assertEquals("08:30-17:30 ", text(profile, R.id.tv_service_time));
        assertEquals(Arrays.asList("图文咨询", "视频咨询", "合同审查", "诉讼代理"), texts(screen, R.id.tv_price_title));
        assertEquals(Arrays.asList("醉驾肇事的刑事责任", "交通肇事责任怎么划分"), texts(screen, R.id.tv_item_video_title));
        assertEquals(Arrays.asList("电信诈骗的认定与量刑", "诈骗罪的立案标准"), texts(screen, R.id.tv_item_lawyer_aitricle_title));
        // The profile shows three reviews, while the full review list holds four and starts with
        // the same review.
        assertEquals(Arrays.asList("帮我理清了案情", "回复稍慢，但很专业", "经验丰富，值得信赖"), texts(screen, R.id.tv_ping_content));

        click(profile, R.id.tv_ping_more);
        LaywerAllPingActivity all = next(profile, LaywerAllPingActivity.class);
        RecyclerView reviews = all.findViewById(R.id.rv_all_ping);
        waitFor("every review", () -> reviews.getAdapter().getItemCount() == 4);
        assertEquals("帮我理清了案情", texts(reviews, R.id.tv_ping_content).get(0));

        clickText(screen, R.id.tv_price_title, "诉讼代理");
        UserEnterOrderActivity order = next(profile, UserEnterOrderActivity.class);
        // The order screen must show its heading, the lawyer's name and the service's price of
        // 5000币.
        assertTrue(visibleTexts(order.getWindow().getDecorView()).containsAll(Arrays.asList("确认订单", "赵强", "下单价格：5000币")));
    }
}
