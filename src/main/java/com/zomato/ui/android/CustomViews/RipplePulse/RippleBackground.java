/*
 * Runs a pulse on a single full-size circle view placed behind the children. startRippleAnimation
 * plays scale and fade animators together on it, and stopRippleAnimation ends them and hides the
 * circle.
 */
package com.zomato.ui.android.CustomViews.RipplePulse;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pulse behind its children: while running, a filled circle grows from the centre and fades
 * out, over and over. The circle takes the colour of the theme's primary red.
 */
public class RippleBackground extends FrameLayout {

    /**
     * One pulse cycle, set on the whole set so it replaces each animator's own duration.
     */
    private static final long DURATION = 1500;
    /**
     * The circle grows from its laid-out size to two and a half times that size.
     */
    private static final float MAX_SCALE = 2.5f;

    private final View rippleView;
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ResourceUtils.getColor(R.color.z_color_primary_red));
        rippleView = new View(context);
        rippleView.setBackground(circle);
        // Stays hidden until a pulse starts, so an idle layout shows only its children.
        rippleView.setVisibility(INVISIBLE);
        // Index 0 puts the circle below every child, whether the children come from XML or are
        // added later.
        addView(rippleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean isRippleAnimationRunning() {
        return animatorSet != null && animatorSet.isRunning();
    }

    public void startRippleAnimation() {
        // Keeps a second call from starting another set on the same view while one is running.
        if (isRippleAnimationRunning()) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        // Each animator repeats on its own, because an AnimatorSet has no repeat count. RESTART
        // makes every cycle begin again at full size 1 and alpha 0.6.
        animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1f, MAX_SCALE)));
        animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1f, MAX_SCALE)));
        animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 0.6f, 0f)));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(DURATION);
        rippleView.setVisibility(VISIBLE);
        animatorSet.start();
    }

    public void stopRippleAnimation() {
        // Setting the set to null makes isRippleAnimationRunning false and lets a later start
        // build a fresh set.
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet = null;
        }
        // Hides the circle even when no pulse was ever started.
        rippleView.setVisibility(INVISIBLE);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }
}
