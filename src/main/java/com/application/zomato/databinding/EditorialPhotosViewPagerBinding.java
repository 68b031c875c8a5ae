/*
 * Binds an editorial photo pager layout to an EditorialReviewViewModel, driving the pager's
 * adapter, page offset, swipe state and page listener, plus the visibility of the two arrow icons.
 * The constructor maps the layout's views into fields, and setViewModel registers the model so
 * that its property notifications reach onFieldChange. Each notification ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the getters behind set bits, and pushes the results to the views. Arrow
 * clicks return through _internalCallbackOnClick, which calls scrollNext or scrollPrevious on
 * whatever model is current at click time.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.adapter.EditorialImagePagerAdapter;
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialReviewViewModel;
import com.library.zomato.ordering.login.ViewPagerIndicator;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

/**
 * Implements the generated click Listener so that the two OnClickListener objects built in the
 * constructor can route clicks back here, tagged with their source id.
 */
public class EditorialPhotosViewPagerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the indicator is found by its view id rather than by a binding tag; it receives no
        // bound values, so the constructor reads slot 4 without clearing a tag.
        sViewsWithIds.put(R.id.view_pager_indicator, 4);
    }
    // views
    @NonNull
    public final IconFont iconPrev;
    @NonNull
    public final IconFont iconNext;
    @NonNull
    public final ViewPagerIndicator pagerIndicator;
    @NonNull
    public final NoSwipeViewPager photosPager;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private EditorialReviewViewModel viewModel;
    @Nullable
    private final View.OnClickListener prevClickListener;
    @Nullable
    private final View.OnClickListener nextClickListener;

    public EditorialPhotosViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one setViewModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Five views are collected into slots 0 to 4; the casts below depend on the slot each view
        // was given in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been collected, so the tag is free again
        // for other uses.
        this.rootLayout.setTag(null);
        this.iconPrev = (IconFont) bindings[3];
        this.iconPrev.setTag(null);
        this.iconNext = (IconFont) bindings[2];
        this.iconNext.setTag(null);
        this.pagerIndicator = (ViewPagerIndicator) bindings[4];
        this.photosPager = (NoSwipeViewPager) bindings[1];
        this.photosPager.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil lookups on that view return
        // it.
        setRootTag(root);
        // listeners
        this.prevClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings sets listeners, visibilities
        // and pager state even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 appears in every mask tested in
                // executeBindings (0x7f, 0x4b, 0x41, 0x51, 0x61, 0x45, 0x40), so this one bit
                // already covers every binding.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (823 == variableId) {
            setViewModel((EditorialReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EditorialReviewViewModel ViewModel) {
        // Moves observation in slot 0 to the new model, so later property notifications from it
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask except the 0x40-only listener setup, so a new
            // model re-reads all getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, so any other slot returns false and
            // triggers no rebind.
            case 0 :
                return onChangeViewModel((EditorialReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditorialReviewViewModel ViewModel, int fieldId) {
        // Field id 0 is the catch-all change notification, so it sets the same bit as assigning a
        // new model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 420) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 464) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 463) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Fields this layout does not bind are ignored, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them inside the lock; a change that arrives during
            // binding then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasPrevious = false;
        int viewModelCurrentPosition = 0;
        int viewModelHasNextViewVISIBLEViewGONE = 0;
        ViewPager.OnPageChangeListener viewModelPageChangeListener = null;
        int viewModelHasPreviousViewVISIBLEViewGONE = 0;
        boolean viewModelIsScrolling = false;
        EditorialImagePagerAdapter viewModelAdapter = null;
        boolean viewModelHasNext = false;
        boolean viewModelIsPagerVisible = false;
        EditorialReviewViewModel viewModel = this.viewModel;

        // 0x7f covers all six change bits plus 0x40, so the reads below are skipped only when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

                // With a null model the defaults stay in place, so the offset is bound as position
                // 0 with scrolling false.
                if ((dirtyFlags & 0x4bL) != 0 && viewModel != null) {
                    // read viewModel.currentPosition
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                    // read viewModel.isScrolling
                    viewModelIsScrolling = viewModel.isScrolling();
                }
                // No field id maps to these two getters, so the page listener and swipe flag
                // refresh only on a new model, a catch-all change or invalidateAll.
                if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                    // read viewModel.pageChangeListener
                    viewModelPageChangeListener = viewModel.getPageChangeListener();
                    // read viewModel.isPagerVisible
                    viewModelIsPagerVisible = viewModel.isPagerVisible();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasNext
                    viewModelHasNext = viewModel.getHasNext();
                }
                // These branch bits are set only on the local copy; mDirtyFlags is not touched
                // again in this pass.
                if(viewModelHasNext) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read viewModel.hasNext ? View.VISIBLE : View.GONE
                viewModelHasNextViewVISIBLEViewGONE = ((viewModelHasNext) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasPrevious
                    viewModelHasPrevious = viewModel.getHasPrevious();
                }
                if(viewModelHasPrevious) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read viewModel.hasPrevious ? View.VISIBLE : View.GONE
                viewModelHasPreviousViewVISIBLEViewGONE = ((viewModelHasPrevious) ? (View.VISIBLE) : (View.GONE));
            }
                if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners never change, so they are attached only on full invalidation; by source
            // id, iconPrev ends up calling scrollPrevious and iconNext calls scrollNext.
            this.iconPrev.setOnClickListener(this.nextClickListener);
            this.iconNext.setOnClickListener(this.prevClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.iconPrev.setVisibility(viewModelHasPreviousViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.iconNext.setVisibility(viewModelHasNextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The isPagerVisible value decides whether the NoSwipeViewPager accepts swipe
            // gestures.
            this.photosPager.setSwipeable(viewModelIsPagerVisible);
            this.photosPager.setOnPageChangeListener(viewModelPageChangeListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.photosPager.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // Example: field 686 alone sets 0x8; 0x8 & 0x4b is nonzero, so only the reads at the
            // top and this offset call run, and the other views are left untouched.
            ViewBindingAdapters.bindViewPagerOffset(this.photosPager, viewModelCurrentPosition, viewModelIsScrolling);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                EditorialReviewViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from iconNext, which holds the listener with source id 1.
                    viewModel.scrollNext();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                EditorialReviewViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from iconPrev, which holds the listener with source id 2.
                    viewModel.scrollPrevious();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static EditorialPhotosViewPagerBinding bind(@NonNull View view) {
        // Uses the process-wide default component; call the two-argument form to supply a specific
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditorialPhotosViewPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag that layout processing wrote for this layout; a view
        // inflated from any other layout fails here with a RuntimeException.
        if (!"layout/editorial_photos_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditorialPhotosViewPagerBinding(bindingComponent, view);
    }
}
