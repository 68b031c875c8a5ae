/*
 * Builds in code a clickable frame that holds a centred vertical stack of a title view and a
 * subtext view. The text setters and getters reach those two child views, not the frame. The
 * colour setters touch the text views or the frame's background, and setEnable switches enabled
 * and clickable together.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A wide action button with a title and, under it, an optional line of subtext (the payments page's
 * proceed button: "Proceed to pay $42.50" over "Tap to complete payment").
 */
public class ZLoaderButton extends FrameLayout {

    private final TextView titleView;
    private final TextView subtextView;

    public ZLoaderButton(Context context) {
        this(context, null);
    }

    public ZLoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, truncated by the cast: density 2.0 gives 24, 1.5 gives 18 and 0.75 gives
        // 9.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        subtextView = new TextView(context);
        subtextView.setGravity(Gravity.CENTER);
        // Hidden until setSubtext receives non-empty text.
        subtextView.setVisibility(View.GONE);
        texts.addView(titleView);
        texts.addView(subtextView);
        // Full width, own height, centred in the frame.
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    public CharSequence getText() {
        // Reads the title view's text.
        return titleView.getText();
    }

    /**
     * An empty subtext hides its line.
     */
    public void setSubtext(String subtext) {
        subtextView.setText(subtext);
        subtextView.setVisibility(TextUtils.isEmpty(subtext) ? View.GONE : View.VISIBLE);
    }

    public CharSequence getSubtext() {
        return subtextView.getText();
    }

    public void setButtonTextColor(int color) {
        titleView.setTextColor(color);
        subtextView.setTextColor(color);
    }

    public void setButtonCustomColor(int color) {
        // Both this and setCustomBackgroundDrawable set the frame's background, so the later call
        // wins.
        setBackgroundColor(color);
    }

    public void setCustomBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    /**
     * A disabled button takes no taps.
     */
    public void setEnable(boolean enable) {
        setEnabled(enable);
        // Clickable follows enabled, so re-enabling makes the frame clickable again as well.
        setClickable(enable);
    }
}
