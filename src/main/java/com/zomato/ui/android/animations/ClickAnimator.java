/*
 * Plays a press-style pulse on a view: a short shrink to 70% around the view's centre, then a
 * spring-driven scale back up to full size. Each entry point builds a fresh ScaleAnimation, and
 * its end listener clears it and starts a Rebound spring. The spring's updates write scaleX and
 * scaleY on the view directly. One ViewAnimationListener per instance hears onStart when the
 * shrink begins, onEnd when it finishes, and onBounceComplete from the spring. The static helpers
 * share one lazily created instance.
 */
package com.zomato.ui.android.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.zomato.commons.logging.CrashlyticsLogger;

public class ClickAnimator {
    /**
     * Passed unchanged as the mode argument to every listener callback, so receivers can tell
     * these events apart.
     */
    public final int mode = 1;
    /**
     * Shared by getInstance and the static helpers. The listener is fixed by whichever call
     * creates it first, and later arguments are ignored.
     */
    private static ClickAnimator instance;
    /**
     * Reset to false when a pulse starts. It is set to true only when the shrink ends and a
     * listener is present.
     */
    private boolean finished = false;
    int duration = 300;
    private ViewAnimationListener listener;

    /**
     * Instances built directly are separate from the singleton and keep their own listener.
     */
    public ClickAnimator(ViewAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Lazy and unsynchronized. If the first call passes null, every later call gets an instance
     * with no listener, whatever argument it passes.
     */
    public static ClickAnimator getInstance(ViewAnimationListener listener) {
        if (instance == null) {
            instance = new ClickAnimator(listener);
        }
        return instance;
    }

    /**
     * Uses a 100 shrink and a 300 bounce duration, and the looser spring with friction 3.
     */
    public void animateView(final View view) {
        animateWithTiming(view, 300, 100);
    }

    /**
     * bounceTime comes before scaleTime, so callers must keep this order. Only scaleTime affects
     * what runs here, through the shrink duration.
     */
    private void animateWithTiming(final View view, long bounceTime, long scaleTime) {
        try {
            // A null view is silently skipped, and no callbacks fire.
            if (view == null) return;
            finished = false;
            // Pivot values of 0.5 relative to the view keep the shrink centred. Scaling goes from
            // 1 to 0.7 on both axes.
            final ScaleAnimation scaleDownAnim = new ScaleAnimation(1f, 0.7f,
                    1f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleDownAnim.setDuration(scaleTime);
            final ScaleAnimation bounceAnim = new ScaleAnimation(0.7f, 1f,
                    0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            bounceAnim.setInterpolator(new BounceInterpolator());
            bounceAnim.setDuration(bounceTime);
            bounceAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    try {
                        if (listener != null) {
                            listener.onBounceComplete(view, mode);
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            scaleDownAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                    try {
                        if (listener != null) {
                            listener.onStart(view, mode);
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }

                @Override
                public void onAnimationEnd(Animation a) {

                    try {
                        if (listener != null) {
                            // Because this assignment sits inside the listener check, finished
                            // stays false when there is no listener.
                            finished = true;
                            listener.onEnd(view, mode);
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }

                    // Detaches the finished shrink so that later drawing uses only the view's
                    // scaleX and scaleY, which the spring sets below.
                    view.clearAnimation();
                    // A new SpringSystem and spring are created for every pulse. Nothing from a
                    // previous pulse is reused.
                    SpringSystem mSpringSystem = SpringSystem.create();
// create a spring
                    Spring spring = mSpringSystem.createSpring();
                    // The spring moves toward an end value of 1 with an initial push. Its current
                    // value drives the scale formula below.
                    spring.setVelocity(1);

                    spring.setEndValue(1);
// and add a spring config
                    spring.setSpringConfig(
                            SpringConfig
                                    .fromOrigamiTensionAndFriction(6, 3));
                    spring.addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringAtRest(Spring spring) {
                            super.onSpringAtRest(spring);
                        }

                        @Override
                        public void onSpringUpdate(Spring _spring) {

                            final float value = (float) _spring.getCurrentValue();
                            // Maps spring value v to scale as 0.7 + 0.2v + 0.1v². For example, v=0
                            // gives 0.7, matching the shrink's end, and v=1 gives 1.0. An
                            // overshoot to v=1.2 gives 1.084, so the view briefly grows past full
                            // size.
                            final float scale = 0.7f + 0.2f * value + 0.1f * value * value;
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            try {
                                // Fires only on an update whose float value equals 1 exactly. An
                                // oscillating spring may pass through that value on more than one
                                // update.
                                if (listener != null && value == 1) {
                                    listener.onBounceComplete(view, mode);
                                }
                            } catch (Exception e) {
                                CrashlyticsLogger.logException(e);
                            }
                        }
                    });

                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            // Only the shrink is started here. Everything after it chains from its end listener.
            view.startAnimation(scaleDownAnim);

        } catch (Exception e) {

        }
    }

    /**
     * Follows the same steps as animateWithTiming with a 100 shrink and a 300 bounce. The only
     * difference is the stiffer spring damping, friction 5 instead of 3.
     */
    public void animateBounce(final View view) {
        try {
            if (view == null) return;
            finished = false;
            final ScaleAnimation scaleDownAnim = new ScaleAnimation(1f, 0.7f,
                    1f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleDownAnim.setDuration(100);
            final ScaleAnimation bounceAnim = new ScaleAnimation(0.7f, 1f,
                    0.7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            bounceAnim.setInterpolator(new BounceInterpolator());
            bounceAnim.setDuration(300);
            bounceAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    try {
                        if (listener != null) {
                            listener.onBounceComplete(view, mode);
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            scaleDownAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                    try {
                        if (listener != null) {
                            listener.onStart(view, mode);
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }

                @Override
                public void onAnimationEnd(Animation a) {

                    try {
                        if (listener != null) {
                            finished = true;
                            listener.onEnd(view, mode);
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }

                    view.clearAnimation();
                    SpringSystem mSpringSystem = SpringSystem.create();
// create a spring
                    Spring spring = mSpringSystem.createSpring();
                    spring.setVelocity(1);

                    spring.setEndValue(1);
// and add a spring config
                    spring.setSpringConfig(
                            SpringConfig
                                    .fromOrigamiTensionAndFriction(6, 5));
                    spring.addListener(new SimpleSpringListener() {
                        @Override
                        public void onSpringAtRest(Spring spring) {
                            super.onSpringAtRest(spring);
                        }

                        @Override
                        public void onSpringUpdate(Spring _spring) {

                            final float value = (float) _spring.getCurrentValue();
                            // Uses the same mapping as the timed variant: v=0 gives 0.7 and v=1
                            // gives 1.0.
                            final float scale = 0.7f + 0.2f * value + 0.1f * value * value;
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            try {
                                if (listener != null && value == 1) {
                                    listener.onBounceComplete(view, mode);
                                }
                            } catch (Exception e) {
                                CrashlyticsLogger.logException(e);
                            }
                        }
                    });

                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(scaleDownAnim);

        } catch (Exception e) {

        }
    }

    /**
     * Uses the shared instance. It reports to a listener only if an earlier getInstance call
     * created the singleton with one.
     */
    public static void animateViewDefault(final View view) {
        getInstance(null).animateView(view);
    }

    /**
     * The argument order matches animateWithTiming: bounce duration first, then scale-down
     * duration.
     */
    public static void animateViewTimed(final View view, long bounceDuration, long scaleDownDuration) {
        getInstance(null).animateWithTiming(view, bounceDuration, scaleDownDuration);
    }
}
