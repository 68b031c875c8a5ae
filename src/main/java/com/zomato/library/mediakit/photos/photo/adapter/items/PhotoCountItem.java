package com.zomato.library.mediakit.photos.photo.adapter.items;

import com.zomato.ui.android.model.TypedItem;

/**
 * The photo count row of the photo grid (type 0).
 */
public class PhotoCountItem extends TypedItem {

    private final int count;

    public PhotoCountItem(int count) {
        super(0);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
