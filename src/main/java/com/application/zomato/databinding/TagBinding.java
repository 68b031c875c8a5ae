/*
 * Binds a Tag view to a CountItemViewModel, copying its title, count and two padding values into
 * the view. Setting or changing the view model only sets dirtyFlags and requests a rebind.
 * executeBindings then reads and clears the flags and, when bit 1 (view model) or bit 2 (full
 * invalidation) is set, reapplies all four values. There is no click handling.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.newRestaurant.viewmodel.CountItemViewModel;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class TagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Tag tag;
    @Nullable
    private CountItemViewModel tagViewModel;
    // bit 1: view model changed, bit 2: everything invalidated
    private long dirtyFlags = -1;

    /**
     * mapBindings finds a single view, slot 0, which is the Tag itself; its tag is cleared after
     * mapping.
     */
    public TagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tag = (Tag) bindings[0];
        this.tag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 156 is handled; any other id returns false and leaves the binding unchanged.
        if (156 == variableId) {
            setTagViewModel((CountItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTagViewModel(@Nullable CountItemViewModel tagViewModel) {
        // Observation of the new view model is registered under local field id 0, which
        // onFieldChange routes to onChangeTagViewModel.
        updateRegistration(0, tagViewModel);
        this.tagViewModel = tagViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTagViewModel((CountItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTagViewModel(CountItemViewModel tagViewModel, int fieldId) {
        // Only field id 0 sets bit 1; notices for other field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Integer tagViewModelCount = null;
        int count = 0;
        int tagViewModelTopPadding = 0;
        int tagViewModelBottomPadding = 0;
        String tagViewModelTitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountItemViewModel tagViewModel = this.tagViewModel;
        // Mask 3 covers both bits. With a null view model the count stays a null Integer and
        // safeUnbox turns it into 0, so the tag gets count 0, a null title and zero margins.
        if ((dirtyFlags & 3) != 0) {
            if (tagViewModel != null) {
                tagViewModelCount = tagViewModel.getCount();
                tagViewModelTopPadding = tagViewModel.getTopPadding();
                tagViewModelTitle = tagViewModel.getTitle();
                tagViewModelBottomPadding = tagViewModel.getBottomPadding();
            }
            count = ViewDataBinding.safeUnbox(tagViewModelCount);
        }
        if ((dirtyFlags & 3) != 0) {
            // The margin adapters take the view model's padding getters: the top value goes to
            // bindMarginEnd and the bottom value to bindBottomMargin.
            ViewBindingAdapters.bindMarginEnd(this.tag, tagViewModelTopPadding);
            ViewBindingAdapters.bindBottomMargin(this.tag, tagViewModelBottomPadding);
            Tag.bindTitle(this.tag, tagViewModelTitle);
            Tag.bindCount(this.tag, count);
        }
    }
}
