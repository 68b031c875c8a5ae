/*
 * Binds a SectionHeaderViewModel to a header row made of a container, an image, a title, a
 * subtitle, an action button and a separator. Setting the model, or a change event from it, sets
 * bits in mDirtyFlags and calls requestRebind, which leads to executeBindings. executeBindings
 * copies and clears those bits, calls only the model getters whose mask overlaps them, and then
 * writes each value to its view under the same mask. Bit 0x1 stands for a new model or an
 * all-properties event, and bit 0x1000 for full invalidation; every mask holds both bits, so
 * either one refreshes every view. Instances come from bind, applied to a view whose tag marks
 * this layout.
 */
package com.zomato.ui.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;

public class ItemHeaderLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ZTextButton actionButton;
    @NonNull
    public final ZImageView image;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView title;
    /**
     * Starts as -1 (all bits set) and becomes 0x1000 when the constructor calls invalidateAll.
     * Every change to it happens under the instance lock, so setters, change events and
     * executeBindings always work on one consistent set of bits.
     */
    private long mDirtyFlags = -1;
    /**
     * Current view model. When it is null, every value in executeBindings keeps its default: text
     * is cleared, padding is 0, and the image, action button, subtitle and separator are set to
     * GONE.
     */
    private SectionHeaderViewModel mData;

    public ItemHeaderLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields; the view model is registered as local field 0
        // in setData.
        super(bindingComponent, root, 1);
        // Collects the 6 tagged views into an array indexed by binding position. Both lookup
        // tables are null, so only tagged views are gathered.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButton = (ZTextButton) bindings[3];
        // Once a view is mapped, its lookup tag has done its job, so it is cleared from each view
        // in turn.
        this.actionButton.setTag(null);
        this.image = (ZImageView) bindings[1];
        this.image.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (NitroTextView) bindings[4];
        this.subtitle.setTag(null);
        this.separator = (NitroZSeparator) bindings[5];
        this.separator.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Schedules the first binding pass, with every view refreshed.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning here drops any other pending bits instead of OR-ing them in. This is
            // harmless because every mask in executeBindings includes 0x1000.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewmodel is the generated id of the data variable. Any other id is refused by returning
        // false.
        if (BR.viewmodel == variableId) {
            setData((SectionHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SectionHeaderViewModel Data) {
        // Subscribes this binding to the model's property-change events as local field 0, so later
        // changes arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to observers of this binding under BR.viewmodel. The
        // following rebind sees bit 0x1, so every view is refreshed from the new model.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeData((SectionHeaderViewModel) object, fieldId);
        }
        return false;
    }

    // field ids are the generated BR property ids of the view model
    private boolean onChangeData(SectionHeaderViewModel Data, int fieldId) {
        // Field id 0 means all properties changed and sets bit 0x1, which every mask includes.
        // Each other id sets one bit; ids BR.imageUrl and BR.countryId (bits 0x8 and 0x10) both feed mask 0x1019.
        // Unknown ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.bottomMargin) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.showImageView) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.imageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.countryId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.onActionClickListener) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.actionTextVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.actionText) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.subTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.subTitleVisibility) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.showSeparator) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when data is null. Each one is written to a view only when that view's
        // mask matches.
        int dataBottomMargin = 0;
        String dataTag = null;
        View.OnClickListener dataClickListener = null;
        boolean dataHasActionText = false;
        int dataActionVisibility = 0;
        String dataSubtitle = null;
        boolean dataSeparatorVisible = false;
        int dataSeparatorVisibility = 0;
        String dataActionText = null;
        String dataTitle = null;
        boolean dataHasTagOrRank = false;
        int dataRank = 0;
        int dataTagOrRankVisible = 0;
        boolean dataHasSubtitle = false;
        int dataSubtitleVisible = 0;
        SectionHeaderViewModel data = mData;

        // 0x1fff covers bits 0x1 through 0x1000; when none of them is set, no getter is called.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: 0x1003 = 0x1000 | 0x2 | 0x1. Bottom padding is reread only on full
            // invalidation, a new view model, or field id BR.bottomMargin.
            if (((dirtyFlags & 0x1003L) != 0)) {
                if (data != null) {
                    // read data.bottomPadding
                    dataBottomMargin = data.getBottomPadding();
                }
            }
            // Tag and rank are re-read together because setTagOrRankImage takes both.
            if (((dirtyFlags & 0x1019L) != 0)) {
                if (data != null) {
                    // read data.tag
                    dataTag = data.getTag();
                    // read data.rank
                    dataRank = data.getRank();
                }
            }
            if (((dirtyFlags & 0x1041L) != 0)) {
                if (data != null) {
                    // read data.clickListener
                    dataClickListener = data.getClickListener();
                }
            }
            // Example: an actionTextVisibility event sets 0x80, and 0x80 & 0x1081 = 0x80, so
            // hasActionText is re-read and turned into VISIBLE or GONE.
            if (((dirtyFlags & 0x1081L) != 0)) {
                if (data != null) {
                    // read data.hasActionText
                    dataHasActionText = data.hasActionText();
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (dataHasActionText) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read data.hasActionText ? View.VISIBLE : View.GONE
                dataActionVisibility = ((dataHasActionText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x1201L) != 0)) {
                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }
            }
            // Example: a showSeparator event sets 0x800, and 0x800 & 0x1801 = 0x800, so
            // isSeparatorVisible is re-read.
            if (((dirtyFlags & 0x1801L) != 0)) {
                if (data != null) {
                    // read data.isSeparatorVisible
                    dataSeparatorVisible = data.isSeparatorVisible();
                }
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (dataSeparatorVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }


                // read data.isSeparatorVisible ? View.VISIBLE : View.GONE
                dataSeparatorVisibility = ((dataSeparatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x1101L) != 0)) {
                if (data != null) {
                    // read data.actionText
                    dataActionText = data.getActionText();
                }
            }
            if (((dirtyFlags & 0x1021L) != 0)) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }
            // The image's visibility follows hasTagOrRank and is re-read on a showImageView event
            // (0x4). A tag or rank event alone (0x8 or 0x10) gives 0 against 0x1005, so visibility
            // is not recomputed.
            if (((dirtyFlags & 0x1005L) != 0)) {
                if (data != null) {
                    // read data.hasTagOrRank
                    dataHasTagOrRank = data.hasTagOrRank();
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (dataHasTagOrRank) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read data.hasTagOrRank ? View.VISIBLE : View.GONE
                dataTagOrRankVisible = ((dataHasTagOrRank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Subtitle visibility is re-read on a subTitleVisibility event (0x400). A subTitle
            // event (0x200) gives 0 against 0x1401, so it updates only the text.
            if (((dirtyFlags & 0x1401L) != 0)) {
                if (data != null) {
                    // read data.hasSubtitle
                    dataHasSubtitle = data.hasSubtitle();
                }
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (dataHasSubtitle) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read data.hasSubtitle ? View.VISIBLE : View.GONE
                dataSubtitleVisible = ((dataHasSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Second phase: each view setter runs under the same mask that gathered its value. A view
        // is therefore touched only when its inputs may have changed, and a value left at its
        // default is never written by mistake.
        if ((dirtyFlags & 0x1041L) != 0) {

            this.actionButton.setOnClickListener(dataClickListener);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.actionButton.setVisibility(dataActionVisibility);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            RestaurantSnippetViewModel.bindButtonText(this.actionButton, dataActionText);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            this.image.setVisibility(dataTagOrRankVisible);
        }
        if ((dirtyFlags & 0x1019L) != 0) {

            ViewBindingAdapters.setTagOrRankImage(this.image, dataTag, dataRank);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // The int from getBottomPadding is widened to float for the adapter; it is 0 when data
            // is null.
            ViewBindingAdapters.setBottomPadding(this.container, (float) dataBottomMargin);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // A null subtitle or title is passed on as null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, dataSubtitle);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.subtitle.setVisibility(dataSubtitleVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.separator.setVisibility(dataSeparatorVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }

    @NonNull
    public static ItemHeaderLayoutBinding bind(@NonNull android.view.View view) {
        // Uses the default DataBindingComponent set for the whole app.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHeaderLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_header_layout_0. Any other tag, including no
        // tag, throws a RuntimeException instead of binding the view.
        if (!"layout/item_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeaderLayoutBinding(bindingComponent, view);
    }
}
