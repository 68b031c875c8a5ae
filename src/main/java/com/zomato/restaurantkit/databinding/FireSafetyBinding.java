/*
 * Binds an ItemViewModel to a row of icons and two text views, and forwards taps on the title text
 * and on the action icon to the model. Each watched model property owns one dirty bit: field 291
 * sets 0x2 for the title, field 766 sets 0x4 for the tagline and field 338 sets 0x8 for the
 * footer. Bit 0x1 covers a new or wholly changed item. executeBindings reads only the properties
 * whose mask meets the pending bits. Bit 0x10 is the full-rebind bit, and it alone attaches the
 * two click listeners.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class FireSafetyBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // descIcon is found by its view id and mapBindings stores it in slot 5; executeBindings
        // never updates it.
        viewsWithIds.put(R.id.descIcon, 5);
    }

    @NonNull
    public final IconFont descIcon;

    @NonNull
    public final IconFont leftIcon;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final NitroTextView titleText;

    @NonNull
    public final NitroTextView subtitleText;

    @NonNull
    public final IconFont actionIcon;

    @Nullable
    private final View.OnClickListener firstClickListener;

    @Nullable
    private final View.OnClickListener secondClickListener;

    @Nullable
    private ItemViewModel item;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10; every
     * access is guarded by synchronized (this).
     */
    private long dirtyFlags = -1;

    public FireSafetyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // Six slots: 0 is the root, 1 to 4 are the left icon, subtitle, title and action icon, and
        // 5 is the id-mapped descIcon.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);

        this.descIcon = (IconFont) bindings[5];

        this.leftIcon = (IconFont) bindings[1];
        this.leftIcon.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);

        this.subtitleText = (NitroTextView) bindings[2];
        this.subtitleText.setTag(null);

        this.actionIcon = (IconFont) bindings[4];
        this.actionIcon.setTag(null);

        setRootTag(root);

        // Source ids 1 and 2 let _internalCallbackOnClick tell a title-text tap from an
        // action-icon tap.
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);

        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x10 is part of every mask (0x19, 0x13, 0x15 and 0x10), so a full rebind refreshes
            // all three texts and attaches both listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted and others return false; a value of another type makes
        // the cast throw ClassCastException.
        if (819 == variableId) {
            setItem((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ItemViewModel item) {
        // Registration slot 0 routes the model's change events to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in every item mask, so a new item rereads the title, tagline and footer;
            // a null item clears all three texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public ItemViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ItemViewModel item, int fieldId) {
        // Example: field 766 sets 0x4. In executeBindings, 0x4 & 0x15 is non-zero, so only the
        // tagline is read and shown. 0x4 & 0x13 and 0x4 & 0x19 are zero, so the other two texts
        // keep their values. Unknown field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 291) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 766) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 338) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps changes that arrive mid-bind as
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemFooter = null;

        java.lang.String itemTitle = null;

        java.lang.String itemTagline = null;

        com.zomato.restaurantkit.newRestaurant.viewmodel.ItemViewModel item = this.item;

        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0 && item != null) {
                    // read item.footer
                    itemFooter = item.getFooter();
                }
                if ((dirtyFlags & 0x13L) != 0 && item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }

                if ((dirtyFlags & 0x15L) != 0 && item != null) {
                    // read item.tagline
                    itemTagline = item.getTagline();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind; both callbacks read this.item at tap time, so a
            // later setItem needs no reattachment.
            this.titleText.setOnClickListener(firstClickListener);
            this.actionIcon.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The title goes into leftIcon, the footer into titleText and the tagline into
            // subtitleText, each under its own mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftIcon, itemTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemFooter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemTagline);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // item != null
                boolean itemAndroidDatabindingTrue = false;
                com.zomato.restaurantkit.newRestaurant.viewmodel.ItemViewModel item = this.item;

                // A tap on titleText (source id 1) calls onItemClick, and is ignored when no item
                // is set.
                itemAndroidDatabindingTrue = (item) != (null);
                if (itemAndroidDatabindingTrue) {

                    item.onItemClick();
                }
                break;
            }
            case 2: {
                com.zomato.restaurantkit.newRestaurant.viewmodel.ItemViewModel item = this.item;
                // item != null
                boolean itemAndroidDatabindingTrue = false;

                // A tap on actionIcon (source id 2) passes the tapped view to onViewClick, and is
                // ignored when no item is set; other source ids do nothing.
                itemAndroidDatabindingTrue = (item) != (null);
                if (itemAndroidDatabindingTrue) {

                    item.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static FireSafetyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FireSafetyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/item_res_fire_safety_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FireSafetyBinding(bindingComponent, view);
    }
}
