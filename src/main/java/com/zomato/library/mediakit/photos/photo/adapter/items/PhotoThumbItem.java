/*
 * Holds one thumbnail URL as an immutable grid item; its type 1 sets it apart from the count row
 * (type 0) in the same list.
 */
package com.zomato.library.mediakit.photos.photo.adapter.items;

import com.zomato.ui.android.model.TypedItem;

/**
 * One thumbnail of the photo grid (type 1).
 */
public class PhotoThumbItem extends TypedItem {

    private final String thumbUrl;

    public PhotoThumbItem(String thumbUrl) {
        super(1);
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
