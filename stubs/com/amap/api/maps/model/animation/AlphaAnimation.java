// Stand-in for the AMap 3D map SDK's AlphaAnimation (a native map renderer no registry serves): fades a marker.
package com.amap.api.maps.model.animation;

/** Fades the marker's opacity from one value (0..1) to another. */
public class AlphaAnimation extends Animation {
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    void applyAt(Frame frame, float t) {
        frame.alpha = fromAlpha + (toAlpha - fromAlpha) * t;
    }
}
