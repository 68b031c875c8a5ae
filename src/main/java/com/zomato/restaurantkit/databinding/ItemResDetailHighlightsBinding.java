/*
 * Binds an ItemListViewModel to a block made of a heading and a LinearLayout of highlight rows.
 * setData registers the model in observable slot 0, and onDataFieldChange maps its fields 291 and
 * 189 to dirty bits 2 and 4. executeBindings refreshes the heading text, the rows, or both,
 * depending on which bits are set. The rows are built by ViewBindingAdapters.bindListItemViews
 * from the model's item list, using the item_res_double_highlights layout.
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
import android.widget.LinearLayout;

import com.facebook.core.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ItemListViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.List;

public class ItemResDetailHighlightsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final IconFont titleIcon;
    @NonNull
    public final LinearLayout highlights;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NitroTextView title;
    /**
     * Null is allowed. It gives a null heading and a null row list.
     */
    @Nullable
    private ItemListViewModel data;
    /**
     * Bit 1 stands for the model or its field 0, bit 2 for field 291 and bit 4 for field 189. Bit
     * 8 means rebind everything.
     */
    private long dirtyFlags;

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of both masks, so this alone refreshes the heading and the rows on the
            // next pass.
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
            this.setData((ItemListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable ItemListViewModel Data) {
        // Slot 0 registration sends the model's field changes to onDataFieldChange. Bit 1
        // refreshes both views.
        this.updateRegistration(0, Data);
        this.data = Data;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onDataFieldChange((ItemListViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * For example, field 189 sets bit 4. 4 & 13 is nonzero and 4 & 11 is zero, so only the rows
     * are rebuilt. An unrecognised field id returns false.
     */
    private boolean onDataFieldChange(ItemListViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 291) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 189) {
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
            // The bits are copied and cleared while holding the lock, so any change that comes in
            // during the view updates is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemListViewModel data = this.data;
        List highlightsViewModelListDataGetItems = null;
        String titleIconViewModelIconFont = null;
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                highlightsViewModelListDataGetItems = data != null ? data.getItems() : null;
            }

            if ((dirtyFlags & 11L) != 0L) {
                // The model's title is shown in titleIcon, not in the title view.
                titleIconViewModelIconFont = data != null ? data.getTitle() : null;
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            TextViewBindingAdapter.setText(this.titleIcon, titleIconViewModelIconFont);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Each item gets a row from item_res_double_highlights. The list is raw List typed, so
            // no element type is checked here.
            ViewBindingAdapters.bindListItemViews(this.highlights, highlightsViewModelListDataGetItems,
                    com.application.zomato.R.layout.item_res_double_highlights);
        }

    }

    @NonNull
    public static ItemResDetailHighlightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailHighlightsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException naming the tag it found when the root lacks this layout
        // tag.
        if (!"layout/item_res_detail_highlights_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemResDetailHighlightsBinding(bindingComponent, view);
        }
    }

    public ItemResDetailHighlightsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Index 0 is the root, and indexes 1 and 2 are found by tag. Index 3 is found through the
        // id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleIcon = (IconFont)bindings[1];
        this.titleIcon.setTag((Object)null);
        this.highlights = (LinearLayout)bindings[2];
        this.highlights.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        // The title view keeps its tag and is never written by executeBindings.
        this.title = (NitroTextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the title id of the imported R class to index 3.
        sViewsWithIds.put(R.id.title, 3);
    }
}
