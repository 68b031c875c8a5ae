/*
 * A scratch-card view. An offscreen bitmap covering the view is filled with a drawable or solid
 * grey, drawn as the view's content, and erased along touch strokes by a CLEAR-mode paint. After
 * each touch event a background AsyncTask counts cleared pixels inside the reveal bounds on a copy
 * of the bitmap, then reports the fraction or a reveal to the listener on the main thread. Once
 * the fraction reaches the threshold, touches are consumed without drawing. The bitmap is built in
 * onSizeChanged and released on detach, which also cancels a pending check.
 */
package com.library.zomato.ordering.crystal.v4.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.ZUtil;

public class ScratchView extends View {
    /**
     * True until the first touch that draws, so onScratchBegin fires once per view instance.
     */
    private boolean firstTouch;
    Bitmap mBitmap;
    /**
     * Default brush width in dp, converted to pixels when no scratchWidth attribute is given.
     */
    private final int SCRATCH_BRUSH_SIZE = 24;
    private Path mPath;
    private float mLastTouchX;
    private float mLastTouchY;
    private Paint mInnerPaint;
    private Paint mOuterPaint;
    private Drawable mDrawable;
    private float mScratchWidth;
    private Canvas mCanvas;
    private Rect rect;
    /**
     * Fraction from 0 to 1 of the bounds that must be cleared to count as revealed.
     */
    private float revealThreshold = 0.5f;

    /**
     * Last fraction computed by a finished reveal check; 0 until one completes.
     */
    float mRevealPercent;
    private AsyncTask<Rect, Void, Float> checkRevealTask;
    /**
     * Prevents overlapping reveal checks. It is incremented in checkRevealed and decremented in
     * onPostExecute or onCancelled, all on the main thread.
     */
    int mThreadCount = 0;
    OnScratchListener mListener;

    public ScratchView(Context context) {
        super(context);
        firstTouch = true;
        resolveAttr(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstTouch = true;
        resolveAttr(context, attrs);
    }

    public ScratchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        firstTouch = true;
        resolveAttr(context, attrs);
    }

