/*
 * Adjusts a bitmap's saturation by a stored float amount through the shared filter routines;
 * setSaturation can change the amount before the next apply.
 */
package com.zomato.photofilters.imageprocessors.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.ImageFilters;
import com.zomato.photofilters.imageprocessors.ImageProcessor;

public class SaturationProcessor implements ImageProcessor {

    private float saturation = 0;
    /**
     * The label is static, so one label serves every instance, and setLabel on one replaces it for
     * all.
     */
    private static String label="";

    @Override
    public Object getParameter() {
        return getLabel();
    }

    public SaturationProcessor(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        return ImageFilters.saturation(saturation, source);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = (String) label;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getSaturation() {
        return saturation;
    }

}
