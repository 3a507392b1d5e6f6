// Stands in for Google Maps' com.google.android.gms.maps.model.LatLng, which is not served here: the
// coordinates of a place that the Places stand-in hands back.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
