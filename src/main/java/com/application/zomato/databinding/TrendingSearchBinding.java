/*
 * Binds the trending search screen to one observed TrendingSearchPage. The page is handed both to
 * the trending list's binding and to the search field as its interaction, and its overlay data
 * goes to the overlay. Replacing the page or a full invalidation refreshes everything, while its
 * field id 443 sets bit 0x2 and refreshes only the overlay. executeBindings copies and clears
 * mDirtyFlags under the lock before applying anything.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class TrendingSearchBinding
        extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 hold views found by id; slots 0 to 3 are found by binding tag, and only
        // those have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.location_container, 5);
        sViewsWithIds.put(R.id.rvContainer, 6);
        sViewsWithIds.put(R.id.type_ahead_container, 7);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.FrameLayout locationContainer;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView trendingList;
    @NonNull
    private final com.zomato.ui.android.overlay.NitroOverlay overlay;
    @NonNull
    public final android.widget.LinearLayout rvContainer;
    @NonNull
    public final com.library.zomato.ordering.views.SearchEditTextLayout searchEditText;
    @NonNull
    public final android.widget.FrameLayout typeAheadContainer;
    // variables
    @Nullable
    private com.application.zomato.search.trending.ui2.TrendingSearchPage viewModel;

    public TrendingSearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots, matching the indices used below. appBarLayout, locationContainer,
        // rvContainer and typeAheadContainer are exposed but never written by executeBindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[4];
        this.locationContainer = (android.widget.FrameLayout) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.trendingList = (com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView) bindings[2];
        this.trendingList.setTag(null);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[3];
        this.overlay.setTag(null);
        this.rvContainer = (android.widget.LinearLayout) bindings[6];
        this.searchEditText = (com.library.zomato.ordering.views.SearchEditTextLayout) bindings[1];
        this.searchEditText.setTag(null);
        this.typeAheadContainer = (android.widget.FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x4, and it appears in both apply masks, so it refreshes
                // the list, the search field and the overlay. It also replaces the all-ones start
                // value of mDirtyFlags.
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
        // Any other id returns false and leaves the binding unchanged.
        if (819 == variableId) {
            setViewModel((com.application.zomato.search.trending.ui2.TrendingSearchPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.search.trending.ui2.TrendingSearchPage viewModel) {
        // Registration under local id 0 routes the page's property changes to onFieldChange, and
        // bit 0x1 refreshes every binding.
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
                return onViewModelChange((com.application.zomato.search.trending.ui2.TrendingSearchPage) object, fieldId);
        }
        return false;
    }
    // field ids are the generated BR ids of the observed properties
    private boolean onViewModelChange(com.application.zomato.search.trending.ui2.TrendingSearchPage ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 443) {
            // Example: field 443 sets 0x2. 0x2 & 0x7 matches the overlay block but 0x2 & 0x5 does
            // not, so the list and the search field keep their current binding.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zomato.ui.android.overlay.NitroOverlayData overlayModel = null;

        com.application.zomato.search.trending.ui2.TrendingSearchPage viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        overlayModel = viewModel.getOverlayData();
                    }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both calls receive the page itself, so they run again only when the page is replaced
            // or all bindings are invalidated.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerView(this.trendingList, viewModel);
            this.searchEditText.setInteraction(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no page set, overlayModel stays null and null is passed to the overlay.
            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, overlayModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.overlayData
        flag 2 (0x4L): null
    flag mapping end*/
}
