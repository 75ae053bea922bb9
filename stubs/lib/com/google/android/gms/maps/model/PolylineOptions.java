// Stand-in for Google Maps' PolylineOptions (com.google.android.gms.maps.model.PolylineOptions):
// add(LatLng) adds a point, width(float) sets the width, color(int) the colour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<LatLng>();
    public float width = 4;
    public int color = 0xFF0000FF;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions width(float lineWidth) {
        width = lineWidth;
        return this;
    }

    public PolylineOptions color(int lineColor) {
        color = lineColor;
        return this;
    }
}
