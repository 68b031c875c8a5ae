/*
 * Shows three plan rows, each an included ItemVerticalPlanElementBinding, inside one LinearLayout,
 * and feeds them from a SearchOptionsViewModel. There are four observed slots: the three option
 * objects in slots 0 to 2 and the main model in slot 3, and every callback from them only sets
 * dirty bits. executeBindings reads the three options and the second and third visibilities, hands
 * each option to its child through setViewModel, and then runs the children's pending bindings in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner are also passed on to all
 * three children.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.viewmodel.SearchOptionViewModel;
import com.application.zomato.red.screens.search.viewmodel.SearchOptionsViewModel;

public class ItemVerticalPlanBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final ItemVerticalPlanElementBinding planOne;
    @Nullable
    private final ItemVerticalPlanElementBinding planThree;
    @Nullable
    private final ItemVerticalPlanElementBinding planTwo;

    @Nullable
    private SearchOptionsViewModel mViewModel;

    /**
     * Bits: 1, 2 and 4 mean the first, second or third option object reported a whole change; 8 is
     * the main model; 16 and 32 follow property ids 598 and 753; 64 is a full refresh.
     */
    private long mDirtyFlags = -1;

    static {
        // Four binding slots: slot 0 is the container, which includes item_vertical_plan_element
        // three times, as slots 1, 2 and 3.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"item_vertical_plan_element", "item_vertical_plan_element", "item_vertical_plan_element"},
                new int[]{1, 2, 3},
                new int[]{R.layout.item_vertical_plan_element, R.layout.item_vertical_plan_element, R.layout.item_vertical_plan_element});
    }

    public ItemVerticalPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, matching the updateRegistration calls for indices 0 to 3.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.planOne = (ItemVerticalPlanElementBinding) bindings[1];
        setContainedBinding(this.planOne);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.planTwo = (ItemVerticalPlanElementBinding) bindings[2];
        setContainedBinding(this.planTwo);
        this.planThree = (ItemVerticalPlanElementBinding) bindings[3];
        setContainedBinding(this.planThree);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        // Children are invalidated as well, because a full refresh of this row must also redraw
        // every field inside each plan.
        this.planOne.invalidateAll();
        this.planTwo.invalidateAll();
        this.planThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts here, because the children's fields are only written
        // from this binding's executeBindings.
        if (this.planOne.hasPendingBindings()) {
            return true;
        } else if (this.planTwo.hasPendingBindings()) {
            return true;
        } else if (this.planThree.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((SearchOptionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchOptionsViewModel ViewModel) {
        // The main model sits in slot 3; slots 0 to 2 hold the option objects that it returns.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.planOne.setLifecycleOwner(lifecycleOwner);
        this.planTwo.setLifecycleOwner(lifecycleOwner);
        this.planThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slots 0 to 2 hold the option objects. Only id 0, the whole option changing,
                // matters here, because each child binding observes that option's own properties
                // itself.
                return onFirstPlanChanged((SearchOptionViewModel) object, fieldId);
            case 1:
                return onSecondPlanChanged((SearchOptionViewModel) object, fieldId);
            case 2:
                return onThirdPlanChanged((SearchOptionViewModel) object, fieldId);
            case 3:
                return handleViewModelChange((SearchOptionsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFirstPlanChanged(SearchOptionViewModel OptionViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSecondPlanChanged(SearchOptionViewModel OptionViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onThirdPlanChanged(SearchOptionViewModel OptionViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Example: id 598 sets bit 16, which only mask 88 (besides 127) contains, so only planTwo's
     * visibility is read again; id 753 sets bit 32, which mask 104 picks up for planThree.
     */
    private boolean handleViewModelChange(SearchOptionsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 598) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 753) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelSecondPlanVisibility = 0;
        int viewModelThirdPlanVisibility = 0;
        SearchOptionViewModel viewModelFirstPlan = null;
        SearchOptionViewModel viewModelSecondPlan = null;
        SearchOptionViewModel viewModelThirdPlan = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchOptionsViewModel ViewModel = this.mViewModel;
        // Each inner mask is its trigger bit plus 8 and 64: masks 88 and 104 gate the two
        // visibilities, and 73, 74 and 76 gate the first, second and third options.
        if ((dirtyFlags & 127) != 0) {
            if (!((dirtyFlags & 88) == 0 || ViewModel == null)) {
                viewModelSecondPlanVisibility = ViewModel.getSecondVisibility();
            }
            if ((dirtyFlags & 73) != 0) {
                if (ViewModel != null) {
                    viewModelFirstPlan = ViewModel.getFirstOption();
                }
                // Registering again after each read moves slot 0 onto whatever option the model
                // now returns, null included, so a replaced option object is observed and the old
                // one is let go.
                updateRegistration(0, viewModelFirstPlan);
            }
            if (!((dirtyFlags & 104) == 0 || ViewModel == null)) {
                viewModelThirdPlanVisibility = ViewModel.getThirdVisibility();
            }
            if ((dirtyFlags & 74) != 0) {
                if (ViewModel != null) {
                    viewModelSecondPlan = ViewModel.getSecondOption();
                }
                updateRegistration(1, viewModelSecondPlan);
            }
            if ((dirtyFlags & 76) != 0) {
                if (ViewModel != null) {
                    viewModelThirdPlan = ViewModel.getThirdOption();
                }
                updateRegistration(2, viewModelThirdPlan);
            }
        }
        if ((dirtyFlags & 73) != 0) {
            // Handing the option down sets the child's bit 1, which the executeBindingsOn call
            // below turns into a full redraw of that plan.
            this.planOne.setViewModel(viewModelFirstPlan);
        }
        if ((dirtyFlags & 88) != 0) {
            // Visibility is set on the included root; planOne's visibility is never set here. With
            // a null model the value stays 0, which is View.VISIBLE.
            this.planTwo.getRoot().setVisibility(viewModelSecondPlanVisibility);
        }
        if ((dirtyFlags & 74) != 0) {
            this.planTwo.setViewModel(viewModelSecondPlan);
        }
        if ((dirtyFlags & 104) != 0) {
            this.planThree.getRoot().setVisibility(viewModelThirdPlanVisibility);
        }
        if ((dirtyFlags & 76) != 0) {
            this.planThree.setViewModel(viewModelThirdPlan);
        }
        // Children are flushed last, so they draw the options just handed to them within this same
        // pass.
        executeBindingsOn(this.planOne);
        executeBindingsOn(this.planTwo);
        executeBindingsOn(this.planThree);
    }

    @NonNull
    public static ItemVerticalPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVerticalPlanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a view that lacks this layout's tag throws instead of mapping the wrong
        // hierarchy.
        if ("layout/item_vertical_plan_0".equals(view.getTag())) {
            return new ItemVerticalPlanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
