/*
 * Tests login, WeChat binding and password reset against the test backend. Each test starts the
 * login screen or the main screen and types into the real fields. It then checks the toast, the
 * next screen, and what login wrote to `SPUtils`: token, user id and mobile. A sticky EventBus
 * event also marks the login. `logInOn` is shared with the registration tests.
 */
package com.garriro.laywer.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.main.activity.MainActivity;
import com.garriro.laywer.ui.me.activity.MeSettingsActivityTest;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;
import com.garriro.network.utils.SPUtils;
import com.minotra.yunxx.ui.bean.EventData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Before
    public void clearEvents() {
        // Sticky events stay on the default bus between tests, so each test starts without them
        // and the sticky login check reads only its own event.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Types phone and password on the login screen and logs in; returns the main screen. */
    public static MainActivity logInOn(Activity login, String phone, String password) {
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.tv_login_commit);
        MainActivity main = next(login, MainActivity.class);
        // After a successful login, the login screen must finish so that Back does not return to
        // it.
        assertTrue(login.isFinishing());
        return main;
    }

    @Test
    public void aRegisteredPhoneLogsInAndReachesMain() {
        Bundle fromVideo = new Bundle();
        // Starts the login screen with the `no_exit` flag that the video screens pass in.
        fromVideo.putBoolean("no_exit", true);
        LoginActivity login = start(LoginActivity.class, fromVideo);

        // The privacy link works only after the start config has filled in its URL.
        waitFor("the start config", () -> !login.getPrivate_url().isEmpty());
        click(login, R.id.tv_user_yx);
        WtHelpWebViewActivity page = next(login, WtHelpWebViewActivity.class);
        assertEquals("隐私协议", text(page, R.id.tv_title));
        assertEquals(backend.baseUrl() + "h5/page?name=private",
                shadowOf((WebView) page.findViewById(R.id.wv_help)).getLastLoadedUrl());

        logInOn(login, "13800000001", "123456");
        // The seeded account 13800000001 has user id "1" in the test backend.
        assertEquals("1", SPUtils.getInstance().getString("user_id"));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals("login", EventBus.getDefault().getStickyEvent(EventData.class).getKey1());
    }

    @Test
    public void loginShowsTheMessagesForAnEmptyOrBadPhoneAndAWrongPassword() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_login_commit);
        waitForToast("手机号码不能为空");
        // A ten-digit number gets past the empty check but fails the format check.
        type(login, R.id.et_login_phone, "2380000000");
        click(login, R.id.tv_login_commit);
        waitForToast("手机号码不正确");
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_pwd, "654321");
        click(login, R.id.tv_login_commit);
        waitForToast("密码错误");
        // A wrong password must store no token, so the stored value stays empty.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void weChatFirstBindsAPhoneWithAnSmsCodeThenLogsStraightIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.ll_click_wx_login);
        RegisterActivity bind = next(login, RegisterActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.tv_title));
        click(bind, R.id.tv_register_commit);
        waitForToast("手机号码不能为空");
        // An empty phone is rejected with a toast before any dialog opens.
        assertNull(ShadowDialog.getLatestDialog());

        String phone = "13700000003";
        type(bind, R.id.et_register_phone, phone);
        click(bind, R.id.tv_register_get_code);
        // The bind flow reads its code with 4, where the reset flow uses 3 and registration uses
        // 1.
        waitFor("the SMS code", () -> backend.lastCode(phone, 4) != null);
        type(bind, R.id.et_register_code, backend.lastCode(phone, 4));
        click(bind, R.id.tv_register_commit);
        next(bind, MainActivity.class);
        assertEquals(phone, SPUtils.getInstance().getString("mobile"));
        String firstSession = SPUtils.getInstance().getString("token");

        // A second WeChat login with the phone now bound skips the bind screen and goes straight
        // to the main screen.
        LoginActivity again = start(LoginActivity.class, null);
        click(again, R.id.ll_click_wx_login);
        next(again, MainActivity.class);
        // Each login issues a new token, yet the stored user id stays that of the account created
        // by binding.
        assertNotEquals(firstSession, SPUtils.getInstance().getString("token"));
        assertEquals(backend.user(phone).getString("user_id"), SPUtils.getInstance().getString("user_id"));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() throws Exception {
        String phone = "13700000004";
        register(phone, "123456");
        logIn(phone, "123456");
        // Reaches the reset screen through the settings route, while logged in as the same phone.
        RegisterActivity reset = MeSettingsActivityTest.fromSettings(launch(), R.id.ll_forget_pwd, RegisterActivity.class);
        assertEquals("重置登录密码", text(reset, R.id.tv_title));

        type(reset, R.id.et_register_phone, phone);
        click(reset, R.id.tv_register_get_code);
        waitFor("the SMS code", () -> backend.lastCode(phone, 3) != null);
        type(reset, R.id.et_register_code, backend.lastCode(phone, 3));
        type(reset, R.id.et_register_pwd, "abc123");
        click(reset, R.id.tv_register_commit);
        // A successful reset returns to a new login screen, where the new password must work.
        LoginActivity relogin = next(reset, LoginActivity.class);
        waitForToast("修改密码成功");
        logInOn(relogin, phone, "abc123");
    }
}
