// Stand-in for Google Maps' marker icon factory (com.google.android.gms.maps.model.BitmapDescriptorFactory):
// defaultMarker(hue) gives a default marker of that hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
