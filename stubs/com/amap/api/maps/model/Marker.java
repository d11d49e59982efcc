// Stand-in for the AMap 3D map SDK's Marker (a native map renderer no registry serves): a point with an icon on the map.
package com.amap.api.maps.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.animation.Animation;

/**
 * A marker made by AMap.addMarker: its position, icon and the app's object; it can run one
 * Animation at a time (on the main thread), and the map redraws it at each step.
 */
public final class Marker {

    /** Stand-in wiring: the map that draws the marker. */
    public interface Host {
        void markerChanged(Marker marker);

        void removeMarker(Marker marker);
    }

    private final MarkerOptions options;
    private final Host host;
    private LatLng position;
    private Object object;
    private Animation animation;
    private ValueAnimator running;
    private Animation.Frame frame;
    private boolean removed;

    /** Stand-in wiring: made by AMap.addMarker. */
    public Marker(MarkerOptions options, Host host) {
        this.options = options;
        this.host = host;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.markerChanged(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation set last (none: nothing happens), replacing one still running. */
    public void startAnimation() {
        if (animation == null || removed || position == null) return;
        if (running != null) running.cancel();
        final Animation a = animation;
        final Animation.Frame f = new Animation.Frame(position);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(a.getDuration());
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(a.getRepeatCount() < 0 ? ValueAnimator.INFINITE : a.getRepeatCount());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                a.apply(f, (Float) va.getAnimatedValue());
                frame = f;
                host.markerChanged(Marker.this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator anim) {
                cancelled = true;
            }

            /** A finished animation leaves the marker where it ended; a cancelled one where it started. */
            @Override
            public void onAnimationEnd(Animator anim) {
                if (running == anim) {
                    running = null;
                    frame = null;
                }
                if (!cancelled) position = f.position;
                host.markerChanged(Marker.this);
            }
        });
        running = animator;
        animator.start();
    }

    /** Stand-in wiring: how the marker is drawn now (null: plainly at its position). */
    public Animation.Frame getAnimationFrame() {
        return frame;
    }

    /** Takes the marker off the map and stops its animation. */
    public void remove() {
        if (removed) return;
        removed = true;
        if (running != null) {
            ValueAnimator r = running;
            running = null;
            r.cancel();
        }
        frame = null;
        host.removeMarker(this);
    }

    public boolean isRemoved() {
        return removed;
    }
}