    /**
     * Unlike the other constructors this one reads no attributes, so the drawable stays null and
     * the width stays 0 unless the setters are called.
     */
    public ScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        firstTouch = true;
    }

    private void resolveAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
        mDrawable = typedArray.getDrawable(R.styleable.ScratchView_scratchDrawable);
        mScratchWidth = typedArray.getDimension(R.styleable.ScratchView_scratchWidth, ZUtil.dipToPixels(SCRATCH_BRUSH_SIZE));
        typedArray.recycle();
    }

    /**
     * The drawable is painted only when onSizeChanged rebuilds the bitmap, so a later change shows
     * after the next size change.
     */
    public void setScratchDrawable(Drawable scratchDrawable) {
        mDrawable = scratchDrawable;
    }

    /**
     * The width is copied into the erasing paint only when that paint is first created, so calls
     * after the first onSizeChanged do not change the stroke.
     */
    public void setScratchWidth(float scratchWidth) {
        mScratchWidth = scratchWidth;
    }

    public void setOnScratchListener(OnScratchListener onScratchListener) {
        mListener = onScratchListener;
    }

    /**
     * A null rect makes the reveal check measure the whole bitmap.
     */
    public void setRevealBounds(Rect rect) {
        this.rect = rect;
    }

    public boolean isRevealed() {
        return mRevealPercent >= revealThreshold;
    }

    public void setRevealThreshold(float revealThreshold) {
        // Clamps to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0.
        this.revealThreshold = Math.max(Math.min(revealThreshold, 1f), 0f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding repaints the whole cover, so any earlier scratches are lost on a size change.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mDrawable.draw(mCanvas);
        } else {
            // Opaque grey cover used when no drawable is set.
            mCanvas.drawColor(0xFFC0C0C0);
        }

        // The path and paints are created once and kept across size changes.
        if (mPath == null) {
            mPath = new Path();
        }
        if (mInnerPaint == null) {
            mInnerPaint = new Paint();
            mInnerPaint.setAntiAlias(true);
            mInnerPaint.setDither(true);
            mInnerPaint.setStyle(Paint.Style.STROKE);
            mInnerPaint.setFilterBitmap(true);
            mInnerPaint.setStrokeJoin(Paint.Join.BEVEL);
            mInnerPaint.setStrokeCap(Paint.Cap.SQUARE);

            mInnerPaint.setStrokeWidth(mScratchWidth);
            // CLEAR sets stroked pixels to alpha 0, which the reveal count treats as scratched.
            mInnerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        if (mOuterPaint == null) {
            mOuterPaint = new Paint();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Assumes onSizeChanged has already run, since mPath and mCanvas are created there.
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(event.getX(), event.getY());
                // Keeps scrolling parents from taking over the gesture until the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - mLastTouchX);
                float dy = Math.abs(y - mLastTouchY);
                // Moves under 4 px on both axes add no curve. Otherwise a quad ends at the
                // midpoint: last (10,10), now (20,14) curves through control (10,10) to (15,12).
                if (dx >= 4 || dy >= 4) {
                    float cx = (mLastTouchX + x) / 2;
                    float cy = (mLastTouchY + y) / 2;
                    mPath.quadTo(mLastTouchX, mLastTouchY, cx, cy);
                }
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Once revealed, touches are consumed with no drawing, no new check and no callbacks.
        if (this.isRevealed()) {
            return true;
        }
        // The whole current stroke, reset on each down, is redrawn onto the bitmap on every event.
        mCanvas.drawPath(mPath, mInnerPaint);
        mLastTouchX = x;
        mLastTouchY = y;
        invalidate();
        // Requests a check after every event; calls made while one is pending return at once.
        checkRevealed();
        if (firstTouch) {
            firstTouch = false;
            if (mListener != null)
                mListener.onScratchBegin();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, mOuterPaint);

        }
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mBitmap == null && getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (checkRevealTask != null) {
            checkRevealTask.cancel(true);
            checkRevealTask = null;
        }

    }

    // Computes the revealed fraction of the bounds off the main thread; only one check runs at a time.
    @SuppressLint("StaticFieldLeak")
    private void checkRevealed() {
        // A check already in flight skips this request; the next touch event asks again.
        if (mThreadCount > 0)
            return;
        mThreadCount++;
        // The live bitmap keeps changing with each stroke and is recycled on detach, so the count
        // runs on a frozen copy.
        final Bitmap snapshot = mBitmap.copy(Bitmap.Config.ARGB_8888, false);
        checkRevealTask = new AsyncTask<Rect, Void, Float>() {
            @Override
            protected Float doInBackground(Rect... params) {
                // Runs off the main thread and reads a copy of mBitmap taken on the main thread.
                Rect bounds = params[0] == null ? new Rect(0, 0, snapshot.getWidth(), snapshot.getHeight()) : params[0];
                int count = 0;
                // Clamps the scanned area to the bitmap so getPixel stays in range.
                int startX = Math.max(bounds.left, 0);
                int startY = Math.max(bounds.top, 0);
                int endX = Math.min(bounds.right, snapshot.getWidth());
                int endY = Math.min(bounds.bottom, snapshot.getHeight());
                for (int i = startX; i < endX; i++) {
                    for (int j = startY; j < endY; j++) {
                        int color = snapshot.getPixel(i, j);
                        int alpha = Color.alpha(color);
                        int r = Color.red(color);
                        int b = Color.blue(color);
                        int g = Color.green(color);
                        // A pixel counts as scratched when fully transparent or when its red,
                        // green and blue are all 255.
                        if (alpha == 0 || r == 255 && b == 255 && g == 255) {
                            count++;
                        }
                    }
                }
                // Divides by the unclamped bounds area, so bounds reaching past the bitmap lower
                // the fraction. A 100x100 fully cleared area gives 1.0, and zero-area bounds give
                // 0/0, NaN, which isRevealed treats as not revealed.
                return count / (float) (bounds.width() * bounds.height());
            }

            @Override
            protected void onPostExecute(Float percent) {
                // Back on the main thread, a fraction at or above the threshold calls onRevealed;
                // otherwise the listener gets the new percentage.
                mRevealPercent = percent;
                boolean revealed = isRevealed();
                if (mListener != null) {
                    if (revealed) {
                        mListener.onRevealed(ScratchView.this);
                    } else {
                        mListener.onScratchPercentChanged(ScratchView.this, mRevealPercent);
                    }
                }
                // Freeing the counter lets the next touch event start a new check.
                mThreadCount--;
            }

            @Override
            protected void onCancelled(Float percent) {
                // A task cancelled on detach still frees the counter here.
                mThreadCount--;
            }
        };
        checkRevealTask.execute(rect);
    }

    /**
     * onScratchBegin fires on the first drawn touch, onScratchPercentChanged after each check
     * below the threshold, and onRevealed after a check that reaches it.
     */
    public interface OnScratchListener {

        void onRevealed(ScratchView view);


        void onScratchPercentChanged(ScratchView view, float percent);

        void onScratchBegin();


    }
}
