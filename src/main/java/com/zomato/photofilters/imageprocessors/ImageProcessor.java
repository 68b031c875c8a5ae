package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * One step of a photo filter: takes a bitmap and gives the processed one.
 */
public interface ImageProcessor {
    Bitmap apply(Bitmap source);

    Object getParameter();
}
