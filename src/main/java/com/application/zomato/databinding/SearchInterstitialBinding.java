/*
 * Connects the interstitial search layout to a SearchInterstitialActivity view model: the overlay
 * shows the model's overlay data and the recycler view is handed the model itself. Setting the
 * model, or a change the model reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose bits are set.
 * The static inflate and bind methods are the entry points, and bind rejects any view whose tag
 * does not name this layout.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.interstitial.util.SearchInterstitialActivity;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class SearchInterstitialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 0x1 for a new view model or a whole-model change, 0x2 for a change of
     * field id 443, and 0x4 for a full invalidation. The -1 start value is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NitroOverlay overlay;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds = null;
    }

    @Nullable
    private SearchInterstitialActivity mViewModel;

    public SearchInterstitialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the three views of the layout by binding index: 0 is the root, 1 the recycler
        // and 2 the overlay. No view is found by id alone, so sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout)bindings[0];
        // The tags served only to locate the views during mapBindings, so each one is cleared
        // after its view is taken.
        rootLayout.setTag(null);
        overlay = (NitroOverlay)bindings[2];
        overlay.setTag(null);
        recyclerView = (RecyclerView)bindings[1];
        recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both views are bound even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone falls in every mask of
                // executeBindings and so reruns all bindings.
                mDirtyFlags = 0x4L;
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
        // Only variable id 819 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (819 == variableId) {
            setViewModel((SearchInterstitialActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchInterstitialActivity ViewModel) {
        // Observes the model in local slot 0, so its property changes arrive in onFieldChange with
        // localFieldId 0; passing null drops the old observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
            // Slot 0 is the only observed object, so changes from any other slot report false.
            return onChangeViewModel((SearchInterstitialActivity) object, fieldId);
        }
        return false;
    }

    // Maps a changed property of the view model to its dirty flag.
    private boolean onChangeViewModel(SearchInterstitialActivity ViewModel, int fieldId) {
        // Field id 0 means the whole model changed; 443 marks only bit 0x2, and any other id
        // returns false so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made during this pass set fresh
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NitroOverlayData viewModelOverlayData = null;
        SearchInterstitialActivity viewModel = mViewModel;

        // With a null view model the overlay data stays null, and that null is still pushed to the
        // overlay below.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.overlayData
                    viewModelOverlayData = viewModel.getOverlayData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            NitroOverlay.setOverlayItem(this.overlay, viewModelOverlayData);
        }
        // Mask 0x5 leaves out bit 0x2. For example, a field 443 change leaves the flags at 0x2,
        // which updates the overlay (0x2 & 0x7 is nonzero) but not the recycler (0x2 & 0x5 is 0).
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
        }
    }

    @NonNull
    public static SearchInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, so the caller must add the returned root view to
        // a hierarchy.
        return bind(inflater.inflate(R.layout.fragment_search_interstitial, null, false), bindingComponent);
    }
    @NonNull
    public static SearchInterstitialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout. A view from any other layout throws RuntimeException
        // here, before any cast of its children.
        if (!"layout/fragment_search_interstitial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchInterstitialBinding(bindingComponent, view);
    }
}
