// Stand-in for the AMap 3D map SDK's AMap (a native map renderer no registry serves): the map's state and its listeners.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: markers, lines, the camera (Web Mercator, 256-px tiles, zoom 3..20), the
 * own-position layer and the listeners. Camera moves take effect at once (animateCamera too) and
 * are reported to the camera listener as a change and a finished change.
 *
 * Test hooks: {@link #clickMarker(Marker)} taps a marker as a user would; the camera target is
 * {@code getCameraPosition().target}; {@link #getMapScreenMarkers()} lists the markers on the map.
 */
public final class AMap {

    public interface OnMarkerClickListener {
        /** true: the tap is handled; false: the map centres the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    static final double TILE = 256;
    private static final double EARTH_RADIUS = 6378137;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10f);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();

    private final Marker.Host host = new Marker.Host() {
        @Override
        public void markerChanged(Marker marker) {
            view.invalidate();
        }

        @Override
        public void removeMarker(Marker marker) {
            markers.remove(marker);
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = resolve(update);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Moves the camera at once, like moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, host);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] line = new Polyline[1];
        line[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(line[0]);
                view.invalidate();
            }
        });
        polylines.add(line[0]);
        view.invalidate();
        return line[0];
    }

    /** The markers on the map, in the order they were added (the stand-in does not cut them to the screen). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Removes every marker and line; the own-position layer stays. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    /** Drops the cached icon images. */
    public void removecache() {
        BitmapDescriptorFactory.clearCache();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        view.invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * The own position shown by the own-position layer: Android's newest last known fix of any
     * enabled provider; null while the layer is off, or without a fix or the location permission.
     */
    public Location getMyLocation() {
        if (!myLocationEnabled) return null;
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location newest = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    /** Metres on the ground per pixel at the camera's centre and zoom. */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * EARTH_RADIUS * Math.cos(Math.toRadians(camera.target.latitude))
                / worldSize(camera.zoom));
    }

    /**
     * Test hook (and what a tap on a marker does): offers the marker to the click listeners (the
     * one set first, then the added ones); if none handles it, centres the marker. Returns whether
     * a listener handled it.
     */
    public boolean clickMarker(Marker marker) {
        boolean handled = false;
        if (markerClickListener != null) handled = markerClickListener.onMarkerClick(marker);
        for (OnMarkerClickListener l : new ArrayList<>(markerClickListeners)) {
            if (handled) break;
            handled = l.onMarkerClick(marker);
        }
        if (!handled && marker.getPosition() != null) moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return handled;
    }

    // ---------------------------------------------------------------- for MapView and Projection

    /** The topmost marker whose icon covers the view point, or null. */
    Marker markerAt(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() == null) continue;
            double[] p = toScreen(m.getPosition());
            int[] size = iconSize(m.getOptions().getIcon());
            double left = p[0] - m.getOptions().getAnchorU() * size[0];
            double top = p[1] - m.getOptions().getAnchorV() * size[1];
            if (x >= left && x <= left + size[0] && y >= top && y <= top + size[1]) return m;
        }
        return null;
    }

    /** Width and height of an icon; a marker without one is a 24-px dot. */
    static int[] iconSize(BitmapDescriptor icon) {
        Bitmap b = icon == null ? null : icon.getBitmap();
        return b == null ? new int[]{24, 24} : new int[]{b.getWidth(), b.getHeight()};
    }

    /** Moves the camera by a finger drag of (dx, dy) px; reported as a change. */
    void dragBy(float dx, float dy) {
        camera = new CameraPosition(fromScreen(width() / 2.0 - dx, height() / 2.0 - dy), camera.zoom, 0f, 0f);
        view.invalidate();
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(camera);
    }

    /** The end of a drag (and the map's first load): reported as a finished change. */
    void dragEnd() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(camera);
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    double[] toScreen(LatLng p) {
        double size = worldSize(camera.zoom);
        double[] c = world(camera.target, size), w = world(p, size);
        return new double[]{w[0] - c[0] + width() / 2.0, w[1] - c[1] + height() / 2.0};
    }

    LatLng fromScreen(double x, double y) {
        double size = worldSize(camera.zoom);
        double[] c = world(camera.target, size);
        return fromWorld(c[0] + x - width() / 2.0, c[1] + y - height() / 2.0, size);
    }

    static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    static double[] world(LatLng p, double size) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(p.latitude))));
        return new double[]{(p.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    static LatLng fromWorld(double x, double y, double size) {
        double n = Math.PI - 2 * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360 - 180);
    }

    /** The view's size; before it is laid out, the screen's. */
    int width() {
        if (view.getWidth() > 0) return view.getWidth();
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    int height() {
        if (view.getHeight() > 0) return view.getHeight();
        return view.getResources().getDisplayMetrics().heightPixels;
    }

    private CameraPosition resolve(CameraUpdate u) {
        if (u.bounds != null) {
            double[] sw = world(u.bounds.southwest, 1), ne = world(u.bounds.northeast, 1);
            double spanX = Math.abs(ne[0] - sw[0]), spanY = Math.abs(sw[1] - ne[1]);
            double w = Math.max(1, width() - 2 * u.padding), h = Math.max(1, height() - 2 * u.padding);
            double zoom = MAX_ZOOM;
            if (spanX > 0) zoom = Math.min(zoom, Math.log(w / (TILE * spanX)) / Math.log(2));
            if (spanY > 0) zoom = Math.min(zoom, Math.log(h / (TILE * spanY)) / Math.log(2));
            LatLng centre = fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, 1);
            return new CameraPosition(centre, clampZoom((float) zoom), 0f, 0f);
        }
        LatLng target = u.target != null ? u.target : camera.target;
        float zoom = u.zoom != null ? clampZoom(u.zoom) : camera.zoom;
        return new CameraPosition(target, zoom, 0f, 0f);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
