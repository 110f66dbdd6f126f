package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

/** Stand-in for AMap's AMapUtils (plain stand-in for the map service): the geodesic distance on the WGS84 ellipsoid. */
public class AMapUtils {
    /** Distance in metres between two points. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
