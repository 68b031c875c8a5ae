/*
 * Checks the photo filter processors on a two-pixel ARGB bitmap whose pixels share one colour,
 * reading back the second pixel's red, green and blue. Single processors are checked for their
 * arithmetic and for clamping to 0..255. CurveUtils.createLut and CurveProcessor are checked for
 * curve lookup tables, and Filter for applying its sub-filters in insertion order without altering
 * the source bitmap.
 */
package com.zomato.photofilters.imageprocessors;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zomato.photofilters.geometry.CurveUtils;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.filters.BrightnessProcessor;
import com.zomato.photofilters.imageprocessors.filters.ColorAdjustProcessor;
import com.zomato.photofilters.imageprocessors.filters.CurveProcessor;
import com.zomato.photofilters.imageprocessors.filters.ExposureProcessor;
import com.zomato.photofilters.imageprocessors.filters.SaturationProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo filter steps change the pixels as their parameters say, in the order they were added.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    private static Bitmap pixel(int color) {
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, color);
        bitmap.setPixel(1, 0, color);
        return bitmap;
    }

    /**
     * Reads pixel (1, 0), the second of the two, and drops alpha.
     */
    private static int[] rgb(Bitmap bitmap) {
        int p = bitmap.getPixel(1, 0);
        return new int[]{Color.red(p), Color.green(p), Color.blue(p)};
    }

    @Test
    public void eachStepChangesThePixelsAndClamps() {
        Bitmap source = pixel(Color.rgb(100, 150, 250));
        // 100+20, 150+20 and 250+20; the last is 270, which clamps to 255. With -255, every
        // channel drops to 0.
        assertArrayEquals(new int[]{120, 170, 255}, rgb(new BrightnessProcessor(20).apply(source)));
        assertArrayEquals(new int[]{0, 0, 0}, rgb(new BrightnessProcessor(-255).apply(source)));
        // 100*1.5=150 and 150*1.5=225; 250*1.5=375 clamps to 255.
        assertArrayEquals(new int[]{150, 225, 255}, rgb(new ExposureProcessor(1.5f).apply(source)));
        // Only red moves, from 100 to 130; with the last two arguments at 0, green and blue keep
        // 150 and 250.
        assertArrayEquals(new int[]{130, 150, 250}, rgb(new ColorAdjustProcessor(100, 0.3f, 0f, 0f).apply(source)));
        // no saturation leaves the grey level (0.299 r + 0.587 g + 0.114 b = 146)
        assertArrayEquals(new int[]{146, 146, 146}, rgb(new SaturationProcessor(0f).apply(source)));
        // A saturation of 1 must give back the source colour unchanged.
        assertArrayEquals(rgb(source), rgb(new SaturationProcessor(1f).apply(source)));
    }

    @Test
    public void curvesPassThroughTheirPointsAndChannelsGoThroughTheMasterCurve() {
        // The table has one entry per input level 0..255 and must hit each control point exactly:
        // 128 maps to 200.
        int[] lut = CurveUtils.createLut(new Point[]{new Point(0, 0), new Point(128, 200), new Point(255, 255)});
        assertEquals(0, lut[0]);
        assertEquals(200, lut[128]);
        assertEquals(255, lut[255]);
        // a curve that starts raised lifts the blacks
        assertEquals(50, CurveUtils.createLut(new Point[]{new Point(0, 50), new Point(255, 255)})[0]);

        Point[] invert = {new Point(0, 255), new Point(255, 0)};
        // The three channel curves are null and only the fourth curve, which maps 0 to 255 and 255
        // to 0, applies. Each channel becomes 255 minus its value: 10 to 245, 20 to 235, 30 to
        // 225.
        Bitmap inverted = new CurveProcessor(null, null, null, invert).apply(pixel(Color.rgb(10, 20, 30)));
        assertArrayEquals(new int[]{245, 235, 225}, rgb(inverted));
    }

    @Test
    public void aFilterAppliesItsStepsInOrderAndLeavesTheSourceAlone() {
        Bitmap source = pixel(Color.rgb(100, 100, 100));
        Filter ordered = new Filter();
        ordered.addSubFilter(new ExposureProcessor(2f));
        ordered.addSubFilter(new BrightnessProcessor(-50));
        // 100 * 2 - 50; the other order would give 100
        assertArrayEquals(new int[]{150, 150, 150}, rgb(ordered.processFilter(source)));
        // processFilter returns a new bitmap; the source pixel still reads 100.
        assertArrayEquals(new int[]{100, 100, 100}, rgb(source));
    }
}
