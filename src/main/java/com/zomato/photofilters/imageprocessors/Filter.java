package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo filter: its steps, applied in the order they were added.
 */
public class Filter {
    private final List<ImageProcessor> subFilters = new ArrayList<>();

    public void addSubFilter(ImageProcessor subFilter) {
        subFilters.add(subFilter);
    }

    /**
     * Runs every step on a mutable copy, so the input bitmap is left as it was.
     */
    public Bitmap processFilter(Bitmap source) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        for (ImageProcessor subFilter : subFilters) {
            result = subFilter.apply(result);
        }
        return result;
    }
}
