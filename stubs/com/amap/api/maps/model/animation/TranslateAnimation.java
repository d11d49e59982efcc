// Stand-in for the AMap 3D map SDK's TranslateAnimation (a native map renderer no registry serves): moves a marker.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

/**
 * Moves the marker from its position towards the target: at interpolated value t it stands t of
 * the way there (so an interpolator that ends at 0 brings it back). The marker keeps the last
 * position.
 */
public class TranslateAnimation extends Animation {
    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    @Override
    void applyAt(Frame frame, float t) {
        frame.position = new LatLng(frame.start.latitude + (target.latitude - frame.start.latitude) * t,
                frame.start.longitude + (target.longitude - frame.start.longitude) * t);
    }
}
