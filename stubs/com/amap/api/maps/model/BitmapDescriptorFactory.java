// Stand-in for the AMap 3D map SDK's BitmapDescriptorFactory (a native map renderer no registry serves): makes icon images.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Icons from a drawable resource, a bitmap or a view (drawn once into a bitmap, as the SDK does). */
public final class BitmapDescriptorFactory {
    private static Context context;
    private static final Map<Integer, Bitmap> resourceCache = new HashMap<>();

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    /** Measures the view at its wanted size, lays it out and draws it into a bitmap; null view: null. */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) return null;
        if (context == null) context = view.getContext().getApplicationContext();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap, 0);
    }

    /** Stand-in wiring, called by each MapView: the context resources are decoded with. */
    public static void init(Context c) {
        if (context == null) context = c.getApplicationContext();
    }

    /** The resource as a bitmap (a drawable that is no bitmap is drawn at its own size); cached until clearCache. */
    static synchronized Bitmap decode(int resourceId) {
        if (context == null) return null;
        Bitmap b = resourceCache.get(resourceId);
        if (b != null) return b;
        b = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (b == null) {
            Drawable d = context.getResources().getDrawable(resourceId, context.getTheme());
            int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(b));
        }
        resourceCache.put(resourceId, b);
        return b;
    }

    /** Stand-in wiring for AMap.removecache(): drops the decoded resources; they are decoded again when next needed. */
    public static synchronized void clearCache() {
        resourceCache.clear();
    }
}
