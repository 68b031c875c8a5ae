/*
 * Binds an IconTextViewModel to a row holding an icon, a title and an action icon, and forwards
 * taps on the action icon, with the tapped view, to the model's onClick. setItem and whole-model
 * changes mark bit 0x1. Field 291 marks bit 0x2. invalidateAll marks the full-rebind bit 0x4.
 * executeBindings refreshes the icon text for any of these bits, but refreshes the title, color
 * and visibilities only for 0x1 or 0x4.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.IconTextViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class IconTextBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final IconFont leftIcon;

    @NonNull
    public final NitroTextView titleText;

    @NonNull
    public final IconFont actionIcon;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private IconTextViewModel item;

    private long dirtyFlags = -1;

    public IconTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // Four slots: the root layout at 0, then the left icon, the title text and the action
        // icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        this.leftIcon = (IconFont) bindings[1];
        this.leftIcon.setTag(null);

        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);

        this.actionIcon = (IconFont) bindings[3];
        this.actionIcon.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x4 matches both 0x5 and 0x7, so every view is rebound and the click listener is
            // attached.
            dirtyFlags = 0x4L;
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
        // Only variable id 823 is accepted and others return false; a value of another type makes
        // the cast throw ClassCastException.
        if (823 == variableId) {
            setItem((IconTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable IconTextViewModel item) {
        // Registration slot 0 routes the model's change events to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in both masks, so a new item refreshes every view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((IconTextViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(IconTextViewModel item, int fieldId) {
        // Example: field 291 sets 0x2. 0x2 & 0x7 is non-zero, so the icon text is reread. 0x2 &
        // 0x5 is zero, so color, title and visibilities keep their last values. Unknown field ids
        // return false.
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock keeps changes that arrive mid-bind as
            // fresh bits for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        boolean itemHasTitle = false;
        int itemHasTitleViewVisibleViewGone = 0;
        java.lang.CharSequence itemText = null;
        int itemVisibility = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.IconTextViewModel item = this.item;
        int itemColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                // With a null item, hasTitle stays false, so the whole root layout becomes GONE.
                // The color passed on is 0, and the action icon gets visibility 0, which equals
                // View.VISIBLE.
                if (item != null) {
                    // read item.hasTitle
                    itemHasTitle = item.hasTitle();
                    // read item.visibility
                    itemVisibility = item.getVisibility();
                    // read item.color
                    itemColor = item.getColor();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                // The root row is shown only when the model reports a title.
                itemHasTitleViewVisibleViewGone = itemHasTitle ? View.VISIBLE : View.GONE;
            }
            // Read on every pass that gets this far, because all three bits lead to the icon text
            // update.
            if (item != null) {
                // read item.text
                itemText = item.getText();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftIcon, itemText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColorResource(this.leftIcon, itemColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // The model's visibility int is passed unchanged to setVisibility.
            this.actionIcon.setVisibility(itemVisibility);
            this.rootLayout.setVisibility(itemHasTitleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind; the callback reads this.item at tap time.
            this.actionIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        com.zomato.restaurantkit.newRestaurant.viewmodel.IconTextViewModel item = this.item;
        // item != null
        boolean itemAndroidDatabindingTrue = false;

        // A tap with no item does nothing; sourceId goes unchecked because only listener id 1
        // exists.
        itemAndroidDatabindingTrue = (item) != (null);
        if (itemAndroidDatabindingTrue) {


            item.onClick(callbackArg_0);
        }
    }
}
