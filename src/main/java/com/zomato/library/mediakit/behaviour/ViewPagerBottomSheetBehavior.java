package com.zomato.library.mediakit.behaviour;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet behaviour for a sheet that shows pages (a ViewPager): several callbacks can listen to
 * it, and the page whose view scrolls with the sheet is set as its content view (the page's pager,
 * {@link NestedScrollPagerAdapter}, leaves nested scrolling on for that page alone), after which the sheet
 * looks up its scrolling child again.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /** Told when the sheet changes state or slides. */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    private final List<BottomSheetCallback> callbacks = new ArrayList<>();
    private ViewGroup contentView;
    private V sheet;

    public ViewPagerBottomSheetBehavior() {
        super();
        listen();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        listen();
    }

    private void listen() {
        super.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        sheet = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Nullable
    public ViewGroup getContentView() {
        return contentView;
    }

    /** The page now shown: the sheet lays out again, which finds the scrolling child in that page. */
    public void setContentView(@Nullable ViewGroup contentView) {
        this.contentView = contentView;
        if (sheet != null) {
            sheet.requestLayout();
        }
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }
}
