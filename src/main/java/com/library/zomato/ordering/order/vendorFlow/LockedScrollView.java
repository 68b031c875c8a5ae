package com.library.zomato.ordering.order.vendorFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/*
    Usage -

    Enable or disable touch events as per your needs
    Whenever, a scroll event is intercepted by a child view of ScrollView,
    the ParentScrollView always interpret the event as per its own logic,
    i.e. whether it is scrollable or not by looking at the 'mScrollable' flag value.
    On the other hand, the child views see a consumable event and consume the event, but childviews should not expect the event in certain requirement situations.
*/

// override onInterceptTouchEvent to have custom implementation
public class LockedScrollView extends ScrollView {

    /**
     * Starts unlocked. While false, this view neither intercepts nor accepts touch-down, so it
     * never scrolls from touch and child views get the whole gesture.
     */
    private boolean mScrollable = true;


    public LockedScrollView(Context context) {
        this(context, null);
    }

    public LockedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LockedScrollView(Context context, AttributeSet attributeSet, int defaultStyleAttribute) {
        super(context, attributeSet, defaultStyleAttribute);
    }


    /**
     *
     * @param enabled when true, user can scroll the scrollview; else (i.e. set to false) scrollview behaves as it is in locked state.
     */
    public void setScrollingEnabled(boolean enabled) {
        mScrollable = enabled;
    }

    public boolean isScrollable() {
        return mScrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        // Declining ACTION_DOWN means the framework sends no later events of that gesture here,
        // which is what blocks scrolling when locked.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // if we can scroll pass the event to the superclass
                if (mScrollable) return super.onTouchEvent(motionEvent);
                // only continue to handle the touch event if scrolling enabled
                return mScrollable; // mScrollable is always false at this point
            // Other actions reach here only after a touch-down was accepted, so they go straight
            // to the superclass.
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When locked, never take a gesture away from a child.
        if (!mScrollable) return false;

        else return super.onInterceptTouchEvent(motionEvent);
    }
}
