// Stand-in for the AMap 3D map SDK's MapView (a native map renderer no registry serves): a plain view that shows the map's state.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws no tiles: a plain land-coloured ground with a grid that moves with the camera, the lines,
 * the own position (accuracy circle and icon, or a blue dot) and the markers (their icons, or
 * dots). A one-finger drag moves the camera; a tap on a marker offers it to the marker listeners.
 * The lifecycle calls keep the camera across a saved state and clear the map on destroy.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";
    private static final int LAND = Color.rgb(0xF2, 0xEF, 0xE9);
    private static final int GRID = Color.rgb(0xE0, 0xDB, 0xD0);
    private static final int DOT = Color.rgb(0x00, 0x7A, 0xFF);

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private boolean resumed;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.init(context);
        map = new AMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setBackgroundColor(LAND);
    }

    public AMap getMap() {
        return map;
    }

    /** Takes back the camera kept by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (c != null && c.length == 3) {
            map.restoreCamera(CameraPosition.fromLatLngZoom(new LatLng(c[0], c[1]), (float) c[2]));
        }
        invalidate();
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
    }

    /** Whether the map is between onResume and onPause. */
    public boolean isResumed() {
        return resumed;
    }

    /** Clears the markers and lines and stops their animations. */
    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a single pointer is handled: a second finger's events fall to the default branch,
        // so a pinch never changes the zoom here, unlike the SDK's map view, where a two-finger
        // pinch zooms the camera.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    map.dragBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnd();
                } else {
                    Marker marker = map.markerAt(event.getX(), event.getY());
                    if (marker != null) map.clickMarker(marker);
                    else performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.dragEnd();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Once laid out the map has loaded: like the real map, it then reports its camera as a finished change. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && right > left && bottom > top) {
            loaded = true;
            post(map::dragEnd);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        for (Polyline line : new ArrayList<>(map.polylines)) drawLine(canvas, line);
        drawMyLocation(canvas);
        for (Marker marker : new ArrayList<>(map.markers)) drawMarker(canvas, marker);
    }

    private void drawGrid(Canvas canvas) {
        CameraPosition c = map.getCameraPosition();
        double step = AMap.TILE * Math.pow(2, c.zoom - Math.floor(c.zoom));
        double[] centre = AMap.world(c.target, AMap.worldSize(c.zoom));
        float w = getWidth(), h = getHeight();
        double offsetX = ((w / 2.0 - centre[0]) % step + step) % step;
        double offsetY = ((h / 2.0 - centre[1]) % step + step) % step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(GRID);
        paint.setAlpha(255);
        for (double x = offsetX; x < w; x += step) canvas.drawLine((float) x, 0, (float) x, h, paint);
        for (double y = offsetY; y < h; y += step) canvas.drawLine(0, (float) y, w, (float) y, paint);
    }

    private void drawLine(Canvas canvas, Polyline line) {
        List<LatLng> points = line.getPoints();
        if (points.size() < 2) return;
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            double[] p = map.toScreen(points.get(i));
            if (i == 0) path.moveTo((float) p[0], (float) p[1]);
            else path.lineTo((float) p[0], (float) p[1]);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line.getOptions().getWidth());
        paint.setColor(line.getOptions().getColor());
        canvas.drawPath(path, paint);
    }

    private void drawMyLocation(Canvas canvas) {
        MyLocationStyle style = map.getMyLocationStyle();
        if (style == null || !style.isMyLocationShowing()) return;
        Location location = map.getMyLocation();
        if (location == null) return;
        double[] p = map.toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
        float radius = location.hasAccuracy() ? location.getAccuracy() / map.getScalePerPixel() : 0f;
        if (radius > 1f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle((float) p[0], (float) p[1], radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.getStrokeWidth());
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle((float) p[0], (float) p[1], radius, paint);
        }
        Bitmap icon = style.getMyLocationIcon() == null ? null : style.getMyLocationIcon().getBitmap();
        if (icon != null) {
            paint.setAlpha(255);
            canvas.drawBitmap(icon, (float) p[0] - icon.getWidth() / 2f, (float) p[1] - icon.getHeight() / 2f, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(DOT);
            canvas.drawCircle((float) p[0], (float) p[1], 12f, paint);
        }
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        Animation.Frame frame = marker.getAnimationFrame();
        LatLng position = frame != null ? frame.position : marker.getPosition();
        if (position == null) return;
        double[] p = map.toScreen(position);
        BitmapDescriptor icon = marker.getOptions().getIcon();
        int[] size = AMap.iconSize(icon);
        float sx = frame != null ? frame.scaleX : 1f, sy = frame != null ? frame.scaleY : 1f;
        float w = size[0] * sx, h = size[1] * sy;
        float left = (float) p[0] - marker.getOptions().getAnchorU() * w;
        float top = (float) p[1] - marker.getOptions().getAnchorV() * h;
        paint.setAlpha(255);
        int alpha = Math.round(255 * Math.max(0f, Math.min(1f, frame != null ? frame.alpha : 1f)));
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap != null) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            paint.setAlpha(alpha);
            canvas.drawCircle(left + w / 2f, top + h / 2f, Math.min(w, h) / 2f, paint);
        }
    }
}
