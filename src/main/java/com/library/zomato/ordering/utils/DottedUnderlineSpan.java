/*
 * Draws the span's text unchanged and adds a dashed underline beneath it. getSize reports the
 * width of the text range, and draw paints the text with the host paint and then the dashed line.
 * The line's length comes from measuring the constructor's text with the drawing paint, not from
 * the range being drawn.
 */
package com.library.zomato.ordering.utils;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;

public class DottedUnderlineSpan extends ReplacementSpan {

    private Paint mDashPaint;
    private String mSpan;
    private float mSpanLength;
    private boolean mLengthIsCached = false;
    private int mWidth;

    public DottedUnderlineSpan(int color, String spanText) {
        mDashPaint = new Paint();
        mDashPaint.setColor(color);
        mDashPaint.setStyle(Paint.Style.STROKE);
        // Dash pattern is 10 px drawn, then a 5 px gap, starting at phase 0.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        mDashPaint.setStrokeWidth(ResourceUtils.getDimensionOffset(R.dimen.order_dashed_line_stroke_width));
        mSpan = spanText;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        mWidth = (int) paint.measureText(text, start, end);
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        if (!mLengthIsCached) {
            // Measured with the text paint, so the underline tracks the string's width at the
            // current text size.
            mSpanLength = paint.measureText(mSpan);
        }
        Path path = new Path();
        // Both ends use the same y offset below the baseline, which keeps the line horizontal.
        path.moveTo(x, y + ResourceUtils.getDimensionOffset(R.dimen.order_dashed_path_y_offset));
        path.lineTo(x + mSpanLength, y + ResourceUtils.getDimensionOffset(R.dimen.order_dashed_path_y_offset));
        canvas.drawPath(path, mDashPaint);
    }
}
