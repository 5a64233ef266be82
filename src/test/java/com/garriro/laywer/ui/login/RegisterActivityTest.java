/*
 * Tests registration from the login screen. A new phone gets an SMS code from the test backend,
 * registers and logs in. A registered phone gets no code, and a wrong code creates no account. The
 * agreement link is checked against the backend's base URL.
 */
package com.garriro.laywer.ui.login;

import android.webkit.WebView;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.me.activity.WtHelpWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void aNewPhoneRegistersWithAnSmsCodeAndThenLogsIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_to_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        assertEquals("注册", text(register, R.id.tv_title));

        // The agreement link works only after the start config has filled in its URL.
        waitFor("the start config", () -> !register.getRegister_url().isEmpty());
        click(register, R.id.tv_register_yx);
        WtHelpWebViewActivity page = next(register, WtHelpWebViewActivity.class);
        assertEquals("用户协议", text(page, R.id.tv_title));
        assertEquals(backend.baseUrl() + "h5/page?name=register",
                shadowOf((WebView) page.findViewById(R.id.wv_help)).getLastLoadedUrl());

        String phone = "13700000001";
        type(register, R.id.et_register_phone, phone);
        click(register, R.id.tv_register_get_code);
        waitFor("the SMS code", () -> backend.lastCode(phone, 1) != null);
        // Once a code is sent, the button shows a countdown of digits followed by "s", for example
        // "59s".
        assertTrue(text(register, R.id.tv_register_get_code).matches("\\d+s"));
        type(register, R.id.et_register_code, backend.lastCode(phone, 1));
        type(register, R.id.et_register_pwd, "pass01");
        click(register, R.id.tv_register_commit);
        LoginActivity relogin = next(register, LoginActivity.class);
        // Registering does not log in; it goes back to the login screen, where `logInOn` then logs
        // in with the new password.
        waitForToast("注册成功");
        LoginActivityTest.logInOn(relogin, phone, "pass01");
    }

    @Test
    public void aRegisteredPhoneGetsNoCodeAndAWrongCodeRegistersNothing() {
        RegisterActivity register = start(RegisterActivity.class, null);
        type(register, R.id.et_register_phone, "13800000001");
        click(register, R.id.tv_register_get_code);
        waitForToast("该手机号已注册");
        // No code is sent for a phone that is already registered, so the button keeps its original
        // text and starts no countdown.
        assertEquals("获取验证码", text(register, R.id.tv_register_get_code));

        String phone = "13700000002";
        type(register, R.id.et_register_phone, phone);
        click(register, R.id.tv_register_get_code);
        waitFor("the SMS code", () -> backend.lastCode(phone, 1) != null);
        // Uses whichever of the two codes differs from the one sent, so the code typed is always
        // wrong.
        type(register, R.id.et_register_code, "000000".equals(backend.lastCode(phone, 1)) ? "111111" : "000000");
        type(register, R.id.et_register_pwd, "pass01");
        click(register, R.id.tv_register_commit);
        waitForToast("验证码错误");
        // A wrong code leaves no account behind for that phone.
        assertNull(backend.user(phone));
    }
}
