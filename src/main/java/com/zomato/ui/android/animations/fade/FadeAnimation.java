/*
 * Fade that carries fixed start and end values, reports the FADE type and uses a duration of 100.
 */
package com.zomato.ui.android.animations.fade;

import com.zomato.ui.android.animations.AbstractFadeAnimation;
import com.zomato.ui.android.animations.config.AnimationType;
import com.zomato.ui.android.animations.config.spec.FadeValues;

public class FadeAnimation extends AbstractFadeAnimation implements FadeValues {

    private float from;
    private float to;

    public FadeAnimation(float from, float to) {
        // Every fade built through this class gets duration 100. The curve stays null unless
        // setCurve is called.
        super(100);
        this.from = from;
        this.to = to;
    }

    @Override
    public final AnimationType getType() {
        return AnimationType.FADE;
    }

    @Override
    public float getFrom() {
        return from;
    }

    @Override
    public float getTo() {
        return to;
    }
}
