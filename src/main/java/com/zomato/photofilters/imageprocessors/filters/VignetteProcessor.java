/*
 * Darkens the edges of a bitmap by drawing a vignette overlay image over it at a chosen alpha.
 */
package com.zomato.photofilters.imageprocessors.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.zomato.photofilters.R;
import com.zomato.photofilters.imageprocessors.ImageProcessor;

public class VignetteProcessor implements ImageProcessor {

    private Context context;
    private int alpha = 0;
    private static String label= "";

    @Override
    public Object getParameter() {
        return label;
    }

    public VignetteProcessor(Context context, int alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    @Override
    public Bitmap apply(Bitmap source) {
        // The overlay is decoded from resources on every apply, then stretched to the exact size
        // of the source with filtering so that it covers the whole image.
        Bitmap overlay = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.vignette);
        overlay = Bitmap.createScaledBitmap(overlay, source.getWidth(), source.getHeight(), true);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Paint alpha runs from 0, where the overlay is invisible, to 255, where it is fully
        // opaque.
        paint.setAlpha(alpha);

        // Drawing goes into the source itself, which must be mutable; the returned bitmap is the
        // same object, not a copy.
        Canvas canvas = new Canvas(source);
        canvas.drawBitmap(overlay, 0, 0, paint);

        return source;
    }

}
