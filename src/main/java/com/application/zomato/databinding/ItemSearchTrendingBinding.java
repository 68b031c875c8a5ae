/*
 * Binds a SectionHeaderViewModel to a header row of an icon-font text, a NitroTextView, a text
 * button and an icon inside a root ConstraintLayout. Setting the item, or a property change on it,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits,
 * refetches the flagged values and writes them to the views. A click on the button reaches
 * _internalCallbackOnClick, which calls onSeeAllClick on the current item.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemSearchTrendingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings finds the five views by binding tag alone.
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
    public final com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView subtitleIconText;
    // variables
    @Nullable
    private com.application.zomato.search.trending.ui2.SectionHeaderViewModel item;
    /**
     * Holds eight bits per the flag mapping below and is guarded by synchronized(this). Only
     * invalidateAll sets 0x80, which is in every mask.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemSearchTrendingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives the base class one observed slot, slot 0, which holds the item.
        super(bindingComponent, root, 1);
        // Returns the five tagged views indexed by binding number, with the root at index 0; the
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
        this.subtitleIconText = (com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView) bindings[1];
        this.subtitleIconText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which also attaches the button's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With 0x80 set, every mask below matches, so all values are fetched and the
                // button listener is attached.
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
            if (823 == variableId) {
                setItem((com.application.zomato.search.trending.ui2.SectionHeaderViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.application.zomato.search.trending.ui2.SectionHeaderViewModel item) {
        // Moves observed slot 0 to the new item, so only its property changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.application.zomato.search.trending.ui2.SectionHeaderViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateDirtyFlag((com.application.zomato.search.trending.ui2.SectionHeaderViewModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the item to its dirty flag (see the flag mapping below)
    private boolean updateDirtyFlag(com.application.zomato.search.trending.ui2.SectionHeaderViewModel object, int fieldId) {
        // fieldId 0 and setItem share bit 0x1, which every mask includes, so either one rebinds
        // all views.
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
        // Ids 766, 294 and 298 set bits 0x4, 0x8 and 0x10, all inside mask 0x9d, so any one of
        // them refetches the icon-font text as a whole.
        if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 711) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so changes that arrive during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.application.zomato.search.trending.ui2.SectionHeaderViewModel item = this.item;
        java.lang.String itemShowAllText = null;
        java.lang.String itemTitleText = null;
        java.lang.String itemSubtitleIconText = null;
        java.lang.String[] itemSpanTexts = null;
        int[] itemSpanColors = null;
        int itemShowAllVisibility = 0;
        int itemTitleVisibility = 0;
        int itemSubtitleIconVisibility = 0;
            if ((dirtyFlags & 0xffL) != 0) {
                // The three values are fetched together because bindIconFontText takes them in one
                // call. For example, id 298 sets 0x10, and 0x10 & 0x9d is nonzero, so the title,
                // icon fonts and icon colors are all reread.
                if ((dirtyFlags & 0x9dL) != 0 && item != null) {
                    itemSpanTexts = item.getIconFonts();
                    itemSubtitleIconText = item.getTitle();
                    itemSpanColors = item.getIconColors();
                }
                if ((dirtyFlags & 0xc1L) != 0 && item != null) {
                    itemTitleText = item.getSubtitle();
                }
                // Mask 0x81 holds no property bit, so the see-all visibility and text refresh only
                // on setItem, a fieldId 0 change or invalidateAll.
                if ((dirtyFlags & 0x81L) != 0 && item != null) {
                    itemShowAllVisibility = item.getActionVisibility();
                    itemShowAllText = item.getSeeAllText();
                }
                if ((dirtyFlags & 0x83L) != 0 && item != null) {
                    // subtitleIconText takes its visibility from getTitleVisibility (bit 0x2, id
                    // 779). titleText takes getSubtitleVisibility (bit 0x20, id 711) and
                    // getSubtitle (bit 0x40, id 708).
                    itemSubtitleIconVisibility = item.getTitleVisibility();
                }
                if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                    itemTitleVisibility = item.getSubtitleVisibility();
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                    this.iconView.setVisibility(itemShowAllVisibility);
                    this.actionButton.setVisibility(itemShowAllVisibility);
                    com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.actionButton, itemShowAllText);
            }
            // Only the button gets a click listener, and only on passes started by invalidateAll.
            if ((dirtyFlags & 0x80L) != 0) {
                    this.actionButton.setOnClickListener(callback);
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    this.titleText.setVisibility(itemTitleVisibility);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleText);
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    this.subtitleIconText.setVisibility(itemSubtitleIconVisibility);
            }
            if ((dirtyFlags & 0x9dL) != 0) {
                    // Passes a null float array and false along with the text, span texts and span
                    // colors.
                    com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindIconFontText(this.subtitleIconText, itemSubtitleIconText, itemSpanTexts, itemSpanColors, (float[]) null, false);
            }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.application.zomato.search.trending.ui2.SectionHeaderViewModel item = this.item;

        boolean itemJavaLangObjectNull = false;

        // A click with no item set does nothing, and the source id is not checked because only one
        // listener exists.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onSeeAllClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.subtitleIconVisibility
        flags 2-4 (0x4L, 0x8L, 0x10L): item.subtitleIconText / spanTexts / spanColors
        flag 5 (0x20L): item.titleVisibility
        flag 6 (0x40L): item.titleText
        flag 7 (0x80L): null
    flag mapping end*/
}
