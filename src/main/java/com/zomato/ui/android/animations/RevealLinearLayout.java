/*
 * LinearLayout that clips one chosen child to a growing or shrinking circle to produce a circular
 * reveal. setRevealTarget gives the child and the circle centre, and startReveal enables clipping.
 * Each setRevealRadius call records the radius and invalidates the target's bounds, so drawChild
 * redraws it through the new circle. stopReveal and resetReveal disable clipping and redraw the
 * same area.
 */
package com.zomato.ui.android.animations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.animations.reveal.Revealable;

public class RevealLinearLayout extends LinearLayout implements Revealable {
    /**
     * Bounds of the target view in parent coordinates, refreshed on each radius change and reused
     * as the invalidation region.
     */
    private final Rect hitRect = new Rect();
    private Revealable.RevealTarget revealTarget;
    private boolean revealing;
    private float revealRadius;
    private Path clipPath = new Path();

    public RevealLinearLayout(Context context) {
        this(context, null);
    }

    public RevealLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The defStyleAttr argument is accepted here but is not passed on to the superclass.
     */
    public RevealLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public void startReveal() {
        // No invalidate happens here. The reveal first appears on the next setRevealRadius call.
        this.revealing = true;
    }

    @Override
    public void stopReveal() {
        this.revealing = false;
        // Redraws the target's last known bounds so that it shows unclipped again. The region is
        // empty if no radius was ever set.
        invalidate(hitRect);
    }

    @Override
    public void resetReveal() {
        stopReveal();
    }

    @Override
    public void setRevealRadius(final float radius) {
        this.revealRadius = radius;
        // Requires a prior setRevealTarget call, because the target view's hit rect is read here.
        this.revealTarget.getTargetView().getHitRect(hitRect);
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
        // While revealing, revealTarget must already be set, because it is read for every child
        // drawn.
        if (this.revealing && child == this.revealTarget.getTargetView()) {
            // The save and restoreToCount pair keeps the clip from leaking into the drawing of
            // later children.
            int state = canvas.save();

            // Clip the revealed child to a circle around the reveal center
            clipPath.reset();
            // The centre coordinates are used in this layout's space, because the clip is applied
            // before the superclass positions the child.
            clipPath.addCircle(this.revealTarget.centerX, this.revealTarget.centerY, revealRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);

            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(state);
            return result;
        }

        return super.drawChild(canvas, child, drawingTime);
    }
}
