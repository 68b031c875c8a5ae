/*
 * Applies a color adjustment to a bitmap using a mode and three amounts fixed at construction.
 * apply forwards them unchanged to the shared filter routine, and getParameter returns the label
 * shared by all instances.
 */
package com.zomato.photofilters.imageprocessors.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.ImageFilters;
import com.zomato.photofilters.imageprocessors.ImageProcessor;

public class ColorAdjustProcessor implements ImageProcessor {

    private final int mode;
    private final float amountOne;
    private final float amountThree;
    private final float amountTwo;
    private static String label = "";

    @Override
    public Object getParameter() {
        return getLabel();
    }

    public ColorAdjustProcessor(int mode,
                                float amountOne,
                                float amountTwo,
                                float amountThree) {
        this.mode = mode;
        this.amountOne = amountOne;
        this.amountThree = amountThree;
        this.amountTwo = amountTwo;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // Arguments go out in constructor order (one, two, three), not in the order the fields are
        // declared.
        return ImageFilters.colorAdjust(mode, amountOne, amountTwo, amountThree, source);
    }

    public String getLabel() {
        return label;
    }

}
