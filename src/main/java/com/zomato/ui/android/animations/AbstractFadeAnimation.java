/*
 * Holds the duration and optional easing curve that FadeConfig exposes for a fade. Subclasses
 * supply the start and end values.
 */
package com.zomato.ui.android.animations;

import com.zomato.ui.android.animations.config.AnimationCurve;
import com.zomato.ui.android.animations.config.spec.FadeConfig;

public abstract class AbstractFadeAnimation implements FadeConfig {
    /**
     * The initializer value of 100 is always replaced, because the only constructor assigns this
     * field.
     */
    private int duration = 100;
    /**
     * Stays null until setCurve is called.
     */
    private AnimationCurve curve;

    public AbstractFadeAnimation(int mDuration) {
        this.duration = mDuration;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public AnimationCurve getCurve() {
        return curve;
    }

    public void setCurve(AnimationCurve curve) {
        this.curve = curve;
    }
}
