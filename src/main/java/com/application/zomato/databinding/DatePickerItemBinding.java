/*
 * Binds an EventPriceViewModel to a clickable row with data binding. One click listener goes on
 * both the container and the title, and the icon view gets icon-font text built from the price
 * text and calendar icon array. Setting the view model or a whole-object change on it sets bit 1,
 * and invalidateAll sets bit 2. executeBindings applies everything when either bit is set. The
 * static inflate methods create it from layout_date_picker_item.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.search.events.presenter.EventPriceViewModel;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class DatePickerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout containerLayout;
    @NonNull
    private final NitroIconFontTextView iconTextView;
    @NonNull
    private final NitroTextView titleTextView;
    @Nullable
    private EventPriceViewModel viewModel;
    /**
     * Bit 1 means the view model was replaced or changed, bit 2 a full invalidate; starts at -1
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DatePickerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, slot 0, used for the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.contentLayout = (LinearLayout)bindings[0];
        this.contentLayout.setTag(null);
        this.containerLayout = (RelativeLayout)bindings[1];
        this.containerLayout.setTag(null);
        this.iconTextView = (NitroIconFontTextView)bindings[2];
        this.iconTextView.setTag(null);
        this.titleTextView = (NitroTextView)bindings[3];
        this.titleTextView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone matches mask 3 in executeBindings, so a full invalidate rebinds every
            // view.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(819 == variableId) {
            this.setViewModel((EventPriceViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable EventPriceViewModel viewModel) {
        // Moves slot 0's observer to the new object so only the current view model triggers
        // rebinds.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onViewModelChanged((EventPriceViewModel)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only field id 0, a whole-object change, sets bit 1; individual property notifications return
     * false and do not rebind the row.
     */
    private boolean onViewModelChanged(EventPriceViewModel viewModel, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        DebouncedClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        String textText = null;
        String[] iconFontColorsSpacingArray = null;
        synchronized(this) {
            // Flags are taken and cleared under the lock so changes made during binding schedule a
            // new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EventPriceViewModel viewModel = this.viewModel;
        // With a null view model the three values stay null, so both views lose their click
        // listener and the icon text is bound from nulls.
        if((dirtyFlags & 3L) != 0L && viewModel != null) {
            // The same listener is set on containerLayout and titleTextView below, so either one
            // triggers the same handler.
            viewModelOnClickAndroidViewViewOnClickListener = viewModel.getClickHandler();
            textText = viewModel.getPriceText();
            iconFontColorsSpacingArray = viewModel.getCalendarIcons();
        }

        if((dirtyFlags & 3L) != 0L) {
            this.containerLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // The icon view gets priceText as its text and the calendar icons as the second array;
            // the last three arguments are fixed at null, null and false.
            ViewBindingAdapters.bindIconFontText(this.iconTextView, textText, iconFontColorsSpacingArray, null, null, false);
            this.titleTextView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DatePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for layout_date_picker_item, and the result is cast
        // to this class.
        return (DatePickerItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_date_picker_item, root, attachToRoot, bindingComponent);
    }
}
