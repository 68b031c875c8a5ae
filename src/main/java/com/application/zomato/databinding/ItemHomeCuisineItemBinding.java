/*
 * Wraps an inflated cuisine tile so that one CuisineItemVM fills its image, title, subtitle and
 * click target. Callers get an instance from inflate or bind, then pass the model to setCuisine or
 * setVariable. Either call marks the binding dirty and requests a rebind, and executeBindings
 * later copies the model's values onto the views. Changes the model reports through its
 * registration come back through onFieldChange and set the same dirty bit. mDirtyFlags is only
 * read or written under the object's lock.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.recycler.items.viewmodel.CuisineItemVM;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binds one CuisineItemVM to the cuisine tile layout. In mDirtyFlags, bit 1 means the model was
 * replaced or reported a whole-object change, and bit 2 means full invalidation. Both are handled
 * the same way, through mask 3.
 */
public class ItemHomeCuisineItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final NitroTextView title;

    @Nullable
    private CuisineItemVM cuisine;
    private long mDirtyFlags = -1;

    /**
     * Maps the layout's four views by index (0 container, 1 image, 2 title, 3 subtitle) and clears
     * their tags. It then calls invalidateAll so the first pass binds every view even before a
     * model is set.
     */
    public ItemHomeCuisineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped; that loses nothing,
            // because mask 3 in executeBindings covers both bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this returns true from construction until
            // executeBindings has run once.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false, so the caller can tell the
        // variable is not part of this layout.
        if (819 == variableId) {
            setCuisine((CuisineItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCuisine(@Nullable CuisineItemVM cuisine) {
        // Local field id 0 ties the model's change notifications to case 0 of onFieldChange.
        updateRegistration(0, cuisine);
        this.cuisine = cuisine;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of this binding are notified before requestRebind schedules executeBindings,
        // so the views change later, not inside this call.
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public CuisineItemVM getCuisine() {
        return this.cuisine;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCuisine((CuisineItemVM) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCuisine(CuisineItemVM object, int fieldId) {
        // Field id 0 is the whole-object change. Any other field id returns false and sets no bit,
        // so property-level notifications do not redraw the tile.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int cuisineImagePlaceholder = 0;
        int titleVisibility = 0;
        String cuisineImage = null;
        String cuisineTitle = null;
        String cuisineSubtitle = null;
        View.OnClickListener cuisineOnClick = null;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CuisineItemVM viewModel = this.cuisine;
        if ((dirtyFlags & 3) != 0) {
            // With a null model every local keeps its default: null texts, a null click listener,
            // placeholder 0 and visibility 0, which is View.VISIBLE. The title is then shown but
            // empty.
            if (viewModel != null) {
                cuisineImage = viewModel.getImageUrl();
                cuisineTitle = viewModel.getTitle();
                cuisineSubtitle = viewModel.getSubtitle();
                titleVisibility = viewModel.getTitleVisibility();
                cuisineImagePlaceholder = viewModel.getImagePlaceholder();
                cuisineOnClick = viewModel.getOnClickListener();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.container.setOnClickListener(cuisineOnClick);
            TextViewBindingAdapter.setText(this.title, cuisineTitle);
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subtitle, cuisineSubtitle);
            ViewBindingAdapters.bindViewStyle((View) this.image, cuisineImagePlaceholder);
            ViewBindingAdapters.bindImageDimensions(this.image, cuisineImage, (String) null, 0.0f);
        }
    }

    @NonNull
    public static ItemHomeCuisineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeCuisineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and attachToRoot false, so the caller must add the
        // root view to a container.
        return bind(inflater.inflate(R.layout.item_home_cuisine_item, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeCuisineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag throws a RuntimeException that includes
        // the tag it found.
        if ("layout/item_home_cuisine_item_0".equals(view.getTag())) {
            return new ItemHomeCuisineItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
