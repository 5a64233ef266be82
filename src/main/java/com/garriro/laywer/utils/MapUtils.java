/*
 * Computes the great-circle distance between two points given in degrees with the haversine
 * formula, on a sphere whose radius is the equatorial Earth radius in kilometres.
 */
package com.garriro.laywer.utils;

public class MapUtils {

    private static final double EARTH_RADIUS_KM = 6378.137;

    /**
     * Great-circle distance in kilometres between (lon1, lat1) and (lon2, lat2), in degrees.
     */
    public static double getDistance(double lon1, double lon2, double lat1, double lat2) {
        // The arguments come as both longitudes and then both latitudes, not point by point.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * EARTH_RADIUS_KM;
    }
}
