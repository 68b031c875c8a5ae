/*
 * Holds the header's three strings under the page-header item type of BuyTreatsRvAdapter.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel;

import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * The page header of the Treats screen: heading, description and the Treats icon.
 */
public class BuyTreatsHeaderViewModel extends TypedItem {
    private final String title;
    private final String subtitle;
    private final String image;

    public BuyTreatsHeaderViewModel(String title, String subtitle, String image) {
        // The type constant is what the adapter uses to pick the header row's view.
        super(BuyTreatsRvAdapter.ITEM_PAGE_HEADER);
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }
}
