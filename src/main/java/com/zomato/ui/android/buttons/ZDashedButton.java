/*
 * Lays out two centred ZTextViews in a vertical LinearLayout built in code, and draws the dashed
 * background through ViewUtils. The constructor sets the default white fill and green dash, and
 * setColors can replace them at any time. The title and subtitle setters change only their own
 * line.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * A promo-code button: a title (the code) over a subtitle, inside a dashed border. Tapping it
 * hands the click to the ClickHandler set by setButtonListener.
 */
public class ZDashedButton extends LinearLayout {

    private final ZTextView title;
    private final ZTextView subtitle;

    public ZDashedButton(Context context) {
        this(context, null);
    }

    public ZDashedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // One small padding on all four sides.
        int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_small);
        setPadding(padding, padding, padding, padding);
        title = new ZTextView(context);
        title.setGravity(Gravity.CENTER);
        subtitle = new ZTextView(context);
        subtitle.setGravity(Gravity.CENTER);
        // Hidden until setSubtitleText receives non-empty text.
        subtitle.setVisibility(GONE);
        addView(title);
        addView(subtitle);
        setColors(ResourceUtils.getColor(R.color.color_white), ResourceUtils.getColor(R.color.z_color_green));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    /** An empty subtitle hides its line. */
    public void setSubtitleText(String text) {
        subtitle.setText(text);
        subtitle.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitleColor(@ColorInt int color) {
        title.setTextColor(color);
    }

    public void setSubTitleColor(@ColorInt int color) {
        subtitle.setTextColor(color);
    }

    /** The fill and the dashed border's colours. */
    public void setColors(@ColorInt int backgroundColor, @ColorInt int dashColor) {
        // Passes the fill, the corner radius dimension and the dash colour to ViewUtils, in that
        // order.
        ViewUtils.setStrokedBackground(this, backgroundColor,
                ResourceUtils.getDimension(R.dimen.corner_radius), dashColor);
    }

    public void setButtonListener(@Nullable final ClickHandler listener) {
        // A null handler clears click handling. A non-null one receives the tapped view, which is
        // this button.
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }
}
