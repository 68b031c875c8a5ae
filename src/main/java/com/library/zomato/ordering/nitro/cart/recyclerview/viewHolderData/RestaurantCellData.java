package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

/**
 * The restaurant summary row at the top of a cart (ITEM_RESTAURANT_CELL): name, address and image.
 */
public class RestaurantCellData extends TypedItem {
    private String title;
    private String subtitle;
    private String image;

    public RestaurantCellData(String title, String subtitle, String image) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.type = 30;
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
