/*
 * Binds a card with a countdown timer to an ItemViewModel. setViewModel and markDirty record what
 * changed as bits in mDirtyFlags. executeBindings reads and clears those bits, then fetches only
 * the model values whose masks match and pushes them to the thumbnail, two text lines, an action
 * row and the timer. Bit 0x1000 marks a full rebind, and bit 0x1 a new view model or field id 0.
 * Every method that touches mDirtyFlags holds synchronized (this). Nine views are mapped, and the
 * content container is found by id but never bound.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.item.viewmodel.ItemViewModel;
import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CountdownActionBinding extends ViewDataBinding {

    /**
     * Null means no included layouts for mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that mapBindings locates by resource id instead of by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final NitroTextView primaryText;
    @NonNull
    public final NitroTextView secondaryText;
    @NonNull
    private final CardView card;
    @NonNull
    private final LinearLayout actionContainer;
    @NonNull
    private final NitroTextView actionTitleText;
    @NonNull
    private final IconFont actionIcon;
    @NonNull
    private final CountDownTimerView countdownTimer;
    @Nullable
    private ItemViewModel viewModel;
    /**
     * All bits set at first; invalidateAll in the constructor overwrites this with 0x1000.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 8 is filled by looking up this id; the content container has no bound values.
        sViewsWithIds.put(R.id.container_action_button_content, 8);
    }

    public CountdownActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local, the view model at local field 0.
        super(bindingComponent, root, 1);
        // Nine slots, 0 to 8. Slot 0 is the card, and 4 to 7 are the action container, its title,
        // its icon and the timer.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentContainer = (RelativeLayout) bindings[8];
        this.thumbImage = (ImageView) bindings[1];
        // Each setTag(null) clears the tag mapBindings used to find that view.
        this.thumbImage.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.actionContainer = (LinearLayout) bindings[4];
        this.actionContainer.setTag(null);
        this.actionTitleText = (NitroTextView) bindings[5];
        this.actionTitleText.setTag(null);
        this.actionIcon = (IconFont) bindings[6];
        this.actionIcon.setTag(null);
        this.countdownTimer = (CountDownTimerView) bindings[7];
        this.countdownTimer.setTag(null);
        this.primaryText = (NitroTextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText = (NitroTextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Sets 0x1000 so the first pass writes every view, whether or not a view model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is set by no field id, yet every mask below contains it, so it forces a full
            // rebind.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the binding id of the view model variable
        if (819 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // Re-targets the slot 0 listener to the new model so its property changes come to
        // onFieldChange; null detaches it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in all eleven executeBindings masks, so swapping the model refreshes every
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 is observed.
            case 0:
                return markDirty((ItemViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty
    private boolean markDirty(ItemViewModel object, int fieldId) {
        // Field id 0 sets 0x1, the same bit a new model sets, so everything rebinds.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 472) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 706) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 707) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 337) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 338) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 340) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 762) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown ids change nothing and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so changes that come in during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel these defaults are written: null text, false visibility, 0 color
        // and placeholder, and a null listener, timer data and callback.
        String dealTitle = null;
        String title = null;
        String dealDescription = null;
        boolean textVisible = false;
        int imagePlaceHolderOption = 0;
        View.OnClickListener timerViewInterface = null;
        CountDownTimerView.TimerListener countDownLifeCycleCallback = null;
        int titleColor = 0;
        boolean contentVisible = false;
        CountDownTimerView.TimerState timerData = null;
        boolean iconVisible = false;
        boolean timerVisible = false;
        String imageUrl = null;
        boolean buttonVisible = false;
        ItemViewModel viewModel = this.viewModel;

        // 0x1fff spans all thirteen bits; with none set, no getters run.
        if ((dirtyFlags & 0x1fffL) != 0) {


            if (((dirtyFlags & 0x1201L) != 0) && (viewModel != null)) {
                contentVisible = viewModel.isDealTitleVisible();
            }

            if (((dirtyFlags & 0x1011L) != 0) && (viewModel != null)) {
                title = viewModel.getTitle();
            }

            // The click listener, timer data and timer callback use mask 0x1001, so no single
            // field id reaches them. They refresh only for a new model, field id 0 or a full
            // rebind.
            if (((dirtyFlags & 0x1001L) != 0) && (viewModel != null)) {
                timerViewInterface = viewModel.getClickListener();
                countDownLifeCycleCallback = viewModel.getCountDownCallback();
                timerData = viewModel.getTimerData();
            }

            // Example: field 337 sets 0x80. 0x80 & 0x1081 is nonzero, so isActionContainerVisible
            // is read. 0x80 & 0x1101 is 0, so the action title text is not reread.
            if (((dirtyFlags & 0x1081L) != 0) && (viewModel != null)) {
                textVisible = viewModel.isActionContainerVisible();
            }

            if (((dirtyFlags & 0x1041L) != 0) && (viewModel != null)) {
                // primaryText's visibility comes from isTitleVisible.
                buttonVisible = viewModel.isTitleVisible();
            }

            if (((dirtyFlags & 0x1401L) != 0) && (viewModel != null)) {
                iconVisible = viewModel.isIconVisible();
            }

            if (((dirtyFlags & 0x1801L) != 0) && (viewModel != null)) {
                timerVisible = viewModel.isTimerVisible();
            }

            if (((dirtyFlags & 0x1021L) != 0) && (viewModel != null)) {
                titleColor = viewModel.getTitleColor();
            }

            if (((dirtyFlags & 0x1009L) != 0) && (viewModel != null)) {
                dealDescription = viewModel.getDealDescription();
            }

            // The URL and placeholder option are read together because the one image call below
            // needs both.
            if (((dirtyFlags & 0x1007L) != 0) && (viewModel != null)) {
                imagePlaceHolderOption = viewModel.getImagePlaceHolderOption();
                imageUrl = viewModel.getImageUrl();
            }

            if (((dirtyFlags & 0x1101L) != 0) && (viewModel != null)) {
                dealTitle = viewModel.getDealTitle();
            }
        }

        if ((dirtyFlags & 0x1007L) != 0) {

            ViewBindingAdapters.bindImageNoCallback(this.thumbImage, imageUrl, imagePlaceHolderOption);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // The click listener is set on the card, while the timer view gets the model's timer
            // data and callback, all in the same 0x1001 pass.
            this.card.setOnClickListener(timerViewInterface);
            this.countdownTimer.setData(timerData);
            this.countdownTimer.setCountDownCallback(countDownLifeCycleCallback);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            ImageBindingAdapter.setVisible(this.actionContainer, textVisible);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // The deal title text and the deal-title visibility both apply to actionTitleText,
            // under separate masks.
            TextViewBindingAdapter.setText(this.actionTitleText, dealTitle);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            ImageBindingAdapter.setVisible(this.actionTitleText, contentVisible);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            ImageBindingAdapter.setVisible(this.actionIcon, iconVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The timer's visibility is bound apart from its data, so field 762 can show or hide
            // it without resetting the data.
            ImageBindingAdapter.setVisible(this.countdownTimer, timerVisible);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, title);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // titleColor is passed straight to setTextColor; the default 0 is used when the model
            // is null.
            this.primaryText.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            ImageBindingAdapter.setVisible(this.primaryText, buttonVisible);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // secondaryText shows the deal description.
            TextViewBindingAdapter.setText(this.secondaryText, dealDescription);
        }
    }
}
