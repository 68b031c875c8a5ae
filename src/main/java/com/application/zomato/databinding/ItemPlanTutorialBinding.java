/*
 * Binds one tutorial row, made of an image, a title and a subtitle, to a SearchHintViewModel.
 * setViewModel and property callbacks set bits in dirtyFlags, and executeBindings reads and
 * applies only the values whose masks overlap those bits. Bit 0x1 is the whole model, bits 0x2,
 * 0x4 and 0x8 follow three property ids, and 0x10 is a full invalidation. Both 0x1 and 0x10 are
 * part of every update mask.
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

import com.application.zomato.red.screens.search.viewmodel.SearchHintViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemPlanTutorialBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView subtitle;

    private SearchHintViewModel viewModel;
    /**
     * Pending-work bits, set under the binding's lock and consumed as one snapshot by
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public ItemPlanTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots, all found by tag: container 0, image 1, title 2 and subtitle 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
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
                // Assigns 0x10, which every update mask contains, so all three views are refreshed
                // next pass.
                dirtyFlags = 0x10l;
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
        // Only variable id 819 is handled. For other ids nothing is stored and false is returned.
        if (819 == variableId) {
            setViewModel((SearchHintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchHintViewModel viewModel) {
        // Observes the new model as object 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x1 refreshes all views. With a null model they receive null text and a null
            // image URL.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchHintViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to bits as follows: 278 to 0x2, 283 to 0x4 and 704 to 0x8. Id 0 sets 0x1
     * for every property, and any other id returns false so no rebind is requested.
     */
    private boolean onChangeViewModel(SearchHintViewModel viewModel, int fieldId) {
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change arriving during the pass is kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSubtitleText = null;
        java.lang.CharSequence viewModelTitleText = null;
        java.lang.String viewModelIconUrl = null;
        com.application.zomato.red.screens.search.viewmodel.SearchHintViewModel viewModel = this.viewModel;

        // 0x1f covers all five bits, so an empty flag word skips every read.
        if ((dirtyFlags & 0x1fl) != 0) {

            // A change of property 283 sets 0x4, and 0x4 & 0x15 is 0x4, so the title is re-read.
            // Since 0x4 & 0x13 and 0x4 & 0x19 are both 0, the image and subtitle are left alone.
            if ((dirtyFlags & 0x15l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitle();
                    }
            }

            // Mask 0x13 ties the image to property 278 through bit 0x2. The string form of
            // getHint() is what loadImage receives.
            if ((dirtyFlags & 0x13l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getHint().toString();
                    }
            }

            // Mask 0x19 ties the subtitle to property 704 through bit 0x8.
            if ((dirtyFlags & 0x19l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitle();
                    }
            }
        }
        // The apply step repeats the read masks, so each view is written only when its value was
        // read this pass.
        if ((dirtyFlags & 0x15l) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
        if ((dirtyFlags & 0x13l) != 0) {
            ImageBindingAdapter.loadImage(this.image, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleText);
        }
    }
    @NonNull
    public static ItemPlanTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPlanTutorialBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, throwing with the actual tag in the
        // message.
        if (!"layout/item_plan_tutorial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlanTutorialBinding(bindingComponent, view);
    }
}
