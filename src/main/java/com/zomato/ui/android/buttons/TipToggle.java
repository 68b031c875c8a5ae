/*
 * A centred text view that shows a tip amount and forwards taps to a TipToggleClickListener
 * through a wrapping OnClickListener.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * One preset tip amount of the cart's tip row: it shows the amount and reports a tap.
 */
public class TipToggle extends AppCompatTextView {

    public interface TipToggleClickListener {
        void onTipClicked();
    }

    public TipToggle(Context context) {
        this(context, null);
    }

    public TipToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTip(String tip) {
        setText(tip);
    }

    public void setTipToggleClickListener(final TipToggleClickListener listener) {
        // A null listener clears any click handling. A non-null one is wrapped, so a tap reaches
        // onTipClicked without the view being passed.
        setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTipClicked();
            }
        });
    }
}
