/*
 * Draws its text range in a bold typeface, outlined by a rounded rectangle in one color and filled
 * in another. Both getSize and draw measure the range with the bold asset typeface, so the width
 * given to the span at layout matches the outline drawn later. draw changes the color, style,
 * stroke width and typeface of the Paint it is handed, in that order, for the stroke first and
 * then the text.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * Text Span draws bound with stroke and text with color given to span.
 */
public class RoundedTextSpan extends ReplacementSpan {

    private int strokeColor = 0;
    private int textColor = 0;

    public RoundedTextSpan(int strokeColor, int textColor) {
        this.strokeColor = strokeColor;
        this.textColor = textColor;
    }

    /**
     * Measures on a copy of the paint so that setting the bold typeface does not change the
     * caller's paint; bold is used because draw renders the text bold, and a regular-weight width
     * would make the outline too narrow.
     */
    private float measureTextWidth(Paint paint, CharSequence charSequence, int start, int end) {
        Paint boldPaint = new Paint(paint);
        boldPaint.setTypeface(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold));
        return boldPaint.measureText(charSequence, start, end);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Rounds the float width to whole pixels, e.g. 41.6 becomes 42; fm is left untouched, so
        // the span does not change the line's height.
        return Math.round(measureTextWidth(paint, text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The rectangle spans the measured text width from x and reaches one padding dimension
        // above top and below bottom, so the outline is drawn outside the line's own bounds.
        RectF rect = new RectF(x, top - ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2),
                measureTextWidth(paint, text, start, end) + x, bottom + ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2));
        // Draw stroke on rectangle.
        paint.setColor(strokeColor);
        // The stroke pass has to come before the fill pass, because both use the same paint object
        // and each pass overwrites the settings of the one before.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ResourceUtils.getDimension(R.dimen.separator_height));
        canvas.drawRoundRect(rect, ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding), ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding), paint);
        // draw text with color.
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Unlike measureTextWidth, this sets the bold typeface on the paint passed in rather than
        // on a copy.
        paint.setTypeface(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold));
        canvas.drawText(text, start, end, x, y, paint);
    }
}
