/*
 * Binds a TrendingItemViewModel to one NitroIconFontTextView with data binding. The view gets its
 * text color, a debounced click listener, and icon-font text built from the title, icon ids and
 * icon colors. A border built from corner_radius_small and the white and separator colors is set
 * only on a full invalidate. Its variable id is 156, unlike the 819 the other bindings here
 * accept.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.trending.ui2.TrendingItemViewModel;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;

public class TrendingItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final NitroIconFontTextView textView;
    @Nullable
    private TrendingItemViewModel viewModel;
    /**
     * Bit 1: view model set or changed; bit 2: full invalidate, which also redraws the border.
     * Starts at -1 until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TrendingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One bound view, index 0, which is the root text view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.textView = (NitroIconFontTextView)bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 matches both the border mask 2 and the data mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted, cast to TrendingItemViewModel; other ids return false.
        if(156 == variableId) {
            this.setViewModel((TrendingItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TrendingItemViewModel viewModel) {
        // Moves slot 0's observer to the new object, so only the current view model triggers
        // rebinds.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onViewModelChanged((TrendingItemViewModel)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only field id 0, a whole-object change, sets bit 1; other property ids return false.
     */
    private boolean onViewModelChanged(TrendingItemViewModel viewModel, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Stays 0 when the view model is null, and color int 0 has zero alpha, so the text becomes
        // fully transparent.
        int textColor = 0;
        String[] iconFontTextIconIds = null;
        int[] iconFontColorsSpacingArray = null;
        String textText = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TrendingItemViewModel viewModel = this.viewModel;
        DebouncedClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        if((dirtyFlags & 3L) != 0L && viewModel != null) {
            // getButtonViewModel returns the DebouncedClickListener that is set as the view's
            // click listener.
            viewModelOnClickAndroidViewViewOnClickListener = viewModel.getButtonViewModel();
            iconFontTextIconIds = viewModel.getIconFonts();
            textColor = viewModel.getTitleColor();
            iconFontColorsSpacingArray = viewModel.getIconColors();
            textText = viewModel.getTitle();
        }

        if((dirtyFlags & 3L) != 0L) {
            this.textView.setTextColor(textColor);
            this.textView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Passes title, icon ids and icon colors, then fixed null and false.
            ViewBindingAdapters.bindIconFontText(this.textView, textText, iconFontTextIconIds, iconFontColorsSpacingArray, null, false);
        }

        // Mask 2 only: a new view model leaves the border alone because it depends only on
        // resources.
        if((dirtyFlags & 2L) != 0L) {
            ViewBindingAdapters.bindViewBorder(this.textView, this.textView.getResources().getDimension(R.dimen.corner_radius_small), this.getColorFromResource(this.textView, R.color.color_white), this.getColorFromResource(this.textView, R.color.z_color_separator), 0.0F);
        }

    }
}
