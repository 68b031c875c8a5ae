/*
 * Binds a SuggestionTextViewModel to a header row that holds a title, an icon-font subtitle, a
 * text button and an icon inside a root ConstraintLayout. setItem and property changes from the
 * observed item set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, refetches only the flagged values from the item and applies them. The button and the icon
 * each get their own click listener, and _internalCallbackOnClick sends either click to
 * onSeeAllClick on the current item. bind checks the root's layout tag before building the
 * binding.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSearchSuggestionAdHeaderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no id-only views and locates the
     * five views by binding tag alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont iconView;
    @NonNull
    public final com.zomato.ui.android.buttons.ZTextButton actionButton;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView subtitleText;
    // variables
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel item;
    /**
     * Holds eight bits, listed in the flag mapping at the end, and is used only under
     * synchronized(this). Only invalidateAll sets 0x80, which is part of every mask.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackOne;
    /**
     * callbackOne (source id 1) is attached to the button and this one (source id 2) to the icon,
     * and _internalCallbackOnClick tells them apart by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackTwo;

    public ItemSearchSuggestionAdHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives the base class one observed slot, slot 0, which setItem fills with the item.
        super(bindingComponent, root, 1);
        // Returns the five tagged views indexed by binding number, with index 0 the root; the
        // casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.iconView = (com.zomato.ui.android.IconFonts.IconFont) bindings[4];
        this.iconView.setTag(null);
        this.actionButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[3];
        this.actionButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView) bindings[1];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        callbackOne = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Both listeners are created once here and attached on the first executeBindings pass.
        callbackTwo = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 sits in every mask below, so the first pass refetches all six values and
                // attaches both click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only variable id 823, cast to SuggestionTextViewModel; other ids return
            // false without changing anything.
            if (823 == variableId) {
                setItem((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel item) {
        // Re-points observed slot 0 at the new item, so its property changes reach onFieldChange
        // and the old item's changes no longer do.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // Bit 0x1 is in every fetch mask, so a new item, null included, refreshes all six
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the item to its dirty flag (see the flag mapping below)
    private boolean updateDirtyFlag(com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel object, int fieldId) {
        // fieldId 0 sets the same bit as setItem, so a whole-object change rebinds every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 779) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 711) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        // For example, id 11 sets 0x20, which only mask 0xa1 contains, so the next pass refetches
        // getDeeplinkVisibility and applies it to both the icon and the button.
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        // Unlisted ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change that arrives during the pass stays
        // set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the item cannot change between the null checks and the getter
        // calls below.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel item = this.item;
        // With a null item these stay null and 0 (View.VISIBLE), and those defaults are still
        // applied to the views.
        java.lang.String itemActionText = null;
        java.lang.String itemTitleText = null;
        java.lang.String itemSubtitleText = null;
        int itemActionVisibility = 0;
        int itemTitleVisibility = 0;
        int itemSubtitleVisibility = 0;
            // 0xff covers all eight bits, so the getter block is skipped only when nothing is
            // dirty.
            if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0x91L) != 0 && item != null) {
                    itemTitleText = item.getTitleText();
                }
                if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                    itemActionVisibility = item.getDeeplinkVisibility();
                }
                if ((dirtyFlags & 0x83L) != 0 && item != null) {
                    itemSubtitleVisibility = item.getTextVisibility();
                }
                if ((dirtyFlags & 0x85L) != 0 && item != null) {
                    itemSubtitleText = item.getTextContent();
                }
                if ((dirtyFlags & 0xc1L) != 0 && item != null) {
                    itemActionText = item.getSeeAllLabel();
                }
                if ((dirtyFlags & 0x89L) != 0 && item != null) {
                    itemTitleVisibility = item.getTitleVisibility();
                }
            }
            // The button and its icon share one visibility value, so they always show and hide
            // together.
            if ((dirtyFlags & 0xa1L) != 0) {
                    this.iconView.setVisibility(itemActionVisibility);
                    this.actionButton.setVisibility(itemActionVisibility);
            }
            // Only invalidateAll sets 0x80, so the listeners are set on the first pass and not on
            // later item changes.
            if ((dirtyFlags & 0x80L) != 0) {
                    this.iconView.setOnClickListener(callbackTwo);
                    this.actionButton.setOnClickListener(callbackOne);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    // The button text goes through RestaurantSnippetViewModel.bindButtonText
                    // rather than a plain setText.
                    com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.actionButton, itemActionText);
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    this.titleText.setVisibility(itemTitleVisibility);
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleText);
            }
            // subtitleText takes its visibility from getTextVisibility (bit 0x2, id 779) and its
            // text from getTextContent (bit 0x4, id 766).
            if ((dirtyFlags & 0x83L) != 0) {
                    this.subtitleText.setVisibility(itemSubtitleVisibility);
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleText);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the button and source 2 the icon. Both branches call onSeeAllClick, and a
        // click with no item set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean itemJavaLangObjectNull = false;
                com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onSeeAllClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean itemJavaLangObjectNull = false;
                com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionTextViewModel item = this.item;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onSeeAllClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemSearchSuggestionAdHeaderBinding bind(@NonNull android.view.View view) {
        // Uses DataBindingUtil's default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchSuggestionAdHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the item_search_suggestion_ad_header layout tag; otherwise a
        // RuntimeException that names the tag found is thrown.
        if (!"layout/item_search_suggestion_ad_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchSuggestionAdHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.subtitleVisibility
        flag 2 (0x4L): item.subtitleText
        flag 3 (0x8L): item.titleVisibility
        flag 4 (0x10L): item.titleText
        flag 5 (0x20L): item.actionVisibility
        flag 6 (0x40L): item.actionText
        flag 7 (0x80L): null
    flag mapping end*/
}
