/*
 * Checks the promotion screen for a seeded account. It compares the month and day points against
 * the point-log API fetched before the app starts, and checks a fixed total. It then opens the QR
 * code screen, decodes the shown bitmap with ZXing, and expects the share link the articles API
 * returns.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * Native graphics make the QR bitmap hold real pixels, which the decoder below reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MePlanActivityTest extends AppTestBase {

    @Test
    public void thePromotionPointsAndMyQrCodeShow() throws Exception {
        logIn("13800000001", "123456");
        // The expected month and day figures come from the backend before launch, so they match
        // whatever points the account holds on the day it runs.
        JSONObject points = (JSONObject) api("api_users/score_logs/lists", "page", "1");
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the profile", () -> !text(main, R.id.me_name).equals("未登录"));
        click(main, R.id.rl_click_plan);
        MePlanActivity plan = next(main, MePlanActivity.class);
        // Waiting for a known log row means the screen's data has arrived before its header texts
        // are compared.
        waitFor("the point log", () -> visibleTexts(plan.findViewById(R.id.rv_me_feed)).contains("用户5678"));
        assertEquals("本月积分：" + points.getIntValue("month_num") + "积分", text(plan, R.id.tv_mouth_jf));
        assertEquals("今日积分：" + points.getIntValue("day_num") + "积分", text(plan, R.id.tv_day_jf));
        // This account's total is fixed by its seed data, so it is compared as a literal, leading
        // space included.
        assertEquals(" 总积分：40积分", text(plan, R.id.tv_mouth_zjf));

        click(main, R.id.ll_click_ewm);
        MyQrCodeActivity qr = next(main, MyQrCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        waitFor("the QR code", () -> code.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The pixels are copied row by row into one int array with a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        assertEquals(((JSONObject) api("api_articles/articles/share")).getString("h5_link"), new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText());
    }
}
