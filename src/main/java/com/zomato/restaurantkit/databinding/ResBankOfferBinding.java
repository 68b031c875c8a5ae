/*
 * Binds an ExpandableTextViewModel2 to a ConstraintLayout holding a title, an icon font view, a
 * subtitle and an image. setModel and property notifications set bits in dirtyFlags: 1 for a
 * replaced model, 2 for field 783, 4 for field 239, 8 for field 291, 16 for field 647 and 32 for a
 * full invalidation. executeBindings takes and clears these bits, reads only the model values
 * whose mask is hit, and applies them to the views. The title's spannable text, its link handling
 * and the image source depend only on bits 1 and 32. They therefore change only when the model is
 * replaced or everything is invalidated, while each numbered field drives one visibility, text or
 * padding update.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ExpandableTextViewModel2;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class ResBankOfferBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final NitroTextView subtitle;
    private long dirtyFlags = -1;
    @Nullable
    private ExpandableTextViewModel2 model;

    public ResBankOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five tagged views fill slots 0 to 4; there are no id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.title = (NitroTextView) bindings[3];
        this.title.setTag(null);
        this.icon = (IconFont) bindings[1];
        this.icon.setTag(null);
        this.image = (RoundedImageView) bindings[4];
        this.image.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 forces every update, since all masks below include it.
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
        // Only variable id 156 is handled; any other id returns false.
        if (156 != variableId) {
            return false;
        }
        setModel((ExpandableTextViewModel2) variable);
        return true;
    }

    public void setModel(@Nullable ExpandableTextViewModel2 model) {
        // Registering at slot 0 routes the model's notifications into onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    public ExpandableTextViewModel2 getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ExpandableTextViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ExpandableTextViewModel2 model, int fieldId) {
        // field id 0 signals that every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 783) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 239) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 291) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 647) {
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
        // Takes a snapshot of the bits and clears them under the lock, so changes made during this
        // pass trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpandableTextViewModel2 model = this.model;
        int contentVisibility = 0;
        int imageVisibility = 0;
        SpannableString spannableText = null;
        String subtitle = null;
        int padding = 0;
        String text = null;
        if ((63 & dirtyFlags) != 0) {
            // This one local holds two separate results: isExpanded in the mask-37 block and
            // hasText in the mask-49 block.
            boolean hasText;
            // Mask 37 = 32|4|1. A field-239 change (dirtyFlags = 4) recomputes only the icon and
            // subtitle visibility.
            if ((37 & dirtyFlags) != 0) {
                hasText = false;
                if (model != null) {
                    hasText = model.isExpanded();
                }
                if ((37 & dirtyFlags) != 0) {
                    if (hasText) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (!hasText) {
                    // 4 is View.INVISIBLE, so when the model is not expanded or is null, the icon
                    // and subtitle keep their space in the layout but are not drawn.
                    contentVisibility = 4;
                }
            }
            // Mask 35 = 32|2|1 reads the padding later applied to the root; a null model gives 0.
            if ((35 & dirtyFlags) != 0) {
                if (model != null) {
                    padding = model.getPadding();
                }
            }
            // Mask 41 = 32|8|1. The model's text is shown in the icon view, not in the title.
            if ((41 & dirtyFlags) != 0) {
                if (model != null) {
                    text = model.getText();
                }
            }
            // Mask 33 = 32|1 has no property bit, so these two values are read only after setModel
            // or invalidateAll.
            if ((33 & dirtyFlags) != 0) {
                if (model != null) {
                    subtitle = model.getSubtitle();
                    spannableText = model.getSpannableText();
                }
            }
            if ((49 & dirtyFlags) != 0) {
                hasText = false;
                if (model != null) {
                    hasText = model.hasText();
                }
                if ((49 & dirtyFlags) != 0) {
                    if (hasText) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                int i = 0;
                if (!hasText) {
                    // GONE (8) takes the image out of the layout when the model reports no text or
                    // is null.
                    i = 8;
                }
                imageVisibility = i;
            }
        }
        if ((33 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, spannableText);
            // Passes the model itself, which may be null, to set up link handling on the title.
            ViewBindingAdapters.bindLinkMovement(this.title, model);
            // getSubtitle serves as the image source for loadImage.
            ImageBindingAdapter.loadImage(this.image, subtitle);
        }
        if ((37 & dirtyFlags) != 0) {
            this.icon.setVisibility(contentVisibility);
            this.subtitle.setVisibility(contentVisibility);
        }
        if ((41 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.icon, text);
        }
        if ((49 & dirtyFlags) != 0) {
            this.image.setVisibility(imageVisibility);
        }
        if ((35 & dirtyFlags) != 0) {
            // The padding is applied to the root layout through RestaurantSnippetModel's static
            // helper.
            RestaurantSnippetModel.setPadding(this.root, padding);
        }
    }

    @NonNull
    public static ResBankOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResBankOfferBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout is rejected with a RuntimeException.
        if ("layout/item_res_bank_offer_0".equals(view.getTag())) {
            return new ResBankOfferBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
