/*
 * Draws a filled shape behind a FrameLayout's children, with a row of semicircular notches cut
 * into its top edge, its bottom edge or both, and pads the children so they sit clear of those
 * edges. The attributes are read once, at construction. onMeasure records the measured bounds and
 * turns them into padding. onDraw rebuilds the shared path from those bounds on every frame and
 * fills it with the single paint.
 */
package com.zomato.ui.android.zigzag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;

public class ZigzagView extends FrameLayout {

    /**
     * Extra inset added for each notched side; the size of the notches themselves comes only from
     * the width, in appendZigzag.
     */
    private int zigzagHeight;
    private int zigzagPadding;
    private int backgroundColor;
    /**
     * Bit flags for the notched sides: 1 is top and 2 is bottom, so 3 notches both; the attribute
     * defaults to 2.
     */
    private int sides;

    private Paint paint;
    private Path path = new Path();

    Rect bounds = new Rect();
    Rect contentRect = new Rect();
    private RectF arcRect = new RectF();

    public ZigzagView(final Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public ZigzagView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public ZigzagView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZigzagView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZigzagView, defStyleAttr, defStyleRes);
        zigzagHeight = (int) a.getDimension(R.styleable.ZigzagView_zigzagHeight, 0);
        zigzagPadding = (int) a.getDimension(R.styleable.ZigzagView_zigzagPaddingContent, 0);
        backgroundColor = a.getColor(R.styleable.ZigzagView_zigzagBackgroundColor, Color.WHITE);
        sides = a.getInt(R.styleable.ZigzagView_zigzagSides, 2);
        a.recycle();

        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // ViewGroups skip onDraw by default, so without this flag the shape would never be
        // painted.
        setWillNotDraw(false);
    }

    /**
     * Example: zigzagPadding 8, zigzagHeight 12 and sides 2 on a 200 by 100 view give contentRect
     * 8, 8, 192, 80, so the padding is 8, 8, 8 and 20. Any padding set from outside is overwritten
     * on each measure.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // side flags: 1 = top, 2 = bottom
        contentRect.set(
                bounds.left + zigzagPadding,
                bounds.top + zigzagPadding + (hasFlag(this.sides, 1) ? zigzagHeight : 0),
                bounds.right - zigzagPadding,
                bounds.bottom - zigzagPadding - (hasFlag(this.sides, 2) ? zigzagHeight : 0)
        );

        super.setPadding(
                contentRect.left,
                contentRect.top,
                bounds.right - contentRect.right,
                bounds.bottom - contentRect.bottom
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        buildPath();
        canvas.drawPath(path, paint);
    }

    /**
     * The contour is left open, and the fill closes it from the end of the bottom edge back to the
     * right bottom starting point.
     */
    private void buildPath() {
        float left = bounds.left,
                right = bounds.right,
                top = bounds.top,
                bottom = bounds.bottom;

        path.reset();

        // start from the right bottom
        path.moveTo(right, bottom);

        // jump to the right top position and draw line from right bottom to right top
        path.lineTo(right, top);

        // The top zigzag stops d/2 short of the left edge, and the lineTo below covers that gap.
        if (hasFlag(sides, 1)) {
            appendZigzag(path, left, top, right, true);
        } else {
            // draw line from right top to left top
            path.lineTo(left, top);
        }

        // draw line to left top
        path.lineTo(left, top);

        // draw line from left top to left bottom
        path.lineTo(left, bottom);

        // The bottom zigzag ends exactly at the right edge, which is the contour's starting x.
        if (hasFlag(sides, 2)) {
            appendZigzag(path, left, bottom, right, false);
        } else {
            // draw line from left bottom to the edge right bottom
            path.lineTo(right, bottom);
        }
    }

    /**
     * Splits the width into 18 cells of width 3d, with d = w / 54, and cuts a semicircular notch
     * of radius d centred in each cell. Example: w = 540 gives d = 10, so cell 0 spans x 0 to 30
     * and its notch spans x 5 to 25. The x values start at 0 rather than at left, which matches
     * bounds because its left is always 0.
     */
    private void appendZigzag(final Path path, final float left, final float y, final float right, final boolean direction) {
        final float w = (right - left);

        final float startDegree;
        final int zigzagCount = 18;

        if (direction) {
            // top edge, drawn from right to left
            startDegree = 0f;
            final float d = w / (zigzagCount * 3);

            for (int i = zigzagCount - 1; i >= 0; i--) {
                final float posShift = (d * 3f * i);
                final float center = posShift + d * 1.5f;
                arcRect.set(center - d, y - d, center + d, y + d);

                final float posShiftInner = posShift + d * 0.5f;

                // Goes to the cell's right edge, posShift + 3d; because forceMoveTo is false,
                // arcTo then joins the arc's start at posShift + 2.5d with a straight segment.
                path.lineTo(d * 2f + posShiftInner + d * 0.5f, y);
                // Sweeping 180 degrees from 0 passes through 90, which points down on screen, so
                // each top notch bites down into the shape and ends at posShiftInner.
                path.arcTo(arcRect, startDegree, 180f, false);

                path.lineTo(posShiftInner, y);
            }
        } else {
            // bottom edge, drawn from left to right
            startDegree = 180f;
            final float d = w / (zigzagCount * 3);

            for (int i = 0; i < zigzagCount; i++) {
                final float posShift = (d * 3f * i);
                final float center = posShift + d * 1.5f;
                arcRect.set(center - d, y - d, center + d, y + d);

                final float posShiftInner = posShift + d * 0.5f;

                path.lineTo(posShiftInner, y);
                // Sweeping from 180 passes through 270, which points up on screen, so each bottom
                // notch bites up into the shape.
                path.arcTo(arcRect, startDegree, 180f, false);

                // For the last cell, i = 17, this reaches 54d, the full width.
                path.lineTo(posShiftInner + d * 2f + d * 0.5f, y);
            }
        }
    }

    /**
     * True when every bit of f is set in n: 3 | 1 = 3 holds, while 2 | 1 = 3 does not.
     */
    private boolean hasFlag(final int n, final int f) {
        return (n | f) == n;
    }
}
