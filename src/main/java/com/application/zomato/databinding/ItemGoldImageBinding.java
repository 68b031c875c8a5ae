/*
 * Binds a SearchLinkViewModel to a single image view. The view model's text is loaded as the image
 * source, and its click listener is attached with clickability taken from hasLink. Bit 0x1 marks a
 * new view model, 0x2 and 0x4 mark the two observed properties, and 0x8 marks a full invalidation.
 * Only the full invalidation applies the rounded-corner clip. Each view update in executeBindings
 * runs only when its own mask matches.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class ItemGoldImageBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView image;
    // variables
    @Nullable
    private com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ItemGoldImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There is a single slot, and the image view is also the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (android.widget.ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xb and 0xd masks, so a full invalidation refreshes
                // the click state and the image as well as the clip.
                mDirtyFlags = 0x8L;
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
        if (819 == variableId) {
            setViewModel((com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel viewModel, int fieldId) {
        // Field 302 sets 0x2, which feeds the click mask 0xb. Field 278 sets 0x4, which feeds the
        // image mask 0xd. Field 0 sets 0x1, just like a new view model.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 302 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 278 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelClickListener = null;
        com.application.zomato.red.screens.search.viewmodel.SearchLinkViewModel viewModel = this.viewModel;
        java.lang.String viewModelText = null;
        boolean viewModelHasLink = false;

        // Example: a change to property 278 gives a mask of 0x4. 0x4 & 0xb is 0, so the click
        // state is left alone, while 0x4 & 0xd is 4, so only the text is re-read and the image
        // reloaded.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                    // read viewModel.hasLink
                    viewModelHasLink = viewModel.hasLink();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                }
                if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRoundRectClip(this.image, this.image.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text value is passed to bindImage as the image source. A null view model passes
            // null.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindImage(this.image, viewModelText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // setOnClick sets both the listener and whether the view is clickable. With no link,
            // or no view model, the image ends up not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.image, viewModelClickListener, viewModelHasLink);
        }
    }

    @NonNull
    public static ItemGoldImageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGoldImageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_gold_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGoldImageBinding(bindingComponent, view);
    }
}
