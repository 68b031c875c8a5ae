/*
 * Binds a recommended-by card layout to a RecommendedByViewModel, filling three rounded images and
 * a description text and setting the card's visibility from the model's getters. setViewModel
 * stores the model, subscribes to its property changes and marks it dirty. Later change
 * notifications reach onFieldChange, and onChangeViewModel turns each known field id into one bit
 * of dirtyFlags. executeBindings takes and clears those bits, then reads and applies only the
 * values whose masks match. The bit 64 set by invalidateAll is in every mask, so a full
 * invalidation refreshes every bound view.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.RecommendedByViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResRecommendedByCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final NitroTextView primaryText;
    @NonNull
    public final Guideline firstGuideline;
    @NonNull
    public final RoundedImageView imageLeft;
    @NonNull
    public final RoundedImageView imageCenter;
    @NonNull
    public final RoundedImageView imageRight;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline secondGuideline;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Bit set of pending updates, read and written only while holding the lock on this. Bit 1 is
     * the whole view model, bits 2 to 32 are single properties and bit 64 is a full refresh.
     */
    private long dirtyFlags;
    @Nullable
    private RecommendedByViewModel viewModel;

    static {
        // Views that have an id but no bound value get slots 6 to 8 of the mapBindings result.
        // titleText and both guidelines are read from these slots and are never updated by
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.firstGuideline, 7);
        sViewsWithIds.put(R.id.secondGuideline, 8);
    }

    public ItemResRecommendedByCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Every bit starts set, but invalidateAll at the end of the constructor replaces this with
        // 64 before any binding runs.
        dirtyFlags = -1L;
        // Collects nine views from the inflated tree into slot order. The tagged views in slots 0
        // to 5 have their tag reset to null afterwards, and the root then gets its tag from
        // setRootTag.
        Object[] objArr = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        primaryText = (NitroTextView) objArr[5];
        primaryText.setTag(null);
        firstGuideline = (Guideline) objArr[7];
        imageLeft = (RoundedImageView) objArr[2];
        imageLeft.setTag(null);
        imageCenter = (RoundedImageView) objArr[3];
        imageCenter.setTag(null);
        imageRight = (RoundedImageView) objArr[4];
        imageRight.setTag(null);
        contentLayout = (ConstraintLayout) objArr[0];
        contentLayout.setTag(null);
        secondGuideline = (Guideline) objArr[8];
        titleText = (NitroTextView) objArr[6];
        cardLayout = (ConstraintLayout) objArr[1];
        cardLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before a model is set. With
        // no model the texts and images receive null and the card gets visibility 0 (VISIBLE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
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
        if (819 == variableId) {
            setViewModel((RecommendedByViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RecommendedByViewModel viewModel) {
        // Registers for the new model's property notifications under local slot 0, which
        // onFieldChange routes to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model, or null, refreshes all five bound values on
            // the next executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RecommendedByViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(RecommendedByViewModel RecommendedByViewModel, int fieldId) {
        // Field id 0 means every property changed and maps to bit 1. Each other recognized id sets
        // one bit from 2 to 32, and an unknown id returns false without touching dirtyFlags.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 303) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 597) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 752) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 165) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String first = null;
        int viewModelVisibility = 0;
        CharSequence viewModelDescriptionText = null;
        String viewModelThird = null;
        String viewModelSecond = null;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and is applied by a later pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecommendedByViewModel viewModel = this.viewModel;
        // 127 covers bits 1 to 64. When a mask matches but the model is null, the local default is
        // applied instead: null text, or visibility 0.
        if ((127 & dirtyFlags) != 0) {
            // Each mask is 64 plus 1 plus one property bit. For example, 67 = 64 + 2 + 1, so the
            // visibility getter is read on a full refresh, on a new model, or when field id 303
            // (bit 2) changes.
            if ((67 & dirtyFlags) != 0 && viewModel != null) {
                viewModelVisibility = viewModel.getVisibility();
            }
            if ((81 & dirtyFlags) != 0 && viewModel != null) {
                viewModelThird = viewModel.getThird();
            }
            if ((97 & dirtyFlags) != 0 && viewModel != null) {
                viewModelDescriptionText = viewModel.getDescriptionText();
            }
            if ((73 & dirtyFlags) != 0 && viewModel != null) {
                viewModelSecond = viewModel.getSecond();
            }
            if ((69 & dirtyFlags) != 0 && viewModel != null) {
                first = viewModel.getFirst();
            }
        }
        // Views are written under the same masks used for reading, so a view is touched only when
        // its value was read in this pass. A change to bit 4 alone (mask 69) reloads only
        // imageLeft.
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, viewModelDescriptionText);
        }
        if ((dirtyFlags & 69) != 0) {
            ImageBindingAdapter.loadImage(this.imageLeft, first);
        }
        if ((dirtyFlags & 73) != 0) {
            ImageBindingAdapter.loadImage(this.imageCenter, viewModelSecond);
        }
        if ((dirtyFlags & 81) != 0) {
            ImageBindingAdapter.loadImage(this.imageRight, viewModelThird);
        }
        if ((dirtyFlags & 67) != 0) {
            this.cardLayout.setVisibility(viewModelVisibility);
        }
    }

    @NonNull
    public static ItemResRecommendedByCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResRecommendedByCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout tag can be bound. Any other tag, including
        // null, raises a RuntimeException that names the tag.
        if ("layout/item_res_recommended_by_card_0".equals(view.getTag())) {
            return new ItemResRecommendedByCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
