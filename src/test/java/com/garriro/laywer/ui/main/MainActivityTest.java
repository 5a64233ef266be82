/*
 * Checks that the main screen opens with four tabs and the home tab selected, that a tab tap moves
 * the selection, and that the "exit_app" broadcast finishes the screen.
 */
package com.garriro.laywer.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.garriro.laywer.AppTestBase;
import com.garriro.laywer.R;
import com.garriro.laywer.ui.main.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnTheTabBarAndFinishesOnExitApp() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity.class, activity.getClass());
        assertTrue(visibleTexts(activity.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("首页", "工作台", "关注", "我的")));
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());

        activity.findViewById(R.id.tab_me).performClick();
        assertTrue(activity.findViewById(R.id.tab_me).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());

        // The main screen finishes when it receives the "exit_app" broadcast; the wait allows for
        // the broadcast being delivered asynchronously.
        activity.sendBroadcast(new Intent("exit_app"));
        waitFor("MainActivity to finish", activity::isFinishing);
    }
}
