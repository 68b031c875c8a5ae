/*
 * Binds one ItemGroupViewModel onto a grid of four FrameLayout containers and seven included
 * action-button layouts using Android data binding. Setters and observer callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots those bits and calls only
 * the getters whose masks match. It then pushes visibilities and child ItemViewModels into the
 * included bindings and flushes them. The child data objects it reads are observed through
 * registration slots 0, 1, 2, 3 and 6, so a change inside one re-marks only that child's bit.
 * invalidateAll, the lifecycle owner and pending-binding checks are forwarded to every included
 * binding.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.nitro.home.item.viewmodel.ItemGroupViewModel;
import com.application.zomato.nitro.home.item.viewmodel.ItemViewModel;

public class ActionButtonGridBinding extends ViewDataBinding {
    /**
     * Records, for each view that holds includes, the layouts it includes and the binding indexes
     * they get; filled in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Stays null, so mapBindings finds no views by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Included full-width layout at bindings index 5; its root visibility comes from
     * getFirstVisibility and its view model from getFifthData.
     */
    @Nullable
    public final FullWidthLayoutBinding fullWidthButtonTop;
    /**
     * Index 7; root visibility from getSecondVisibility, view model from getFirstData.
     */
    @Nullable
    private final FullWidthLayoutBinding fullWidthButtonBottom;
    /**
     * Index 8, inside firstContainer; gets the same firstData object as fullWidthButtonBottom.
     */
    @Nullable
    private final CountdownActionBinding halfWidthButtonLeft;
    /**
     * Index 9, inside secondContainer; gets thirdData.
     */
    @Nullable
    private final CountdownActionBinding halfWidthButtonRight;
    /**
     * Index 10, inside thirdContainer; also gets thirdData.
     */
    @Nullable
    private final ActionButtonBinding2 halfWidthMiniButtonLeft;
    /**
     * Index 11, inside fourthContainer; gets secondData.
     */
    @Nullable
    private final ActionButtonBinding2 halfWidthMiniButtonRight;
    /**
     * Index 6; visibility from getFullWidthButtonVisibility, view model from getFourthData.
     */
    @Nullable
    public final FullWidthLayoutBinding fullWidthButtonMiddle;
    /**
     * Index 1; visibility from getThirdVisibility.
     */
    @NonNull
    public final FrameLayout firstContainer;
    /**
     * Index 4; visibility from getSixthVisibility.
     */
    @NonNull
    public final FrameLayout fourthContainer;
    /**
     * Index 3; visibility from getFourthVisibility.
     */
    @NonNull
    public final FrameLayout thirdContainer;
    /**
     * Index 2; visibility from getFifthVisibility.
     */
    @NonNull
    public final FrameLayout secondContainer;
    /**
     * Index 0, the root that directly holds the three full-width includes.
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * Observed in registration slot 5, so its property changes arrive in onViewModelChanged.
     */
    @Nullable
    private ItemGroupViewModel viewModel;
    /**
     * Bits 1, 2, 4, 8 and 64 mark the child data objects in slots 0, 1, 2, 3 and 6. Bit 32 marks
     * the view model itself, 256 through 16384 mark single view-model properties, and 32768 marks
     * a full invalidate. Starts at -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves observer slots 0 to 7, the range onFieldChange switches over.
        super(bindingComponent, root, 8);
        // Resolves 12 bound objects: index 0 is the root, 1 to 4 the containers, 5 to 11 the
        // included bindings, as laid out in includedLayouts.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds);
        this.fullWidthButtonTop = (FullWidthLayoutBinding)bindings[5];
        // Makes this binding the include's container, so a rebind the include requests is routed
        // through this binding.
        this.setContainedBinding(this.fullWidthButtonTop);
        this.firstContainer = (FrameLayout)bindings[1];
        // Clears the binding tag mapBindings used to locate this view; the same is done for each
        // bound view.
        this.firstContainer.setTag(null);
        this.fourthContainer = (FrameLayout)bindings[4];
        this.fourthContainer.setTag(null);
        this.thirdContainer = (FrameLayout)bindings[3];
        this.thirdContainer.setTag(null);
        this.secondContainer = (FrameLayout)bindings[2];
        this.secondContainer.setTag(null);
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.fullWidthButtonBottom = (FullWidthLayoutBinding)bindings[7];
        this.setContainedBinding(this.fullWidthButtonBottom);
        this.halfWidthButtonLeft = (CountdownActionBinding)bindings[8];
        this.setContainedBinding(this.halfWidthButtonLeft);
        this.halfWidthButtonRight = (CountdownActionBinding)bindings[9];
        this.setContainedBinding(this.halfWidthButtonRight);
        this.halfWidthMiniButtonLeft = (ActionButtonBinding2)bindings[10];
        this.setContainedBinding(this.halfWidthMiniButtonLeft);
        this.halfWidthMiniButtonRight = (ActionButtonBinding2)bindings[11];
        this.setContainedBinding(this.halfWidthMiniButtonRight);
        this.fullWidthButtonMiddle = (FullWidthLayoutBinding)bindings[6];
        this.setContainedBinding(this.fullWidthButtonMiddle);
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The includes keep their own dirty flags, so without forwarding they would not redraw on a
     * full invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 32768 alone is in every mask in executeBindings, so
            // other bits add nothing.
            this.mDirtyFlags = 32768L;
        }

        this.fullWidthButtonTop.invalidateAll();
        this.fullWidthButtonMiddle.invalidateAll();
        this.fullWidthButtonBottom.invalidateAll();
        this.halfWidthButtonLeft.invalidateAll();
        this.halfWidthButtonRight.invalidateAll();
        this.halfWidthMiniButtonLeft.invalidateAll();
        this.halfWidthMiniButtonRight.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding's own flags, read under the same lock the setters use, are non-zero, or
     * if any include still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.fullWidthButtonTop.hasPendingBindings()) {
            return true;
        } else if(this.fullWidthButtonMiddle.hasPendingBindings()) {
            return true;
        } else if(this.fullWidthButtonBottom.hasPendingBindings()) {
            return true;
        } else if(this.halfWidthButtonLeft.hasPendingBindings()) {
            return true;
        } else if(this.halfWidthButtonRight.hasPendingBindings()) {
            return true;
        } else if(this.halfWidthMiniButtonLeft.hasPendingBindings()) {
            return true;
        } else {
            return this.halfWidthMiniButtonRight.hasPendingBindings();
        }
    }

    /**
     * Only variable id 819 is accepted, cast to ItemGroupViewModel; any other id returns false so
     * the caller learns this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(819 == variableId) {
            this.setViewModel((ItemGroupViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ItemGroupViewModel viewModel) {
        // Moves the slot 5 observer to the new object, so the old view model no longer marks this
        // binding dirty; null just removes it.
        this.updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 32 is in every per-value mask, so a new view model causes all getters to be
            // re-read; with null, children get null and each visibility becomes 0, which is
            // View.VISIBLE.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    /**
     * Each include gets the same owner, so their lifecycle-aware observers follow this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fullWidthButtonTop.setLifecycleOwner(lifecycleOwner);
        this.fullWidthButtonMiddle.setLifecycleOwner(lifecycleOwner);
        this.fullWidthButtonBottom.setLifecycleOwner(lifecycleOwner);
        this.halfWidthButtonLeft.setLifecycleOwner(lifecycleOwner);
        this.halfWidthButtonRight.setLifecycleOwner(lifecycleOwner);
        this.halfWidthMiniButtonLeft.setLifecycleOwner(lifecycleOwner);
        this.halfWidthMiniButtonRight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The slot number is the first argument given to updateRegistration: slots 0, 1, 2, 3 and 6
     * hold ItemViewModels, and slot 5 holds the group view model. Returning true means a dirty bit
     * was set and a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onFirstDataChanged((ItemViewModel)object, fieldId);
        case 1:
            return this.onSecondDataChanged((ItemViewModel)object, fieldId);
        case 2:
            return this.onThirdDataChanged((ItemViewModel)object, fieldId);
        case 3:
            return this.onFourthDataChanged((ItemViewModel)object, fieldId);
        case 4:
            return this.onFullWidthButtonChanged((FullWidthLayoutBinding)object, fieldId);
        case 5:
            return this.onViewModelChanged((ItemGroupViewModel)object, fieldId);
        case 6:
            return this.onFifthDataChanged((ItemViewModel)object, fieldId);
        case 7:
            return this.onBottomButtonChanged((FullWidthLayoutBinding)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only field id 0, the id data binding uses for a whole-object change, sets bit 1; other
     * property ids on this object return false.
     */
    private boolean onFirstDataChanged(ItemViewModel firstData, int fieldId) {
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

    private boolean onSecondDataChanged(ItemViewModel secondData, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    private boolean onThirdDataChanged(ItemViewModel thirdData, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    /**
     * Slot 3 holds the getFifthData object, so bit 8 drives fullWidthButtonTop's view model.
     */
    private boolean onFourthDataChanged(ItemViewModel fourthData, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    private boolean onFullWidthButtonChanged(FullWidthLayoutBinding fullWidthButton, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    /**
     * Maps each property id of the group view model to the one bit whose mask re-reads that
     * getter. For example id 253 sets 256, which appears only in mask 33056, so only
     * getFirstVisibility is called and only fullWidthButtonTop's root visibility changes. Ids 594,
     * 249, 751, 235 and 469 reuse the child bits, so the child object is re-fetched and
     * re-registered.
     */
    private boolean onViewModelChanged(ItemGroupViewModel viewModel, int fieldId) {
        boolean fieldChangeHandled = true;
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

        } else if(fieldId == 253) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

        } else if(fieldId == 235) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

        } else if(fieldId == 470) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

        } else if(fieldId == 469) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

        } else if(fieldId == 252) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

        } else if(fieldId == 594) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

        } else if(fieldId == 268) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

        } else if(fieldId == 269) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

        } else if(fieldId == 751) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

        } else if(fieldId == 271) {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
            }

        } else if(fieldId == 270) {
            synchronized(this) {
                this.mDirtyFlags |= 16384L;
            }

        } else if(fieldId == 249) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

        } else {
            // Unrecognised ids return false and leave the flags untouched.
            fieldChangeHandled = false;
        }

        return fieldChangeHandled;
    }

    /**
     * Slot 6 holds the getFourthData object; bit 64 feeds fullWidthButtonMiddle's view model.
     */
    private boolean onFifthDataChanged(ItemViewModel fifthData, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    private boolean onBottomButtonChanged(FullWidthLayoutBinding bottomButton, int fieldId) {
        boolean fieldChangeHandled = false;
        switch(fieldId) {
        case 0:
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            fieldChangeHandled = true;
        }

        return fieldChangeHandled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        int fourthVisibility = 0;
        // Snapshot and clear under the lock; a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemGroupViewModel viewModel = this.viewModel;
        ItemViewModel firstData = null;
        int firstVisibility = 0;
        int sixthVisibility = 0;
        int fifthVisibility = 0;
        ItemViewModel secondData = null;
        int fullWidthButtonVisibility = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;
        ItemViewModel thirdData = null;
        ItemViewModel fifthData = null;
        ItemViewModel fourthData = null;
        // Each mask selects the dirty bits that affect one bound value
        if((65391L & dirtyFlags) != 0L) {
            // 32801 is 32768 + 32 + 1: a full invalidate, a new view model, or a change inside
            // firstData.
            if((32801L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    firstData = viewModel.getFirstData();
                }

                // Re-points slot 0 at whatever object is now returned, so changes in the previous
                // object stop marking bit 1.
                this.updateRegistration(0, firstData);
            }

            // Visibility values need no observer of their own; they are re-read on a full
            // invalidate, a new view model, or their one property bit, here 256.
            if((33056L & dirtyFlags) != 0L && viewModel != null) {
                firstVisibility = viewModel.getFirstVisibility();
            }

            if((33312L & dirtyFlags) != 0L && viewModel != null) {
                fullWidthButtonVisibility = viewModel.getFullWidthButtonVisibility();
            }

            if((32802L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    secondData = viewModel.getSecondData();
                }

                this.updateRegistration(1, secondData);
            }

            if((40992L & dirtyFlags) != 0L && viewModel != null) {
                fourthVisibility = viewModel.getFourthVisibility();
            }

            if((33824L & dirtyFlags) != 0L && viewModel != null) {
                secondVisibility = viewModel.getSecondVisibility();
            }

            if((32804L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    thirdData = viewModel.getThirdData();
                }

                this.updateRegistration(2, thirdData);
            }

            if((34848L & dirtyFlags) != 0L && viewModel != null) {
                thirdVisibility = viewModel.getThirdVisibility();
            }

            if((49184L & dirtyFlags) != 0L && viewModel != null) {
                sixthVisibility = viewModel.getSixthVisibility();
            }

            if((32808L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    fifthData = viewModel.getFifthData();
                }

                // The getFifthData object goes to slot 3 and fourthData to slot 6, matching the
                // handlers in onFieldChange; swapping them would mark the wrong bit.
                this.updateRegistration(3, fifthData);
            }

            if((32864L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    fourthData = viewModel.getFourthData();
                }

                this.updateRegistration(6, fourthData);
            }

            if((36896L & dirtyFlags) != 0L && viewModel != null) {
                fifthVisibility = viewModel.getFifthVisibility();
            }
        }

        // The write phase uses the same masks as the read phase, so a view is written only when
        // its value was recomputed; otherwise the 0 or null defaults would overwrite live values.
        if((dirtyFlags & 33056L) != 0L) {
            this.fullWidthButtonTop.getRoot().setVisibility(firstVisibility);
        }

        if((32808L & dirtyFlags) != 0L) {
            this.fullWidthButtonTop.setViewModel(fifthData);
        }

        if((34848L & dirtyFlags) != 0L) {
            this.firstContainer.setVisibility(thirdVisibility);
        }

        if((49184L & dirtyFlags) != 0L) {
            this.fourthContainer.setVisibility(sixthVisibility);
        }

        if((40992L & dirtyFlags) != 0L) {
            this.thirdContainer.setVisibility(fourthVisibility);
        }

        if((36896L & dirtyFlags) != 0L) {
            this.secondContainer.setVisibility(fifthVisibility);
        }

        if((33824L & dirtyFlags) != 0L) {
            this.fullWidthButtonBottom.getRoot().setVisibility(secondVisibility);
        }

        // One firstData object is shared by two includes, as thirdData is below.
        if((32801L & dirtyFlags) != 0L) {
            this.fullWidthButtonBottom.setViewModel(firstData);
            this.halfWidthButtonLeft.setViewModel(firstData);
        }

        if((32804L & dirtyFlags) != 0L) {
            this.halfWidthButtonRight.setViewModel(thirdData);
            this.halfWidthMiniButtonLeft.setViewModel(thirdData);
        }

        if((dirtyFlags & 32802L) != 0L) {
            this.halfWidthMiniButtonRight.setViewModel(secondData);
        }

        if((dirtyFlags & 33312L) != 0L) {
            this.fullWidthButtonMiddle.getRoot().setVisibility(fullWidthButtonVisibility);
        }

        if((dirtyFlags & 32864L) != 0L) {
            this.fullWidthButtonMiddle.setViewModel(fourthData);
        }

        // Flushes each include now so the view models just set are applied in this same pass.
        this.executeBindingsOn(this.fullWidthButtonTop);
        this.executeBindingsOn(this.fullWidthButtonMiddle);
        this.executeBindingsOn(this.fullWidthButtonBottom);
        this.executeBindingsOn(this.halfWidthButtonLeft);
        this.executeBindingsOn(this.halfWidthButtonRight);
        this.executeBindingsOn(this.halfWidthMiniButtonLeft);
        this.executeBindingsOn(this.halfWidthMiniButtonRight);
    }

    static {
        // No views are bound only through an id.
        sViewsWithIds = null;

        // Sized 12, one entry per bound index from mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // Each call gives the bound index of a parent view, then the layouts it includes and the
        // binding indexes they take; index 3, thirdContainer, holds the mini layout at index 10.
        includedLayouts.setIncludes(3, new String[] {"layout_half_width_action_button_mini"}, new int[] {10}, new int[] {R.layout.layout_half_width_action_button_mini});
        // The root at index 0 includes the full-width layout three times, as indexes 5, 6 and 7.
        includedLayouts.setIncludes(0, new String[] {"layout_full_width_action_button", "layout_full_width_action_button", "layout_full_width_action_button"}, new int[] {5, 6, 7}, new int[] {R.layout.layout_full_width_action_button, R.layout.layout_full_width_action_button, R.layout.layout_full_width_action_button});
        includedLayouts.setIncludes(1, new String[] {"layout_half_width_action_button"}, new int[] {8}, new int[] {R.layout.layout_half_width_action_button});
        includedLayouts.setIncludes(2, new String[] {"layout_half_width_action_button"}, new int[] {9}, new int[] {R.layout.layout_half_width_action_button});
        includedLayouts.setIncludes(4, new String[] {"layout_half_width_action_button_mini"}, new int[] {11}, new int[] {R.layout.layout_half_width_action_button_mini});
    }
}
