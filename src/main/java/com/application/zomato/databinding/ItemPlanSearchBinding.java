/*
 * Binds one search result row to a SearchResultViewModel. The row has an image, a title, a
 * subtitle and an action button, whose click listener, visibility, text and colors all come from
 * the model. setViewModel and property callbacks set bits in dirtyFlags, and executeBindings
 * re-reads and reapplies only the values whose masks overlap those bits. Eight bits are used: 0x1
 * for the whole model, 0x2 to 0x40 for six property ids, and 0x80 for a full invalidation.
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

import com.application.zomato.red.screens.search.viewmodel.SearchResultViewModel;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemPlanSearchBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final NitroIconFontTextView actionButton;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView subtitle;

    private SearchResultViewModel viewModel;
    /**
     * Pending-work bits, changed only under the binding's lock and consumed in one snapshot by
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public ItemPlanSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots, all found by tag: container 0, image 1, title 2, subtitle 3 and action
        // button 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (NitroIconFontTextView) bindings[4];
        this.actionButton.setTag(null);
        this.titleText = (NitroTextView) bindings[2];
        this.titleText.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so a full invalidation reapplies
                // all six view updates.
                dirtyFlags = 0x80l;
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
        // Only variable id 819 is handled. For any other id nothing is stored and false is
        // returned.
        if (819 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchResultViewModel viewModel) {
        // Observes the new model as object 0, so its property callbacks reach onChangeViewModel
        // through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 appears in every mask, so replacing the model, including with null,
            // refreshes every view.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchResultViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits as follows: 278 to 0x2, 283 to 0x4, 704 to 0x8, 151 to 0x10, 150 to
     * 0x20 and 292 to 0x40. Id 0 means every property changed and sets 0x1, and an unlisted id
     * returns false so no rebind is asked for.
     */
    private boolean onChangeViewModel(SearchResultViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1l;
                }
                return true;
            }
            case 278: {
                synchronized(this) {
                        dirtyFlags |= 0x2l;
                }
                return true;
            }
            case 283: {
                synchronized(this) {
                        dirtyFlags |= 0x4l;
                }
                return true;
            }
            case 704: {
                synchronized(this) {
                        dirtyFlags |= 0x8l;
                }
                return true;
            }
            case 151: {
                synchronized(this) {
                        dirtyFlags |= 0x10l;
                }
                return true;
            }
            case 150: {
                synchronized(this) {
                        dirtyFlags |= 0x20l;
                }
                return true;
            }
            case 292: {
                synchronized(this) {
                        dirtyFlags |= 0x40l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass leaves its bit set
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelIconUrl = null;
        java.lang.CharSequence viewModelTitleText = null;
        java.lang.CharSequence viewModelSubtitleText = null;
        java.lang.CharSequence viewModelActionButtonText = null;
        java.lang.String[] viewModelActionButtonColors = null;
        com.zomato.ui.android.internal.debounce.DebouncedClickListener viewModelActionButtonClickListener = null;
        int viewModelActionButtonVisibility = 0;
        com.application.zomato.red.screens.search.viewmodel.SearchResultViewModel viewModel = this.viewModel;

        // 0xff covers all eight bits, so an empty flag word skips every read.
        if ((dirtyFlags & 0xffl) != 0) {


            // Mask 0x81 holds only the model bit and the invalidation bit. No single property
            // change rebuilds the click listener; only a new model, a property-0 change or
            // invalidateAll does.
            if ((dirtyFlags & 0x81l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.actionButtonClickListener
                        viewModelActionButtonClickListener = viewModel.buildClickHandler();
                    }
            }

            if ((dirtyFlags & 0x85l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitle();
                    }
            }


                // Mask 0x91 adds bit 0x10, so property 151 drives the action button's visibility.
                if ((dirtyFlags & 0x91l) != 0) {

                        if (viewModel != null) {
                            // read viewModel.actionButtonVisibility
                            viewModelActionButtonVisibility = viewModel.getFooterVisibility();
                        }
                }


                // Mask 0xe1 combines bits 0x20 and 0x40. A change of either property 150 or 292
                // re-reads both the colors and the text, which go together into one adapter call.
                if ((dirtyFlags & 0xe1l) != 0) {

                        if (viewModel != null) {
                            // read viewModel.actionButtonColors
                            viewModelActionButtonColors = viewModel.getAmounts();
                            // read viewModel.actionButtonText
                            viewModelActionButtonText = viewModel.getFormattedPrice();
                        }
                }

            // Mask 0x83 ties the image to property 278 through bit 0x2. The string form of
            // getDescription() is what loadImage receives.
            if ((dirtyFlags & 0x83l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getDescription().toString();
                    }
            }

            // Mask 0x89 ties the subtitle to property 704 through bit 0x8.
            if ((dirtyFlags & 0x89l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitle();
                    }
            }
        }
        // With a null model these writes use the defaults: a null listener, visibility 0, and null
        // text, colors and image URL.
        if ((dirtyFlags & 0x81l) != 0) {
            this.actionButton.setOnClickListener(viewModelActionButtonClickListener);
        }
        if ((dirtyFlags & 0x91l) != 0) {
            this.actionButton.setVisibility(viewModelActionButtonVisibility);
        }
        if ((dirtyFlags & 0xe1l) != 0) {
            // Only the text and colors come from the model. The remaining adapter arguments are
            // always null, null and false.
            ViewBindingAdapters.bindIconFontText(this.actionButton, viewModelActionButtonText, viewModelActionButtonColors, (int[]) null, (float[]) null, false);
        }
        if ((dirtyFlags & 0x85l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x83l) != 0) {
            ImageBindingAdapter.loadImage(this.image, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x89l) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleText);
        }
    }
    @NonNull
    public static ItemPlanSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPlanSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, throwing with the actual tag in the
        // message.
        if (!"layout/item_plan_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlanSearchBinding(bindingComponent, view);
    }
}
