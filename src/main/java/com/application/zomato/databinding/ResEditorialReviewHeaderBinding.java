/*
 * Binds a TitleViewModel to a row with an image and a text. The model's title fills the text, and
 * its subtitle is used as the image URL. That URL goes to ImageBindingAdapter, and the image is
 * hidden when the URL is empty. Dirty bits are 1 for a new model or a whole-object change, 2 for
 * property 299, 4 for property 165 and 8 for full invalidation. executeBindings refreshes the
 * image, the text, or both, depending on those bits.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.newRestaurant.viewmodel.TitleViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ResEditorialReviewHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final NitroTextView text;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private TitleViewModel mModel;
    private long mDirtyFlags = -1;

    public ResEditorialReviewHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 the root layout, 1 the image, 2 the text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.text = (NitroTextView) bindings[2];
        this.text.setTag(null);
        // root here is the View parameter, which hides the ConstraintLayout field of the same
        // name.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 11 and 13, so the first pass sets the image and the text.
            this.mDirtyFlags = 8;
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
        // Only variable id 823 is accepted; any other id returns false.
        if (823 == variableId) {
            setModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable TitleViewModel Model) {
        // Moves the slot-0 listener to the new model before it is stored, so the old model's
        // changes stop arriving.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((TitleViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property 299 gives bit 2 (image URL and visibility), 165 gives bit 4 (text), and 0 gives bit
     * 1 (both). Other ids return false and cause no rebind.
     */
    private boolean onModelFieldChange(TitleViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 165) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a change made during binding
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int imageVISIBLEGONE = 0;
        String TitleViewModeltitle = null;
        String TitleViewModelimageUrl = null;
        boolean imageUrlIsEmpty;
        TitleViewModel model = this.mModel;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 = 8|4|1. With a null model the title stays null and the text is set to null.
            if (!((dirtyFlags & 13) == 0 || model == null)) {
                TitleViewModeltitle = model.getTitle();
            }
            // Mask 11 = 8|2|1. The URL is read from getSubtitle. With a null model it stays null,
            // and TextUtils.isEmpty treats that like "", giving 8 (GONE), while a non-empty URL
            // gives 0 (VISIBLE).
            if ((dirtyFlags & 11) != 0) {
                if (model != null) {
                    TitleViewModelimageUrl = model.getSubtitle();
                }
                imageUrlIsEmpty = TextUtils.isEmpty(TitleViewModelimageUrl);
                if ((dirtyFlags & 11) != 0) {
                    if (imageUrlIsEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // the image is hidden when there is no image url
                if (imageUrlIsEmpty) {
                    imageVISIBLEGONE = 8;
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            // The URL is passed to the adapter even when it is empty, and the visibility is
            // applied in the same pass.
            ImageBindingAdapter.setImageUrl(this.image, TitleViewModelimageUrl);
            this.image.setVisibility(imageVISIBLEGONE);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.text, TitleViewModeltitle);
        }
    }

    @NonNull
    public static ResEditorialReviewHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResEditorialReviewHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws a RuntimeException that
        // names the tag.
        if ("layout/item_res_editorial_review_header_0".equals(view.getTag())) {
            return new ResEditorialReviewHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
