/*
 * FrameLayout that can draw one chosen child clipped to a circle, for a circular reveal.
 * setRevealTarget names the child and the circle's centre. startReveal turns clipping on, and each
 * setRevealRadius stores the radius and redraws the target's area. drawChild applies the clip only
 * to that child while revealing, and stopReveal or resetReveal turns it off and redraws.
 */
package com.zomato.ui.android.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.animations.reveal.Revealable;

public class RevealFrameLayout extends FrameLayout implements Revealable {
    /**
     * Holds the target's bounds in this layout's coordinates, as last read by setRevealRadius. It
     * serves as the dirty region for invalidation.
     */
    private final Rect hitRect = new Rect();
    private Revealable.RevealTarget revealTarget;
    private boolean revealing;
    private float revealRadius;
    private Path clipPath = new Path();

    public RevealFrameLayout(final Context context) {
        this(context, null);
    }

    public RevealFrameLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealFrameLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void startReveal() {
        // Only sets the flag and does not trigger a redraw. The next setRevealRadius call
        // invalidates the area.
        revealing = true;
    }

    @Override
    public void stopReveal() {
        revealing = false;
        // Invalidates the bounds from the last setRevealRadius call. Before any radius is set,
        // this rect is still empty.
        invalidate(hitRect);
    }

    @Override
    public void resetReveal() {
        stopReveal();
    }

    @Override
    public void setRevealRadius(final float radius) {
        this.revealRadius = radius;
        // setRevealTarget must be called before this method, because the target's view is read
        // here.
        revealTarget.getTargetView().getHitRect(hitRect);
        invalidate(hitRect);
    }

    @Override
    public float getRevealRadius() {
        return revealRadius;
    }

    @Override
    public void setRevealTarget(RevealTarget revealedView) {
        this.revealTarget = revealedView;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The clip applies only to the target child. Other children draw normally, even while
        // revealing.
        if (revealing && child == revealTarget.getTargetView()) {
            // Saving and restoring the canvas confines the circular clip to this one child, so
            // later siblings are not cut off.
            int state = canvas.save();

            // Clip the revealed child to a circle around the reveal center
            clipPath.reset();
            // drawChild runs in this layout's coordinate space, so centerX and centerY are taken
            // relative to the layout, not to the child.
            clipPath.addCircle(revealTarget.centerX, revealTarget.centerY, revealRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);

            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(state);
            return result;
        }

        return super.drawChild(canvas, child, drawingTime);
    }
}
