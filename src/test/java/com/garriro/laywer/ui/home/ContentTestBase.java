package com.garriro.laywer.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.laywer.AppTestBase;
import com.lzy.okgo.OkGo;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the home, content and search tests share: tapping what a screen shows, and reading it. */
public abstract class ContentTestBase extends AppTestBase {

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a label as a user would: the click goes to the nearest view around it that takes clicks. */
    protected static void tap(View root, String label) {
        View view = find(root, label);
        assertNotNull("no " + label + " on the screen", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void waitForTexts(View root, String... texts) {
        waitFor(String.join(", ", texts), () -> visibleTexts(root).containsAll(Arrays.asList(texts)));
    }

    protected static void waitForToastStarting(String start) {
        waitFor("a message " + start, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(start));
    }

    /** An article's title: its screen shows it as the hint of tv_detail_title. */
    protected static String title(Activity article) {
        return String.valueOf(((TextView) article.findViewById(com.garriro.laywer.R.id.tv_detail_title)).getHint());
    }

    protected static int rows(View root, int list) {
        return ((RecyclerView) root.findViewById(list)).getAdapter().getItemCount();
    }

    /** Waits until the requests a screen has sent have had their replies (none seen running for 300 ms). */
    protected static void waitForReplies() {
        long[] quiet = {System.currentTimeMillis()};
        waitFor("the replies", () -> {
            if (OkGo.getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 300;
        });
    }

    protected static boolean showsImage(Activity activity, int image, int res) {
        return ((ImageView) activity.findViewById(image)).getDrawable().getConstantState()
                == activity.getResources().getDrawable(res).getConstantState();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the comment dialog the screen has opened and sends it. */
    protected static void sendInDialog(int field, int send, String text) {
        Dialog dialog = dialog();
        ((TextView) dialog.findViewById(field)).setText(text);
        dialog.findViewById(send).performClick();
    }

    /** Hands the result a screen finished with to the screen that started it for that result. */
    protected static void returnResult(Activity from, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
