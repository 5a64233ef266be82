/*
 * Stand-in for NetEase NIM UIKit's MPermission (stubs/): asks Android for the permissions not yet
 * granted and calls the target's method annotated for the outcome and request code: granted,
 * denied, or denied for good (no rationale to show any more).
 */
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Permissions are always checked and requested with the Android 6.0 Activity calls, with no
 * version test, whereas the library grants at once on older systems.
 */
public class MPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            call(activity, OnMPermissionGranted.class, requestCode);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Class<? extends Annotation> outcome = OnMPermissionGranted.class;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                outcome = activity.shouldShowRequestPermissionRationale(permissions[i])
                        ? OnMPermissionDenied.class : OnMPermissionNeverAskAgain.class;
                break;
            }
        }
        call(activity, outcome, requestCode);
    }

    private static void call(Object target, Class<? extends Annotation> outcome, int requestCode) {
        try {
            for (Method method : target.getClass().getDeclaredMethods()) {
                Annotation mark = method.getAnnotation(outcome);
                if (mark != null && requestCode == (Integer) outcome.getMethod("value").invoke(mark)) {
                    method.setAccessible(true);
                    method.invoke(target);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
