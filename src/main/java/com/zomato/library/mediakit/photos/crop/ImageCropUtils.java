/*
 * Reads the image behind a content Uri in two passes: a size-only pass, then a full decode using
 * the sample size that UiUtils.calculateInSampleSize derives from that size. The result is then
 * cut with Bitmap.createBitmap. Each private helper opens and closes its own stream, logs read and
 * permission errors, and reports failure as false or null.
 */
package com.zomato.library.mediakit.photos.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.ui.android.util.UiUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a picked photo for upload: no side larger than maxSize (sampled down by powers of two),
 * then cut to the crop rectangle when one is given, or to a centred square when asked. Null when
 * the image can't be read.
 */
public class ImageCropUtils {

    @Nullable
    public static Bitmap decodeBitmap(Uri uri, Context context, int maxSize, @Nullable Rect crop, boolean square) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no pixels.
        bounds.inJustDecodeBounds = true;
        if (!decode(uri, context, bounds)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = UiUtils.calculateInSampleSize(bounds, maxSize, maxSize);
        Bitmap bitmap = decodeBitmap(uri, context, options);
        if (bitmap == null) {
            return null;
        }
        if (crop != null) {
            // crop is taken in the full image's coordinates; dividing by the sample size maps it
            // onto the smaller decoded bitmap. For example, with inSampleSize 4 a crop left of 400
            // becomes 100. The int casts round toward zero.
            float scale = 1f / options.inSampleSize;
            Rect r = new Rect((int) (crop.left * scale), (int) (crop.top * scale), (int) (crop.right * scale), (int) (crop.bottom * scale));
            // intersect clamps the rectangle to the bitmap and returns false if they don't
            // overlap; in that case, or if the clamped result is empty, the bitmap is returned
            // uncropped.
            if (r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) && !r.isEmpty()) {
                bitmap = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
            }
        } else if (square) {
            // Centred square, used only when no crop is given: a 300x200 bitmap gives side 200, x
            // offset 50 and y offset 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        return bitmap;
    }

    private static boolean decode(Uri uri, Context context, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
            // A stream BitmapFactory can't parse leaves outWidth and outHeight at -1 without
            // throwing, so a positive size is what marks success.
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (IOException | SecurityException e) {
            CrashlyticsLogger.logException(e);
            return false;
        }
    }

    @Nullable
    private static Bitmap decodeBitmap(Uri uri, Context context, BitmapFactory.Options options) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            CrashlyticsLogger.logException(e);
            return null;
        }
    }
}
