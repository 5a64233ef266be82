package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MePlanActivityTest extends AppTestBase {

    @Test
    public void thePromotionPointsAndMyQrCodeShow() throws Exception {
        logIn("13800000001", "123456");
        JSONObject points = (JSONObject) api("api_users/score_logs/lists", "page", "1");
        Activity main = launch();
        click(main, R.id.tab_me);
        waitFor("the profile", () -> !text(main, R.id.me_name).equals("未登录"));
        click(main, R.id.rl_click_plan);
        MePlanActivity plan = next(main, MePlanActivity.class);
        waitFor("the point log", () -> visibleTexts(plan.findViewById(R.id.rv_me_feed)).contains("用户5678"));
        assertEquals("本月积分：" + points.getIntValue("month_num") + "积分", text(plan, R.id.tv_mouth_jf));
        assertEquals("今日积分：" + points.getIntValue("day_num") + "积分", text(plan, R.id.tv_day_jf));

        click(main, R.id.ll_click_ewm);
        MyQrCodeActivity qr = next(main, MyQrCodeActivity.class);
        int colour = ImageIO.read(new URL(backend.user("13800000001").getString("qrcode"))).getRGB(0, 0);
        waitFor("the QR code", () -> MeSettingActivityTest.shownColour((ImageView) qr.findViewById(R.id.iv_qrcode)) == colour);
    }
}
