/*
 * Binds a CollectionViewModel to a card built from a clickable container, a background frame, an
 * icon and two text views. Changes arrive through setViewModel or through property callbacks from
 * the registered view model. Each one sets bits in mDirtyFlags under the object lock.
 * executeBindings later swaps that mask to zero and pushes the values into the views. Bit 0x1
 * marks a new or changed view model and bit 0x2 marks a full invalidation, and only the full
 * invalidation also applies the rounded-corner clip.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class ItemCardBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout container;
    @NonNull
    private final android.widget.FrameLayout background;
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitle;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView title;
    // variables
    @Nullable
    private com.application.zomato.nitro.home.cardviewmodels.CollectionViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs. Bit 0x1 stands for the view model and bit 0x2 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings returns five view slots, and the casts below rely on this order: 0 is the
        // container, 1 the background, 2 the icon, 3 the title and 4 the subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view has been located in the slots.
        this.container.setTag(null);
        this.background = (android.widget.FrameLayout) bindings[1];
        this.background.setTag(null);
        this.icon = (android.widget.ImageView) bindings[2];
        this.icon.setTag(null);
        this.title = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[4];
        this.subtitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the clip and read the view model even if
        // setViewModel is never called. With no view model, the texts are set to null and the
        // click listener is cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into 0x2. The 0x3 mask in
                // executeBindings still reads the view model, so that work is not lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from a setter, a field callback or
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 819 belongs to this layout. Any other id returns false, so the caller
        // can tell the variable was not applied.
        if (819 == variableId) {
            setViewModel((com.application.zomato.nitro.home.cardviewmodels.CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.nitro.home.cardviewmodels.CollectionViewModel viewModel) {
        // Puts the new view model in observer slot 0 so its property changes reach onFieldChange.
        // It replaces whatever object was registered there before.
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
                // Slot 0 is the only observed object, so every other slot id falls through to
                // false.
                return onChangeViewModel((com.application.zomato.nitro.home.cardviewmodels.CollectionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.nitro.home.cardviewmodels.CollectionViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning all properties, marks the view model dirty, and other field
            // ids are ignored. Returning true lets the base class schedule a rebind.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A change that arrives during this pass
            // therefore sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRank = 0;
        int viewModelStartPadding = 0;
        int viewModelCollectionId = 0;
        java.lang.String viewModelRestaurantCountText = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        int viewModelEndPadding = 0;
        com.application.zomato.nitro.home.cardviewmodels.CollectionViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageUrl = null;

        // Example: after setViewModel alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so every
        // getter below runs. If the view model is null, the defaults (0 and null) stay and are
        // pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.startPadding
                    viewModelStartPadding = viewModel.getStartPadding();
                    // read viewModel.collectionId
                    viewModelCollectionId = viewModel.getCollectionId();
                    // read viewModel.restaurantCountText
                    viewModelRestaurantCountText = viewModel.getRestaurantCountText();
                    // read viewModel.clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.rank
                    viewModelRank = viewModel.getRank();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.endPadding
                    viewModelEndPadding = viewModel.getEndPadding();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setOnClickListener(viewModelClickListener);
            // Rank drives the background's elevation and collection id drives its theme, both
            // through the shared adapters.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setViewElevation(this.background, viewModelRank);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.setViewTheme(this.background, viewModelCollectionId);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindMarginStart(this.background, viewModelEndPadding);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindMarginEnd(this.background, viewModelStartPadding);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindImageDimensions(this.icon, viewModelImageUrl, (String) null, 0f);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelRestaurantCountText);
        }
        // Only a full invalidation sets 0x2, so the corner clip is applied at creation and on
        // later invalidateAll calls, not on each view model change. The radius comes from the
        // small-corner dimension resource.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRoundRectClip(this.background, this.background.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }
}
