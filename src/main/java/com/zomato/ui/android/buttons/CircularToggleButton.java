package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The toggle of the sort and filter choices in the ordering filter sheet: a ZUKToggleButton under the name its
 * layout uses.
 */
public class CircularToggleButton extends ZUKToggleButton {

    public CircularToggleButton(@NonNull Context context) {
        super(context);
    }

    public CircularToggleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
