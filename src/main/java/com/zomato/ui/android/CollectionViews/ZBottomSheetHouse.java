package com.zomato.ui.android.CollectionViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zomato.ui.android.internal.bottomsheet.BottomSheetHouse;

/**
 * A screen's root that can show a sheet over its content: the content is the layout's own
 * children; {@link #addSheet}/{@link #showContent} put a sheet at the bottom over a dimmed shade,
 * {@link #dismiss}/{@link #hide} take it away. A tap on the shade dismisses the sheet unless
 * {@link #setCancellable}(false). With {@link #setInterceptContentTouch}(true) (the default) the
 * shade swallows touches meant for the content below while a sheet shows; with false they reach
 * the content. {@link #setSheetOpen} records that a sheet is about to open (callers set it before
 * posting the sheet), so {@link #isShowing} answers true from then on.
 */
public class ZBottomSheetHouse extends BottomSheetHouse {

    private static final int SHADE_COLOR = Color.argb(0x7f, 0, 0, 0);

    private View shade;
    private View sheet;
    private boolean sheetOpen;
    private boolean cancellable = true;
    private boolean interceptContentTouch = true;

    public ZBottomSheetHouse(Context context) {
        super(context);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows view as the sheet, replacing a sheet already shown. */
    public void addSheet(View view) {
        removeSheetViews();
        shade = new View(getContext());
        shade.setBackgroundColor(SHADE_COLOR);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancellable) {
                    dismiss();
                }
            }
        });
        addView(shade, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, params);
        sheet = view;
        sheetOpen = true;
        setState(State.EXPANDED);
    }

    /** Same as {@link #addSheet}. */
    public void showContent(View view) {
        addSheet(view);
    }

    /** Takes the sheet away (nothing happens when none shows). */
    public void dismiss() {
        removeSheetViews();
        sheetOpen = false;
        setState(State.HIDDEN);
    }

    /** Same as {@link #dismiss}. */
    public void hide() {
        dismiss();
    }

    public boolean isShowing() {
        return sheetOpen;
    }

    /** The sheet currently shown, or null. */
    public View getSheetView() {
        return sheet;
    }

    public void setSheetOpen(boolean open) {
        sheetOpen = open;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setInterceptContentTouch(boolean intercept) {
        this.interceptContentTouch = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sheet != null && !interceptContentTouch && shade != null && ev.getY() < sheet.getTop()) {
            // Content below the sheet gets touches outside the sheet.
            for (int i = indexOfChild(shade) - 1; i >= 0; i--) {
                View child = getChildAt(i);
                MotionEvent copy = MotionEvent.obtain(ev);
                copy.offsetLocation(-child.getLeft(), -child.getTop());
                boolean handled = child.dispatchTouchEvent(copy);
                copy.recycle();
                if (handled) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void removeSheetViews() {
        if (sheet != null) {
            removeView(sheet);
            sheet = null;
        }
        if (shade != null) {
            removeView(shade);
            shade = null;
        }
    }
}
