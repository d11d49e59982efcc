// Stand-in for the AMap 3D map SDK's ScaleAnimation (a native map renderer no registry serves): resizes a marker.
package com.amap.api.maps.model.animation;

/** Scales the marker's icon from one size factor to another, per axis. */
public class ScaleAnimation extends Animation {
    private final float fromX, toX, fromY, toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void applyAt(Frame frame, float t) {
        frame.scaleX = fromX + (toX - fromX) * t;
        frame.scaleY = fromY + (toY - fromY) * t;
    }
}
