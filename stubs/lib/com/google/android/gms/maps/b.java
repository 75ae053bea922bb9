// Stand-in for Google Maps' camera update factory (com.google.android.gms.maps.b, shrunken
// CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b {
    public static a a(LatLng target, float zoom) {
        return new a(target, zoom);
    }
}
