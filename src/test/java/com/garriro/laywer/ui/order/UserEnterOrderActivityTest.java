/*
 * Robolectric tests of booking and paying. In the first, a client orders a lawyer's service, pays
 * 50 with a 10 coupon and sees 40 leave the wallet. In the second, an unpaid order opened from the
 * order list can be ordered again. In the third, an order above a zero balance leads to a WeChat
 * recharge that stays unpaid until the test credits it in the backend and delivers WeChat's paid
 * answer. The static helpers find views by their whole visible text, click the nearest clickable
 * view and hand a finished screen's result back by hand.
 */
package com.garriro.laywer.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.home.activity.LaywerDetailsActivity;
import com.garriro.laywer.ui.lawers.activity.LaywerListActivityTest;
import com.garriro.laywer.ui.me.activity.MeChongzhiActivity;
import com.garriro.laywer.ui.me.activity.MeMoneyActivity;
import com.garriro.laywer.ui.me.activity.MeYhzActivity;
import com.garriro.laywer.ui.me.activity.MoneyDestoryActivity;
import com.garriro.laywer.ui.me.activity.OrderActivity;
import com.garriro.laywer.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserEnterOrderActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        // Sticky events are handed to each subscriber when it registers, so one left over from an
        // earlier test could reach the screens started in this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Waits until the text shows on the screen, then clicks it (or the row or button it sits in). */
    public static void tap(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        // The condition only yields a boolean, so the view is searched for again once it has
        // appeared.
        waitFor(text + " on " + screen.getClass().getSimpleName(), () -> find(root, text) != null);
        View v = find(root, text);
        // Climbs from the matched TextView to the nearest view with a click listener. A label
        // inside a list row or button therefore clicks that row or button, and a text with its own
        // listener is clicked directly.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits until the screen shows all these texts; returns what it shows. */
    public static List<String> shows(Activity screen, String... texts) {
        View root = screen.getWindow().getDecorView();
        // containsAll compares whole strings, so each expected text has to equal one entry of
        // visibleTexts exactly.
        waitFor(String.join(", ", texts), () -> visibleTexts(root).containsAll(java.util.Arrays.asList(texts)));
        return visibleTexts(root);
    }

    /**
     * Depth-first search, in child order, for the first shown TextView whose whole text equals the
     * given one. A view that is not shown (isShown also needs every ancestor visible) is skipped
     * together with its whole subtree.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    public static void returnResult(Activity from, Activity to) {
        // Only a screen that has called finish is taken to have a result. receiveResult passes its
        // code and data, with the intent that started it, to the starting screen's
        // onActivityResult.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Worked numbers: the service costs 50 and the 10 coupon covers part of it, so 40 comes from
     * the balance. A starting balance of 1000 would show as 1000.00 on the pay screen, then as
     * 960.00 on the Me tab and in the wallet, with -40 in the bills.
     */
    @Test
    public void aClientBooksAServicePaysWithACouponAndTheWalletShowsTheDebit() throws Exception {
        logIn("13800000001", "123456");
        int before = backend.user("13800000001").getIntValue("money");
        Activity main = launch();
        View home = main.getWindow().getDecorView();
        waitFor("the recommended lawyers", () -> LaywerListActivityTest.texts(home, R.id.tv_comm_name).contains("王芳"));
        LaywerListActivityTest.clickText(home, R.id.tv_comm_name, "王芳");
        LaywerDetailsActivity lawyer = next(main, LaywerDetailsActivity.class);
        tap(lawyer, "语音咨询");
        UserEnterOrderActivity confirm = next(lawyer, UserEnterOrderActivity.class);
        shows(confirm, "确认订单", "语音咨询", "下单价格：50币");
        click(confirm, R.id.tv_enter_order);

        UserEnterPayActivity pay = next(confirm, UserEnterPayActivity.class);
        shows(pay, "50", before + ".00");
        click(pay, R.id.rl_click_yhq);
        MeYhzActivity coupons = next(pay, MeYhzActivity.class);
        // For this 50 order the list has to offer 无门槛券 but neither 满100可用 nor 新人券.
        List<String> offered = shows(coupons, "无门槛券");
        assertFalse(offered.contains("满100可用"));
        assertFalse(offered.contains("新人券"));
        tap(coupons, "无门槛券");
        // The coupon screen has finished after the tap, and its result is delivered to the pay
        // screen by hand so that the chosen coupon shows there.
        returnResult(coupons, pay);
        shows(pay, "使用10无门槛券");
        click(pay, R.id.tv_enter_num);

        UesrPaySuccessActivity done = next(pay, UesrPaySuccessActivity.class);
        shows(done, "50币", "余额支付[40.0]  优惠券[10.0]");
        String orderNo = text(done, R.id.tv_order_id);
        click(done, R.id.tv_order_look);
        UserEnterOrderActivity detail = next(done, UserEnterOrderActivity.class);
        shows(detail, "订单详情", orderNo, "待确认", "50", "10", "40", "取消订单");

        // main is still the launched screen under the others, so its Me tab can be opened directly
        // to read the new balance.
        tap(main, "我的");
        shows(main, "余额 " + (before - 40) + ".00币");
        click(main, R.id.ll_click_money);
        MeMoneyActivity wallet = next(main, MeMoneyActivity.class);
        shows(wallet, (before - 40) + ".00币");
        tap(wallet, "账单记录");
        MoneyDestoryActivity bills = next(wallet, MoneyDestoryActivity.class);
        shows(bills, "支付订单" + orderNo, "-40");
    }

    @Test
    public void anUnpaidBookedServiceIsOrderedAgainFromItsDetail() throws Exception {
        logIn("13800000001", "123456");
        // The order is created straight through the API (total 200, type 4), so it already exists
        // before the app starts; its detail then shows 待付款.
        api("api_orders/orders/create", "product_id", "6", "total_money", "200", "layer_id", "2", "type", "4");
        Activity main = launch();
        tap(main, "我的");
        tap(main, "我的订单");
        OrderActivity orders = next(main, OrderActivity.class);
        tap(orders, "类型：合同审查");
        UserEnterOrderActivity detail = next(orders, UserEnterOrderActivity.class);
        shows(detail, "待付款");
        click(detail, R.id.tv_enter_order);
        shows(next(detail, UserEnterPayActivity.class), "200");
    }

    /**
     * A freshly registered user has a balance of 0, so the 20 for 图文咨询 cannot be paid, and the pay
     * button opens recharge instead.
     */
    @Test
    public void anOrderAboveTheBalanceOpensRechargeWhichStaysUnpaidUntilWeChatAnswersPaid() throws Exception {
        register("13600000101", "123456");
        logIn("13600000101", "123456");
        Activity main = launch();
        View home = main.getWindow().getDecorView();
        waitFor("the recommended lawyers", () -> LaywerListActivityTest.texts(home, R.id.tv_comm_name).contains("王芳"));
        LaywerListActivityTest.clickText(home, R.id.tv_comm_name, "王芳");
        LaywerDetailsActivity lawyer = next(main, LaywerDetailsActivity.class);
        tap(lawyer, "图文咨询");
        UserEnterOrderActivity confirm = next(lawyer, UserEnterOrderActivity.class);
        click(confirm, R.id.tv_enter_order);
        UserEnterPayActivity pay = next(confirm, UserEnterPayActivity.class);
        shows(pay, "20", "0.00");
        click(pay, R.id.tv_enter_num);

        MeChongzhiActivity recharge = next(pay, MeChongzhiActivity.class);
        shows(recharge, "当前余额：0.00币", "50", "获得50币");
        RecyclerView amounts = recharge.findViewById(R.id.rv_chongzhi);
        EditText own = amounts.getChildAt(amounts.getChildCount() - 1).findViewById(R.id.et_zdy_price);
        assertTrue(own.isShown());
        own.setText("66");
        click(recharge, R.id.tv_chongzhi);
        // The WeChat SDK logs under this tag. A sendReq failed entry shows the app got as far as
        // handing the payment request to the SDK.
        waitFor("WeChat to be asked", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // Nothing is credited before WeChat answers: the backend and both balance screens still
        // show 0.
        assertEquals(0, backend.user("13600000101").getIntValue("money"));
        tap(main, "我的");
        shows(main, "余额 0.00币");
        click(main, R.id.ll_click_money);
        MeMoneyActivity wallet = next(main, MeMoneyActivity.class);
        shows(wallet, "0.00币");

        // What WeChat's server notice would do: the test marks the recharge paid and credits it.
        Object store = ReflectionHelpers.getField(backend, "store");
        // Backend.serve locks this same store while it handles a request, so this edit cannot
        // interleave with one. The last recharge, taken as the one the click created, is marked
        // paid and its amount added to the balance: 0 + 66 = 66.
        synchronized (store) {
            List<JSONObject> recharges = ReflectionHelpers.getField(store, "recharges");
            JSONObject paid = recharges.get(recharges.size() - 1).fluentPut("status", 1);
            JSONObject user = ReflectionHelpers.callInstanceMethod(store, "userByPhone",
                    ReflectionHelpers.ClassParameter.from(String.class, "13600000101"));
            user.put("money", user.getIntValue("money") + paid.getIntValue("money"));
        }
        // WeChat's paid answer (a PayResp, errCode 0), sent as its SDK sends one to the app's entry screen.
        Bundle answer = new Bundle();
        new PayResp().toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        assertTrue(MMessageActV2.send(main, args));
        assertTrue(next(main, WXPayEntryActivity.class).isFinishing());
        // The wallet and pay screens opened earlier show 66.00 without being reopened.
        shows(wallet, "66.00币");
        shows(pay, "66.00");
    }
}
