package com.zomato.ui.android.SectionHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * A section's title line.
 */
public class ZSectionHeader extends FrameLayout {

    private final NitroTextView titleView;

    public ZSectionHeader(Context context) {
        this(context, null);
    }

    public ZSectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new NitroTextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setZSectionHeaderTitleText(String title) {
        titleView.setText(title);
    }
}
