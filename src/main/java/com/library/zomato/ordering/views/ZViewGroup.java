/*
 * A RelativeLayout that hides the soft keyboard on every touch that passes through it, while still
 * letting its children receive each event. Every constructor casts the context to Activity, so
 * inflating it with any other context throws ClassCastException. The onMeasure and
 * dispatchTouchEvent overrides only defer to the superclass.
 */
package com.library.zomato.ordering.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.zomato.commons.logging.CrashlyticsLogger;

public class
        ZViewGroup extends RelativeLayout {

    /**
     * Kept as an Activity because hideKeyboard needs getCurrentFocus for the window token.
     */
    private Activity mContext;

    public ZViewGroup(Context context) {
        super(context);
        mContext = (Activity)context;
    }

    public ZViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity)context;
    }

    public ZViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity)context;
    }

    public ZViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = (Activity)context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * If nothing has focus, getCurrentFocus returns null and getWindowToken throws. That
     * exception, like any other here, is caught and logged, so the call then does nothing.
     */
    public void hideKeyboard(Activity context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(context.getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    // Hides the keyboard on every touch but never takes the event from the children
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);
        hideKeyboard(mContext);
        return false;
    }

}
