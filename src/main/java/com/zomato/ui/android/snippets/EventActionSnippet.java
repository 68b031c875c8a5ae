/*
 * Builds a horizontal row in code that holds one TextView labelled share, placed at the end and
 * centred vertically. Callers attach its click through setShareClickListener or style it through
 * getShareButton.
 */
package com.zomato.ui.android.snippets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.ui.android.R;

/**
 * The action row under an event post: a share button.
 */
public class EventActionSnippet extends LinearLayout {

    private final TextView shareButton;

    public EventActionSnippet(Context context) {
        this(context, null);
    }

    public EventActionSnippet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventActionSnippet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        shareButton = new TextView(context);
        shareButton.setText(R.string.shortcut_label_share);
        // The button wraps its text, so gravity, not a weight, places it at the row's end.
        addView(shareButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getShareButton() {
        return shareButton;
    }

    public void setShareClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener on the button.
        shareButton.setOnClickListener(listener);
    }
}
