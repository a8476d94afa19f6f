/*
 * Stand-in for the Baidu map SDK (not served; a renderer with a native engine): the map of one
 * MapView. It keeps the overlays, the user's position and the status (centre and zoom, Web
 * Mercator), and the listeners: a marker's view delivers onMarkerClick, a tap elsewhere on the map
 * delivers onMapClick with the point under the finger. No base map is drawn.
 */
package com.baidu.mapapi.map;

import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    MyLocationData myLocation;
    boolean myLocationEnabled;
    private LatLng target = new LatLng(39.915119, 116.403963);
    private float zoom = 12, minZoom = 4, maxZoom = 21;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.toOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.onOverlayAdded(overlay);
        return overlay;
    }

    void remove(Overlay overlay) {
        if (overlays.remove(overlay)) view.onOverlayRemoved(overlay);
    }

    public void clear() {
        overlays.clear();
        view.onOverlaysCleared();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** There is no compass to show. */
    public void setCompassEnable(boolean enabled) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
        zoom = Math.max(min, Math.min(max, zoom));
        view.requestLayout();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    /** Moves at once: there is no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.status != null) {
            if (update.status.target != null) target = update.status.target;
            if (!Float.isNaN(update.status.zoom)) zoom = update.status.zoom;
        } else if (update.bounds != null && update.bounds.northeast != null) {
            LatLng ne = update.bounds.northeast, sw = update.bounds.southwest;
            target = new LatLng((ne.latitude + sw.latitude) / 2, (ne.longitude + sw.longitude) / 2);
            double dx = x(ne.longitude) - x(sw.longitude), dy = y(sw.latitude) - y(ne.latitude);
            double unit = 256 * view.getResources().getDisplayMetrics().density;
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                zoom = (float) (Math.log(Math.min(view.getWidth() / (dx * unit), view.getHeight() / (dy * unit))) / Math.log(2));
            }
        }
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        view.requestLayout();
        view.invalidate();
    }

    // Web Mercator: x and y in 0..1 over the whole world, which is 256dp * 2^zoom wide.
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double worldSize() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    PointF toScreen(LatLng p) {
        double w = worldSize();
        return new PointF((float) (view.getWidth() / 2.0 + (x(p.longitude) - x(target.longitude)) * w),
                (float) (view.getHeight() / 2.0 + (y(p.latitude) - y(target.latitude)) * w));
    }

    LatLng fromScreen(float sx, float sy) {
        double w = worldSize();
        double mx = x(target.longitude) + (sx - view.getWidth() / 2.0) / w;
        double my = y(target.latitude) + (sy - view.getHeight() / 2.0) / w;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - my) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, mx * 360 - 180);
    }

    float metresToPixels(double metres, double latitude) {
        return (float) (metres * worldSize() / (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude))));
    }
}
