package com.library.zomato.ordering.crystal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;

/**
 * Draws one fixed blue vertical dashed line, 5 px wide, from (50, 50) to (50, 500) in raw pixels,
 * whatever size the view is.
 */
public class DashedView extends View {

    private Paint paint;
    private Path path;

    public DashedView(Context context) {
        super(context);
        init();
    }

    public DashedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DashedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // the paint styles our path. That is the outlines color,
        // thickness and stroke shape
        paint = new Paint();
        paint.setColor(ResourceUtils.getColor(R.color.z_color_blue));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);

        // the path is our drawn line. we move it to a starting position
        // then we draw a line.
        path = new Path();
        path.moveTo(50, 50);
        // The coordinates are not scaled to the view, so the line is always 450 px long. Anything
        // past the measured height is clipped.
        path.lineTo(50, 500);

        // we create a dash the length of 20 pixels, followed by a gap of 10 pixels.
        // The first value is the length of the stroke to draw, followed by the length of the
        // transparent gap, then repeat.
        float[] intervals = new float[]{20.0f, 10.0f};
        // Phase 0 starts the path with a dash. Each 20 + 10 = 30 px cycle draws one dash, so the
        // 450 px line holds 15 dashes.
        DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);
        paint.setPathEffect(dashPathEffect);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from padding_tiny, resolved against the parent's constraint.
        int w = ResourceUtils.getDimensionOffset(R.dimen.padding_tiny);
        int width = resolveSize(w, widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom() + MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // we draw the path
        canvas.drawPath(path, paint);

    }

}
