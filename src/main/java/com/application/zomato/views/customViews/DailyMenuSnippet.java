package com.application.zomato.views.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The daily menu block of a search results row. The row only ever hides it.
 */
public class DailyMenuSnippet extends LinearLayout {

    public DailyMenuSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
