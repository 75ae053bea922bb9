// Stand-in for Google Maps' map (com.google.android.gms.maps.GoogleMap): a plain
// view that keeps its markers and routes and draws them as dots and lines fitted to its bounds,
// each marker with its title. No map tiles are drawn.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Google Maps, where the camera sets the visible area, this stub ignores the camera and
 * fits the view to all marker and route points with a 40-pixel margin, and it draws every marker's
 * title beside its dot, where Google Maps shows a title only in a marker's info window.
 */
public class GoogleMap extends View {
    public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    public final List<PolylineOptions> routes = new ArrayList<PolylineOptions>();
    public CameraUpdate camera;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GoogleMap(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    /** Clears markers and routes. */
    public void clear() {
        markers.clear();
        routes.clear();
        invalidate();
    }

    public void addMarker(MarkerOptions marker) {
        markers.add(marker);
        invalidate();
    }

    public void addPolyline(PolylineOptions route) {
        routes.add(route);
        invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LatLng> all = new ArrayList<LatLng>();
        for (MarkerOptions m : markers) all.addAll(m.positions);
        for (PolylineOptions r : routes) all.addAll(r.points);
        if (all.isEmpty()) return;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude); maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude); maxLng = Math.max(maxLng, p.longitude);
        }
        float pad = 40, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        double spanLat = Math.max(maxLat - minLat, 1e-6), spanLng = Math.max(maxLng - minLng, 1e-6);
        for (PolylineOptions r : routes) {
            paint.setColor(r.color);
            paint.setStrokeWidth(r.width);
            for (int i = 1; i < r.points.size(); i++) {
                LatLng p = r.points.get(i - 1), q = r.points.get(i);
                canvas.drawLine(pad + (float) ((p.longitude - minLng) / spanLng * w), pad + (float) ((maxLat - p.latitude) / spanLat * h),
                        pad + (float) ((q.longitude - minLng) / spanLng * w), pad + (float) ((maxLat - q.latitude) / spanLat * h), paint);
            }
        }
        paint.setTextSize(28);
        for (MarkerOptions m : markers) {
            for (LatLng p : m.positions) {
                float x = pad + (float) ((p.longitude - minLng) / spanLng * w), y = pad + (float) ((maxLat - p.latitude) / spanLat * h);
                paint.setColor(Color.HSVToColor(new float[] { m.hue, 1f, 0.8f }));
                canvas.drawCircle(x, y, 14, paint);
                paint.setColor(Color.BLACK);
                if (m.title != null) canvas.drawText(m.title, x + 18, y, paint);
            }
        }
    }
}
