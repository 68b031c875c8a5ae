package com.zomato.ui.android.animations.config;

/**
 * How an animation's progress follows time.
 */
public enum AnimationCurve {
    LINEAR,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT
}
