/*
 * Stand-in for Baidu location's LocationClient (stubs/): start() reports one fix, on the main thread,
 * to the listeners registered then, taken from LocationSetting (the laywer.location setting); an
 * unusable setting reports TypeServerError with no coordinates. stop() before it arrives drops it.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation fix = locate();
        final List<BDAbstractLocationListener> to = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDAbstractLocationListener listener : to) {
                        listener.onReceiveLocation(fix);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        LocationSetting s = LocationSetting.read();
        if (s == null) {
            return new BDLocation(BDLocation.TypeServerError, 0, 0, null, null, null, null);
        }
        boolean addr = option.needAddress;
        return new BDLocation(BDLocation.TypeNetWorkLocation, s.location.latitude, s.location.longitude,
                addr ? s.province : null, addr ? s.city : null,
                addr ? s.fullAddress() : null, option.needLocationDescribe ? "在" + s.address + "附近" : null);
    }
}
