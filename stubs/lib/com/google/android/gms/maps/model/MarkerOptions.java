// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model.MarkerOptions):
// a(LatLng) places it, a(a) colours it, a(String) titles it.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class MarkerOptions {
    public final List<LatLng> positions = new ArrayList<LatLng>();
    public float hue;
    public String title;

    public MarkerOptions a(LatLng position) {
        positions.add(position);
        return this;
    }

    public MarkerOptions a(a icon) {
        hue = icon.hue;
        return this;
    }

    public MarkerOptions a(String text) {
        title = text;
        return this;
    }
}
