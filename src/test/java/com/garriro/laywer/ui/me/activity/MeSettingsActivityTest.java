package com.garriro.laywer.ui.me.activity;

import android.app.Activity;
import android.content.Intent;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.login.RegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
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
    public void loggedOutTheSettingsOpenAndTheirRowsOpenTheDialerAndTheChangePhoneScreen() throws Exception {
        MeSettingsActivity settings = settings(launch());
        click(settings, R.id.ll_setting_phone);
        assertEquals(Intent.ACTION_DIAL, shadowOf(settings).getNextStartedActivity().getAction());
        click(settings, R.id.ll_setting_tell);
        assertEquals("修改手机号码", text(next(settings, RegisterActivity.class), R.id.tv_title));
    }
}
