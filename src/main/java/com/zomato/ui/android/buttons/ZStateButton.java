/*
 * Wraps a single AppCompatCheckBox in a FrameLayout and forwards check state, clickability and
 * enabled state to it, relaying the box's check changes to one CheckChangedListener.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

/**
 * A two-state button (on or off). Its box takes the taps unless the button is made unclickable,
 * when only {@link #setChecked} changes it; each change is told to the listener.
 */
public class ZStateButton extends FrameLayout {

    public interface CheckChangedListener {
        void onCheckChanged(ZStateButton button, boolean checked);
    }

    private final AppCompatCheckBox box;
    private CheckChangedListener listener;

    public ZStateButton(Context context) {
        this(context, null);
    }

    public ZStateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The box is built in code, not inflated, so the wrapper needs no layout resource of its
        // own.
        box = new AppCompatCheckBox(context);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // CompoundButton fires this on any real state change, so setChecked calls reach the
        // listener as well as taps; setting the value it already has fires nothing.
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no listener set, the default, the change is simply dropped.
                if (listener != null) {
                    listener.onCheckChanged(ZStateButton.this, isChecked);
                }
            }
        });
    }

    public boolean isChecked() {
        return box.isChecked();
    }

    public void setChecked(boolean checked) {
        box.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CheckChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Forwarded because the box, not the frame, handles the taps; without this an unclickable
        // wrapper would still toggle when tapped.
        box.setClickable(clickable);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        box.setEnabled(enabled);
    }
}
