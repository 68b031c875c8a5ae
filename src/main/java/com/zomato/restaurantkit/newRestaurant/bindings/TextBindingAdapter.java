package com.zomato.restaurantkit.newRestaurant.bindings;


import com.zomato.ui.android.buttons.ZTextButton;

/**
 * Binding adapters for text. The UI kit's ItemZTextButtonBinding sets its button's title through this.
 */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    /** Sets the button's title; a null or empty title clears it. */
    public static void bindText(ZTextButton button, String text) {
        button.setText(text);
    }
}
