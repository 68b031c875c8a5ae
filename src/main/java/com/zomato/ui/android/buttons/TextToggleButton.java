package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The toggle of the quick filters in the ordering filter sheet: a ZUKToggleButton under the name its
 * layout uses.
 */
public class TextToggleButton extends ZUKToggleButton {

    public TextToggleButton(@NonNull Context context) {
        super(context);
    }

    public TextToggleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextToggleButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
