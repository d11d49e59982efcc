// Stand-in for the AMap 3D map SDK's marker Animation (a native map renderer no registry serves): a change of a marker over time.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

import com.amap.api.maps.model.LatLng;

/**
 * A marker animation: its duration (ms), interpolator and repeat count (-1 = endless). The marker
 * runs it (Marker.startAnimation) and draws the Frame it produces at each step.
 */
public abstract class Animation {
    private long duration = 500;
    private boolean durationSet;
    private Interpolator interpolator;
    private int repeatCount;

    public void setDuration(long duration) {
        this.duration = duration;
        this.durationSet = true;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public long getDuration() {
        return duration;
    }

    boolean isDurationSet() {
        return durationSet;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** Stand-in wiring: sets the frame for the progress fraction (0..1) through this animation's interpolator. */
    public void apply(Frame frame, float fraction) {
        applyAt(frame, interpolator == null ? fraction : interpolator.getInterpolation(fraction));
    }

    /** Sets the frame for the interpolated value t. */
    abstract void applyAt(Frame frame, float t);

    /** How a marker is drawn during an animation: position, opacity and size factors. */
    public static final class Frame {
        public final LatLng start;
        public LatLng position;
        public float alpha = 1f;
        public float scaleX = 1f;
        public float scaleY = 1f;

        public Frame(LatLng start) {
            this.start = start;
            this.position = start;
        }
    }
}
