package com.garriro.laywer.app;

import com.garriro.network.base.BaseApplication;

/**
 * The app's Application: keeps the instance that code without a Context (GlideUtils) loads with.
 */
public class NimApplication extends BaseApplication {

    private static NimApplication instance;

    public static NimApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
