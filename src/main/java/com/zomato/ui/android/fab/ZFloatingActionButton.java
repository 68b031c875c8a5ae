/*
 * A FloatingActionButton subclass with only pass-through constructors, so in code and XML it acts
 * as the support library's button under the kit's own type.
 */
package com.zomato.ui.android.fab;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

/**
 * The UI kit's floating action button.
 */
public class ZFloatingActionButton extends FloatingActionButton {

    public ZFloatingActionButton(Context context) {
        super(context);
    }

    public ZFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
