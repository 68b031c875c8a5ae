/*
 * Binds a CuisineViewModel to a block with a heading and a FlowLayout of cuisine entries. setData
 * registers the model in observable slot 0, and onDataFieldChange maps its fields 152 and 153 to
 * dirty bits 2 and 4. executeBindings uses those bits to update the heading text, the list, or
 * both. The list is filled by ViewBindingAdapters.bindListItemViews, which uses the
 * item_res_cuisine layout for each ActionViewModel.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ActionViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.CuisineViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.layout.FlowLayout;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class ItemResDetailCuisineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IconFont iconView;
    @NonNull
    public final FlowLayout cuisines;
    @NonNull
    public final NitroTextView title;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Null is allowed. It gives a null heading text and a null item list.
     */
    @Nullable
    private CuisineViewModel data;
    /**
     * Bit 1 stands for the model or its field 0, bit 2 for field 152 and bit 4 for field 153. Bit
     * 8 means rebind everything.
     */
    private long dirtyFlags;

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, because it is part of both masks executeBindings checks.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted. Any other id returns false.
        if (823 == variableId) {
            this.setData((CuisineViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable CuisineViewModel Data) {
        // Registering in slot 0 lets later field changes reach onFieldChange. Bit 1 is part of
        // both masks, so a new model refreshes both the heading and the list.
        this.updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public CuisineViewModel getData() {
        return this.data;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onDataFieldChange((CuisineViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For example, field 153 sets bit 4. 4 & 13 is nonzero but 4 & 11 is zero, so only the list is
     * rebuilt. An unknown field id returns false.
     */
    private boolean onDataFieldChange(CuisineViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 152) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 153) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock. Changes made while views update then
            // land in a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CuisineViewModel data = this.data;
        String iconViewAndroidTextDataGetTitle = null;
        ArrayList<ActionViewModel> cuisinesViewModelListDataGetItems = null;
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 11L) != 0L) {
                // The model's title goes to the IconFont view, not to the title view.
                iconViewAndroidTextDataGetTitle = data != null ? data.getTitle() : null;
            }

            if ((dirtyFlags & 13L) != 0L) {
                cuisinesViewModelListDataGetItems = data != null ? data.getCuisineItems() : null;
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.iconView, iconViewAndroidTextDataGetTitle);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Each entry is inflated from item_res_cuisine. A null model passes a null list.
            ViewBindingAdapters.bindListItemViews(this.cuisines, cuisinesViewModelListDataGetItems, R.layout.item_res_cuisine);
        }

    }

    @NonNull
    public static ItemResDetailCuisineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailCuisineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this tag makes bind throw a RuntimeException that names the tag it found.
        if (!"layout/item_res_detail_cuisine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemResDetailCuisineBinding(bindingComponent, view);
        }
    }

    public ItemResDetailCuisineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable slots, and the model is the only thing registered in it.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconView = (IconFont)bindings[1];
        this.iconView.setTag((Object)null);
        this.cuisines = (FlowLayout)bindings[2];
        this.cuisines.setTag((Object)null);
        // This view is found through the R.id.cuisines_title entry in sViewsWithIds rather than by
        // tag. It keeps its tag, and executeBindings never writes to it.
        this.title = (NitroTextView)bindings[3];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Reserves index 3 of the mapBindings result for the view with this id.
        sViewsWithIds.put(R.id.cuisines_title, 3);
    }
}
