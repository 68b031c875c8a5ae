package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.nitro.TextViewNew;

import java.util.List;

public class PhotoItem extends ValueItem implements NitroItem {
    List<TextViewNew.TextContent> photos;
    /**
     * Expanded unless the two-argument constructor says otherwise.
     */
    private boolean expanded = true;

    public PhotoItem(List<TextViewNew.TextContent> photos) {
        this.photos = photos;
    }

    public PhotoItem(List<TextViewNew.TextContent> photos, boolean expanded) {
        // Stores the photo list through the one-argument constructor, then overrides the expanded
        // default.
        this(photos);
        this.expanded = expanded;
    }

    public List<TextViewNew.TextContent> getPhotos() {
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
