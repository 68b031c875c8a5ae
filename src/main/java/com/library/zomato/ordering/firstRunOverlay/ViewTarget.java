/*
 * Wraps a view as an overlay target and reports its centre in window coordinates and its locally
 * visible rectangle.
 */
package com.library.zomato.ordering.firstRunOverlay;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public class ViewTarget implements Target {

    private final View mView;

    public ViewTarget(View view) {
        mView = view;
    }

    public ViewTarget(int viewId, Activity activity) {
        mView = activity.findViewById(viewId);
    }

    @Override
    public Point getPoint() {

        int[] location = new int[2];
        if (mView != null) {
            mView.getLocationInWindow(location);
            // The centre is the window offset plus half the size, so a 100x40 view at (20, 300)
            // gives (70, 320).
            int x = location[0] + mView.getWidth() / 2;
            int y = location[1] + mView.getHeight() / 2;
            return new Point(x, y);
        }
        // A null view, such as an id not found in the activity, falls back to the origin.
        return new Point(0,0);
    }

    public View getView() {
        return mView;
    }

    public Rect getRect() {
        Rect rect = new Rect();
        if (mView != null) {
            mView.getLocalVisibleRect(rect);
        }
        return rect;
    }
}
