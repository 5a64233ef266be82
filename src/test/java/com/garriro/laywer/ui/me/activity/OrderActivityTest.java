/*
 * Drives the order list for clients and lawyers, using orders created and paid through the API as
 * the client. Lawyer cases log in as the lawyer, open all orders from the workbench, and narrow
 * the list to one order by searching its number. They then walk the order through accept, serve,
 * client confirm and review, or through cancelling with a refund, and check the backend
 * afterwards. A separate case starts a chat for a text order and an audio call for a voice order.
 * Login switches within a case; each switch is followed by a new launch, so screens load as the
 * current user.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.lawers.activity.LaywerPingActivity;
import com.garriro.laywer.ui.order.UserEnterOrderActivity;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.returnResult;
import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.shows;
import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class OrderActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** As the logged-in client: orders this service (type 1-3) of the lawyer and pays it; returns the order number. */
    private static String paidOrder(int lawyer, int type, int price) throws Exception {
        // The type is sent as both product_id and type; the lawyer id goes in layer_id.
        JSONObject order = (JSONObject) api("api_orders/orders/create", "product_id", "" + type, "total_money", "" + price,
                "layer_id", "" + lawyer, "type", "" + type);
        // Coupon 0 pays the full price, which matters for the refund check later.
        api("api_orders/orders/pay", "order_id", order.getString("order_id"), "coupon_id", "0");
        return order.getString("order_no");
    }

    /** Logs in as the lawyer 王芳 and opens all orders ("更多" by 待接单) from the workbench tab. */
    private OrderActivity lawyerOrders() throws Exception {
        logIn("13900000002", "123456");
        Activity main = launch();
        tap(main, "工作台");
        tap(main, "更多");
        return loaded(next(main, OrderActivity.class));
    }

    private static OrderActivity loaded(OrderActivity orders) {
        RecyclerView rows = orders.findViewById(R.id.rv_money_destory);
        // A non-empty adapter means the first page has arrived.
        waitFor("the orders", () -> rows.getAdapter().getItemCount() > 0);
        return orders;
    }

    /** Types the order number into the search box and presses enter; waits for one order showing the text. */
    private static void search(OrderActivity orders, String orderNo, String text) {
        EditText box = orders.findViewById(R.id.et_soso_order);
        // The box is focused both on the view and on the shadow activity, so the activity sees it
        // as focused when the enter key arrives.
        box.requestFocus();
        shadowOf(orders).setCurrentFocus(box);
        box.setText(orderNo);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView rows = orders.findViewById(R.id.rv_money_destory);
        // Exactly one row means the search has replaced the list with the matching order.
        waitFor("order " + orderNo, () -> rows.getAdapter().getItemCount() == 1);
        rowShows(orders, text);
    }

    /** Waits until the order rows (not the tab titles) show the text. */
    private static void rowShows(OrderActivity orders, String text) {
        // Searching inside the list only keeps tab titles with the same text from matching.
        waitFor(text, () -> visibleTexts(orders.findViewById(R.id.rv_money_destory)).contains(text));
    }

    @Test
    public void elevenOrdersLoadPageByPageWithoutRepeats() throws Exception {
        register("13600000491", "123456");
        logIn("13600000491", "123456");
        // Eleven unpaid orders for a newly registered user, so the list holds only these.
        for (int i = 0; i < 11; i++) {
            api("api_orders/orders/create", "product_id", "1", "total_money", "20", "layer_id", "3", "type", "1");
        }
        Activity main = launch();
        tap(main, "我的");
        tap(main, "我的订单");
        OrderActivity orders = loaded(next(main, OrderActivity.class));
        RecyclerView rows = orders.findViewById(R.id.rv_money_destory);
        // Two load-mores after the first page must bring the count to exactly eleven; a repeated
        // row would raise it.
        MoneyDestoryActivityTest.loadMore(orders.findViewById(R.id.refresh_money_destory), rows, 2);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void theLawyerAcceptsAndServesThenTheClientConfirmsAndReviews() throws Exception {
        logIn("13800000001", "123456");
        String orderNo = paidOrder(3, 1, 20);

        OrderActivity orders = lawyerOrders();
        search(orders, orderNo, "待接单");
        tap(orders, "用户名：小张");
        UserEnterOrderActivity detail = next(orders, UserEnterOrderActivity.class);
        shows(detail, orderNo, "待确认", "确认订单", "取消订单");
        // The same button advances the order each time: 待确认 to 待服务, then to 待确认完成服务, after which
        // it is hidden.
        click(detail, R.id.tv_enter_order);
        shows(detail, "待服务", "确认服务", "取消服务");
        click(detail, R.id.tv_enter_order);
        shows(detail, "待确认完成服务");
        assertFalse(detail.findViewById(R.id.tv_enter_order).isShown());
        // The detail screen is finished by hand and its result passed back, so the list reloads
        // the row's new status.
        detail.finish();
        returnResult(detail, orders);
        rowShows(orders, "待确认完成服务");

        // Switches to the client and launches again, so the list loads the client's orders.
        logIn("13800000001", "123456");
        Activity main = launch();
        tap(main, "我的");
        tap(main, "我的订单");
        OrderActivity mine = loaded(next(main, OrderActivity.class));
        search(mine, orderNo, "待确认完成服务");
        tap(mine, "确认完成");
        rowShows(mine, "去评价");
        tap(mine, "去评价");
        LaywerPingActivity review = next(mine, LaywerPingActivity.class);
        type(review, R.id.et_laywer_ping, "解答清楚，很有耐心");
        for (int bar : new int[]{R.id.lowerRatingBar1, R.id.lowerRatingBar2, R.id.lowerRatingBar3}) {
            ((android.view.ViewGroup) review.findViewById(bar)).getChildAt(4).performClick();
        }
        click(review, R.id.tv_commit_ping);
        waitForToast("评论成功");
        returnResult(review, mine);
        waitFor("the review button to go", () -> !visibleTexts(mine.getWindow().getDecorView()).contains("去评价"));

        // Lawyer reviews are type 2 with the lawyer's id as article_id, here lawyer 3; the newest
        // review is first.
        JSONArray reviews = ((JSONObject) api("api_articles/comment/lists", "type", "2", "article_id", "3",
                "comment_id", "0", "last_id", "0")).getJSONArray("list");
        assertEquals("解答清楚，很有耐心", reviews.getJSONObject(0).getString("content"));
        assertEquals("5", reviews.getJSONObject(0).getString("level"));
    }

    @Test
    public void theLawyerAcceptsAndTheServiceButtonOpensAChatOrACall() throws Exception {
        logIn("13800000001", "123456");
        // Type 1 is a text consultation and type 2 a voice one, both with lawyer 3.
        String text = paidOrder(3, 1, 20), voice = paidOrder(3, 2, 50);
        OrderActivity orders = lawyerOrders();
        search(orders, text, "确认接单");
        tap(orders, "确认接单");
        rowShows(orders, "确认服务");
        tap(orders, "确认服务");
        // For a text order, serving opens a chat; the last opened session must be with the
        // client's account u1.
        assertEquals("u1", NimUIKit.openedSessions().get(NimUIKit.openedSessions().size() - 1));
        search(orders, voice, "类型：语音咨询");
        tap(orders, "确认接单");
        rowShows(orders, "确认服务");
        // The call count is taken before tapping, so the new call is the one at that index.
        int calls = AVChatKit.outgoingCalls().size();
        tap(orders, "确认服务");
        assertEquals(calls + 1, AVChatKit.outgoingCalls().size());
        AVChatKit.Call call = AVChatKit.outgoingCalls().get(calls);
        assertEquals("u1", call.account);
        assertEquals(AVChatType.AUDIO.getValue(), call.callType);
    }

    /**
     * After both orders are cancelled, one before and one after acceptance, the client's money
     * must equal its value from before the two payments, so both were refunded.
     */
    @Test
    public void theLawyersCancelButtonCancelsAndRefundsBeforeAndAfterAccepting() throws Exception {
        logIn("13800000001", "123456");
        // Read before either order is paid, so it is the balance that the refunds must restore.
        int before = backend.user("13800000001").getIntValue("money");
        String waiting = paidOrder(3, 1, 20), accepted = paidOrder(3, 1, 20);
        OrderActivity orders = lawyerOrders();
        search(orders, accepted, "待接单");
        tap(orders, "确认接单");
        rowShows(orders, "待服务");
        search(orders, waiting, "待接单");
        tap(orders, "取消订单");
        rowShows(orders, "已取消");
        search(orders, accepted, "待服务");
        tap(orders, "取消订单");
        rowShows(orders, "已取消");
        assertEquals(before, backend.user("13800000001").getIntValue("money"));
    }
}
