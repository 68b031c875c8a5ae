package com.zomato.ui.android.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the pinned copy of a list header (its first child), drawn over the list by
 * StickyHeaderDecoration. The DataCallback hears when another header position is pinned, so the
 * screen can fill the copy, and when the copy is shown or hidden.
 */
public class StickyHeadContainer extends FrameLayout {

    private int headerPosition = -1;
    private boolean headerShown;
    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * Height of the pinned copy, or of the container when it holds none.
     */
    public int getChildHeight() {
        View child = getChildAt(0);
        return child != null ? child.getHeight() : getHeight();
    }

    /**
     * The callback hears only a position different from the pinned one.
     */
    public void setHeaderPosition(int position) {
        if (position != headerPosition) {
            headerPosition = position;
            if (dataCallback != null) {
                dataCallback.onDataChange(position);
            }
        }
    }

    public void setHeaderShown(boolean shown) {
        if (shown != headerShown) {
            headerShown = shown;
            if (dataCallback != null) {
                dataCallback.onVisibilityChanged(shown);
            }
        }
    }

    /**
     * Slides the pinned copy up by a negative offset, as the next header pushes it out.
     */
    public void setOffset(int offset) {
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationY(offset);
        }
    }

    /**
     * Forgets the pinned position (so the next one is announced again) and the offset.
     */
    public void reset() {
        headerPosition = -1;
        setOffset(0);
    }

    public interface DataCallback {
        void onDataChange(int position);

        void onVisibilityChanged(boolean visible);
    }
}
