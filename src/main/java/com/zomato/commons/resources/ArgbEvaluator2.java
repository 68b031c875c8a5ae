/*
 * Interpolates between two packed ARGB colour ints, channel by channel, for Android property
 * animation; getInstance picks the form used at runtime.
 */
package com.zomato.commons.resources;

import android.animation.TypeEvaluator;
import android.os.Build;

public class ArgbEvaluator2 implements TypeEvaluator {
    private ArgbEvaluator2 delegate;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // On API 17 and above, getInstance sets a delegate that has none of its own, so the call
        // forwards exactly once and that instance does the arithmetic.
        if (delegate != null) {
            return delegate.evaluate(fraction, startValue, endValue);
        }
        int startInt = (Integer)startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer)endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel moves linearly and truncates toward zero; for example 0xFF000000 to
        // 0xFFFFFFFF at fraction 0.5 gives red 0 + (int)127.5 = 127, so the result is 0xFF7F7F7F.
        return (int)((startA + (int)(fraction * (endA - startA))) << 24) |
                (int)((startR + (int)(fraction * (endR - startR))) << 16) |
                (int)((startG + (int)(fraction * (endG - startG))) << 8) |
                (int)((startB + (int)(fraction * (endB - startB))));
    }

    public static ArgbEvaluator2 getInstance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return new ArgbEvaluator2().setDelegate(new ArgbEvaluator2());
        } else {
            return new ArgbEvaluator2();
        }
    }

    private ArgbEvaluator2 setDelegate(ArgbEvaluator2 delegate) {
        this.delegate = delegate;
        return this;
    }
}
