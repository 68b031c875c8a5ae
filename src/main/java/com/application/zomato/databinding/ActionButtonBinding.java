/*
 * Keeps an action-button row in step with an ItemViewModel. setItem, or a property change on the
 * item, ORs a bit into dirtyFlags and requests a rebind. executeBindings later calls only the
 * getters whose bits are set and writes the matching values into the six bound views. Bit 0x1
 * stands for the item itself, bits 0x2 to 0x1000 each stand for one property id listed in
 * itemFieldChanged, and 0x2000 is the full-refresh bit set by invalidateAll. The setters and the
 * binding pass change dirtyFlags only inside synchronized(this).
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.item.viewmodel.ItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActionButtonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression. The numbers are their slots in the
        // array mapBindings fills, placed after slots 0 to 6 used by the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 7);
        sViewsWithIds.put(R.id.container_action_button_content, 8);
    }
    @NonNull
    public final LinearLayout containerActionButtonContent;
    @NonNull
    private final ImageView leftImage;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final IconFont iconFont;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final NitroZSeparator separator;
    @NonNull
    private final ImageView rightImage;
    @NonNull
    public final PercentRelativeLayout layoutContainer;
    @Nullable
    private ItemViewModel item;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor replaces it through invalidateAll before any
     * pass runs.
     */
    private long dirtyFlags = -1L;

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree once and returns 9 slots: the root at 0, the tagged
        // views at 1 to 6, and the two id-only views at 7 and 8 as given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.containerActionButtonContent = (LinearLayout) bindings[8];
        this.layoutContainer = (PercentRelativeLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftImage = (ImageView) bindings[1];
        this.leftImage.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.iconFont = (IconFont) bindings[3];
        this.iconFont.setTag(null);
        this.subtitleText = (NitroTextView) bindings[4];
        this.subtitleText.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.separator.setTag(null);
        this.rightImage = (ImageView) bindings[6];
        this.rightImage.setTag(null);

        // setRootTag links the root view to this binding. invalidateAll then queues the first full
        // bind, so the views get the null-item defaults even if setItem is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 appears in every mask tested in executeBindings, so the next pass
                // rewrites every view. Plain assignment also drops any bits that were already set.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 819 is the only variable id accepted here. Any other id leaves the binding untouched and
        // returns false.
        if (819 == variableId) {
            setItem((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemViewModel Item) {
        // Registers a property-change listener on the item under local id 0, the case
        // onFieldChange routes to itemFieldChanged.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new item refreshes all views on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return itemFieldChanged((ItemViewModel) object, fieldId);
        }
        return false;
    }
    // maps the changed property id of the item to its dirty flag
    private boolean itemFieldChanged(ItemViewModel item, int fieldId) {
        // Field id 0 maps to 0x1, the same bit setItem uses, so it refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 773) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 697) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 774) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 707) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 472) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Any other property id returns false and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // When the item is null these defaults reach the views: null texts and URLs, colour 0,
        // visibility 0 and false for every setVisible call.
        String itemLeftImageUrl = null;
        String itemTitle = null;
        String itemSubtitle = null;
        String itemImageUrl = null;
        int itemLeftImageVisibility = 0;
        boolean itemFeatured = false;
        boolean itemIsPending = false;
        int itemSubtitleColor = 0;
        boolean itemHasSubtitle = false;
        boolean itemHasDeeplink = false;
        int itemSpanSize = 0;
        int itemTitleColor = 0;
        int titleTextColor = 0;
        ItemViewModel Item = item;

        // 0x3fff covers the bits 0x1 through 0x2000; if none of them is set, the item is not
        // queried at all.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask joins 0x2000, the property's own bit and 0x1. For example, 0x2401 = 0x2000
            // | 0x400 (field 609) | 0x1, so hasDeeplink is read only on a full refresh, a new item
            // or a change to field 609.
            if ((dirtyFlags & 0x2401L) != 0 && Item != null) {
                itemHasDeeplink = Item.hasDeeplink();
            }
            if ((dirtyFlags & 0x2081L) != 0 && Item != null) {
                itemSubtitle = Item.getSubtitle();
            }
            if ((dirtyFlags & 0x2201L) != 0 && Item != null) {
                itemHasSubtitle = Item.hasSubtitle();
            }
            if ((dirtyFlags & 0x2041L) != 0 && Item != null) {
                itemFeatured = Item.isFeatured();
            }
            // The title colour is tied to two property bits, 0x10 and 0x20, plus the item bit. The
            // branch chosen here decides whether getTitleColor is called further down.
            if ((dirtyFlags & 0x2031L) != 0) {
                if (Item != null) {
                    itemIsPending = Item.isPending();
                }
                // 0x8000: dark title colour, 0x4000: the item's own title colour
                if (itemIsPending) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The left image URL follows field 30 (bit 0x2) and its visibility follows field 29
            // (bit 0x4), so the two are refreshed independently.
            if ((dirtyFlags & 0x2003L) != 0 && Item != null) {
                itemLeftImageUrl = Item.getLeftImageUrl();
            }
            if ((dirtyFlags & 0x2101L) != 0 && Item != null) {
                itemSubtitleColor = Item.getSubtitleColor();
            }
            if ((dirtyFlags & 0x2005L) != 0 && Item != null) {
                itemLeftImageVisibility = Item.getLeftImageVisibility();
            }
            if ((dirtyFlags & 0x2009L) != 0 && Item != null) {
                itemTitle = Item.getTitle();
            }
            // Fields 306 (0x800) and 472 (0x1000) each cause span size and image URL to be read
            // together, because bindImageNoCallback takes both in one call.
            if ((dirtyFlags & 0x3801L) != 0 && Item != null) {
                itemSpanSize = Item.getSpanSize();
                itemImageUrl = Item.getImageUrl();
            }
        }
        // Example: setItem with a non-pending item leaves 0x1, and the block above adds 0x4000, so
        // getTitleColor supplies the text colour. A pending item adds 0x8000 instead, and the
        // resource colour is used.
        if ((dirtyFlags & 0x4000L) != 0 && Item != null) {
            itemTitleColor = Item.getTitleColor();
        }
        if ((dirtyFlags & 0x2031L) != 0) {
            // With a null item, itemIsPending stays false and itemTitleColor stays 0, so the title
            // colour is set to 0.
            titleTextColor = itemIsPending ? getColorFromResource(this.titleText, R.color.black_dark_gradient) : itemTitleColor;
        }
        // Each write uses the same mask as its read above, so a view is touched only when the
        // value it shows may have changed.
        if ((dirtyFlags & 0x2003L) != 0) {
            ImageBindingAdapter.loadImageLeft(this.leftImage, itemLeftImageUrl);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            this.leftImage.setVisibility(itemLeftImageVisibility);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x2031L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            ImageBindingAdapter.setVisible(this.iconFont, itemFeatured);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            this.subtitleText.setTextColor(itemSubtitleColor);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            ImageBindingAdapter.setVisible(this.subtitleText, itemHasSubtitle);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            ImageBindingAdapter.setVisible(this.separator, itemHasDeeplink);
        }
        if ((dirtyFlags & 0x3801L) != 0) {
            ViewBindingAdapters.bindImageNoCallback(this.rightImage, itemImageUrl, itemSpanSize);
        }
    }
}
