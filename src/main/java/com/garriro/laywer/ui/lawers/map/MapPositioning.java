/*
 * Wraps one shared Baidu LocationClient behind a lazily made singleton. start() builds the client
 * once, with address and location description turned on, and starts it. Each result goes to the
 * XbdLocation set last: as a success for the three usable fix types and as a failure otherwise.
 * onExit() stops the client and drops the callback, so results that arrive later are ignored.
 */
package com.garriro.laywer.ui.lawers.map;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garriro.network.base.BaseApplication;

/**
 * Baidu location, shared by the screens: start() asks for one fix with its address and hands it to
 * the XbdLocation set last; onExit() stops it.
 */
public class MapPositioning {
    /** Fix types of a usable location: GPS, offline and network. */
    private static final int TYPE_GPS = 61;
    private static final int TYPE_OFFLINE = 66;

    private static MapPositioning instance;
    private LocationClient mLocationClient;
    private XbdLocation mLocation;

    public interface XbdLocation {
        void locSuccess(BDLocation location);

        void locFailure(int errorCode, String locationDescribe);
    }

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (mLocation == null) {
                return;
            }
            int type = location.getLocType();
            if (type == TYPE_GPS || type == TYPE_OFFLINE || type == BDLocation.TypeNetWorkLocation) {
                mLocation.locSuccess(location);
            } else {
                // Any other fix type is reported as a failure, with the type passed both as the
                // error code and inside the message; for example, type 62 gives locFailure(62,
                // "定位失败(62)").
                mLocation.locFailure(type, "定位失败(" + type + ")");
            }
        }
    };

    public static synchronized MapPositioning getInstance() {
        if (instance == null) {
            instance = new MapPositioning();
        }
        return instance;
    }

    public void setmLocation(XbdLocation location) {
        mLocation = location;
    }

    public void start() {
        if (mLocationClient == null) {
            // The application context is used, so the long-lived client never holds on to a
            // screen.
            mLocationClient = new LocationClient(BaseApplication.getInstance());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            mLocationClient.setLocOption(option);
            // The options and the listener are set only when the client is made, so repeated
            // start() calls reuse them without registering the listener twice.
            mLocationClient.registerLocationListener(mListener);
        }
        mLocationClient.start();
    }

    public void onExit() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocation = null;
    }
}
