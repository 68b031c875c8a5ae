/*
 * Custom view that paints white over its whole area except a circle of radius pixels centred on
 * the canvas, which stays undrawn. onDraw rebuilds the circular path on every draw from the
 * current canvas size, and setRadius changes the radius and requests a redraw.
 */
package com.library.zomato.ordering.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;

public class FocusView extends View {

    private Paint mTransparentPaint;
    private Paint mWhitePaint;
    private Path mPath;
    /**
     * Radius in pixels, 200 by default, read on each onDraw.
     */
    private double radius = 200;

    public FocusView(Context context) {
        super(context);
        mPath = new Path();
        initPaints();
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPath = new Path();
        initPaints();
    }

    public FocusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPath = new Path();
        initPaints();
    }


    private void initPaints() {
        mTransparentPaint = new Paint();
        mTransparentPaint.setColor(Color.TRANSPARENT);
        mTransparentPaint.setAntiAlias(true);

        mWhitePaint = new Paint();
        mWhitePaint.setColor(ResourceUtils.getColor(R.color.color_white));
        mWhitePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        // Integer division centres the circle; on a 1080x1920 canvas the centre is (540, 960).
        mPath.addCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, (float) radius, Path.Direction.CW);
        // INVERSE_EVEN_ODD makes the path cover everything outside the circle.
        mPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, (float) radius, mTransparentPaint);
        canvas.drawPath(mPath, mWhitePaint);

        // Clipping to the inverted path keeps the following drawColor outside the circle, so the
        // centre stays uncovered.
        canvas.clipPath(mPath);
        canvas.drawColor(ResourceUtils.getColor(R.color.color_white));
    }

    public void setRadius(double radiusPixels) {
        radius = radiusPixels;
        invalidate();
    }
}
