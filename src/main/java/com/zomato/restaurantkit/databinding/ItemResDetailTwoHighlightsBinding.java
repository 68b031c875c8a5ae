/*
 * Fills two included item_res_highlight layouts inside a LinearLayout from the first and second
 * IconTextViewModel of a PairViewModel. Five observable slots are used: 0 and 3 for the two
 * include bindings, 4 and 1 for the first and second nested models, and 2 for the pair. Each
 * binding pass re-registers the nested models and hides any include whose model is null. It passes
 * each model on with setItem and then runs both includes' own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to both includes, so the three bindings act
 * together.
 */
package com.zomato.restaurantkit.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.IconTextViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PairViewModel;

public class ItemResDetailTwoHighlightsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the include at mapBindings index 1, registered as a contained binding of this one.
     */
    @Nullable
    public final IconTextBinding firstHighlight;
    /**
     * This is the include at mapBindings index 2.
     */
    @Nullable
    public final IconTextBinding secondHighlight;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private PairViewModel data;
    /**
     * Bits 1 and 8 stand for the first and second include bindings. Bit 2 stands for the second
     * model, or the pair's field 593. Bit 4 stands for the pair, and bit 16 for the first model or
     * the pair's field 234. Bit 32 means rebind everything.
     */
    private long dirtyFlags;

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 32L;
        }

        // Invalidating both includes makes their own views refresh too, not just the visibility
        // and items set here.
        this.firstHighlight.invalidateAll();
        this.secondHighlight.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending changes in either include also count, so this returns true if any of the
            // three bindings still has work left.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.firstHighlight.hasPendingBindings()) {
            return true;
        } else if (this.secondHighlight.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted. Any other id returns false.
        if (156 == variableId) {
            this.setData((PairViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setData(@Nullable PairViewModel Data) {
        // The pair is registered in slot 2. Bit 4 is part of both masks 38 and 52, so a new pair
        // refreshes both halves.
        this.updateRegistration(2, Data);
        this.data = Data;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to both includes ties their observation to the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstHighlight.setLifecycleOwner(lifecycleOwner);
        this.secondHighlight.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each slot goes to its own handler. Any slot outside 0 to 4 is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onFirstHighlightChange((IconTextBinding)object, fieldId);
            case 1:
                return this.onSecondDataChange((IconTextViewModel)object, fieldId);
            case 2:
                return this.onDataFieldChange((PairViewModel)object, fieldId);
            case 3:
                return this.onSecondHighlightChange((IconTextBinding)object, fieldId);
            case 4:
                return this.onFirstDataChange((IconTextViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFirstHighlightChange(IconTextBinding FirstHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onSecondDataChange(IconTextViewModel SecondData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * For example, field 593 sets bit 2. 2 & 38 is nonzero and 2 & 52 is zero, so only
     * secondHighlight is updated. Field 234 does the same for the first half through bit 16.
     */
    private boolean onDataFieldChange(PairViewModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 234) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else if (fieldId == 593) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onSecondHighlightChange(IconTextBinding SecondHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onFirstDataChange(IconTextViewModel FirstData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change made while the includes update
        // then sets bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PairViewModel data = this.data;
        int firstHighlightRoottransient = 0;
        int secondHighlightRoottransient = 0;
        IconTextViewModel dataFirst = null;
        boolean secondDataJavaLangObjectNull = false;
        boolean dataFirstJavaLangObjectNull = false;
        IconTextViewModel dataSecond = null;
        // 54 = 32 + 16 + 4 + 2 covers every bit read below. 38 = 32 + 4 + 2 selects the second
        // half, and 52 = 32 + 16 + 4 the first.
        if ((dirtyFlags & 54L) != 0L) {
            if ((dirtyFlags & 38L) != 0L) {
                dataSecond = data != null ? data.getSecond() : null;
                // Registering on each pass follows whichever second model the pair now returns, so
                // that model's field 0 change sets bit 2.
                this.updateRegistration(1, dataSecond);
                secondDataJavaLangObjectNull = dataSecond != null ? true : false;
                if ((dirtyFlags & 38L) != 0L) {
                    if (secondDataJavaLangObjectNull) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // The result is 0 (View.VISIBLE) when a second model exists and 8 (View.GONE) when
                // it is null.
                secondHighlightRoottransient = secondDataJavaLangObjectNull ? 0 : 8;
            }

            if ((dirtyFlags & 52L) != 0L) {
                dataFirst = data != null ? data.getFirst() : null;
                // Slot 4 follows the current first model, so its field 0 change sets bit 16.
                this.updateRegistration(4, dataFirst);
                dataFirstJavaLangObjectNull = dataFirst != null ? true : false;
                if ((dirtyFlags & 52L) != 0L) {
                    if (dataFirstJavaLangObjectNull) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                firstHighlightRoottransient = dataFirstJavaLangObjectNull ? 0 : 8;
            }
        }

        if ((dirtyFlags & 52L) != 0L) {
            // The include's root is hidden when there is no first model. setItem still receives
            // the null.
            this.firstHighlight.getRoot().setVisibility(firstHighlightRoottransient);
            this.firstHighlight.setItem(dataFirst);
        }

        if ((dirtyFlags & 38L) != 0L) {
            this.secondHighlight.getRoot().setVisibility(secondHighlightRoottransient);
            this.secondHighlight.setItem(dataSecond);
        }

        // These calls run on every pass, even when none of this binding's bits is set, so pending
        // changes inside either include are also applied.
        executeBindingsOn(this.firstHighlight);
        executeBindingsOn(this.secondHighlight);
    }

    public ItemResDetailTwoHighlightsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots handled in onFieldChange.
        super(bindingComponent, root, 5);
        this.dirtyFlags = -1L;
        // Index 0 is the root LinearLayout, and indexes 1 and 2 are the includes declared in
        // sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.firstHighlight = (IconTextBinding)bindings[1];
        this.setContainedBinding(this.firstHighlight);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.secondHighlight = (IconTextBinding)bindings[2];
        this.setContainedBinding(this.secondHighlight);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The root, at index 0, includes item_res_highlight twice, placed at binding indexes 1 and
        // 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_res_highlight", "item_res_highlight"}, new int[]{1, 2}, new int[]{R.layout.item_res_highlight, R.layout.item_res_highlight});
        sViewsWithIds = null;
    }
}
