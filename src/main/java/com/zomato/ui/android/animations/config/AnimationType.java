package com.zomato.ui.android.animations.config;

/**
 * The kinds of configured animation.
 */
public enum AnimationType {
    FADE
}
