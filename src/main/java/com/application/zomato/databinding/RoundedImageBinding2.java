/*
 * Binds a ButtonViewModel to a single ImageView with data binding. The view's width comes from
 * getSpacing, its click listener from getClickListener, and its image from the string that
 * getTitle returns. A rounded clip sized by corner_radius_small is applied only on a full
 * invalidate, since it uses no view-model value. Bit 1 marks a view-model change and bit 2 a full
 * invalidate. The static inflate methods create it from layout_ctl.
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
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ButtonViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class RoundedImageBinding2 extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final ImageView imageView;
    @Nullable
    private ButtonViewModel viewModel;
    /**
     * Bit 1: view model set or changed; bit 2: full invalidate, which also reapplies the corner
     * clip. Starts at -1 until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RoundedImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One bound view, index 0, which is the root ImageView itself.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);
        this.imageView = (ImageView)bindings[0];
        this.imageView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 matches both the clip mask 2 and the data mask 3, so the first pass does both.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(819 == variableId) {
            // Only variable id 819 is accepted, cast to ButtonViewModel; other ids return false.
            this.setViewModel((ButtonViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ButtonViewModel viewModel) {
        // Moves slot 0's observer to the new object, so the previous view model stops triggering
        // rebinds.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onViewModelChanged((ButtonViewModel)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only field id 0, a whole-object change, sets bit 1; other property ids are ignored.
     */
    private boolean onViewModelChanged(ButtonViewModel viewModel, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String imageFromData = null;
        int widthData = 0;
        View.OnClickListener viewModelOnViewClickListeneAndroidViewViewOnClickListener = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ButtonViewModel viewModel = this.viewModel;
        // With a null view model the width stays 0, the listener is null, and loadImage receives
        // null.
        if((3L & dirtyFlags) != 0L && viewModel != null) {
            viewModelOnViewClickListeneAndroidViewViewOnClickListener = viewModel.getClickListener();
            widthData = viewModel.getSpacing();
            imageFromData = viewModel.getTitle();
        }

        // Mask 2 only: flags 1 skip the clip while flags 2 or 3 apply it, so replacing the view
        // model keeps the clip already set.
        if((dirtyFlags & 2L) != 0L) {
            ViewBindingAdapters.bindRoundRectClip(this.imageView, this.imageView.getResources().getDimension(R.dimen.corner_radius_small));
        }

        if((3L & dirtyFlags) != 0L) {
            // Width is set before the listener and image load, all from the same snapshot of the
            // view model.
            ViewBindingAdapters.bindLayoutWidth(this.imageView, widthData);
            this.imageView.setOnClickListener(viewModelOnViewClickListeneAndroidViewViewOnClickListener);
            ImageBindingAdapter.loadImage(this.imageView, imageFromData);
        }

    }

    @NonNull
    public static RoundedImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoundedImageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for layout_ctl, and the result is cast to this
        // class.
        return (RoundedImageBinding2)DataBindingUtil.inflate(inflater, R.layout.layout_ctl, root, attachToRoot, bindingComponent);
    }
}
