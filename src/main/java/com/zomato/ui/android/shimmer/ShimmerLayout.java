/*
 * Draws a moving light band over the children after they draw. A repeating ValueAnimator moves
 * maskOffset from -maskWidth to 1 and invalidates on every frame, and dispatchDraw turns that
 * offset into a rotated gradient rectangle. The animator field also serves as the running flag:
 * start does nothing while it is set, stop clears it, and drawing skips the band while it is null.
 * Attaching starts the sweep only under auto start, and detaching always stops it.
 */
package com.zomato.ui.android.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A loading placeholder: a light band sweeps across the children, left to right, over and over.
 * The band is maskWidth of the view's width, brightest over gradientCenterColorWidth of itself,
 * and leans by shimmerAngle degrees. With auto start it runs while the view is attached.
 */
public class ShimmerLayout extends FrameLayout {

    /**
     * Milliseconds for one sweep across the view.
     */
    private static final long DURATION = 1500;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float gradientCenterColorWidth = 0.1f;
    private float maskWidth = 0.5f;
    private int shimmerAngle;
    private boolean autoStart;
    /**
     * Left edge of the band as a fraction of the width, written by the animator and read by
     * dispatchDraw.
     */
    private float maskOffset;
    private ValueAnimator animator;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setGradientCenterColorWidth(float gradientCenterColorWidth) {
        this.gradientCenterColorWidth = gradientCenterColorWidth;
    }

    public void setMaskWidth(float maskWidth) {
        this.maskWidth = maskWidth;
    }

    public void setShimmerAngle(int shimmerAngle) {
        this.shimmerAngle = shimmerAngle;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        // Setting false does not stop a sweep that is already running.
        if (autoStart && isAttachedToWindow()) {
            startShimmerAnimation();
        }
    }

    public void startShimmerAnimation() {
        if (animator != null) {
            return;
        }
        // The range is fixed when the sweep starts. At -maskWidth the band sits just off the left
        // edge, and at 1 it sits just off the right. A later setMaskWidth changes the band's width
        // on the next frame but changes this range only after a restart.
        animator = ValueAnimator.ofFloat(-maskWidth, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                maskOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Redraws once more so the band, now skipped, disappears.
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startShimmerAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null || getWidth() == 0) {
            return;
        }
        // With width 400 and the defaults, the band is 200px wide and start moves from -200 to
        // 400. The edge is 0.45, so full brightness covers stops 0.45 to 0.55, the middle 20px of
        // the band.
        float bandWidth = getWidth() * maskWidth;
        float start = getWidth() * maskOffset;
        float edge = (1f - gradientCenterColorWidth) / 2f;
        // White at alpha 153 of 255.
        int light = Color.argb(153, 255, 255, 255);
        maskPaint.setShader(new LinearGradient(start, 0, start + bandWidth, 0,
                new int[]{Color.TRANSPARENT, light, light, Color.TRANSPARENT},
                new float[]{0f, edge, 1f - edge, 1f}, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.rotate(shimmerAngle, getWidth() / 2f, getHeight() / 2f);
        // The rectangle runs from minus the height to twice the height so the band still covers
        // the view's full height after rotation.
        canvas.drawRect(start, -getHeight(), start + bandWidth, 2 * getHeight(), maskPaint);
        canvas.restore();
    }
}
