/*
 * Binds a daily menu list screen to a DailyMenuListViewModel, switching between a NoContentView
 * and the RecyclerView according to the model's empty flag, and handing the model itself to
 * ViewBindingAdapters.bindRecyclerView. Field id 629 sets bit 0x2, which refreshes only the two
 * visibilities. Bit 0x1 (a new item or a catch-all change) and bit 0x4 (invalidateAll) also rebind
 * the list. executeBindings snapshots and clears mDirtyFlags under the lock before reading the
 * model. An inflate factory creates the layout together with this binding.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.activities.dailytextmenu.DailyMenuListViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class FragmentDailyNTextMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NoContentView noContentView;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    private DailyMenuListViewModel item;

    public FragmentDailyNTextMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled by setItem through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Three views in slots 0 to 2, all located through binding tags, since sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil lookups on it return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentDailyNTextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDailyNTextMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on fragment_daily_n_text_menu being the layout that generates this
        // class.
        return (FragmentDailyNTextMenuBinding)DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.fragment_daily_n_text_menu, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks used below (0x7 and 0x5), so it alone forces a full bind.
            mDirtyFlags = 0x4L;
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
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (156 == variableId) {
            setItem((DailyMenuListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DailyMenuListViewModel Item) {
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its item variable was replaced.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((DailyMenuListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(DailyMenuListViewModel Item, int fieldId) {
        // Field id 0 is the catch-all notification and is treated like a new item.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 629) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change during binding sets fresh bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEmpty = false;
        int itemEmptyViewGONEViewVISIBLE = 0;
        int itemEmptyViewGONEViewVISIBLE1 = 0;
        DailyMenuListViewModel item = this.item;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x7 covers every bit this binding uses, so isEmpty is read on every pass; a null
            // item leaves itemEmpty false.
            if (item != null) {
                // read item.empty
                itemEmpty = item.isEmpty();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // These branch bits live only on the local copy and are not written back.
                if (itemEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: an empty model shows noContentView and hides the list; a non-empty or null
            // model shows the list and hides noContentView.
            itemEmptyViewGONEViewVISIBLE = ((itemEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            itemEmptyViewGONEViewVISIBLE1 = ((itemEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.noContentView.setVisibility(itemEmptyViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(itemEmptyViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only for a new item, a catch-all change or invalidateAll, and passes the item
            // along even when it is null.
            ViewBindingAdapters.bindRecyclerView(this.recyclerView, item);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
