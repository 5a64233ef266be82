// Stand-in for ShareSDK (stubs/): a sign-in platform. showUser signs in at once (no platform app or
// server is reached) and reports the install's account for this platform through onComplete on the
// main thread; isClientValid tells whether the platform's app is installed on the device.
package cn.sharesdk.framework;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;
    private final String clientPackage;
    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.clientPackage = clientPackage;
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** SSO or web authorization: the stand-in signs in the same way for both. */
    public void SSOSetting(boolean disable) {
    }

    public boolean isClientValid() {
        try {
            MobSDK.getContext().getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return db.isAuthorized();
    }

    public void removeAccount(boolean removeCookie) {
        db.setAuthorized(false);
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            db.setAuthorized(true);
            HashMap<String, Object> res = new HashMap<>();
            res.put("id", db.getUserId());
            res.put("nickname", db.getUserName());
            res.put("icon", db.getUserIcon());
            res.put("gender", db.getUserGender());
            if (listener != null) {
                listener.onComplete(this, ACTION_USER_INFOR, res);
            }
        });
    }
}
