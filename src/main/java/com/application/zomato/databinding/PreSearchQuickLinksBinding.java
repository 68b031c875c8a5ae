/*
 * Binds a four-slot quick-links layout to a SuggestionListViewModel; each slot is an icon plus a
 * title, read from the model by index 0 to 3. setItem or a whole-object change sets dirty bit 0,
 * and invalidateAll sets bit 1. executeBindings then reads every slot's image URL, text and
 * visibility in a single pass and applies them. It attaches the four icon click listeners only on
 * the bit-1 pass. Each listener carries a source id, and _internalCallbackOnClick turns it back
 * into the slot index passed to onItemClick.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionListViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class PreSearchQuickLinksBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped. All nine views (the root, four icons and four titles) are found
     * through binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final NitroTextView firstTitle;
    @NonNull
    public final NitroTextView secondTitle;
    @NonNull
    public final NitroTextView thirdTitle;
    @NonNull
    public final NitroTextView fourthTitle;
    @Nullable
    private SuggestionListViewModel item;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;

    public PreSearchQuickLinksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Odd indices hold icons and even indices from 2 hold titles, so slot n uses icon 2n+1 and
        // title 2n+2. For example, slot 2 is thirdIcon at 5 and thirdTitle at 6.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[7];
        this.fourthIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTitle = (NitroTextView) bindings[2];
        this.firstTitle.setTag(null);
        this.secondTitle = (NitroTextView) bindings[4];
        this.secondTitle.setTag(null);
        this.thirdTitle = (NitroTextView) bindings[6];
        this.thirdTitle.setTag(null);
        this.fourthTitle = (NitroTextView) bindings[8];
        this.fourthTitle.setTag(null);
        this.setRootTag(root);
        // The numbers are callback source ids handled in _internalCallbackOnClick.
        this.firstClickListener = new OnClickListener(this, 4);
        // Source ids do not follow the field names. As executeBindings shows, firstIcon gets the
        // listener with id 1, secondIcon id 2, thirdIcon id 3 and fourthIcon id 4.
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 1);
        this.fourthClickListener = new OnClickListener(this, 3);
        // This sets the flags to bit 1 alone before the first pass, so the initial -1 never
        // reaches executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1 right after construction.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This binding accepts the same variable id, 819, as the drop-down binding; any other id
        // returns false.
        if (819 == variableId) {
            this.setItem((SuggestionListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable SuggestionListViewModel Item) {
        // The list model becomes observable slot 0, and the previous list's registration is
        // dropped.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onItemChange((SuggestionListViewModel)object, fieldId);
        }
    }

    private boolean onItemChange(SuggestionListViewModel Item, int fieldId) {
        // Only the all-properties id 0 marks the item dirty; notifications for single properties
        // return false and do not rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String fourthTitleText = null;
        String secondTitleText = null;
        String thirdTitleText = null;
        String secondImageUrl = null;
        String fourthImageUrl = null;
        String firstImageUrl = null;
        String thirdImageUrl = null;
        String firstTitleText = null;
        int fourthVisibility = 0;
        int firstVisibility = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes flagged during this pass
            // are kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SuggestionListViewModel currentItem = this.item;
        // Bit 0 marks a changed item, bit 1 the first binding pass.
        if ((dirtyFlags & 3L) != 0L && currentItem != null) {
            // Every getter takes a slot index: getTitleAt supplies the image URLs and
            // getSubtitleAt supplies the texts.
            fourthTitleText = currentItem.getSubtitleAt(3);
            secondTitleText = currentItem.getSubtitleAt(1);
            thirdTitleText = currentItem.getSubtitleAt(2);
            secondImageUrl = currentItem.getTitleAt(1);
            fourthImageUrl = currentItem.getTitleAt(3);
            firstImageUrl = currentItem.getTitleAt(0);
            thirdImageUrl = currentItem.getTitleAt(2);
            firstTitleText = currentItem.getSubtitleAt(0);
            // Each slot's visibility value is applied to both its icon and its title, so a slot is
            // shown or hidden as one unit.
            thirdVisibility = currentItem.getSubtitleVisibility(2);
            secondVisibility = currentItem.getSubtitleVisibility(1);
            fourthVisibility = currentItem.getSubtitleVisibility(3);
            firstVisibility = currentItem.getSubtitleVisibility(0);
        }

        // With no item, every visibility stays 0, which is View.VISIBLE, and every URL and text is
        // null, so all four slots show up empty.
        if ((dirtyFlags & 3L) != 0L) {
            this.firstIcon.setVisibility(firstVisibility);
            ImageBindingAdapter.setImageUrl(this.firstIcon, firstImageUrl, false);
            this.secondIcon.setVisibility(secondVisibility);
            ImageBindingAdapter.setImageUrl(this.secondIcon, secondImageUrl, false);
            this.thirdIcon.setVisibility(thirdVisibility);
            ImageBindingAdapter.setImageUrl(this.thirdIcon, thirdImageUrl, false);
            this.fourthIcon.setVisibility(fourthVisibility);
            ImageBindingAdapter.setImageUrl(this.fourthIcon, fourthImageUrl, false);
            TextViewBindingAdapter.setText(this.firstTitle, firstTitleText);
            this.firstTitle.setVisibility(firstVisibility);
            TextViewBindingAdapter.setText(this.secondTitle, secondTitleText);
            this.secondTitle.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.thirdTitle, thirdTitleText);
            this.thirdTitle.setVisibility(thirdVisibility);
            TextViewBindingAdapter.setText(this.fourthTitle, fourthTitleText);
            this.fourthTitle.setVisibility(fourthVisibility);
        }

        if ((dirtyFlags & 2L) != 0L) {
            // firstIcon's listener has source id 1, which becomes onItemClick(0). Likewise second
            // maps to 2 and then 1, third to 3 and then 2, and fourth to 4 and then 3, so each
            // icon reports its own slot. Titles and the root get no listener.
            this.firstIcon.setOnClickListener(this.thirdClickListener);
            this.secondIcon.setOnClickListener(this.secondClickListener);
            this.thirdIcon.setOnClickListener(this.fourthClickListener);
            this.fourthIcon.setOnClickListener(this.firstClickListener);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        SuggestionListViewModel Item;
        boolean hasItem;
        // The slot index is the source id minus one. Any other id matches no case and nothing
        // happens.
        switch(sourceId) {
            case 1:
                // The list is read at tap time; with no item set, the tap is ignored.
                Item = this.item;
                hasItem = Item != null;
                if (hasItem) {
                    Item.onItemClick(0);
                }
                break;
            case 2:
                Item = this.item;
                hasItem = Item != null;
                if (hasItem) {
                    Item.onItemClick(1);
                }
                break;
            case 3:
                Item = this.item;
                hasItem = Item != null;
                if (hasItem) {
                    Item.onItemClick(2);
                }
                break;
            case 4:
                Item = this.item;
                hasItem = Item != null;
                if (hasItem) {
                    Item.onItemClick(3);
                }
        }

    }

    @NonNull
    public static PreSearchQuickLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PreSearchQuickLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_pre_search_quick_links, and its binding is returned as
        // this type.
        return (PreSearchQuickLinksBinding)DataBindingUtil.inflate(inflater, R.layout.layout_pre_search_quick_links, root, attachToRoot, bindingComponent);
    }
}
