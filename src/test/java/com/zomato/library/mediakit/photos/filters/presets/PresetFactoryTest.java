/*
 * Checks PresetFactory on an 8×8 single-colour bitmap. The "Original" filter must leave the centre
 * pixel as it was, each id "1" to "17" must change it, "18" yields null and a null id throws
 * NullPointerException.
 */
package com.zomato.library.mediakit.photos.filters.presets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The presets offered on the chosen-photos screen: "Original" leaves a photo as it is, each of
 * "1" to "17" changes its colours; an unknown id has none.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetFactoryTest {

    private static Bitmap photo() {
        // A fresh single-colour bitmap on each call means any pixel stands for the whole image,
        // and a filter that alters its input cannot spoil the baseline.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(100, 150, 200));
        return bitmap;
    }

    private static int centre(String preset) {
        Bitmap out = PresetFactory.buildPreset(preset, RuntimeEnvironment.getApplication()).processFilter(photo());
        // (4, 4) is the centre of the 8×8 output.
        return out.getPixel(4, 4);
    }

    @Test
    public void originalKeepsThePhotoAndEveryNumberedPresetChangesIt() {
        int original = photo().getPixel(4, 4);
        assertEquals(original, centre("Original"));
        // Preset ids are strings, so each number is turned into its text form.
        for (int i = 1; i <= 17; i++) {
            int filtered = centre(String.valueOf(i));
            assertNotEquals("preset " + i, original, filtered);
        }
    }

    @Test
    public void anUnknownPresetHasNoFilter() {
        // "18" is one past the last numbered preset.
        assertNull(PresetFactory.buildPreset("18", RuntimeEnvironment.getApplication()));
    }

    @Test(expected = NullPointerException.class)
    public void aMissingPresetIdIsRefused() {
        PresetFactory.buildPreset(null, RuntimeEnvironment.getApplication());
    }
}
