package com.garriro.laywer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garriro.backend.Backend;
import com.garriro.network.utils.SPUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every job test shares: the backend stand-in in this process (the app's BASE setting points
 * at it), starting the app as the host does, and waiting for replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final Backend backend;

    static {
        try {
            backend = Backend.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("laywer.api.base", backend.baseUrl());
    }

    /** Each test class starts from the backend's seed, whatever the classes before it saved. */
    @BeforeClass
    public static void seedBackend() {
        backend.reset();
    }

    private final List<Object> screens = new ArrayList<>();

    /**
     * A test's screens are never stopped and the JVM has one EventBus: note them, so that they can
     * be unsubscribed after the test and don't take the events of later tests.
     */
    @Before
    public void noteScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ScreenNotes());
    }

    /**
     * ButterKnife re-enables clicks from a posted task (run it, or the next test's clicks are
     * dropped); sticky events and subscribed screens would reach later tests.
     */
    @After
    public void leaveNothingBehind() {
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        EventBus.getDefault().removeAllStickyEvents();
        for (Object screen : screens) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
    }

    private class ScreenNotes implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            screens.add(activity);
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle state) {
                                screens.add(fragment);
                            }
                        }, true);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Collects from now on what a reply handler throws (a crash on a device; RxJava only prints it
     * here). The failure of a request that was dropped on its way is left out, as the device's
     * request library drops it too.
     */
    protected static List<Throwable> catchCrashes() {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> {
            if (!(e instanceof UndeliverableException)) {
                crashes.add(e);
            }
        });
        return crashes;
    }

    /** Starts the launcher activity of the app's manifest, as the host does. */
    protected Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, intent).setup().visible().get();
    }

    /** Starts a screen with these extras, as a button of another screen would. */
    protected static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Waits until the activity has started the screen (past system dialogs), and brings it up. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(screen.getSimpleName() + " to open", () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until this message has shown as a toast. */
    protected static void waitForToast(String message) {
        waitFor("the message " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Posts a form to the backend stand-in; returns the reply's data, or fails with its msg. */
    protected static Object api(String path, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("token", SPUtils.getInstance().getString("token"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        JSONObject reply = JSON.parseObject(body.toString("UTF-8"));
        assertEquals(reply.getString("msg"), 1, reply.getIntValue("code"));
        return reply.get("data");
    }

    /** Registers a new phone with this password through the backend. */
    protected static void register(String phone, String password) throws Exception {
        api("api_systems/helper/send_code", "mobile", phone, "type", "1");
        api("api_users/user_accounts/register", "mobile", phone, "password", password, "code", backend.lastCode(phone, 1));
    }

    /** Logs in through the backend and stores the session as the login screen does. */
    protected static void logIn(String phone, String password) throws Exception {
        JSONObject data = (JSONObject) api("api_users/user_accounts/login", "mobile", phone, "password", password);
        for (String key : new String[]{"token", "user_id", "refresh_token", "mobile", "avatar"}) {
            SPUtils.getInstance().put(key, data.getString(key));
        }
    }

    /** Runs the main looper until the condition holds (a reply has been shown), or fails. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the TextViews that are shown, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
