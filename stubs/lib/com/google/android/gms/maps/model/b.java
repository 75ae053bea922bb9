// Stand-in for Google Maps' marker icon factory (com.google.android.gms.maps.model.b, shrunken
// BitmapDescriptorFactory): a(hue) gives a default marker of that hue.
package com.google.android.gms.maps.model;

public final class b {
    public static a a(float hue) {
        return new a(hue);
    }
}
