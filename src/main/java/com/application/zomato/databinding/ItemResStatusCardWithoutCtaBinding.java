/*
 * Binds a status card without a call-to-action to a ContactInfoViewModel, filling an icon and
 * three texts with their colors. Each text, and the icon, is hidden when its source value is null
 * or empty. setViewModel subscribes to the model and marks it dirty, and onChangeViewModel maps
 * recognized property ids to single bits of dirtyFlags. executeBindings takes and clears the bits,
 * calls the matching getters and applies the results. Bit 256 marks a full refresh and belongs to
 * every mask.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ContactInfoViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResStatusCardWithoutCtaBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NitroTextView primaryText;
    @NonNull
    public final NitroTextView secondaryText;
    @NonNull
    public final Barrier withoutCTABarrier;
    /**
     * Pending bits, used only under the lock on this. Bit 1 is the whole model, bits 2 to 128 are
     * single properties and bit 256 is a full refresh.
     */
    private long dirtyFlags;
    @Nullable
    private ContactInfoViewModel viewModel;

    static {
        sViewsWithIds = new SparseIntArray();
        // withoutCTABarrier is the only view with an id but no bound value; it takes slot 5 and
        // executeBindings never updates it.
        sViewsWithIds.put(R.id.withoutCTABarrier, 5);
    }

    public ItemResStatusCardWithoutCtaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        dirtyFlags = -1;
        // Six slots: 0 to 4 are the bound views, whose layout tags are reset to null below, and 5
        // is the barrier.
        Object[] objArr = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        titleText = (NitroTextView) objArr[4];
        titleText.setTag(null);
        iconView = (AppCompatImageView) objArr[1];
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        primaryText = (NitroTextView) objArr[3];
        primaryText.setTag(null);
        secondaryText = (NitroTextView) objArr[2];
        secondaryText.setTag(null);
        withoutCTABarrier = (Barrier) objArr[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every mask, so this refreshes all five bound views.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((ContactInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ContactInfoViewModel viewModel) {
        // Registers for the model's property notifications under local slot 0, which onFieldChange
        // passes to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model, or null, refreshes every view on the next
            // pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ContactInfoViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ContactInfoViewModel ContactInfoViewModel, int fieldId) {
        // Field id 0 (all properties changed) sets bit 1. Ids 299, 773, 767, 710, 709, 167 and 168
        // set bits 2 to 128 in that order, and any other id returns false without changing
        // dirtyFlags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 299) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 167) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 168) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int titleVisibility = 0;
        String imageUrl = null;
        int descColor = 0;
        String contDesc = null;
        String subTitle = null;
        String title = null;
        int titleColor = 0;
        int subTitleVisibility = 0;
        int subTitleColor = 0;
        int imageVisibility = 0;
        int descVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactInfoViewModel viewModel = this.viewModel;
        // 511 covers bits 1 to 256. Each inner mask is 256 + 1 + one property bit; for example,
        // 273 = 256 + 16 + 1 for the description.
        if ((511 & dirtyFlags) != 0) {
            if ((273 & dirtyFlags) != 0) {
                // The description fills primaryText and sets its visibility: null or empty gives 8
                // (GONE), otherwise 0 (VISIBLE). With no model every value is null, so the icon
                // and all three texts end up hidden.
                if (viewModel == null) {
                    contDesc = null;
                } else {
                    contDesc = viewModel.getDescription();
                }
                boolean descriptionEmpty = TextUtils.isEmpty(contDesc);
                if ((273 & dirtyFlags) != 0) {
                    if (descriptionEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                descVisibility = descriptionEmpty ? 8 : 0;
            }
            // The three colors are plain getter calls, so with a null model they stay 0. The value
            // from getBackgroundColor() becomes titleText's text color under mask 385.
            if ((dirtyFlags & 289) != 0 && viewModel != null) {
                descColor = viewModel.getDescriptionColor();
            }
            if ((dirtyFlags & 265) != 0 && viewModel != null) {
                titleColor = viewModel.getNameColor();
            }
            if ((dirtyFlags & 385) != 0 && viewModel != null) {
                subTitleColor = viewModel.getBackgroundColor();
            }
            // The link, not the name, feeds titleText and its visibility under mask 321 = 256 + 64
            // + 1. An empty link hides titleText while the other texts follow their own values.
            if ((dirtyFlags & 321) != 0) {
                if (viewModel == null) {
                    subTitle = null;
                } else {
                    subTitle = viewModel.getLink();
                }
                boolean linkEmpty = TextUtils.isEmpty(subTitle);
                if ((321 & dirtyFlags) != 0) {
                    if (linkEmpty) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                subTitleVisibility = linkEmpty ? 8 : 0;
            }
            // The name feeds secondaryText and its visibility under mask 261 = 256 + 4 + 1.
            if ((261 & dirtyFlags) != 0) {
                if (viewModel == null) {
                    title = null;
                } else {
                    title = viewModel.getName();
                }
                boolean nameEmpty = TextUtils.isEmpty(title);
                if ((261 & dirtyFlags) != 0) {
                    if (nameEmpty) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                titleVisibility = nameEmpty ? 8 : 0;
            }
            // The image URL both sets iconView's visibility and is passed to bindImagePlaceholder,
            // so an empty URL hides the icon.
            if ((259 & dirtyFlags) != 0) {
                if (viewModel == null) {
                    imageUrl = null;
                } else {
                    imageUrl = viewModel.getImageUrl();
                }
                boolean imageUrlEmpty = TextUtils.isEmpty(imageUrl);
                if ((dirtyFlags & 259) != 0) {
                    if (imageUrlEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                imageVisibility = imageUrlEmpty ? 8 : 0;
            }
        }
        // Writes use the same masks as the reads, so each view is touched only for values read in
        // this pass. A view's text and visibility share one mask, and its color has a mask of its
        // own.
        if ((dirtyFlags & 321) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subTitle);
            this.titleText.setVisibility(subTitleVisibility);
        }
        if ((dirtyFlags & 385) != 0) {
            this.titleText.setTextColor(subTitleColor);
        }
        if ((dirtyFlags & 259) != 0) {
            this.iconView.setVisibility(imageVisibility);
            ViewBindingAdapters.bindImagePlaceholder(this.iconView, imageUrl);
        }
        if ((dirtyFlags & 273) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, contDesc);
            this.primaryText.setVisibility(descVisibility);
        }
        if ((dirtyFlags & 289) != 0) {
            this.primaryText.setTextColor(descColor);
        }
        if ((dirtyFlags & 261) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, title);
            this.secondaryText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 265) != 0) {
            this.secondaryText.setTextColor(titleColor);
        }
    }

    @NonNull
    public static ItemResStatusCardWithoutCtaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResStatusCardWithoutCtaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding requires this exact layout tag on the view. Any other tag, including null,
        // throws a RuntimeException that names the tag.
        if ("layout/item_res_status_card_without_cta_0".equals(view.getTag())) {
            return new ItemResStatusCardWithoutCtaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
