/*
 * Holds a step's text and icon under the adapter's step item type.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel;

import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * One "how it works" step of the Treats screen: its text and icon.
 */
public class BuyTreatsStepViewModel extends TypedItem {
    private final String text;
    private final String icon;

    /**
     * The icon may be null or empty; BuyTreatsStepViewHolder hides the icon view in that case.
     */
    public BuyTreatsStepViewModel(String text, String icon) {
        super(BuyTreatsRvAdapter.ITEM_BUY_TREATS_STEP);
        this.text = text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
