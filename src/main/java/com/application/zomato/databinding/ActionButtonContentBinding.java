/*
 * Binds an ItemViewModel to a row with a title, a featured icon, a subtitle, a separator, a
 * right-hand status text and an image. Setting the item, or a property change on it, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings then calls only the getters whose bits
 * are set and writes the matching views. Bit 0x1 stands for the item, bits 0x2 to 0x800 for the
 * single property ids in itemFieldChanged, and 0x1000 for the full refresh set by invalidateAll.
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

import com.application.zomato.R;
import com.application.zomato.nitro.home.item.viewmodel.ItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActionButtonContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The content container has an id but no binding expression. It takes slot 7, after slots
        // 0 to 6 used by the root and the tagged views.
        sViewsWithIds.put(R.id.container_action_button_content, 7);
    }
    @NonNull
    public final LinearLayout containerActionButtonContent;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final IconFont iconFont;
    @NonNull
    private final NitroTextView subtitleText;
    @NonNull
    private final NitroZSeparator separator;
    @NonNull
    private final NitroTextView rightText;
    @NonNull
    private final ImageView image;
    @Nullable
    private ItemViewModel item;

    @NonNull
    private final PercentRelativeLayout rootLayout;

    /**
     * Overwritten by invalidateAll in the constructor before any pass runs.
     */
    private long dirtyFlags = -1L;

    public ActionButtonContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 8 slots: the root at 0, the tagged views at 1 to 6, and the id-only container at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.containerActionButtonContent = (LinearLayout) bindings[7];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (NitroTextView) bindings[1];
        this.titleText.setTag(null);
        this.iconFont = (IconFont) bindings[2];
        this.iconFont.setTag(null);
        this.subtitleText = (NitroTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.separator = (NitroZSeparator) bindings[4];
        this.separator.setTag(null);
        this.rightText = (NitroTextView) bindings[5];
        this.rightText.setTag(null);
        this.image = (ImageView) bindings[6];
        this.image.setTag(null);

        setRootTag(root);
        // Queues the first full bind, so the views get the null-item defaults even before setItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is in every mask of executeBindings, so this forces every view to be
                // rewritten. Assignment also discards any earlier bits.
                dirtyFlags = 0x1000L;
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
        if (819 == variableId) {
            setItem((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ItemViewModel Item) {
        // Local id 0 is the case onFieldChange routes to itemFieldChanged.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the item refreshes every view.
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
        // Field id 0 shares bit 0x1 with setItem and so refreshes the whole row.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 773) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 707) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 609) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 472) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other property id is ignored and no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // With a null item these stay null, 0 and false: texts are set to null, colours to 0, and
        // every setVisible call gets false.
        String itemTitle = null;
        String itemSubtitle = null;
        String itemStatusText = null;
        String itemImageUrl = null;
        boolean itemFeatured = false;
        int itemSubtitleColor = 0;
        boolean itemHasSubtitle = false;
        boolean itemHasDeeplink = false;
        int itemStatusColor = 0;
        boolean itemDeeplinkEnabled = false;
        int itemSpanSize = 0;
        ItemViewModel Item = item;

        // 0x1fff spans the bits 0x1 to 0x1000; when none is set, the item is not queried.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each mask joins 0x1000, the property's own bit and 0x1. For example, 0x1041 = 0x1000
            // | 0x40 (field 609) | 0x1, so hasDeeplink is read on a full refresh, a new item or a
            // change to field 609.
            if ((dirtyFlags & 0x1041L) != 0 && Item != null) {
                itemHasDeeplink = Item.hasDeeplink();
            }
            if ((dirtyFlags & 0x1101L) != 0 && Item != null) {
                itemStatusColor = Item.getStatusColor();
            }
            // isDeeplinkEnabled decides whether rightText is shown. hasDeeplink, read above,
            // controls only the separator.
            if ((dirtyFlags & 0x1201L) != 0 && Item != null) {
                itemDeeplinkEnabled = Item.isDeeplinkEnabled();
            }
            if ((dirtyFlags & 0x1009L) != 0 && Item != null) {
                itemSubtitle = Item.getSubtitle();
            }
            if ((dirtyFlags & 0x1081L) != 0 && Item != null) {
                itemStatusText = Item.getStatusText();
            }
            if ((dirtyFlags & 0x1021L) != 0 && Item != null) {
                itemHasSubtitle = Item.hasSubtitle();
            }
            if ((dirtyFlags & 0x1005L) != 0 && Item != null) {
                itemFeatured = Item.isFeatured();
            }
            if ((dirtyFlags & 0x1011L) != 0 && Item != null) {
                itemSubtitleColor = Item.getSubtitleColor();
            }
            if ((dirtyFlags & 0x1003L) != 0 && Item != null) {
                itemTitle = Item.getTitle();
            }
            // 0x1c01 holds both 0x400 (field 306) and 0x800 (field 472). A change to either
            // re-reads span size and image URL together, since both go into the same image call.
            if ((dirtyFlags & 0x1c01L) != 0 && Item != null) {
                itemSpanSize = Item.getSpanSize();
                itemImageUrl = Item.getImageUrl();
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when the value it
        // shows may have changed.
        if ((dirtyFlags & 0x1003L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            ImageBindingAdapter.setVisible(this.iconFont, itemFeatured);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.subtitleText.setTextColor(itemSubtitleColor);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // subtitleText gets its text, colour and visibility under three separate bits, so
            // toggling its visibility does not set its text again.
            ImageBindingAdapter.setVisible(this.subtitleText, itemHasSubtitle);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            ImageBindingAdapter.setVisible(this.separator, itemHasDeeplink);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.rightText, itemStatusText);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.rightText.setTextColor(itemStatusColor);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            ImageBindingAdapter.setVisible(this.rightText, itemDeeplinkEnabled);
        }
        if ((dirtyFlags & 0x1c01L) != 0) {
            ViewBindingAdapters.bindImageNoCallback(this.image, itemImageUrl, itemSpanSize);
        }
    }
}
