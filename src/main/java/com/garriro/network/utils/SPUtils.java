package com.garriro.network.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garriro.network.base.BaseApplication;

/**
 * The app's stored settings and login state, in one SharedPreferences file. Values are kept as
 * text, so a key written as a number can be read back as a String and the other way round.
 */
public class SPUtils {

    private static SPUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("laywer", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null || instance.context != BaseApplication.getInstance()) {
            instance = new SPUtils(BaseApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public float getFloat(String key, float def) {
        String value = sp.getString(key, "");
        return TextUtils.isEmpty(value) ? def : Float.parseFloat(value);
    }

    public boolean getBoolean(String key, boolean def) {
        String value = sp.getString(key, "");
        return TextUtils.isEmpty(value) ? def : Boolean.parseBoolean(value);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }
}
