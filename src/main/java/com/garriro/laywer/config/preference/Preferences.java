/*
 * Writes the login's account and token as strings to the private preferences file named Demo. Each
 * save goes through its own apply, so the write to disk happens in the background.
 */
package com.garriro.laywer.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.garriro.laywer.app.NimApplication;

/**
 * The chat account and token of the last login, kept for the next start.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    private static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // Needs NimApplication.onCreate to have run first, because the instance is set there.
        return NimApplication.getInstance().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
