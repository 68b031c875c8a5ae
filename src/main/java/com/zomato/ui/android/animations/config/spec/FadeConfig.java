package com.zomato.ui.android.animations.config.spec;

import com.zomato.ui.android.animations.config.AnimationCurve;

/**
 * How long an animation runs (ms) and on which curve.
 */
public interface FadeConfig {
    int getDuration();

    AnimationCurve getCurve();
}
