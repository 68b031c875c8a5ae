/*
 * Binds a RadioOptionViewModel onto a seven-view plan row: a rounded root layout, an icon font and
 * five NitroTextViews for title, subtitle, badge, price and discount. Changes arrive in two ways:
 * setItem replaces the whole model, and onFieldChange runs when the observed model reports a
 * property. Both paths only set bits in dirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, calls just the getters whose bits are set and
 * writes just the matching views. Bit 2048 means rebind everything and is part of every mask, so
 * invalidateAll refreshes all views at once.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.viewmodel.RadioOptionViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class HorizontalPlanItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Pending view updates as a bit set: one bit per observed property, plus bit 2048 for a full
     * refresh. Every read and write happens under the object lock, so a change reported while
     * executeBindings runs lands in the next pass instead of being wiped.
     */
    private long dirtyFlags;
    @Nullable
    private RadioOptionViewModel mItem;
    @NonNull
    public final NitroTextView priceText;
    @NonNull
    public final NitroTextView discountText;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView badgeText;

    public HorizontalPlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument tells the base class there is one observable slot, the one that
        // setItem registers the model in.
        super(bindingComponent, root, 1);
        // Starts fully dirty, but invalidateAll at the end of the constructor narrows this to the
        // full-refresh bit before any binding runs.
        this.dirtyFlags = -1;
        // Collects the seven tagged views of the layout by their binding index; since viewsWithIds
        // is null, no view here is looked up by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, and setRootTag then stores
        // this binding on the root view.
        this.root.setTag(null);
        this.priceText = (NitroTextView) bindings[6];
        this.priceText.setTag(null);
        this.discountText = (NitroTextView) bindings[5];
        this.discountText.setTag(null);
        this.icon = (IconFont) bindings[1];
        this.icon.setTag(null);
        this.subtitleText = (NitroTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.badgeText = (NitroTextView) bindings[2];
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 2048 alone already matches every mask in
            // executeBindings; the view writes themselves wait for requestRebind.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any setItem or
        // reported field change.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        // 819 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the value was not taken.
        if (819 == variableId) {
            setItem((RadioOptionViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setItem(@Nullable RadioOptionViewModel Item) {
        // Observes the new model in slot 0 and stops observing the previous one, which is why
        // onFieldChange only reacts to localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 1 is in every mask, so replacing the model rereads every getter; with a null
            // model, all texts become null and all numeric values 0.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only one observable slot exists, so any other slot id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onItemFieldChanged((RadioOptionViewModel) object, fieldId);
    }

    private boolean onItemFieldChanged(RadioOptionViewModel Item, int fieldId) {
        // Each field id maps to its own bit, so one property change rereads only that property;
        // field id 0 sets bit 1 and therefore behaves like replacing the model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 603) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 662) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 663) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 483) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 484) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a change arriving during this pass
            // survive for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioOptionViewModel Item = this.mItem;
        View.OnClickListener item_clickListener;
        String item_priceText;
        Drawable rootBackground;
        String item_subtitle;
        String item_icon;
        String item_discountText;
        String item_title;
        String item_badgeText;
        int item_subtitleTextColor;
        int item_priceTextViewType;
        int item_iconTextColor;
        int item_discountVisibility;
        int item_badgeColorType;
        // 4095 covers all twelve bits; when none is set, every local keeps its default and no mask
        // below matches, so no view is touched.
        if ((4095 & dirtyFlags) != 0) {
            // Each mask is 2048 plus bit 1 plus one property bit. For example, 2305 is 2048 + 256
            // + 1, so the note visibility is reread on a full refresh, on a new model, or on a
            // change to field 663.
            item_discountVisibility = (dirtyFlags & 2305) != 0 && Item != null ? Item.getNoteVisibility() : 0;
            item_priceText = (dirtyFlags & 2561) != 0 && Item != null ? Item.getBuyAmount() : null;
            // 2051 is 2048 + 2 + 1, so selection is re-evaluated on a full refresh, on a new
            // model, or on field 603; a null model counts as not selected.
            long selectedDirtyFlags = dirtyFlags & 2051;
            if (selectedDirtyFlags != 0) {
                boolean item_selected;
                if (Item != null) {
                    item_selected = Item.isSelected();
                } else {
                    item_selected = false;
                }
                if (selectedDirtyFlags != 0) {
                    if (item_selected) {
                        dirtyFlags = dirtyFlags | 8192 | 32768 | 131072;
                    } else {
                        dirtyFlags = dirtyFlags | 4096 | 16384 | 65536;
                    }
                }
                RelativeLayout backgroundView;
                int backgroundId;
                // Selection drives three views together: the root background and the text colours
                // of the icon and subtitle, gold when selected and grey otherwise. Example:
                // selected is true and only bit 2 is set, which gives the gold background and gold
                // colours while every other view keeps its value.
                if (item_selected) {
                    backgroundView = this.root;
                    backgroundId = R.drawable.rounded_rect_gold_filled_border_large;
                } else {
                    backgroundView = this.root;
                    backgroundId = R.drawable.rounded_rect_grey_filled_border_large;
                }
                rootBackground = getDrawableFromResource(backgroundView, backgroundId);
                item_iconTextColor = item_selected ? getColorFromResource(this.icon, R.color.z_gold_text_color)
                        : getColorFromResource(this.icon, R.color.z_color_grey);
                item_subtitleTextColor = item_selected ? getColorFromResource(this.subtitleText, R.color.z_gold_text_color)
                        : getColorFromResource(this.subtitleText, R.color.z_color_grey);
            } else {
                rootBackground = null;
                item_subtitleTextColor = 0;
                item_iconTextColor = 0;
            }
            item_subtitle = (dirtyFlags & 2113) != 0 && Item != null ? Item.getSubtitle() : null;
            item_icon = (dirtyFlags & 2053) != 0 && Item != null ? Item.getLabel() : null;
            item_priceTextViewType = (dirtyFlags & 3073) != 0 && Item != null ? Item.getCheckVisibility() : 0;
            item_badgeText = (dirtyFlags & 2065) != 0 && Item != null ? Item.getSubtext() : null;
            item_badgeColorType = (dirtyFlags & 2057) != 0 && Item != null ? Item.getBadgeVisibility() : 0;
            // Mask 2049 has no property bit, so the click listener is reread only when the model
            // is replaced or everything is invalidated, never on a field change.
            item_clickListener = (dirtyFlags & 2049) != 0 && Item != null ? Item.getClickListener() : null;
            item_discountText = (dirtyFlags & 2177) != 0 && Item != null ? Item.getImageUrl() : null;
            item_title = (dirtyFlags & 2081) != 0 && Item != null ? Item.getTitle() : null;
        } else {
            item_clickListener = null;
            item_priceText = null;
            rootBackground = null;
            item_subtitle = null;
            item_icon = null;
            item_discountText = null;
            item_title = null;
            item_badgeText = null;
            item_subtitleTextColor = 0;
            item_priceTextViewType = 0;
            item_iconTextColor = 0;
            item_discountVisibility = 0;
            item_badgeColorType = 0;
        }
        // Each write below uses the same mask as its read above, so a view is written only when
        // its value was reread in this pass; a null model passes a null listener here.
        if ((dirtyFlags & 2049) != 0) {
            this.root.setOnClickListener(item_clickListener);
        }
        if ((2051 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.root, rootBackground);
            this.icon.setTextColor(item_iconTextColor);
            this.subtitleText.setTextColor(item_subtitleTextColor);
        }
        if ((dirtyFlags & 2561) != 0) {
            TextViewBindingAdapter.setText(this.priceText, item_priceText);
        }
        if ((dirtyFlags & 3073) != 0) {
            this.priceText.setTextViewType(item_priceTextViewType);
        }
        if ((dirtyFlags & 2053) != 0) {
            TextViewBindingAdapter.setText(this.icon, item_icon);
        }
        // Runs only on a full refresh, because the paint flag does not depend on the model; later
        // field changes leave it in place.
        if ((2048 & dirtyFlags) != 0) {
            // strike-through
            this.discountText.setAdditionalPaintFlags(16);
        }
        if ((dirtyFlags & 2177) != 0) {
            TextViewBindingAdapter.setText(this.discountText, item_discountText);
        }
        if ((dirtyFlags & 2305) != 0) {
            this.discountText.setVisibility(item_discountVisibility);
        }
        if ((dirtyFlags & 2113) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, item_subtitle);
        }
        if ((dirtyFlags & 2081) != 0) {
            TextViewBindingAdapter.setText(this.titleText, item_title);
        }
        if ((dirtyFlags & 2057) != 0) {
            ViewBindingAdapters.bindTextColorType(this.badgeText, item_badgeColorType);
        }
        if ((dirtyFlags & 2065) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, item_badgeText);
        }
    }

    @NonNull
    public static HorizontalPlanItemBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalPlanItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag from inflation; any other tag, including none,
        // throws instead of binding views of the wrong layout.
        if ("layout/item_horizontal_plan_0".equals(view.getTag())) {
            return new HorizontalPlanItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
