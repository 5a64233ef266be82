/*
 * Robolectric tests of the change-password screen opened from settings. A right old password with
 * a matching confirmation saves the new one, empties the stored token and leads to a login where
 * the new password works. A mismatched confirmation or a wrong old password only raises a toast
 * and leaves the old password in place.
 */
package com.garriro.laywer.ui.me.activity;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.login.LoginActivity;
import com.garriro.laywer.ui.login.LoginActivityTest;
import com.garriro.network.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UpdateLoginPwdActivityTest extends AppTestBase {

    /**
     * The old password goes into et_register_phone, the new one into et_register_pwd and its
     * repeat into et_register_enter_pwd, and then the form is committed.
     */
    private static void fill(UpdateLoginPwdActivity screen, String old, String pwd, String again) {
        type(screen, R.id.et_register_phone, old);
        type(screen, R.id.et_register_pwd, pwd);
        type(screen, R.id.et_register_enter_pwd, again);
        click(screen, R.id.tv_register_commit);
    }

    @Test
    public void thePasswordChangesWithTheOldOneAndTheUserLogsInAgain() throws Exception {
        register("13700000005", "123456");
        logIn("13700000005", "123456");
        UpdateLoginPwdActivity screen = MeSettingsActivityTest.fromSettings(launch(), R.id.ll_update_pwd, UpdateLoginPwdActivity.class);
        fill(screen, "123456", "new456", "new456");
        LoginActivity login = next(screen, LoginActivity.class);
        waitForToast("密码修改成功");
        assertEquals("", SPUtils.getInstance().getString("token"));
        LoginActivityTest.logInOn(login, "13700000005", "new456");
    }

    @Test
    public void aMismatchedConfirmationOrAWrongOldPasswordChangesNothing() throws Exception {
        register("13700000006", "123456");
        logIn("13700000006", "123456");
        UpdateLoginPwdActivity screen = MeSettingsActivityTest.fromSettings(launch(), R.id.ll_update_pwd, UpdateLoginPwdActivity.class);
        // new457 differs from new456. The next fill then uses 999999 as a wrong old password,
        // which the backend's mod_password handler refuses with 原密码错误 because its hash does not
        // match.
        fill(screen, "123456", "new456", "new457");
        waitForToast("两次输入的密码不一致");
        fill(screen, "999999", "new456", "new456");
        waitForToast("原密码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());
        logIn("13700000006", "123456");
    }
}
