// Stand-in for the AMap 3D map SDK's BitmapDescriptor (a native map renderer no registry serves): an icon image for the map.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/**
 * A marker or location icon: a bitmap, or a drawable resource that is decoded on first use (with
 * the context of the first MapView, as the SDK needs one before icons can be made).
 */
public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image, or null when the resource could not be decoded (or no MapView exists yet). */
    public Bitmap getBitmap() {
        if (bitmap == null && resourceId != 0) bitmap = BitmapDescriptorFactory.decode(resourceId);
        return bitmap;
    }

    public int getWidth() {
        Bitmap b = getBitmap();
        return b == null ? 0 : b.getWidth();
    }

    public int getHeight() {
        Bitmap b = getBitmap();
        return b == null ? 0 : b.getHeight();
    }
}
