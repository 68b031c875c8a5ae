package com.library.zomato.ordering.crystal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame around the map view that hands every touch to its drag listener before the map sees it,
 * so the screen can stop its scroll view from taking the map's drags.
 */
public class MapTouchWrapper extends FrameLayout {

    private OnDragListener onDragListener;

    public MapTouchWrapper(Context context) {
        super(context);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onDragListener != null) {
            onDragListener.onDrag(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnDragListener {
        void onDrag(MotionEvent motionEvent);
    }
}
