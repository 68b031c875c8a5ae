package com.zomato.ui.android.internal.bottomsheet.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the sheet layouts: tells a listener when the sheet it holds shows or goes away.
 * The subclasses that show and take away the sheet report it through {@link #setState}.
 */
public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN,
        EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private State state = State.HIDDEN;
    private OnSheetStateChangeListener onSheetStateChangeListener;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        onSheetStateChangeListener = listener;
    }

    public State getState() {
        return state;
    }

    protected void setState(State state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (onSheetStateChangeListener != null) {
            onSheetStateChangeListener.onSheetStateChanged(state);
        }
    }
}
