package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The pixel work of the filter steps. Each method reads the source's pixels and returns a new
 * mutable bitmap of the same size; channels are clamped to 0..255 and alpha is kept.
 */
public class ImageFilters {

    /** Adds brightness (-255..255) to each colour channel. */
    public static Bitmap brightness(int brightness, Bitmap source) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + brightness),
                    clamp(Color.green(p) + brightness), clamp(Color.blue(p) + brightness));
        }
        return bitmapOf(pixels, source);
    }

    /** Multiplies each colour channel by exposure (1 leaves the photo as it is). */
    public static Bitmap exposure(Bitmap source, float exposure) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), clamp(Math.round(Color.red(p) * exposure)),
                    clamp(Math.round(Color.green(p) * exposure)), clamp(Math.round(Color.blue(p) * exposure)));
        }
        return bitmapOf(pixels, source);
    }

    /** Moves each pixel away from (above 1) or towards (below 1) its grey level. */
    public static Bitmap saturation(float saturation, Bitmap source) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = Color.argb(Color.alpha(p), clamp(Math.round(grey + (r - grey) * saturation)),
                    clamp(Math.round(grey + (g - grey) * saturation)), clamp(Math.round(grey + (b - grey) * saturation)));
        }
        return bitmapOf(pixels, source);
    }

    /**
     * Tints the photo: depth (0..255) times each channel's amount (0..1) is added to red, green
     * and blue.
     */
    public static Bitmap colorAdjust(int depth, float red, float green, float blue, Bitmap source) {
        int addRed = Math.round(depth * red), addGreen = Math.round(depth * green), addBlue = Math.round(depth * blue);
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + addRed),
                    clamp(Color.green(p) + addGreen), clamp(Color.blue(p) + addBlue));
        }
        return bitmapOf(pixels, source);
    }

    /**
     * Maps each channel through its lookup table (256 entries), then all three through the master
     * table.
     */
    public static Bitmap curves(int[] redLut, int[] greenLut, int[] blueLut, int[] masterLut, Bitmap source) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), masterLut[redLut[Color.red(p)]],
                    masterLut[greenLut[Color.green(p)]], masterLut[blueLut[Color.blue(p)]]);
        }
        return bitmapOf(pixels, source);
    }

    private static int[] pixelsOf(Bitmap source) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        return pixels;
    }

    private static Bitmap bitmapOf(int[] pixels, Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        return result;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
