// Stand-in for the AMap 3D map SDK's AnimationSet (a native map renderer no registry serves): marker animations run together.
package com.amap.api.maps.model.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its animations together. With shareInterpolator the set's interpolator (if set) drives them
 * all; otherwise each uses its own. Its duration is the one set, else the longest of its parts.
 */
public class AnimationSet extends Animation {
    private final boolean shareInterpolator;
    private final List<Animation> animations = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    public void addAnimation(Animation animation) {
        animations.add(animation);
    }

    @Override
    public long getDuration() {
        if (isDurationSet()) return super.getDuration();
        long longest = 0;
        for (Animation a : animations) longest = Math.max(longest, a.getDuration());
        return longest;
    }

    @Override
    public int getRepeatCount() {
        int count = super.getRepeatCount();
        for (Animation a : animations) {
            if (a.getRepeatCount() < 0) return -1;
            count = Math.max(count, a.getRepeatCount());
        }
        return count;
    }

    @Override
    public void apply(Frame frame, float fraction) {
        for (Animation a : animations) {
            if (shareInterpolator && getInterpolator() != null) {
                a.applyAt(frame, getInterpolator().getInterpolation(fraction));
            } else {
                a.apply(frame, fraction);
            }
        }
    }

    @Override
    void applyAt(Frame frame, float t) {
        for (Animation a : animations) a.applyAt(frame, t);
    }
}
