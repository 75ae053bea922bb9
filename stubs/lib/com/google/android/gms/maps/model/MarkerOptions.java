// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model.MarkerOptions):
// position(LatLng) places it, icon(BitmapDescriptor) colours it, title(String) titles it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MarkerOptions {
    public final List<LatLng> positions = new ArrayList<LatLng>();
    public float hue;
    public String title;

    public MarkerOptions position(LatLng position) {
        positions.add(position);
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        hue = icon.hue;
        return this;
    }

    public MarkerOptions title(String text) {
        title = text;
        return this;
    }
}
