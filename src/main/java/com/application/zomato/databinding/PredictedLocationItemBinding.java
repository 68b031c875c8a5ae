/*
 * Binds a PredictionItemViewModel to one ZListItem row, filling in its title, subtitle and click
 * listener. Setting the model, or a change reported by the observable model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * refreshes only the view properties whose masks they touch. Instances come from the static bind
 * methods, which accept only a view carrying this layout's tag.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.activities.searchplace.autocomplete.PredictionItemViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class PredictedLocationItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ZListItem locationItem;
    @Nullable
    private PredictionItemViewModel mModel;
    /**
     * Bit set of pending updates: 1 means a new model or a change to all its properties, 2, 4 and
     * 8 are single model properties, and 32 is full invalidation. Starting at -1 marks everything
     * dirty until the constructor narrows it to 32.
     */
    private long mDirtyFlags = -1;

    public PredictedLocationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed up reserves one observable slot, local field 0, which setModel fills with
        // the model.
        super(bindingComponent, root, 1);
        // One view is mapped, and bindings[0] is the row itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.locationItem = (ZListItem) bindings[0];
        this.locationItem.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every property of the row.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask in executeBindings, so one pass refreshes the title, the
            // subtitle and the listener.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model's variable id is accepted; any other id returns false, so the caller
        // learns the variable was not set here.
        if (156 == variableId) {
            setModel((PredictionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PredictionItemViewModel Model) {
        // Moves the slot-0 listener from the old model to the new one before it is stored, so a
        // replaced model's property changes stop reaching onModelFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 is in every mask, so a new or null model refreshes the title, the subtitle and
            // the click listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((PredictionItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property id to dirty bits: 121 gives 2 (click listener), 173 gives 4 (subtitle), 773
     * gives 8 (title), 156 gives 4|8 (subtitle and title), and 0 gives 1 (everything). An unknown
     * id returns false and schedules nothing.
     */
    private boolean onModelFieldChange(PredictionItemViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 121) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 156) {
            synchronized (this) {
                this.mDirtyFlags |= 12;
            }
            return true;
        } else if (fieldId != 773) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a change that arrives while binding
            // sets fresh bits for the next pass and is not wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String PredictionItemViewModeltitle = null;
        View.OnClickListener PredictionItemViewModelonItemClick = null;
        String subtitle = null;
        PredictionItemViewModel model = this.mModel;
        // Each mask is 32|1 plus one property bit. For example, 37 = 32|4|1 re-reads the subtitle
        // on full invalidation, on a new model, or when field 173 changes. With a null model the
        // locals stay null and the views receive null.
        if ((63 & dirtyFlags) != 0) {
            if (!((37 & dirtyFlags) == 0 || model == null)) {
                subtitle = model.getSubtitle();
            }
            if (!((35 & dirtyFlags) == 0 || model == null)) {
                PredictionItemViewModelonItemClick = model.getOnItemClick();
            }
            if (!((41 & dirtyFlags) == 0 || model == null)) {
                PredictionItemViewModeltitle = model.getTitle();
            }
            if (!((49 & dirtyFlags) == 0 || model == null)) {
                model.getType();
            }
        }
        // Mask 35 = 32|2|1, which property id 121 reaches through bit 2.
        if ((35 & dirtyFlags) != 0) {
            this.locationItem.setOnClickListener(PredictionItemViewModelonItemClick);
        }
        if ((37 & dirtyFlags) != 0) {
            ZListItem.setSubtitle(this.locationItem, subtitle);
        }
        // Mask 41 = 32|8|1, reached by property id 773 or 156.
        if ((dirtyFlags & 41) != 0) {
            ZListItem.setTitle(this.locationItem, PredictionItemViewModeltitle);
        }
    }

    @NonNull
    public static PredictedLocationItemBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PredictedLocationItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's marker string. Any other tag, including null,
        // throws a RuntimeException that names the tag.
        if ("layout/item_predicted_location_0".equals(view.getTag())) {
            return new PredictedLocationItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
