/*
 * Loads an image into a rounded image view inside a FrameLayout from the String variable text. The
 * variable is a plain string and is not observed, so setText itself marks it dirty and requests a
 * rebind. executeBindings then hands the string to the image binding adapter.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class RoundedImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView imageView;
    @NonNull
    public final FrameLayout container;
    // variables
    @Nullable
    private String text;
    /**
     * Bit 0x1 means text was set and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public RoundedImageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, so onFieldChange has nothing to route and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.imageView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 306 is the only one accepted; any other id returns false.
        if (306 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String text) {
        // There is no updateRegistration, because a String cannot send change notifications; every
        // change must come through this setter.
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textImageUrl = this.text;

        // 0x3 covers both bits, so a new text or a full rebind reloads the image. When no text was
        // set, null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {
                ImageBindingAdapter.bindImage(this.imageView, textImageUrl);
        }
    }

}
