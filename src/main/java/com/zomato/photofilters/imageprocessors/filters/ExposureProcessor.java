/*
 * Changes the exposure of a bitmap by a stored float amount; setExposure can change the amount
 * between calls to apply.
 */
package com.zomato.photofilters.imageprocessors.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.ImageFilters;
import com.zomato.photofilters.imageprocessors.ImageProcessor;

/**
 Imageprocessor for exposure filter.
 Use setExposure to change exposure.
 */

public class ExposureProcessor implements ImageProcessor {

    private float exposure;
    /**
     * The label is static, so all instances share one label, and setLabel on any of them changes
     * what getParameter returns for all.
     */
    private static String label = "";

    public ExposureProcessor(float exposure) {
        this.exposure = exposure;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // Here the bitmap is passed first and the amount second.
        return ImageFilters.exposure(source, exposure);
    }

    @Override
    public Object getParameter() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = (String) label;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    public float getExposure() {
        return exposure;
    }

}
