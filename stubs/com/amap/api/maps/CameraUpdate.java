// Stand-in for the AMap 3D map SDK's CameraUpdate (a native map renderer no registry serves): a camera move to make.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move made by CameraUpdateFactory: a new target, a new zoom, both, or a box to show. */
public final class CameraUpdate {
    final LatLng target;          // null: keep
    final Float zoom;             // null: keep
    final LatLngBounds bounds;    // non-null: fit this box
    final int padding;            // px around the box

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
