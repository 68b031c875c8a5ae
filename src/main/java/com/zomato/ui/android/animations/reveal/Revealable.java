package com.zomato.ui.android.animations.reveal;

import android.view.View;

/**
 * A layout that can draw one of its children clipped to a growing circle: the reveal target
 * says which child and where the circle is centred, the radius how far it has grown.
 */
public interface Revealable {

    void startReveal();

    void stopReveal();

    void resetReveal();

    void setRevealRadius(float radius);

    float getRevealRadius();

    void setRevealTarget(RevealTarget target);

    /**
     * The revealed child and the circle's centre, in the layout's coordinates.
     */
    class RevealTarget {
        public final float centerX;
        public final float centerY;
        private final View targetView;

        public RevealTarget(View targetView, float centerX, float centerY) {
            this.targetView = targetView;
            this.centerX = centerX;
            this.centerY = centerY;
        }

        public View getTargetView() {
            return targetView;
        }
    }
}
