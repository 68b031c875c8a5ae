/*
 * Binds a ResMenuThumbsViewModel to a row made of a subtitle text, an edit button, a separator and
 * an included thumbnail layout whose binding this one owns. Setting the item registers it for
 * change notifications and sets a dirty bit, and invalidateAll sets a second bit. executeBindings
 * later reads and clears both bits under the instance lock and pushes the item's values into the
 * views. Clicks on the root row and on the button go through one callback method, which calls
 * openAll or dismiss on whichever item is current at click time.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResMenuThumbsViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class ItemResMenuThumbBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Declares slot 4 of the five mapped views as an included layout under the root at slot 0, so
     * mapBindings returns a nested binding there instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final ZTextButton button;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final MenuThumbImageBinding mboundView4;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView textView;
    /**
     * Bit 0x1 means the item changed, and bit 0x2 means a full rebind that also attaches the click
     * listeners. The constructor's call to invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ResMenuThumbsViewModel mItem;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[]{"layout_menu_thumb_image"}, new int[]{4}, new int[]{R.layout.layout_menu_thumb_image});
        viewsWithIds = null;
    }

    public ItemResMenuThumbBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // The slot order matches the casts below: 0 is the root, 1 the text, 2 the button, 3 the
        // separator and 4 the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.button = (ZTextButton) bindings[2];
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (MenuThumbImageBinding) bindings[4];
        // Makes the thumbnail binding a child of this one, so invalidation, pending checks and
        // lifecycle owner changes below reach it too.
        setContainedBinding(this.mboundView4);
        this.separator = (NitroZSeparator) bindings[3];
        this.separator.setTag(null);
        this.textView = (NitroTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);

        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for
        // the root row and 2 for the button.
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than OR-ed, because executeBindings tests the mask
            // 0x3, so a full rebind already covers the item bit.
            mDirtyFlags = 0x2L;
        }

        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included thumbnail binding also counts, so a caller waiting for
        // settled views waits for it as well.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 522 is the only variable id this binding accepts. Any other id returns false, so the
        // caller can tell the value was ignored.
        if (522 == variableId) {
            setItem((ResMenuThumbsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ResMenuThumbsViewModel Item) {
        // Moves the change observer from any previous item to this one under local field id 0,
        // which is the id onFieldChange routes back to onItemChanged.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ResMenuThumbsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(ResMenuThumbsViewModel Item, int fieldId) {
        // Only a whole-object notification, field id 0, marks the row dirty. Notifications for
        // single properties return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Takes a copy of the flags and clears them under the lock, so a setItem arriving
            // during this pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String itemEditText = null;
        String itemSubtitle = null;
        boolean itemExpanded = false;
        boolean itemHasMore2 = false;
        float bottomMargin = 0.0f;
        float topSpacing = 0.0f;
        boolean itemVisible = false;
        int separatorAndroidVisible = 0;
        boolean itemEditable = false;
        int buttonAndroidVisible = 0;
        ResMenuThumbsViewModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the defaults stay: no texts, a zero bottom margin, the
            // nitro_between_padding top spacing, and the button and separator GONE.
            if (item != null) {
                itemExpanded = item.isExpanded();
                itemHasMore2 = item.isMultiline();
                itemEditText = item.getEditText();
                itemVisible = item.isVisible();
                itemEditable = item.isEditable();
                itemSubtitle = item.getSubtitle();
            }

            // bottom margin only applies while expanded
            if (itemExpanded) {
                bottomMargin = mboundView0.getResources().getDimension(R.dimen.nitro_vertical_padding_16);
            }
            // Top spacing is always set, using res_section_top_spacing for multiline items and
            // nitro_between_padding otherwise. The bottom margin, by contrast, stays 0 unless the
            // item is expanded.
            topSpacing = itemHasMore2
                    ? mboundView0.getResources().getDimension(R.dimen.res_section_top_spacing)
                    : mboundView0.getResources().getDimension(R.dimen.nitro_between_padding);
            separatorAndroidVisible = itemVisible ? View.VISIBLE : View.GONE;
            buttonAndroidVisible = itemEditable ? View.VISIBLE : View.GONE;
        }
        // Listeners don't depend on the item, so they are attached only on a full rebind, not on
        // every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setVisibility(buttonAndroidVisible);
            RestaurantSnippetViewModel.bindButtonText(this.button, itemEditText);
            RestaurantSnippetModel.setTopSpacing(this.mboundView0, topSpacing);
            ViewBindingAdapters.bindBottomMargin(this.mboundView0, bottomMargin);
            // Hands the item, which may be null, to the included binding. executeBindingsOn below
            // then runs that binding at once, inside this pass.
            this.mboundView4.setViewModel(item);
            this.separator.setVisibility(separatorAndroidVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemSubtitle);
        }
        executeBindingsOn(mboundView4);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean itemJavaLangObjectNull = false;
        // The item is read into a local once, so it can't change between the null check and the
        // call. With no item, both clicks do nothing.
        ResMenuThumbsViewModel item = mItem;

        itemJavaLangObjectNull = (item) != (null);
        switch (sourceId) {
            case 1: {
                if (itemJavaLangObjectNull) {
                    item.openAll();
                }
                break;
            }
            case 2: {
                if (itemJavaLangObjectNull) {
                    item.dismiss();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemResMenuThumbBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResMenuThumbBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's marker string, so a view from another
        // layout can't be bound by mistake.
        if (!"layout/item_res_menu_thumb_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new ItemResMenuThumbBinding(bindingComponent, view);
    }
}
