/*
 * List item holding a list of TextViewNewData photos and an expanded flag, reported with view type
 * 106.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.nitro.TextViewNew.TextViewNewData;

import java.util.List;

public class PhotoItem extends ValueItem implements NitroItem {
    /**
     * Stored and returned by reference, so changes the caller makes to the list show through
     * getPhotos.
     */
    List<TextViewNewData> photos;
    private boolean expanded = true;

    public PhotoItem(List<TextViewNewData> photos) {
        this.photos = photos;
    }

    /**
     * Chains to the one-argument constructor and then replaces the default expanded value of true.
     */
    public PhotoItem(List<TextViewNewData> photos, boolean expanded) {
        this(photos);
        this.expanded = expanded;
    }

    public List<TextViewNewData> getPhotos() {
        return photos;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int getType() {
        return 106;
    }

    @Override
    public String toString() {
        return "Photo";
    }
}
