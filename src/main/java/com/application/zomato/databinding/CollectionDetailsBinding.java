/*
 * Holds direct references to the views of a collection details screen and takes part in the data
 * binding lifecycle without binding any data. The constructor finds the thirteen views once
 * through mapBindings, then calls invalidateAll. Views at indices 0 to 2 are found by their tags,
 * and views at indices 3 to 12 through the id table below. Since setVariable stores nothing and
 * onFieldChange watches nothing, a rebind only clears the single dirty bit.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.EmptyStates.NoContentView;

public class CollectionDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array built in the constructor. Slots 0 to
        // 2 are absent here because those views are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.included_layout, 3);
        sViewsWithIds.put(com.application.zomato.R.id.sticky_filters, 4);
        sViewsWithIds.put(com.application.zomato.R.id.collapsing, 5);
        sViewsWithIds.put(com.application.zomato.R.id.image_mock, 6);
        sViewsWithIds.put(com.application.zomato.R.id.toolbar, 7);
        sViewsWithIds.put(com.application.zomato.R.id.collection_details_recyclerview, 8);
        sViewsWithIds.put(com.application.zomato.R.id.no_content_view_list, 9);
        sViewsWithIds.put(com.application.zomato.R.id.progress_view_list, 10);
        sViewsWithIds.put(com.application.zomato.R.id.no_content_view, 11);
        sViewsWithIds.put(com.application.zomato.R.id.progress_view, 12);
    }
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ZBottomSheetHouse bottomSheet;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final RecyclerView collectionDetailsRecyclerView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView mockImage;
    @Nullable
    public final View includedLayout;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final NoContentView noContentViewList;
    @NonNull
    public final FrameLayout progressView;
    @NonNull
    public final FrameLayout progressViewList;
    @Nullable
    public final View stickyFilters;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 0x1,
     * the only bit this binding uses.
     */
    private long dirtyFlags = -1;
    public CollectionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, one more than the highest index, 12, in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Clears the lookup tag on each view found by tag. Views found by id through the table
        // keep their tags.
        this.appBar.setTag(null);
        this.bottomSheet = (ZBottomSheetHouse) bindings[0];
        this.bottomSheet.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[5];
        this.collectionDetailsRecyclerView = (RecyclerView) bindings[8];
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.mockImage = (ImageView) bindings[6];
        // includedLayout and stickyFilters are the only view fields marked Nullable, so code
        // reading them must allow for null.
        this.includedLayout = (View) bindings[3];
        this.noContentView = (NoContentView) bindings[11];
        this.noContentViewList = (NoContentView) bindings[9];
        this.progressView = (FrameLayout) bindings[12];
        this.progressViewList = (FrameLayout) bindings[10];
        this.stickyFilters = (View) bindings[4];
        this.toolbar = (Toolbar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the flag word is exactly 0x1 before the rebind request.
        synchronized(this) {
                dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work. After executeBindings zeroes the flags,
            // this returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects are registered, so every change callback reports that nothing needs
        // rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. No view is touched afterward, so a rebind
        // only resets hasPendingBindings to false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
