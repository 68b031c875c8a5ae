/*
 * Binds a status row to a StatusViewModel, observing title, subtitle and icon colour as separate
 * properties. setItem sets dirty bit 0, onItemChange sets bits 1 to 3 for property notifications,
 * and invalidateAll sets bit 4. executeBindings calls only the getters whose bits are set and
 * updates only those views; on the bit-4 pass it also attaches the icon's click listener. Taps on
 * the icon reach StatusViewModel.onClick along with the tapped view. bind wraps a view that is
 * already inflated, after checking its layout tag.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.newRestaurant.viewmodel.StatusViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ResBeenHereBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    @Nullable
    private StatusViewModel item;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public ResBeenHereBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four views map by binding tag: the root at 0, subtitleText at 1, titleText at 2 and icon
        // at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (IconFont) bindings[3];
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[1];
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // This single listener goes on the icon; its source id is not checked when a tap arrives.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16L is bit 4, the full-rebind bit. Every mask in executeBindings includes it, so one
            // invalidation refreshes all three views and reattaches the listener.
            this.mDirtyFlags = 16L;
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
        // Only variable id 823 is accepted here; any other id returns false.
        if (823 == variableId) {
            this.setItem((StatusViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable StatusViewModel Item) {
        // The model is registered as observable slot 0, which is the only slot onFieldChange
        // handles.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onItemChange((StatusViewModel)object, fieldId);
        }
    }

    // Each observed property of the item sets its own dirty bit.
    private boolean onItemChange(StatusViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 708) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String title = null;
        String subtitle = null;
        int iconColor = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StatusViewModel currentItem = this.item;
        // Mask 31 covers all five bits, so the getters are skipped entirely when nothing is dirty.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 21L) != 0L && currentItem != null) {
                title = currentItem.getTitle();
            }

            // 19 is 16 + 2 + 1, so the subtitle refreshes on full invalidation, on item
            // replacement or on field 766, but not when only the title or the colour changed.
            if ((dirtyFlags & 19L) != 0L && currentItem != null) {
                subtitle = currentItem.getSubtitle();
            }

            // With a null item, iconColor stays 0 and is still applied. As an ARGB colour, 0 is
            // fully transparent.
            if ((dirtyFlags & 25L) != 0L && currentItem != null) {
                iconColor = currentItem.getColor();
            }
        }

        // The listener is attached only on the bit-4 pass and reads this.item when tapped, so item
        // swaps don't reattach it.
        if ((dirtyFlags & 16L) != 0L) {
            this.icon.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 25L) != 0L) {
            this.icon.setTextColor(iconColor);
        }

        if ((dirtyFlags & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlags & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The item is read at tap time, so after setItem(null) taps are ignored.
        StatusViewModel Item = this.item;
        boolean hasItem = Item != null;
        // A tap with no item set does nothing. The tapped view is passed on to onClick.
        if (hasItem) {
            Item.onClick(callbackArg_0);
        }

    }

    @NonNull
    public static ResBeenHereBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResBeenHereBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag that data binding gives this layout's root. Any other view,
        // including one with a null tag, throws, and the message shows the tag that was found.
        if ("layout/layout_res_been_here_0".equals(view.getTag())) {
            return new ResBeenHereBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }
}
