/*
 * Binds one FAQ section row to a SearchActionViewModel, filling a title, a subtitle, an expand
 * arrow, three images and a click handler on the whole row. onChangeItem maps each observed field
 * id to its own bit in mDirtyFlags. executeBindings snapshots and clears those bits, re-reads only
 * the getters behind set bits, and updates just the matching views. Bit 0x1000 is the
 * full-invalidate bit and 0x1 marks a new item or a catch-all change; every per-view mask contains
 * both, so either one refreshes the whole row.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.viewmodel.SearchActionViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class FaqSectionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final IconFont arrowIcon;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    // variables
    @Nullable
    private SearchActionViewModel item;

    public FaqSectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, filled by setItem through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Seven views fill slots 0 to 6; sViewsWithIds is null because every view here is located
        // through its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.arrowIcon = (IconFont) bindings[2];
        this.arrowIcon.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (NitroTextView) bindings[1];
        this.subtitleText.setTag(null);
        this.imageOne = (ImageView) bindings[4];
        this.imageOne.setTag(null);
        this.imageTwo = (ImageView) bindings[5];
        this.imageTwo.setTag(null);
        this.imageThree = (ImageView) bindings[6];
        this.imageThree.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil lookups on it return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x1000 is included in every mask that executeBindings
                // tests, so it alone forces a full bind.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (819 == variableId) {
            setItem((SearchActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable SearchActionViewModel Item) {
        // Moves observation in slot 0 to the new item, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new item re-reads all twelve getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SearchActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SearchActionViewModel Item, int fieldId) {
        // Field id 0 is the catch-all notification and is handled the same way as a new item.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 778) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 766) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 722) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 242) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 600) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 599) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unbound fields are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemTitle = null;
        java.lang.String itemCheckedIconfontUpArrowBgIconfontDownArrowBg = null;
        DebouncedClickListener itemBuildClickHandler = null;
        java.lang.CharSequence itemSubtitle = null;
        java.lang.String itemImageOneUrl = null;
        java.lang.String itemImageTwoUrl = null;
        java.lang.String itemImageThreeUrl = null;
        int itemTitleVisibility = 0;
        int itemImageOneVisibility = 0;
        int itemImageTwoVisibility = 0;
        int itemImageThreeVisibility = 0;
        int itemCheckedColorGreenColorButtonGrey = 0;
        int itemSubtitleTextViewType = 0;
        boolean itemChecked = false;
        SearchActionViewModel item = this.item;

        // 0x1fff is every bit this binding uses; when none is set, all reads and view updates are
        // skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // imageTwo's visibility value comes from getSubtitleVisibility and is read only
                // when bit 0x100, 0x1 or 0x1000 is set; a null item leaves it 0.
                if ((dirtyFlags & 0x1101L) != 0 && item != null) {
                    // read item.imageTwoVisibility
                    itemImageTwoVisibility = item.getSubtitleVisibility();
                }
                if ((dirtyFlags & 0x1041L) != 0 && item != null) {
                    // read item.imageOneVisibility
                    itemImageOneVisibility = item.getIconVisibility();
                }
                if ((dirtyFlags & 0x1005L) != 0 && item != null) {
                    // read item.subtitle
                    itemSubtitle = item.getName();
                }
                if ((dirtyFlags & 0x1401L) != 0 && item != null) {
                    // read item.imageThreeVisibility
                    itemImageThreeVisibility = item.getTagVisibility();
                }
                if ((dirtyFlags & 0x1201L) != 0 && item != null) {
                    // read item.imageTwoUrl
                    itemImageTwoUrl = item.getFirstTag();
                }
                if ((dirtyFlags & 0x1011L) != 0 && item != null) {
                    // read item.titleVisibility
                    itemTitleVisibility = item.getTitleVisibility();
                }
                if ((dirtyFlags & 0x1801L) != 0 && item != null) {
                    // read item.imageThreeUrl
                    itemImageThreeUrl = item.getSecondTag();
                }
                if ((dirtyFlags & 0x1081L) != 0 && item != null) {
                    // read item.imageOneUrl
                    itemImageOneUrl = item.getImageUrl();
                }
            if((dirtyFlags & 0x1009L) != 0) {
                // A null item leaves itemChecked false, so the arrow is drawn in its unchecked
                // style.
                if (item != null) {
                    // read item.checked
                    itemChecked = item.isChecked();
                }
                if(itemChecked) {
                        // These branch bits exist only on the local copy and are not written back
                        // to mDirtyFlags.
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }

                // Example: checked gives the green color and the up-arrow glyph string, unchecked
                // gives button grey and the down arrow; both resources are resolved through the
                // arrow icon's own context.
                itemCheckedColorGreenColorButtonGrey = ((itemChecked) ? (getColorFromResource(this.arrowIcon, R.color.z_color_green)) : (getColorFromResource(this.arrowIcon, R.color.z_color_button_grey)));
                itemCheckedIconfontUpArrowBgIconfontDownArrowBg = ((itemChecked) ? (this.arrowIcon.getResources().getString(R.string.iconfont_up_arrow_bg)) : (this.arrowIcon.getResources().getString(R.string.iconfont_down_arrow_bg)));
            }
                // The click handler has no field id of its own, so it is rebuilt only for a new
                // item, a catch-all change or invalidateAll.
                if ((dirtyFlags & 0x1001L) != 0 && item != null) {
                    // read item.buildClickHandler
                    itemBuildClickHandler = item.buildClickHandler();
                }
                if ((dirtyFlags & 0x1003L) != 0 && item != null) {
                    // read item.subtitleTextViewType
                    itemSubtitleTextViewType = item.getLineSpacing();
                }
                if ((dirtyFlags & 0x1021L) != 0 && item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // The glyph is plain text set on an IconFont view, so swapping the string swaps the
            // arrow's direction.
            TextViewBindingAdapter.setText(this.arrowIcon, itemCheckedIconfontUpArrowBgIconfontDownArrowBg);
            this.arrowIcon.setTextColor(itemCheckedColorGreenColorButtonGrey);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.titleText.setVisibility(itemTitleVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // The listener goes on the whole row, so a tap anywhere in it runs the item's handler;
            // a null item leaves the row with a null listener.
            this.rootLayout.setOnClickListener(itemBuildClickHandler);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // The value from getLineSpacing is passed in as the subtitle's text view type.
            this.subtitleText.setTextViewType(itemSubtitleTextViewType);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.imageOne.setVisibility(itemImageOneVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // Each image is loaded by URL through ImageBindingAdapter, independently of the
            // visibility set just above.
            ImageBindingAdapter.loadImage(this.imageOne, itemImageOneUrl);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            this.imageTwo.setVisibility(itemImageTwoVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            ImageBindingAdapter.loadImage(this.imageTwo, itemImageTwoUrl);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.imageThree.setVisibility(itemImageThreeVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ImageBindingAdapter.loadImage(this.imageThree, itemImageThreeUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @NonNull
    public static FaqSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqSectionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails with a RuntimeException.
        if (!"layout/faq_section_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqSectionItemBinding(bindingComponent, view);
    }
}
