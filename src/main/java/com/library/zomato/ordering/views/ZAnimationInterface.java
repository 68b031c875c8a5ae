package com.library.zomato.ordering.views;

import android.view.View;

/**
 * Callbacks of AnimationUtil around one view's animation: before it starts, while it runs and after
 * it ends. The int is the animation type (or tag) the caller passed.
 */
public interface ZAnimationInterface {

    void beforeAnimation(View view, int animationType);

    void duringAnimation(View view, int animationType);

    void afterAnimation(View view, int animationType);
}
