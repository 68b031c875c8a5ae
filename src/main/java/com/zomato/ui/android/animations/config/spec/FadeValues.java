package com.zomato.ui.android.animations.config.spec;

import com.zomato.ui.android.animations.config.AnimationType;

/**
 * A fade from one alpha to another.
 */
public interface FadeValues {
    AnimationType getType();

    float getFrom();

    float getTo();
}
