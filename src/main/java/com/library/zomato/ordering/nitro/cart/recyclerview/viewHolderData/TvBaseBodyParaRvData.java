/*
 * Carries the single text string of a body-paragraph row; the text stays null until setText is
 * called.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class TvBaseBodyParaRvData extends TypedItem {
    String text;

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }
}
