/*
 * Binds one header row, made of an icon and a title text, to a SearchTitleViewModel. setViewModel
 * and property-change callbacks set bits in dirtyFlags, requestRebind schedules executeBindings,
 * and executeBindings reads only the model values whose bits are set and pushes them into the
 * views. Bit 0x1 means the whole model changed, and bits 0x2, 0x4 and 0x8 each track one property
 * id. Bit 0x10 marks a full invalidation, so each view is refreshed only when its own property,
 * the model or everything is dirty.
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

import com.application.zomato.red.screens.search.viewmodel.SearchTitleViewModel;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemPlanHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView title;

    private SearchTitleViewModel viewModel;
    /**
     * Bit flags of pending work, read and cleared together in executeBindings. Every update to
     * them happens under the binding's own lock.
     */
    private long dirtyFlags = -1;
    public ItemPlanHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots, all found by tag: the root container at 0, the icon at 1 and the title at
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every update mask in executeBindings, so a full invalidation
                // refreshes the icon, the title text and the title visibility together.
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
        // 819 is the only variable id handled. Any other id returns false so the caller can tell
        // nothing was set.
        if (819 == variableId) {
            setViewModel((SearchTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchTitleViewModel viewModel) {
        // Registers the new model as observed object 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the whole model dirty with 0x1, which every update mask contains. Passing null
            // therefore writes a null icon URL, null title text and visibility 0 on the next pass.
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchTitleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property id to dirty bit: id 0 means all properties and sets 0x1, 278 sets 0x2, 284
     * sets 0x4 and 283 sets 0x8. Returning true tells the base class a rebind is needed, and
     * unknown ids return false.
     */
    private boolean onChangeViewModel(SearchTitleViewModel viewModel, int fieldId) {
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
            case 284: {
                synchronized(this) {
                        dirtyFlags |= 0x4l;
                }
                return true;
            }
            case 283: {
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
        // The flags are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelIconUrl = null;
        int viewModelTitleVisibility = 0;
        java.lang.CharSequence viewModelTitleText = null;
        com.application.zomato.red.screens.search.viewmodel.SearchTitleViewModel viewModel = this.viewModel;

        // 0x1f covers all five bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x1fl) != 0) {


            // Mask 0x15 is bits 0x1, 0x4 and 0x10. For example, a change of property 284 sets 0x4:
            // 0x4 & 0x15 is 0x4, so visibility is re-read, while 0x4 & 0x13 is 0, so the icon is
            // not reloaded.
            if ((dirtyFlags & 0x15l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        viewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
            }

            if ((dirtyFlags & 0x19l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getSubtitle();
                    }
            }

            // Mask 0x13 ties the icon to property 278 through bit 0x2, and the value read here is
            // what loadImage receives.
            if ((dirtyFlags & 0x13l) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getTitle();
                    }
            }
        }
        // The apply step repeats the read masks, so a view is written only when its value was read
        // this pass.
        if ((dirtyFlags & 0x13l) != 0) {
            ImageBindingAdapter.loadImage(this.icon, viewModelIconUrl);
        }
        if ((dirtyFlags & 0x15l) != 0) {
            this.title.setVisibility(viewModelTitleVisibility);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleText);
        }
    }
    @NonNull
    public static ItemPlanHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPlanHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, throwing with the actual tag in the
        // message.
        if (!"layout/item_plan_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPlanHeaderBinding(bindingComponent, view);
    }
}
