/*
 * Checks the bill list on the wallet screen against two backend pages. The test creates, pays and
 * completes six orders so the account has bill rows, then reads the first page and the page after
 * its last id through the API. After one refresh and two load-mores, the ids on screen must equal
 * those two pages in order. The refresh must replace rows rather than add to them, and no row may
 * repeat. `loadMore` is public and is also used for the order list.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.adapter.MoneyDestoryAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MoneyDestoryActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Keeps the order of the rows, so the comparison below checks order as well as content.
     */
    private static List<Integer> ids(JSONArray rows) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            ids.add(rows.getJSONObject(i).getIntValue("id"));
        }
        return ids;
    }

    /** Pulls the list up to load more, times times, each time until the reply has reached the list. */
    public static void loadMore(SmartRefreshLayout pull, RecyclerView rows, int times) {
        // A one-element array lets the observer and the wait lambda share a mutable count.
        int[] replies = {0};
        // Each call registers a new observer counting from zero, so earlier replies on the same
        // adapter do not count.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        for (int i = 1; i <= times; i++) {
            // Copied into a local so the lambda captures this round's value.
            int reply = i;
            // autoLoadmore must start a load; a false return fails at once instead of waiting out
            // a timeout.
            assertTrue(pull.autoLoadmore());
            // Waits until exactly i change notifications have arrived, one per load-more reply.
            waitFor("load-more reply " + i, () -> replies[0] == reply);
        }
    }

    @Test
    public void theBillsRefreshAndLoadTheNextPageWithoutRepeatingARow() throws Exception {
        logIn("13800000001", "123456");
        for (int i = 0; i < 6; i++) {
            JSONObject order = (JSONObject) api("api_orders/orders/create", "product_id", "1", "total_money", "20",
                    "layer_id", "3", "type", "1");
            // Coupon 0 pays without a coupon; status 5 is set right after payment for each of the
            // six orders.
            api("api_orders/orders/pay", "order_id", order.getString("order_id"), "coupon_id", "0");
            api("api_orders/orders/save", "order_id", order.getString("order_id"), "status", "5");
        }
        List<Integer> expected = ids(((JSONObject) api("api_users/user_assets/get_log", "type", "0", "last_id", "0")).getJSONArray("list"));
        // The second page is asked for with the first page's last id as last_id, the same cursor
        // the list is expected to use.
        expected.addAll(ids(((JSONObject) api("api_users/user_assets/get_log", "type", "0",
                "last_id", "" + expected.get(expected.size() - 1))).getJSONArray("list")));

        Activity main = launch();
        tap(main, "我的");
        waitFor("the me tab", () -> main.findViewById(R.id.ll_click_money) != null);
        click(main, R.id.ll_click_money);
        MeMoneyActivity wallet = next(main, MeMoneyActivity.class);
        tap(wallet, "账单记录");
        MoneyDestoryActivity bills = next(wallet, MoneyDestoryActivity.class);
        RecyclerView rows = bills.findViewById(R.id.rv_money_destory);
        // Ten rows mark the first page as loaded before the refresh is counted.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10);

        int[] replies = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        SmartRefreshLayout pull = bills.findViewById(R.id.refresh_money_destory);
        // The refresh must bring exactly one change notification before load-more starts.
        assertTrue(pull.autoRefresh());
        waitFor("the refresh", () -> replies[0] == 1);
        loadMore(pull, rows, 2);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            shown.add(((MoneyDestoryAdapter) rows.getAdapter()).getItem(i).getId());
        }
        assertEquals(expected, shown);
    }
}
