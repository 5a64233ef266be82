/*
 * Opens the settings screen from the Me tab. The two public helpers, `settings` and
 * `fromSettings`, let other screen tests reach settings rows the same way. Logged out, the
 * settings hide one row, dial the customer service number, and open registration titled as a
 * phone-number change.
 */
package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.content.Intent;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.login.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MeSettingsActivityTest extends AppTestBase {

    /** From the started app: the Me tab, then its settings row. */
    public static MeSettingsActivity settings(Activity main) {
        click(main, R.id.tab_me);
        waitFor("the Me tab", () -> main.findViewById(R.id.ll_setting) != null);
        click(main, R.id.ll_setting);
        MeSettingsActivity settings = next(main, MeSettingsActivity.class);
        assertEquals("设置", text(settings, R.id.tv_title));
        return settings;
    }

    /** From the started app: the Me tab, its settings row, then this row of the settings. */
    public static <T extends Activity> T fromSettings(Activity main, int row, Class<T> screen) {
        MeSettingsActivity settings = settings(main);
        click(settings, row);
        return next(settings, screen);
    }

    @Test
    public void loggedOutTheSettingsOpenAndTheirRowsDialCustomerServiceAndOpenTheChangePhoneScreen() throws Exception {
        // No login happens first, so this runs logged out.
        MeSettingsActivity settings = settings(launch());
        assertFalse(settings.findViewById(R.id.ll_setting_no_nuse).isShown());
        click(settings, R.id.ll_setting_phone);
        // The dialer intent is only peeked while waiting; the following call takes it off the
        // queue so it is read once.
        waitFor("the dialer", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008000000", dial.getDataString());
        click(settings, R.id.ll_setting_tell);
        assertEquals("修改手机号码", text(next(settings, RegisterActivity.class), R.id.tv_title));
    }
}
