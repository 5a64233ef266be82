/*
 * Covers the coupon list in two modes. Started to pick a coupon for an order priced 50, tapping a
 * coupon whose threshold is 100 leaves the screen open, while one usable on any order closes it.
 * Opened from the Me tab, each status tab shows only its own coupons, with the date and status
 * text combined.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.os.Bundle;

import com.garriro.laywer.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.shows;
import static com.garriro.laywer.ui.order.UserEnterOrderActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MeYhzActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        // Sticky events from earlier cases could otherwise reach the coupon screen when it
        // registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void pickingForAnOrderOf50TakesNoCouponThatNeeds100() throws Exception {
        logIn("13800000001", "123456");
        // Pick mode: select true with price 50 and order id 0 makes the screen choose a coupon and
        // close.
        Bundle pick = new Bundle();
        pick.putBoolean("select", true);
        pick.putInt("price", 50);
        pick.putString("order_id", "0");
        MeYhzActivity coupons = start(MeYhzActivity.class, pick);
        tap(coupons, "满100可用");
        assertFalse(coupons.isFinishing());
        tap(coupons, "任意订单可用");
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void theCouponsShowUnderTheirStatusAndAnOutdatedOneAsExpired() throws Exception {
        logIn("13800000001", "123456");
        Activity main = launch();
        tap(main, "我的");
        tap(main, "优惠券");
        MeYhzActivity coupons = next(main, MeYhzActivity.class);
        // The unused tab must show its coupon and expiry text and must not include the expired
        // coupon.
        assertFalse(shows(coupons, "满100可用", "2099-12-31  未使用").contains("新人券"));
        tap(coupons, "已过期");
        assertFalse(shows(coupons, "新人券", "2020-01-31  已过期").contains("满100可用"));
        tap(coupons, "已使用");
        shows(coupons, "满50可用", "2099-12-31  已使用");
    }
}
