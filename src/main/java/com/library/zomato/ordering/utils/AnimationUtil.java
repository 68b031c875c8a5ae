/*
 * Scale animations for tap feedback on a View, each reporting to the ZAnimationInterface given to
 * the constructor through beforeAnimation, duringAnimation and afterAnimation, always with the
 * value 1. subtleBounceAnimation and bounceAnimation shrink the view to 70% with a 100 ms
 * ScaleAnimation, then hand over to a Rebound spring that sets scaleX and scaleY back toward full
 * size. The two differ only in spring friction. bounceAnimation2 uses a spring alone, and the
 * static getShakeAnimation builds a separate text shake. duringCalled is instance state shared by
 * all three bounces and reset at the start of each.
 */
package com.library.zomato.ordering.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.library.zomato.ordering.views.ZAnimationInterface;
import com.zomato.commons.logging.CrashlyticsLogger;

public class AnimationUtil {

    /**
     * Shake length in milliseconds for getShakeAnimation.
     */
    private final static int SHAKE_DURATION = 400;
    /**
     * Every call on this callback sits inside try/catch, so a null or throwing callback does not
     * stop the animation itself.
     */
    private ZAnimationInterface animCallback;

    public final int BOUNCE_ANIMATION = 0x00000001;
    /**
     * Limits duringAnimation to once per bounce. bounceAnimation2 depends on it because many
     * spring updates can fall inside its trigger range.
     */
    private boolean duringCalled = false;


    public void subtleBounceAnimation(final View v) {
        try {
            duringCalled = false;
            // A pivot of 0.5 relative to self scales about the view's centre. Going from 1 to 0.7
            // over 100 ms is the press-in step.
            ScaleAnimation anim1 = new ScaleAnimation(1f, .7f, 1f, .7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim1.setDuration(100);

            ScaleAnimation anim2 = new ScaleAnimation(.7f, 1.f, .7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim2.setInterpolator(new BounceInterpolator());
            anim2.setDuration(300);
            anim2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        animCallback.afterAnimation(v, 1);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            // The press-in's start and end drive the callbacks: start reports beforeAnimation, and
            // end reports duringAnimation and launches the spring.
            anim1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    try {
                        animCallback.beforeAnimation(v, 1);
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        // duringCalled is set before the callback runs, so it is marked even if
                        // the callback throws.
                        duringCalled = true;
                        animCallback.duringAnimation(v, 1);
                    } catch (Exception e) {
                    }


                    // Clearing the view animation drops the ScaleAnimation's transform, leaving
                    // the spring's setScaleX and setScaleY calls in control. The spring's first
                    // value maps back to 0.7, so the size does not jump.
                    v.clearAnimation();
                    SpringSystem mSpringSystem = SpringSystem.create();
                    Spring mSpringSs = mSpringSystem.createSpring();
                    // With end value 1 and an initial velocity of 1, the spring starts moving at
                    // once toward 1.
                    mSpringSs.setVelocity(1f);
                    mSpringSs.setEndValue(1f);

                    // Origami tension 6 and friction 5; bounceAnimation uses friction 3, so its
                    // overshoot rings longer.
                    mSpringSs.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6F, 5F));
                    mSpringSs.addListener(
                            new SimpleSpringListener() {

                                @Override
                                public void onSpringUpdate(Spring spring) {
                                    float mappedValue = (float) spring.getCurrentValue();
                                    // Maps spring value m to a scale of 0.7 + 0.2m + 0.1m². So m =
                                    // 0 gives 0.7, m = 0.5 gives 0.825 and m = 1 gives 1.0. When
                                    // the spring overshoots past 1 the view briefly grows above
                                    // full size; for example, m = 1.1 gives 1.041.
                                    float scaleF = .7f + (.2f * mappedValue) + .1f * mappedValue * mappedValue;
                                    v.setScaleX(scaleF);
                                    v.setScaleY(scaleF);

                                    // This is an exact float comparison, so afterAnimation fires
                                    // on any update whose value is exactly 1, such as when the
                                    // spring settles onto its end value.
                                    if (mappedValue == 1) {
                                        try {
                                            animCallback.afterAnimation(v, 1);
                                        } catch (Exception e) {
                                            CrashlyticsLogger.logException(e);
                                        }
                                    }

                                }

                                @Override
                                public void onSpringAtRest(Spring spring) {
                                    super.onSpringAtRest(spring);
                                }


                            }
                    );

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(anim1);
        }catch(Exception e){
        }
    }

