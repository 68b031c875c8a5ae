/*
 * Read-only row data for the membership being bought. All four values are fixed in the
 * constructor, along with a fixed type.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

/**
 * The membership being bought, as a cart row (ITEM_MEMBERSHIP_ITEM): title, description, price and
 * an optional image.
 */
public class MembershipItemData extends TypedItem {
    private String title;
    private String description;
    private String price;
    private String imageUrl;

    /**
     * Each argument is stored as given, with no null or format check. The price stays a string and
     * is not parsed.
     */
    public MembershipItemData(String title, String description, String price, String imageUrl) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.imageUrl = imageUrl;
        this.type = 22;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
