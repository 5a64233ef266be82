/*
 * Shows toast messages. Plain messages reuse one shared Toast, whose text and duration are
 * replaced on each call, and calls made off the main thread are posted to the main looper. Error,
 * success and warning messages go through UniversalToast instead, and the same text repeated
 * within a short window is dropped. Entry points without a Context use
 * BaseApplication.getInstance() and throw NullPointerException when it is null. All state is
 * static and shared by every caller.
 */
package com.garriro.network.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garriro.network.base.BaseApplication;

import xyz.bboylin.universialtoast.UniversalToast;

public class AToast {
    /**
     * Created from the first Context that reaches showToast and reused after that, so each later
     * call updates this same instance.
     */
    private static Toast mToast;
    private static UniversalToast mUniversalToast;
    /**
     * These three values serve only as distinct switch keys between the two showUniversalToast
     * overloads.
     */
    private static final int TYPE_TOAST_SUCCESS = 10010;
    private static final int TYPE_TOAST_WARN = 10011;
    private static final int TYPE_TOAST_ERROR = 10012;
    private static final long TOAST_LENGTH_SHORT = 2000;
    private static final long TOAST_LENGTH_LONG = 3500;
    private static final long TOAST_LENGTH_CUS = 500;
    /**
     * Text of the last typed toast built in the else-branch. It stays null after the very first
     * typed toast.
     */
    private static String oldMsg;
    /**
     * Time in milliseconds when a typed toast was last shown. twoTime holds the time of the
     * current request.
     */
    private static long oneTime = 0L;
    private static long twoTime = 0L;
    /**
     * The gap that identical typed-toast text must exceed before it shows again. It is compared
     * against twoTime - oneTime.
     */
    private static long mToastLength = TOAST_LENGTH_CUS;

    /**
     * Uses LENGTH_LONG, while show(Context, String) uses LENGTH_SHORT.
     */
    public static void show(String msg) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            throw new NullPointerException("Context can`t be NULL");
        }

        safeShow(context, msg, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String msg) {
        if (context == null) {
            throw new NullPointerException("Context can`t be NULL");
        }

        safeShow(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * context must be non-null, because getString is called on it before show's own null check
     * runs.
     */
    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showLong(Context context, String msg) {
        if (context == null) {
            throw new NullPointerException("Context can`t be NULL");
        }

        safeShow(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, int resId) {
        showLong(context, context.getString(resId));
    }

    private static void safeShow(final Context context, final String text, final int duration) {
        // Calls from other threads are posted to a main-thread Handler, so in that case the toast
        // appears after this method has returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, text, duration);
                }
            });
        } else {
            showToast(context, text, duration);
        }
    }

    private static void showToast(Context context, String text, int duration) {
        if (mToast == null) {
            // Text starts as null and is set just below. The first call's Context stays with the
            // toast even when later calls pass a different one.
            mToast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        }
        mToast.setDuration(duration);
        mToast.setText(text);
        mToast.show();
    }


    public static void showError(String msg) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            throw new NullPointerException("Context can`t be NULL");
        }
        showUniversalToast(context, msg, TYPE_TOAST_ERROR);
    }

    public static void showSuccess(String msg) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            throw new NullPointerException("Context can`t be NULL");
        }
        showUniversalToast(context, msg, TYPE_TOAST_SUCCESS);
    }

    public static void showWarning(String msg) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            throw new NullPointerException("Context can`t be NULL");
        }
        showUniversalToast(context, msg, TYPE_TOAST_WARN);
    }

    /**
     * Text equal to oldMsg is shown again only when more than mToastLength (500 ms) has passed
     * since oneTime, the time a toast was last shown. Different text builds a new toast and
     * becomes oldMsg.
     */
    private static void showUniversalToast(Context context, String msg, int type) {
        // The first typed toast leaves oldMsg null, so a second call with the same text goes to
        // the else-branch and shows again at once.
        if (mUniversalToast == null) {
            mUniversalToast = UniversalToast.makeText(context, msg, 1, 1);
            ALog.e("Toast为空");
            showUniversalToast(mUniversalToast, type);
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // msg must be non-null once a toast exists. Example: the same text at t=1000 and then
            // t=1300 gives 300, which is not over 500, so nothing shows and oneTime stays 1000. A
            // call at t=1600 gives 600 > 500, so it shows.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > mToastLength) {
                    ALog.e("新Toast");
                    showUniversalToast(mUniversalToast, type);
                    oneTime = twoTime;
                }
            } else {
                ALog.e("重复Toast");
                oldMsg = msg;
                mUniversalToast = UniversalToast.makeText(context, msg, 1, 1);
                showUniversalToast(mUniversalToast, type);
                oneTime = twoTime;
            }
        }
    }

    /**
     * A type matching no case shows nothing.
     */
    private static void showUniversalToast(UniversalToast toast, int type) {
        switch (type) {
            case TYPE_TOAST_ERROR:
                toast.showError();
                break;
            case TYPE_TOAST_WARN:
                toast.showWarning();
                break;
            case TYPE_TOAST_SUCCESS:
                toast.showSuccess();
                break;
        }
    }
}
