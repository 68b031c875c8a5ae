/*
 * Immutable rider-rating row with a title, subtitle, image and integer rating. It does not set the
 * inherited type field. Instead it overrides getType to return RIDER_RATING, so the reported type
 * stays fixed whatever that field holds.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class DeliveryRatingData extends TypedItem {

    private String title;
    private String subtitle;
    private String image;
    private int rating;

    public DeliveryRatingData(String title, String subtitle, String image, int rating) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.rating = rating;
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

    public int getRating() {
        return rating;
    }

    @Override
    public int getType() {
        return CrystalDataType.RIDER_RATING;
    }
}