    /**
     * Same sequence as subtleBounceAnimation, but with spring friction 3 instead of 5, giving a
     * livelier return to full size.
     */
    public void bounceAnimation(final View v) {
        try {
            duringCalled = false;
            ScaleAnimation anim1 = new ScaleAnimation(1f, .7f, 1f, .7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim1.setDuration(100);

            ScaleAnimation anim2 = new ScaleAnimation(.7f, 1.f, .7f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim2.setInterpolator(new BounceInterpolator());
            anim2.setDuration(300);
            anim2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        animCallback.afterAnimation(v, 1);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            anim1.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    try {
                        animCallback.beforeAnimation(v, 1);
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                    duringCalled = true;
                        animCallback.duringAnimation(v, 1);
                    } catch (Exception e) {
                    }


                    v.clearAnimation();
                    SpringSystem mSpringSystem = SpringSystem.create();
                    Spring mSpringSs = mSpringSystem.createSpring();
                    mSpringSs.setVelocity(1f);
                    mSpringSs.setEndValue(1f);

                    // Tension 6 with friction 3 is the only difference from subtleBounceAnimation.
                    mSpringSs.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(6F, 3F));
                    mSpringSs.addListener(
                            new SimpleSpringListener() {

                                @Override
                                public void onSpringUpdate(Spring spring) {
                                    float mappedValue = (float) spring.getCurrentValue();
                                    // Same mapping as in subtleBounceAnimation: m = 0 gives 0.7, m
                                    // = 1 gives 1.0, and overshoot above 1 briefly enlarges the
                                    // view.
                                    float scaleF = .7f + (.2f * mappedValue) + .1f * mappedValue * mappedValue;
                                    v.setScaleX(scaleF);
                                    v.setScaleY(scaleF);

                                    if (mappedValue == 1) {
                                        try {
                                            animCallback.afterAnimation(v, 1);
                                        } catch (Exception e) {
                                            CrashlyticsLogger.logException(e);
                                        }
                                    }

                                }

                                @Override
                                public void onSpringAtRest(Spring spring) {
                                    super.onSpringAtRest(spring);
                                }


                            }
                    );

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(anim1);

        } catch (Exception e) {
        }
    }

    public AnimationUtil(ZAnimationInterface animCallback){
        this.animCallback = animCallback;
    }

    int ANIMATION_DURATION = 300;


    /**
     * No ScaleAnimation here: the raw spring value is used directly as the scale, from the
     * spring's starting value up toward 1. Tension 8 and friction 2 give a strong overshoot.
     */
    public void bounceAnimation2(final View v) {

        try {
            duringCalled = false;
            SpringSystem mSpringSystem = SpringSystem.create();
            Spring mSpringSs = mSpringSystem.createSpring();
            mSpringSs.setVelocity(1f);
            mSpringSs.setEndValue(1f);
            try {
                // beforeAnimation runs synchronously, before the spring listener is attached.
                animCallback.beforeAnimation(v, 1);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            mSpringSs.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(8F, 2F));
            mSpringSs.addListener(
                    new SimpleSpringListener() {

                        @Override
                        public void onSpringUpdate(Spring spring) {
                            float mappedValue = (float) spring.getCurrentValue();
                            // Scale equals the spring value itself, unlike the other bounces,
                            // which remap it to start at 0.7.
                            v.setScaleX(mappedValue);
                            v.setScaleY(mappedValue);
                            try {
                                if (mappedValue == 1) {
                                    animCallback.afterAnimation(v, 1);
                                } else {
                                    // duringAnimation fires on the first update with a value in
                                    // [0.7, 0.8). For example, values 0.65 then 0.74 trigger it at
                                    // 0.74, and duringCalled blocks any later pass, including on
                                    // the way back down after an overshoot. If one step jumps from
                                    // below 0.7 to 0.8 or above, it is not triggered by that step.
                                    if (!duringCalled && mappedValue >= .7f && mappedValue < .8f) {
                                        duringCalled = true;
                                        animCallback.duringAnimation(v, 1);
                                    }
                                }
                            } catch (Exception e) {
                                CrashlyticsLogger.logException(e);
                            }

                        }

                        @Override
                        public void onSpringAtRest(Spring spring) {
                            super.onSpringAtRest(spring);
                        }
                    }
            );

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }


    // builds a shake animation and turns the text red while it runs
    public static ObjectAnimator getShakeAnimation(final TextView textView, final boolean shouldResetTextColor) {
        // The original colour is captured before the text turns red. Red is applied as soon as
        // this method runs, before the returned animator is started.
        final int currentTextColor = textView.getCurrentTextColor();
        textView.setTextColor(Color.RED);

        ObjectAnimator shake = ObjectAnimator.ofFloat(textView, "translationX", -16);
        shake.setDuration(SHAKE_DURATION);
        // CycleInterpolator(2) swings translationX through two full sine cycles between -16 and
        // +16 pixels over 400 ms, ending back at 0.
        shake.setInterpolator(new CycleInterpolator(2));
        shake.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // The captured colour is restored only when shouldResetTextColor is true;
                // otherwise the text stays red.
                if (shouldResetTextColor) textView.setTextColor(currentTextColor);
            }
        });
        return shake;
    }
}
