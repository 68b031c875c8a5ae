/*
 * Binds one banner row, made of an image, a title, a subtitle and a divider, to a
 * SearchBannerViewModel. Model replacement and property callbacks set bits in dirtyFlags, and
 * executeBindings reads and applies only the values whose masks overlap those bits. Bit 0x1 is the
 * whole model, bits 0x2 to 0x10 are four property ids, and 0x20 is a full invalidation. Every
 * update mask includes 0x1 and 0x20.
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

import com.application.zomato.red.screens.search.viewmodel.SearchBannerViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemPlanStoryBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View divider;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView subtitle;

    private SearchBannerViewModel viewModel;
    /**
     * Pending-work bits, set under the binding's lock and cleared as one snapshot at the start of
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public ItemPlanStoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots, all found by tag: container 0, image 1, title 2, subtitle 3 and divider 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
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
                // Assigns 0x20, the bit shared by every update mask, so all four views are
                // refreshed on the next pass.
                dirtyFlags = 0x20l;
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
        // 819 is the only variable id handled, and any other id returns false.
        if (819 == variableId) {
            setViewModel((SearchBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchBannerViewModel viewModel) {
        // Observes the new model as object 0, so its property changes arrive through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x1 refreshes every view. With a null model the views receive null text, a
            // null image URL and visibility 0.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchBannerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits as follows: 278 to 0x2, 283 to 0x4, 704 to 0x8 and 187 to 0x10. Id
     * 0 sets 0x1 for every property, and an unlisted id returns false.
     */
    private boolean onChangeViewModel(SearchBannerViewModel viewModel, int fieldId) {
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
            case 187: {
                synchronized(this) {
                        dirtyFlags |= 0x10l;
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
            // Copy and clear under the lock, so a change during the pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelIconUrl = null;
        java.lang.CharSequence viewModelSubtitleText = null;
        int viewModelDividerVisibility = 0;
        java.lang.CharSequence viewModelTitleText = null;
        com.application.zomato.red.screens.search.viewmodel.SearchBannerViewModel viewModel = this.viewModel;

        // 0x3f covers all six bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x3fl) != 0) {


                // Mask 0x31 is bits 0x1, 0x10 and 0x20. A change of property 187 sets 0x10, and
                // since 0x10 & 0x25, 0x10 & 0x23 and 0x10 & 0x29 are all 0, only the divider
                // visibility is re-read and reapplied.
                if ((dirtyFlags & 0x31l) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dividerVisibility
                            viewModelDividerVisibility = viewModel.getVisibility();
                        }
                }
            // Mask 0x25 ties the title to property 283 through bit 0x4.
            if ((dirtyFlags & 0x25l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitle();
                    }
            }
            // Mask 0x23 ties the image to property 278 through bit 0x2. The string form of
            // getDescription() is what loadImage receives.
            if ((dirtyFlags & 0x23l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getDescription().toString();
                    }
            }
            // Mask 0x29 ties the subtitle to property 704 through bit 0x8.
            if ((dirtyFlags & 0x29l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitle();
                    }
            }
        }
        // The apply step repeats the read masks, so each view is written only when its value was
        // read this pass.
        if ((dirtyFlags & 0x31l) != 0) {
            this.divider.setVisibility(viewModelDividerVisibility);
        }
        if ((dirtyFlags & 0x25l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x23l) != 0) {
            ImageBindingAdapter.loadImage(this.image, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x29l) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleText);
        }
    }
    @NonNull
    public static ItemPlanStoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPlanStoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, throwing with the actual tag in the
        // message.
        if (!"layout/item_plan_story_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlanStoryBinding(bindingComponent, view);
    }
}
