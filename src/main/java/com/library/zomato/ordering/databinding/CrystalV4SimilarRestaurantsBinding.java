/*
 * Binds a layout with a title text and a BindableRecyclerView to four variables: a layout manager,
 * a SimilarRestaurantsDetails view model, an item decoration and a JokerRestaurantsAdapter. Each
 * setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4 or 0x8), notifies the property
 * change and requests a rebind. executeBindings copies and clears the bits under the object lock.
 * It then applies each value to the recycler view only when that value's bit, or the
 * invalidate-all bit 0x10, is set. The view model supplies both the title text and the list passed
 * to setList.
 */
package com.library.zomato.ordering.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails;
import com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter;

public class CrystalV4SimilarRestaurantsBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The separator is the only view mapped by id, and it takes slot 3 of the four-slot
        // bindings array.
        sViewsWithIds.put(R.id.separator, 3);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView recyclerView;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView ztex;
    // variables
    @Nullable
    private LinearLayoutManager mManager;
    @Nullable
    private SimilarRestaurantsDetails mViewmodel;
    @Nullable
    private RecyclerView.ItemDecoration mItemDecoration;
    @Nullable
    private JokerRestaurantsAdapter mAdapter;

    /**
     * mapBindings fills four slots: 0 is the root, 1 the title text, 2 the recycler view and 3 the
     * separator. The tags on the views found by binding tag are cleared once they have been
     * mapped. invalidateAll is called last so that the first pass applies all four variables.
     */
    public CrystalV4SimilarRestaurantsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[3];
        this.ztex = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.ztex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so setting only this bit reapplies
            // everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes ids 360, 823, 317 and 13 to their setters; any other id changes nothing and
        // returns false.
        if (360 == variableId) {
            setManager((android.support.v7.widget.LinearLayoutManager) variable);
        } else if (823 == variableId) {
            setViewmodel((com.library.zomato.ordering.crystal.v4.response.SimilarRestaurantsDetails) variable);
        } else if (317 == variableId) {
            setItemDecoration((android.support.v7.widget.RecyclerView.ItemDecoration) variable);
        } else if (13 == variableId) {
            setAdapter((com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The manager reaches the recycler view only on the next executeBindings, through mask 0x11.
     */
    public void setManager(@Nullable android.support.v7.widget.LinearLayoutManager Manager) {
        this.mManager = Manager;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    @Nullable
    public android.support.v7.widget.LinearLayoutManager getManager() {
        return this.mManager;
    }

    /**
     * Bit 0x2 drives both the title and the list, so replacing the view model updates the two
     * together.
     */
    public void setViewmodel(@Nullable SimilarRestaurantsDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public SimilarRestaurantsDetails getViewmodel() {
        return this.mViewmodel;
    }

    /**
     * Bit 0x4 is checked through mask 0x14, so the decoration is reapplied only when it changes or
     * when everything is invalidated.
     */
    public void setItemDecoration(@Nullable android.support.v7.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Nullable
    public android.support.v7.widget.RecyclerView.ItemDecoration getItemDecoration() {
        return this.mItemDecoration;
    }

    /**
     * Bit 0x8 is checked through mask 0x18.
     */
    public void setAdapter(@Nullable com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter getAdapter() {
        return this.mAdapter;
    }

    /**
     * The constructor registers zero observed fields, so changes arrive only through the setters
     * and this method has nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step keeps any bits set by a concurrent
        // setter for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.support.v7.widget.LinearLayoutManager manager = mManager;
        java.lang.String viewmodelTitle = null;
        SimilarRestaurantsDetails viewmodel = mViewmodel;
        java.util.ArrayList<com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData> viewmodelRailsRestaurants = null;
        android.support.v7.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        com.library.zomato.ordering.nitro.home.recyclerview.JokerRestaurantsAdapter adapter = mAdapter;

        // 0x12 is the view-model bit 0x2 plus 0x10. When the view model is null, both the list and
        // the title stay null and are still pushed below.
        if ((dirtyFlags & 0x12L) != 0) {

            if (viewmodel != null) {
                // read viewmodel.railsRestaurants
                viewmodelRailsRestaurants = viewmodel.getRailsRestaurants();
                // read viewmodel.title
                viewmodelTitle = viewmodel.getTitle();
            }
        }
        // Each block tests its own bit, so after only setAdapter (flags 0x8) only the adapter
        // block at 0x18 runs.
        if ((dirtyFlags & 0x14L) != 0) {

            this.recyclerView.setItemDecoration(itemDecoration);
        }
        // 0x11 is the manager bit plus 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

            this.recyclerView.setLayoutManager(manager);
        }
        // 0x18 is the adapter bit plus 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
        // This block runs after the decoration, manager and adapter blocks in the same pass. If a
        // new adapter and a new view model are set before one rebind, the adapter is therefore
        // already in place when setList is called.
        if ((dirtyFlags & 0x12L) != 0) {

            this.recyclerView.setList(viewmodelRailsRestaurants);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ztex, viewmodelTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): manager
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): itemDecoration
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CrystalV4SimilarRestaurantsBinding>inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_similar_restaurants, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then passes the view to
        // bind for the tag check.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_similar_restaurants, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4SimilarRestaurantsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so a view from any other layout is
        // rejected with the tag it actually carries.
        if (!"layout/crystal_v4_similar_restaurants_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4SimilarRestaurantsBinding(bindingComponent, view);
    }
}
