/*
 * Draws a filled triangle that points down and spans the view's width. Both constructors run
 * create() to set up a red fill Paint, setColor swaps the colour and redraws, and onDraw rebuilds
 * the path from the current width on every draw.
 */
package com.library.zomato.ordering.nitro.home.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

public class ZTriangle extends View {

    public enum Direction {
        NORTH, SOUTH, EAST, WEST,
    }

    /**
     * Created in create(), which both constructors call, so setColor and onDraw can rely on it
     * being set.
     */
    Paint mPaint;
    Path mPath;

    public ZTriangle(Context context) {
        super(context);
        create();
    }

    public ZTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        create();
    }

    public void setColor(int color){
        mPaint.setColor(color);
        invalidate();
    }

    private void create() {
        // Set up a default fill Paint object
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The direction is fixed to SOUTH here, and the path is rebuilt on each draw so it follows
        // any change in width.
        mPath = calculate(ZTriangle.Direction.SOUTH);

        // Paint.Style.FILL is set in Paint
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Calculates the points in the triangle and creates a path with coordinates
     */
    private Path calculate(ZTriangle.Direction direction) {
        Point A = new Point();
        Point B = new Point();
        Point C = new Point();
        // Only the width is read; the view's height plays no part in the triangle's shape.
        int width = getWidth();

        // Calculate points using direction
        A.x = 0;
        A.y = 0;

        if (direction == Direction.NORTH) {
            B = new Point(A.x + width, A.y);
            C = new Point(A.x + width / 2, A.y - width);
        } else if (direction == Direction.SOUTH) {
            B = new Point(A.x + width, A.y);
            // Example: width 40 gives A (0,0), B (40,0), C (20,20); width / 2 is integer division,
            // so width 41 also gives C (20,20).
            C = new Point(A.x + width / 2, A.y + width / 2);
        } else if (direction == Direction.EAST) {
            B = new Point(A.x, A.y + width);
            C = new Point(A.x - width, A.y + width / 2);
        } else if (direction == Direction.WEST) {
            B = new Point(A.x, A.y + width);
            C = new Point(A.x + width, A.y + width / 2);
        }

        // Create path
        Path path = new Path();
        // The path is not closed explicitly; a FILL paint still fills it as if the last point
        // joined back to A.
        path.moveTo(A.x, A.y);
        path.lineTo(B.x, B.y);
        path.lineTo(C.x, C.y);

        return path;
    }
}
