/*
 * Checks the lawyer's workbench tab end to end. A client creates and pays two orders through the
 * backend API. The lawyer then logs in, opens the tab, sees the unused income and the lawyer's
 * name, accepts one order and cancels the other. The API helpers create, pay and read orders
 * directly, and clickOnRow scrolls the list until a row is bound before it clicks a button inside
 * that row.
 */
package com.garriro.laywer.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.LawyerScreens;
import com.garriro.laywer.ui.me.activity.OrderActivity;
import com.garriro.laywer.utils.MathUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LaywerFragmentTest extends LawyerScreens {

    /** An order for 赵强's first consultation service, created and paid by the client 小张. */
    private static String paidOrder() throws Exception {
        // The order's type is copied from the lawyer's first service, so the order matches a
        // service that this lawyer offers.
        int type = backend.user(ZHAO).getJSONArray("service").getJSONObject(0).getIntValue("type");
        JSONObject order = (JSONObject) api("api_orders/orders/create", "product_id", "0", "total_money", "0",
                "layer_id", "4", "type", String.valueOf(type));
        JSONObject paid = (JSONObject) api("api_orders/orders/pay", "order_id", order.getString("order_id"), "coupon_id", "0");
        assertEquals(1, paid.getIntValue("is_money"));
        return order.getString("order_id");
    }

    private static int status(String order) throws Exception {
        return ((JSONObject) api("api_orders/orders/detail", "order_id", order)).getIntValue("status");
    }

    private static void clickOnRow(RecyclerView rows, int position, int button) {
        // RecyclerView binds only rows near the visible area. The lambda therefore scrolls on
        // every poll until a holder exists for that adapter position;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        waitFor("row " + position, () -> {
            rows.scrollToPosition(position);
            return rows.findViewHolderForAdapterPosition(position) != null;
        });
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
    }

    @Test
    public void theWorkbenchShowsTheIncomeAndTakesOrCancelsPendingOrders() throws Exception {
        logIn("13800000001", "123456");
        // Both orders are created as the client, older first; the clicks below expect older at
        // position 2 and newer at position 1.
        String older = paidOrder(), newer = paidOrder();
        logIn(ZHAO, "123456");
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the profile", () -> find(screen(main), "赵律师") != null);
        click(main, R.id.tab_laywer);
        waitFor("the workbench", () -> main.findViewById(R.id.tv_add_money) != null);
        // The income label is expected to match the backend's unuse_money after formatting with
        // MathUtil.formatePrice.
        assertEquals(MathUtil.formatePrice(backend.user(ZHAO).getString("unuse_money")), text(main, R.id.tv_add_money));
        assertEquals("赵强", text(main, R.id.tv_laywer));

        RecyclerView rows = main.findViewById(R.id.rv_ls_home);
        clickOnRow(rows, 2, R.id.tv_enter_order1);
        waitForToast("接单成功");
        next(main, OrderActivity.class);
        // Accepting moves the older order to status 3, and cancelling moves the newer one to
        // status 5; both are read back from the order detail API.
        assertEquals(3, status(older));
        clickOnRow(rows, 1, R.id.tv_cancle_order1);
        waitForToast("取消接单成功");
        assertEquals(5, status(newer));
        api("api_orders/orders/save", "order_id", older, "status", "5");

        shortcut(main, "全部订单", OrderActivity.class);
    }
}
