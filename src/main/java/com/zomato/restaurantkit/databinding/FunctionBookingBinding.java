/*
 * Binds a TagListViewModel to a card layout that holds an image, two text views and a FlowLayout
 * of phone-number items. setModel and onChangeModel record what changed as bits in dirtyFlags: 1
 * for a replaced model, 2 for field 33, 4 for field 766, 8 for field 170, 16 for field 459 and 32
 * for a full invalidation. executeBindings clears these bits and refreshes only the views whose
 * mask matches. Each mask combines one property bit with bits 1 and 32, so replacing the model or
 * invalidating refreshes everything, while a single property change touches one view. The static
 * bind methods check the root tag before building the binding.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.TagListViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.layout.FlowLayout;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class FunctionBookingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final FlowLayout phoneNumbers;
    @NonNull
    public final IconFont icon;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final RoundedImageView image;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final Guideline guideline;
    private long dirtyFlags = -1L;
    @Nullable
    private TagListViewModel model;

    static {
        sViewsWithIds.put(R.id.verticalGuideline, 5);
        sViewsWithIds.put(com.facebook.core.R.id.icon, 6);
    }

    public FunctionBookingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 4 hold the tagged bound views, and 5 and 6 hold the id-only views from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.title = (NitroTextView) bindings[3];
        this.title.setTag(null);
        this.phoneNumbers = (FlowLayout) bindings[4];
        this.phoneNumbers.setTag(null);
        // The icon and the guideline are only looked up and never bound, so their tags are not
        // cleared.
        this.icon = (IconFont) bindings[6];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image = (RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        this.guideline = (Guideline) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone forces a full refresh, because every mask in executeBindings includes
            // it.
            this.dirtyFlags = 32;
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
        // Accepts only variable id 823; any other id returns false without touching the model.
        if (823 != variableId) {
            return false;
        }
        setModel((TagListViewModel) variable);
        return true;
    }

    public void setModel(@Nullable TagListViewModel model) {
        // Listener slot 0 routes the model's property notifications into onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public TagListViewModel getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((TagListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(TagListViewModel model, int fieldId) {
        // field id 0 signals that every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 459) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits under the lock, so changes made during this pass
        // schedule a later one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagListViewModel model = this.model;
        String imageUrl = null;
        ArrayList numbers = null;
        int titleVisibility = 0;
        String text = null;
        String subtitle = null;
        // 63 is the union of all six bits. For example, a field-170 change gives dirtyFlags = 8,
        // so only the mask-41 block (41 = 32|8|1) runs and only the title is updated.
        if ((63 & dirtyFlags) != 0) {
            // Mask 35 = 32|2|1. The description fetched here is later passed to loadImage as the
            // image source.
            if ((35 & dirtyFlags) != 0) {
                if (model != null) {
                    text = model.getDescription();
                }
            }
            if ((41 & dirtyFlags) != 0) {
                if (model != null) {
                    subtitle = model.getSubtitle();
                }
                // With a null model the subtitle stays null, counts as empty, and the title view
                // is hidden.
                boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
                if ((41 & dirtyFlags) != 0) {
                    if (subtitleEmpty) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                int i = 0;
                if (subtitleEmpty) {
                    // 8 is View.GONE, so an empty subtitle takes the title view out of the layout;
                    // otherwise it stays 0 (VISIBLE).
                    i = 8;
                }
                titleVisibility = i;
            }
            // Mask 37 = 32|4|1. getName supplies the text shown in the subtitle view.
            if ((37 & dirtyFlags) != 0) {
                if (model != null) {
                    imageUrl = model.getName();
                }
            }
            // Mask 49 = 32|16|1. The tag list fills phoneNumbers.
            if ((49 & dirtyFlags) != 0) {
                if (model != null) {
                    numbers = model.getTags();
                }
            }
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, subtitle);
            this.title.setVisibility(titleVisibility);
        }
        if ((49 & dirtyFlags) != 0) {
            // Each element of numbers is bound to an item_phone_number layout inside the
            // FlowLayout; with a null model the list passed is null.
            ViewBindingAdapters.bindListItemViews(this.phoneNumbers, numbers, R.layout.item_phone_number);
        }
        if ((35 & dirtyFlags) != 0) {
            ImageBindingAdapter.loadImage(this.image, text);
        }
        if ((37 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, imageUrl);
        }
    }

    @NonNull
    public static FunctionBookingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunctionBookingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view makes bind throw a
        // RuntimeException that shows the tag it found.
        if ("layout/item_function_booking_0".equals(view.getTag())) {
            return new FunctionBookingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
