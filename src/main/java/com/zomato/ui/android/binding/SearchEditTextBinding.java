/*
 * Binds a NitroSimpleTextViewModel, set under BR.data, to a single SecondarySearchEditText at
 * binding index 0. markDirty turns property changes on the model into bits, and executeBindings
 * writes the hint and the text watcher only when their masks match. Flag 1 (a new model or
 * BR._all) and flag 16 (invalidateAll) are in both masks, so either one refreshes both.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;
import com.zomato.ui.android.nitro.simpletext.NitroSimpleTextViewModel;

public class SearchEditTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SecondarySearchEditText searchEditText;
    // Bit set of bindings that still have to be re-evaluated.
    private long dirtyFlags;
    @Nullable
    private NitroSimpleTextViewModel viewModel;

    public SearchEditTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which setViewModel and onFieldChange use as local field id
        // 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // One view, found by tag; the constructor clears that tag right after.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.searchEditText = (SecondarySearchEditText) bindings[0];
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit; masks 19 and 21 both contain it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The model is bound under BR.data; any other id returns false.
        if (BR.data == variableId) {
            setViewModel((NitroSimpleTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NitroSimpleTextViewModel viewModel) {
        // Moves slot 0 from any previous model to the new one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((NitroSimpleTextViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Ids BR.hint and BR.data both set flag 2, so either one re-reads the hint; BR.searchTW sets flag 4 for the
     * watcher. Other ids return false.
     */
    private boolean markDirty(NitroSimpleTextViewModel object, int fieldId) {
        // Bit 1 is in both masks, so _all rereads the hint and the watcher.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.hint) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.data) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.searchTW) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during the pass
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NitroSimpleTextViewModel viewModel = this.viewModel;
        TextWatcher textWatcher = null;
        String hint;
        // 31 covers bits 1 to 16. With none set, every getter and write is skipped.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0 && viewModel != null) {
                viewModel.getText();
            }
            // Mask 19 is 16|2|1, so a hint or data change, a new model or a full rebind rereads
            // the hint. A null model gives a null hint.
            hint = (19 & dirtyFlags) != 0 && viewModel != null ? viewModel.getHint() : null;
            // Mask 21 is 16|4|1, so BR.searchTW refreshes the watcher, which is null when the
            // model is null.
            if ((21 & dirtyFlags) != 0 && viewModel != null) {
                textWatcher = viewModel.getTextWatcher();
            }
        } else {
            hint = null;
        }
        if ((19 & dirtyFlags) != 0) {
            this.searchEditText.setHint(hint);
        }
        if ((dirtyFlags & 21) != 0) {
            // For example, a BR.searchTW change sets 4. 19&4 is 0 while 21&4 is 4, so only the
            // watcher is rebound and the hint is left alone.
            ViewBindingAdapters.bindTextWatcher(this.searchEditText, textWatcher);
        }
    }
}
