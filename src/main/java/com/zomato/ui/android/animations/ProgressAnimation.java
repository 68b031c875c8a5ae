/*
 * Animation that moves a ProgressBar's progress from one fraction of its maximum to another as the
 * animation time advances.
 */
package com.zomato.ui.android.animations;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {
    private ProgressBar progressBar;

    private float from;
    private float to;

    public ProgressAnimation(ProgressBar progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear interpolation between from and to. For example, with from 0.2, to 0.8 and
        // interpolatedTime 0.5, the result is 0.5.
        float value = from + (to - from) * interpolatedTime;
        // from and to are fractions of the bar's maximum. With a max of 100, 0.5 becomes progress
        // 50. The int cast truncates toward zero.
        progressBar.setProgress((int) (value * progressBar.getMax()));
    }

}
