package com.library.zomato.chat.reactpackage;

import android.os.Build;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.views.scroll.OnScrollDispatchHelper;
import com.facebook.react.views.scroll.ReactScrollView;

class ZomatoReactScrollView extends ReactScrollView {

    /*
     * {@link OnScrollDispatchHelper} instance tracks scroll changes so the current fling
     * velocity can be read in fling().
     */
    private final OnScrollDispatchHelper scrollDispatchHelper = new OnScrollDispatchHelper();

    public ZomatoReactScrollView(ReactContext context) {
        super(context);
    }

    /**
     * Every position change goes to the helper so getYFlingVelocity reflects the latest movement.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        scrollDispatchHelper.onScrollChanged(x, y);
    }

    @SuppressWarnings("JavadocReference")
    @Override
    public void fling(int velocityY) {
        // When the view is flipped vertically (scaleY < 0) on API levels above O_MR1, the
        // fling keeps its magnitude but takes its direction from the tracked scroll velocity.
        velocityY = (getScaleY() < 0.0f && Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1)
                ? (int) (Math.abs(velocityY) * Math.signum(scrollDispatchHelper.getYFlingVelocity()))
                : velocityY;

        // Example: flipped view, velocityY 1200, tracked velocity -3.5 gives -1200. A tracked
        // velocity of 0 gives 0. Unflipped views and older API levels pass velocityY through
        // unchanged.
        super.fling(velocityY);
    }
}
