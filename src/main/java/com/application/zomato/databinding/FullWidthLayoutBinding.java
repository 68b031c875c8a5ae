/*
 * Binds a card holding two included layouts to an ItemViewModel. The card gets the view model's
 * click listener, and both included bindings receive the same view model as their item. Each
 * include's root visibility follows its own view-model property. Dirty bits are 0x1 for a new or
 * wholly changed view model, 0x2 and 0x4 for the two visibilities, and 0x8 for a full refresh.
 * executeBindings applies only what is dirty, then runs both child bindings.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.item.viewmodel.ItemViewModel;

public class FullWidthLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(4);
        // Four slots: card root 0, linear layout 1, and the two included layouts' bindings at 2
        // and 3 inside the linear layout.
        sIncludes.setIncludes(1,
                new String[]{"layout_full_width_normal_layout", "layout_full_width_bg_layout"},
                new int[]{2, 3},
                new int[]{
                        R.layout.layout_full_width_normal_layout,
                        R.layout.layout_full_width_bg_layout});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final LinearLayout linearLayout;
    @Nullable
    private final ActionButtonContentBinding normalLayoutBinding;
    @Nullable
    private final ActionButtonBinding bgLayoutBinding;
    // variables
    @Nullable
    private ItemViewModel viewModel;

    /**
     * The -1 start value is replaced in the constructor by invalidateAll's 0x8.
     */
    private long dirtyFlags = -1L;

    public FullWidthLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.normalLayoutBinding = (ActionButtonContentBinding) bindings[2];
        setContainedBinding(this.normalLayoutBinding);
        this.bgLayoutBinding = (ActionButtonBinding) bindings[3];
        setContainedBinding(this.bgLayoutBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty state, so both are invalidated here and both are
        // checked in hasPendingBindings.
        normalLayoutBinding.invalidateAll();
        bgLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (normalLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (bgLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the id of the "viewModel" variable
        if (819 == variableId) {
            setViewModel((ItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemViewModel viewModel) {
        // Slot 0 tracks the new view model so its property changes reach onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to both includes so they observe data under the same owner as this binding.
        normalLayoutBinding.setLifecycleOwner(lifecycleOwner);
        bgLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // primary visibility
            case 406: {
                synchronized (this) {
                    // Example: field 406 sets 0x2. Only mask 0xb contains it, so the next pass
                    // just resets the normal layout root's visibility.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // secondary visibility
            case 193: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelOnClickListener = null;
        int viewModelPrimaryVisibility = 0;
        ItemViewModel viewModel = this.viewModel;
        int viewModelSecondaryVisibility = 0;

        // 0xf is the union of the three masks below. Each mask adds 0x1 and 0x8, so a new view
        // model or a full refresh rereads everything.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.primaryVisibility
                    viewModelPrimaryVisibility = viewModel.getPrimaryVisibility();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryVisibility
                    viewModelSecondaryVisibility = viewModel.getSecondaryVisibility();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getOnClickListener();
                }
            }
        }
        // The click listener and item are pushed only on bits 0x1 or 0x8; a visibility-only change
        // leaves them alone.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cardView.setOnClickListener(viewModelOnClickListener);
            this.normalLayoutBinding.setItem(viewModel);
            this.bgLayoutBinding.setItem(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Visibility is set on the include's root view, so it hides or shows the whole
            // included layout.
            this.normalLayoutBinding.getRoot().setVisibility(viewModelPrimaryVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.bgLayoutBinding.getRoot().setVisibility(viewModelSecondaryVisibility);
        }
        // The children run after setItem, so they bind the item just handed to them.
        executeBindingsOn(normalLayoutBinding);
        executeBindingsOn(bgLayoutBinding);
    }
}
