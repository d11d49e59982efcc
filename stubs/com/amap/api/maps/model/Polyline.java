// Stand-in for the AMap 3D map SDK's Polyline (a native map renderer no registry serves): a line drawn on the map.
package com.amap.api.maps.model;

import java.util.List;

/** A line on the map, made by AMap.addPolyline. */
public final class Polyline {
    private final PolylineOptions options;
    private final Runnable onRemove;

    /** Stand-in wiring: made by AMap, which draws the options and is told when the line is removed. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        onRemove.run();
    }
}
