/*
 * Draws one plan card from a SearchOptionViewModel: an icon-font view, three text views, a
 * separator found by id that is not bound, and a root layout whose background and click handler
 * follow the option's selected state. The model comes in through setViewModel, from a parent
 * binding or setVariable. Property callbacks in handleFieldChange set dirty bits, and
 * executeBindings reads only the getters those bits select before it writes the views. The
 * selected flag switches the card between gold and grey resources in a single step.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.viewmodel.SearchOptionViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemVerticalPlanElementBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final IconFont iconView;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView descriptionText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final View separator;
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    private SearchOptionViewModel mViewModel;

    /**
     * Bits: 1 is the model itself, 2, 4, 8, 16 and 32 follow property ids 147, 773, 767, 710 and
     * 483 in that order, and 64 is a full refresh.
     */
    private long mDirtyFlags = -1;

    static {
        // The separator is found by id, at slot 5; the bound views are found by layout tag, and
        // those tags are cleared once found.
        sViewsWithIds.put(R.id.separator, 5);
    }

    public ItemVerticalPlanElementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 root, 1 icon, 2 description, 3 subtitle, 4 title, 5 separator.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleText = (NitroTextView) bindings[4];
        this.titleText.setTag(null);
        this.iconView = (IconFont) bindings[1];
        this.iconView.setTag(null);
        this.separator = (View) bindings[5];
        this.subtitleText = (NitroTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.descriptionText = (NitroTextView) bindings[2];
        this.descriptionText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((SearchOptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchOptionViewModel ViewModel) {
        // The slot 0 observation follows the current model, so callbacks from a model passed
        // earlier stop once it is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleFieldChange((SearchOptionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Example: id 767 sets bit 8. Of the masks in executeBindings only 73 (besides 127) contains
     * 8, so the text colour type is applied again to the subtitle and description and nothing else
     * is read again.
     */
    private boolean handleFieldChange(SearchOptionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 773) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 767) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 483) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable rootLayoutAndroidDrawableRoundedRectGoldFilledBorderLargeRootLayoutAndroidDrawableRoundedRectGreyFilledBorderLarge = null;
        View.OnClickListener viewModelClickListener = null;
        int iconViewAndroidColorZGoldTextColorIconViewAndroidColorZTextColor = 0;
        boolean viewModelSelected = false;
        String viewModelTitle = null;
        String viewModelIconText = null;
        String viewModelDescription = null;
        String viewModelSubtitle = null;
        int viewModelTextColorType = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchOptionViewModel ViewModel = this.mViewModel;
        if ((dirtyFlags & 127) != 0) {
            // titleText is filled from getSubtitle and is refreshed by bit 32 (id 483).
            if (!((dirtyFlags & 97) == 0 || ViewModel == null)) {
                viewModelTitle = ViewModel.getSubtitle();
            }
            // Selection, click handler, background and icon colour depend only on bits 1 and 64,
            // so a selection change is seen only when the model is replaced, reports id 0, or
            // everything is invalidated. With no model, selected stays false, which gives the grey
            // look and a null listener.
            if ((dirtyFlags & 65) != 0) {
                if (ViewModel != null) {
                    viewModelSelected = ViewModel.isSelected();
                    viewModelClickListener = ViewModel.buildClickHandler();
                }
                // Record which branch of the selected state was taken
                if ((dirtyFlags & 65) != 0) {
                    if (viewModelSelected) {
                        dirtyFlags |= 1280;
                    } else {
                        dirtyFlags |= 640;
                    }
                }
                // Example: when selected is true the card gets
                // rounded_rect_gold_filled_border_large and z_gold_text_color; when false it gets
                // the grey border and z_text_color.
                if (viewModelSelected) {
                    rootLayoutAndroidDrawableRoundedRectGoldFilledBorderLargeRootLayoutAndroidDrawableRoundedRectGreyFilledBorderLarge = getDrawableFromResource(this.rootLayout, R.drawable.rounded_rect_gold_filled_border_large);
                } else {
                    rootLayoutAndroidDrawableRoundedRectGoldFilledBorderLargeRootLayoutAndroidDrawableRoundedRectGreyFilledBorderLarge = getDrawableFromResource(this.rootLayout, R.drawable.rounded_rect_grey_filled_border_large);
                }
                if (viewModelSelected) {
                    iconViewAndroidColorZGoldTextColorIconViewAndroidColorZTextColor = getColorFromResource(this.iconView, R.color.z_gold_text_color);
                } else {
                    iconViewAndroidColorZGoldTextColorIconViewAndroidColorZTextColor = getColorFromResource(this.iconView, R.color.z_text_color);
                }
            }
            if (!((dirtyFlags & 67) == 0 || ViewModel == null)) {
                // iconView's text comes from getTitle, under bit 2 (id 147).
                viewModelIconText = ViewModel.getTitle();
            }
            if (!((dirtyFlags & 69) == 0 || ViewModel == null)) {
                viewModelDescription = ViewModel.getTag();
            }
            if (!((dirtyFlags & 73) == 0 || ViewModel == null)) {
                // The int from getSelectedVisibility is used as a text colour type for both
                // subtitle and description, not as a visibility.
                viewModelTextColorType = ViewModel.getSelectedVisibility();
            }
            if (!((dirtyFlags & 81) == 0 || ViewModel == null)) {
                // subtitleText takes getDescription under bit 16, while descriptionText takes
                // getTag under bit 4.
                viewModelSubtitle = ViewModel.getDescription();
            }
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 67) != 0) {
            TextViewBindingAdapter.setText(this.iconView, viewModelIconText);
        }
        if ((dirtyFlags & 65) != 0) {
            this.iconView.setTextColor(iconViewAndroidColorZGoldTextColorIconViewAndroidColorZTextColor);
            // Background, icon colour and click listener are written together, so the card's look
            // and its tap handling always change in the same pass.
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableRoundedRectGoldFilledBorderLargeRootLayoutAndroidDrawableRoundedRectGreyFilledBorderLarge);
            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 81) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 73) != 0) {
            ViewBindingAdapters.bindTextColorType(this.subtitleText, viewModelTextColorType);
            ViewBindingAdapters.bindTextColorType(this.descriptionText, viewModelTextColorType);
        }
        if ((dirtyFlags & 69) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
    }
}
