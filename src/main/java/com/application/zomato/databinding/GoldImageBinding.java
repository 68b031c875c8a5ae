/*
 * Binds an UnlockImageViewModel to a root FrameLayout holding one ImageView, loading the model's
 * url into that image through ImageBindingAdapter. setModel, or setVariable with id 823, stores
 * and observes the model. A whole-object change or a full invalidation marks the binding dirty,
 * and executeBindings then loads the image again from the current url.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockImageViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class GoldImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
        null;

    @NonNull
    public final ImageView image;
    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private UnlockImageViewModel model;
    /**
     * Bit 0x1 marks a model replacement or whole-object change, and 0x2 a full invalidation; the
     * starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public GoldImageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 1);
        // There are two slots: index 0 is the root FrameLayout and index 1 the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.image.setTag((Object)null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full invalidation loads the image again even
            // when the model is unchanged.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            this.setModel((UnlockImageViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final UnlockImageViewModel model) {
        // Registers the model under local slot 0 before storing it, matching the localFieldId 0
        // case in onFieldChange.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onModelChange((UnlockImageViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onModelChange(final UnlockImageViewModel model, final int fieldId) {
        // Field ids other than 0 return false, so property-level notifications do not load the
        // image again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String url = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UnlockImageViewModel model = this.model;
        // With a null model the url stays null, and setImage below is still called, with that
        // null.
        if ((dirtyFlags & 0x3L) != 0x0L && model != null) {
            url = model.getUrl();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ImageBindingAdapter.setImage(this.image, url);
        }
    }

    @NonNull
    public static GoldImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldImageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_gold_image, root, attachToRoot, bindingComponent);
    }
}
