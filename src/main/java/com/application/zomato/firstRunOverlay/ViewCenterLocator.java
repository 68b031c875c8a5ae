/*
 * Anchors at a view's centre in window coordinates, falling back to (0, 0) for a null view.
 */
package com.application.zomato.firstRunOverlay;

import android.graphics.Point;
import android.view.View;

public class ViewCenterLocator implements AnchorPointProvider {

    private final View view;

    public ViewCenterLocator(View view) {
        this.view = view;
    }

    @Override
    public Point getAnchorPoint() {
        int[] anchorLocation = new int[2];
        if (view != null) {
            view.getLocationInWindow(anchorLocation);
            // Window position plus half the size, using integer division: a view at (100, 200)
            // sized 51 by 30 gives (125, 215).
            int midX = anchorLocation[0] + (view.getWidth() / 2);
            int midY = anchorLocation[1] + (view.getHeight() / 2);

            return new Point(midX, midY);
        } else {
            return new Point(0, 0);
        }
    }
}
