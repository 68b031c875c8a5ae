/*
 * Sets the root view's height from an EditorialCountViewModel's count through bindLayoutHeight.
 * setViewModel and the view model's own notifications set dirty bits, and requestRebind schedules
 * executeBindings. executeBindings reads the count once per pass and applies it whenever any of
 * the three bits is pending. The view model is observed at local field id 0, and property 285 is
 * the only one of its property ids that is acted on.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialCountViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

/**
 * Passes an EditorialCountViewModel's count to bindLayoutHeight on the root view. Bit 1 means the
 * view model was replaced or reported a whole-object change. Bit 2 means property 285 changed. Bit
 * 4 means a full rebind.
 */
public class DummyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    @NonNull
    private final View contentView;
    @Nullable
    private EditorialCountViewModel viewModel;

    @NonNull
    public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DummyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DummyBinding) DataBindingUtil.inflate(inflater, R.layout.layout_dummy, root, attachToRoot, bindingComponent);
    }

    public DummyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll below narrows them to the full-rebind bit 4.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The single bound view at index 0 is the root itself, so contentView and root are the
        // same view.
        this.contentView = (View) bindings[0];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 819 and returns false for any other id, without touching state.
        if (819 == variableId) {
            setViewModel((EditorialCountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EditorialCountViewModel ViewModel) {
        // Registers the new view model at local field id 0 so its notifications reach
        // onFieldChange; the previous view model's registration is dropped.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((EditorialCountViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(EditorialCountViewModel EditorialCountViewModel, int fieldId) {
        // Field ids 0 and 285 dirty the binding, and any other property id returns false, so no
        // rebind is requested. Example: a change to 285 from a clean state leaves dirtyFlags at 2;
        // 2 & 7 is nonzero, so the next pass re-reads getCount.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 285) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int count = 0;
        // The bits are copied and cleared under the lock, so changes that arrive during binding
        // are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorialCountViewModel viewModel = this.viewModel;
        long j = dirtyFlags & 7;
        // count stays 0 without a view model, so a pending pass then calls bindLayoutHeight with
        // 0.
        if (!(j == 0 || viewModel == null)) {
            count = viewModel.getCount();
        }
        if (j != 0) {
            ViewBindingAdapters.bindLayoutHeight(this.contentView, count);
        }
    }
}
