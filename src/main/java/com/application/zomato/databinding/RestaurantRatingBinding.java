/*
 * Binds a rating row to a BeenHereViewModel: icon colour, title, subtitle and a Rating shown in
 * ZRatingView each get their own dirty bit. setItem sets bit 0, onItemChange maps four property
 * ids to bits 1 to 4, and invalidateAll sets bit 5. executeBindings fetches and applies only the
 * values whose masks overlap the snapshot. The icon's click listener is attached on the bit-5 pass
 * and forwards taps to onIconClick on the current item. Instances are built only through the
 * constructor, from a DataBindingComponent and a root view.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.newRestaurant.viewmodel.BeenHereViewModel;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class RestaurantRatingBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final ZRatingView ratingView;
    @NonNull
    public final NitroTextView subtitleText;
    @Nullable
    private BeenHereViewModel item;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public RestaurantRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five views map by binding tag: the root at 0, icon at 1, subtitleText at 2, titleText at
        // 3 and ratingView at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (IconFont) bindings[1];
        this.icon.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (ZRatingView) bindings[4];
        this.ratingView.setTag(null);
        this.subtitleText = (NitroTextView) bindings[2];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32L is bit 5, the full-rebind bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id returns false.
        if (156 == variableId) {
            this.setItem((BeenHereViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable BeenHereViewModel Item) {
        // The model is registered as observable slot 0, so its property notifications arrive in
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onItemChange((BeenHereViewModel)object, fieldId);
        }
    }

    // Each observed property of the item sets its own dirty bit.
    private boolean onItemChange(BeenHereViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 540) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 542) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int iconColor = 0;
        Rating rating = null;
        String subtitle = null;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a notification arriving
            // mid-pass is not lost.
            this.mDirtyFlags = 0L;
        }

        BeenHereViewModel currentItem = this.item;
        if ((dirtyFlags & 63L) != 0L) {
            // 49 is 32 + 16 + 1. A notification for field 542 leaves a snapshot of 16: 16 & 49 is
            // non-zero, so getRating runs, while 16 & 37, 16 & 35 and 16 & 41 are zero, so the
            // other getters are skipped.
            if ((dirtyFlags & 49L) != 0L && currentItem != null) {
                rating = currentItem.getRating();
            }

            if ((dirtyFlags & 37L) != 0L && currentItem != null) {
                subtitle = currentItem.getSubtitle();
            }

            if ((dirtyFlags & 35L) != 0L && currentItem != null) {
                iconColor = currentItem.getIconColor();
            }

            if ((dirtyFlags & 41L) != 0L && currentItem != null) {
                title = currentItem.getTitle();
            }
        }

        // The listener is attached only on full invalidation; because it reads this.item at tap
        // time, it stays valid when items are swapped.
        if ((dirtyFlags & 32L) != 0L) {
            this.icon.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 35L) != 0L) {
            this.icon.setTextColor(iconColor);
        }

        if ((dirtyFlags & 41L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // With a null item, setRating receives null.
            this.ratingView.setRating(rating);
        }

        if ((dirtyFlags & 37L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read when the tap arrives, so with no item set the tap does nothing.
        BeenHereViewModel Item = this.item;
        boolean hasItem = Item != null;
        if (hasItem) {
            Item.onIconClick();
        }

    }
}
