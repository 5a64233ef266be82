/*
 * Stand-in for the device's position, shared by the Baidu location and search stand-ins (stubs/; no
 * SDK class of this name): read from the system property laywer.location =
 * "lat,lng[,province,city,district,address]" (default: a point in Guangzhou); also places computed
 * from a text near a given point.
 */
package com.baidu.location;

import com.baidu.mapapi.model.LatLng;

public final class LocationSetting {
    public final LatLng location;
    public final String province;
    public final String city;
    public final String district;
    public final String address;

    private LocationSetting(LatLng location, String province, String city, String district, String address) {
        this.location = location;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    /** The setting, or null when it names no usable point (the device cannot locate itself). */
    public static LocationSetting read() {
        String[] p = System.getProperty("laywer.location",
                "23.1291,113.2644,广东省,广州市,越秀区,府前路1号").split(",", -1);
        try {
            LatLng at = new LatLng(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
            return new LocationSetting(at, part(p, 2), part(p, 3), part(p, 4), part(p, 5));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String part(String[] p, int i) {
        return i < p.length ? p[i].trim() : "";
    }

    public String fullAddress() {
        return province + city + district + address;
    }

    /** A point within about span degrees of base, the same for the same text. */
    public static LatLng near(LatLng base, String text, double span) {
        int h = text.hashCode();
        return new LatLng(base.latitude + ((h & 0xffff) / 65535.0 - 0.5) * span,
                base.longitude + (((h >>> 16) & 0xffff) / 65535.0 - 0.5) * span);
    }
}
