// Stand-in for ShareSDK (stubs/): the signed-in account of one platform, kept in the app's
// SharedPreferences. The user id is made once per install and platform, so each sign-in on this
// install reports the same account.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

import java.util.UUID;

public class PlatformDb {
    private final String platform;

    PlatformDb(String platform) {
        this.platform = platform;
    }

    private SharedPreferences prefs() {
        return MobSDK.getContext().getSharedPreferences("sharesdk_" + platform, Context.MODE_PRIVATE);
    }

    boolean isAuthorized() {
        return prefs().getBoolean("authorized", false);
    }

    void setAuthorized(boolean authorized) {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit().putBoolean("authorized", authorized);
        if (authorized && !prefs.contains("userId")) {
            editor.putString("userId", UUID.randomUUID().toString().replace("-", ""));
        }
        editor.commit();
    }

    public String getUserId() {
        return prefs().getString("userId", null);
    }

    public String getUserName() {
        String id = getUserId();
        return id == null ? null : platform + " user " + id.substring(0, 6);
    }

    /** The app's icon as the user's picture; "" (no picture) when the app has none. */
    public String getUserIcon() {
        Context context = MobSDK.getContext();
        int icon = context.getApplicationInfo().icon;
        return getUserId() == null ? null
                : icon == 0 ? "" : "android.resource://" + context.getPackageName() + "/" + icon;
    }

    /** "m" or "f", fixed by the user id. */
    public String getUserGender() {
        String id = getUserId();
        return id == null ? null : Character.digit(id.charAt(0), 16) % 2 == 0 ? "m" : "f";
    }
}
