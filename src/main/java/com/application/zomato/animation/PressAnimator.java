/*
 * Plays a two-stage press effect on a view: a 100 ms scale-down to 70% around the view's centre,
 * then a Rebound spring that grows it back to full size. The view-animation listener drives the
 * whole flow. It calls the PressListener when the shrink starts, when the shrink ends, and when
 * the spring reports its end value. Both public methods share the listener and the pressed flag.
 * They differ only in spring friction and optional overshoot clamping.
 */
package com.application.zomato.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CrashlyticsLogger;

/**
 * It will animate the press effect on any view.
 */
public class PressAnimator {

    /**
     * Fixed mode value passed to every PressListener callback from this class.
     */
    public final int scaleMode = 1;
    /**
     * Receives all three stages; each call to it is wrapped so that an exception from the listener
     * is caught instead of ending the animation flow.
     */
    private PressListener listener;

    //Set once the press-down animation has ended.
    private boolean pressed = false;
    int duration = 300;

    public PressAnimator(PressListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a new press on v; pressed is reset first so it reads true only after this run's
     * shrink finishes. The spring here uses tension 6 and friction 3, the lower friction of the
     * two methods, so it swings past full size before settling.
     */
    public void animatePress(final View v) {
        try {
            pressed = false;
            // Pivots of 0.5 relative to self on both axes keep the view centred while it shrinks
            // from 1.0 to 0.7.
            ScaleAnimation scaleAnimation = new ScaleAnimation
                    (1.0f, 0.7f,
                            1.0f, 0.7f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    try {
                        listener.onPressStart(v, scaleMode);
                    } catch (Exception ex) {
                        CrashlyticsLogger.logException(ex);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The try covers only the flag and the callback, so a listener failure is
                    // logged and the spring below still starts.
                    try {
                        pressed = true;
                        listener.onPressEnd(v, scaleMode);
                    } catch (Exception ex) {
                        CrashlyticsLogger.logException(ex);
                    }

                    // Clearing the view animation drops the ScaleAnimation's transform; from here
                    // the size comes only from setScaleX and setScaleY, which the spring sets on
                    // each update.
                    v.clearAnimation();
                    // A new SpringSystem and spring are created for every press; velocity 1 gives
                    // an initial push toward the end value of 1.
                    SpringSystem springSystem = SpringSystem.create();
                    Spring spring = springSystem.createSpring();
                    spring.setVelocity(1);
                    spring.setEndValue(1);
                    SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(6, 3);
                    spring.setSpringConfig(springConfig);

                    spring.addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringAtRest(Spring spring) {
                            super.onSpringAtRest(spring);
                        }

                        @Override
                        public void onSpringUpdate(Spring spring) {
                            float mappedValue = (float) spring.getCurrentValue();
                            // Maps spring value m to scale 0.7 + 0.2m + 0.1m², so m=0 gives 0.7
                            // (where the shrink ended), m=0.5 gives 0.825, m=1 gives 1.0, and an
                            // overshoot to m=1.1 gives about 1.041.
                            float scale = (0.7f + mappedValue * 0.2f) + 0.1f * mappedValue * mappedValue;
                            v.setScaleX(scale);
                            v.setScaleY(scale);

                            // Exact float comparison: the settled callback fires only on an update
                            // where the spring reports exactly its end value of 1.
                            if (mappedValue == 1) {
                                try {
                                    listener.onPressSettled(v, scaleMode);
                                } catch (Exception ex) {
                                    CrashlyticsLogger.logException(ex);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Only the scale-down is started here; everything after it runs from onAnimationEnd.
            v.startAnimation(scaleAnimation);
        } catch (Exception ex) {

        }
    }

    /**
     * Same flow as animatePress, but with friction 5 for a slower, less bouncy return.
     * overShootClamper is passed to Rebound, which, when true, stops the spring once it reaches
     * its end value, so the scale does not swing past 1.0.
     */
    public void animatePressWithOvershoot(final View v, final boolean overShootClamper) {
        try {
            pressed = false;
            ScaleAnimation scaleAnimation = new ScaleAnimation
                    (1.0f, 0.7f,
                            1.0f, 0.7f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    try {
                        listener.onPressStart(v, scaleMode);
                    } catch (Exception ex) {
                        CrashlyticsLogger.logException(ex);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        pressed = true;
                        listener.onPressEnd(v, scaleMode);
                    } catch (Exception ex) {
                        CrashlyticsLogger.logException(ex);
                    }

                    v.clearAnimation();
                    SpringSystem springSystem = SpringSystem.create();
                    Spring spring = springSystem.createSpring();
                    spring.setVelocity(1);
                    spring.setEndValue(1);
                    spring.setOvershootClampingEnabled(overShootClamper);
                    SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(6, 5);
                    spring.setSpringConfig(springConfig);

                    spring.addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringAtRest(Spring spring) {
                            super.onSpringAtRest(spring);
                        }

                        @Override
                        public void onSpringUpdate(Spring spring) {
                            float mappedValue = (float) spring.getCurrentValue();
                            // Same mapping as animatePress: 0.7 at m=0 rising to 1.0 at m=1.
                            float scale = (0.7f + mappedValue * 0.2f) + 0.1f * mappedValue * mappedValue;
                            v.setScaleX(scale);
                            v.setScaleY(scale);

                            if (mappedValue == 1) {
                                try {
                                    listener.onPressSettled(v, scaleMode);
                                } catch (Exception ex) {

                                }
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(scaleAnimation);
        } catch (Exception ex) {
            // Failures while building or starting the shrink are logged here.
            CrashlyticsLogger.logException(ex);
        }
    }
}
