// Stand-in for Google Maps' marker icon (com.google.android.gms.maps.model.a, shrunken
// BitmapDescriptor): a default marker of the given hue.
package com.google.android.gms.maps.model;

public final class a {
    final float hue;

    a(float hue) {
        this.hue = hue;
    }
}
