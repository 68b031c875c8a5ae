/*
 * Brightens or darkens a bitmap by a stored integer amount and hands the pixel work to the shared
 * filter routines; setBrightness changes the amount before the next apply.
 */
package com.zomato.photofilters.imageprocessors.filters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.ImageFilters;
import com.zomato.photofilters.imageprocessors.ImageProcessor;

/**
 Imageprocessor for brightness filter.
 Use setBrightness to change brightness.
 */

public class BrightnessProcessor implements ImageProcessor {

    private int brightness = 0;
    /**
     * The label is static, so every instance shares one label, and setLabel on any instance
     * changes what all of them return from getParameter.
     */
    private static String label= "";

    @Override
    public Object getParameter() {
        return getLabel();
    }

    public BrightnessProcessor(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        return ImageFilters.brightness(brightness, source);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = (String) label;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getBrightness() {
        return brightness;
    }

}
