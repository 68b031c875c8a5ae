package com.zomato.library.mediakit.photos.filters.model;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * A photo waiting in the PhotoQueue for its filter, and the result once filtered.
 */
public class PhotoItem {

    public Bitmap bitmap;
    public Filter filter;

    public PhotoItem(Bitmap bitmap, Filter filter) {
        this.bitmap = bitmap;
        this.filter = filter;
    }
}
