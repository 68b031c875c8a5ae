/*
 * Binds a dining-preference screen to a DiningPrefViewModel: an included page header, a
 * RecyclerView and a submit button. Changes reported by the view model, or by the header state it
 * returns, reach onFieldChange and OR bits into mDirtyFlags. executeBindings then snapshots and
 * clears those bits and re-reads only the getters whose masks match. The view model is observed in
 * registration slot 0 and its header state in slot 1. The included header binding is invalidated,
 * executed and given the lifecycle owner together with this one.
 */
package com.zomato.android.book.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefViewModel;
import com.zomato.android.book.checkavailability.diningpref.adapter.DiningPrefAdapter;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class DiningPrefBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Five bound entries; entry 1, the container, includes page_header_layout, whose binding
        // lands at index 4 of the array that mapBindings returns.
        includes = new IncludedLayouts(5);
        includes.setIncludes(1, new String[] {"page_header_layout"},
                new int[] {4},
                new int[] {R.layout.page_header_layout});
        viewIds = null;
    }
    /**
     * Bit 0x1 marks the view model itself and 0x2 the header (field 447 or a change on the header
     * state). Bits 0x4, 0x8 and 0x10 mark single view model fields, and 0x20 marks a full
     * invalidation. The starting value of -1 is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private DiningPrefViewModel mViewModel;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final ZUKButton submitButton;
    @Nullable
    private final PageHeaderBinding pageHeader;


    public DiningPrefBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the view model and 1 for its header state, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[4];
        setContainedBinding(this.pageHeader);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.submitButton = (ZUKButton) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so the next pass re-reads and
                // re-applies all values.
                mDirtyFlags = 0x20L;
        }
        pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 823 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (823 == variableId) {
            setViewModel((DiningPrefViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiningPrefViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model before storing it, then sets 0x1, which
        // every mask contains, so each bound value is re-read.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DiningPrefViewModel) object, fieldId);
            case 1 :
                return onChangeHeaderState((NitroPageHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DiningPrefViewModel ViewModel, int fieldId) {
        // Field 0 means the whole object changed and sets 0x1; each other recognised field id sets
        // one bit. For example, a change to field 718 sets 0x8, which only mask 0x29 contains, so
        // only the submit button's click listener is re-read and re-set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 577) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 718) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 719) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderState(NitroPageHeaderViewModel HeaderState, int fieldId) {
        // Any change on the header state marks 0x2, the same bit as field 447, so both lead to
        // pageHeader.setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving while views are updated
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiningPrefAdapter viewModelRecyclerView = null;
        boolean viewModelActionEnabled = false;
        android.view.View.OnClickListener viewModelOnClick = null;
        final DiningPrefViewModel viewModel = mViewModel;
        NitroPageHeaderViewModel viewModelHeaderState = null;

        // 0x3f is the union of all six bits. With a null view model every local keeps its default,
        // so the adapter, listener and header get null and the button gets false.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionEnabled
                    viewModelActionEnabled = viewModel.isVisible();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.action
                    viewModelOnClick = viewModel.getDoneClickListener();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.recyclerView
                    viewModelRecyclerView = viewModel.getQuestionAdapter();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerState
                    viewModelHeaderState = viewModel.getHeader();
                }
                // Runs whenever the header is re-read, switching the slot-1 listener to the
                // current header state so its changes keep arriving through onChangeHeaderState.
                updateRegistration(1, viewModelHeaderState);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            pageHeader.setViewModel(viewModelHeaderState);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.recyclerView.setAdapter(viewModelRecyclerView);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.submitButton.setEnabled(viewModelActionEnabled);
        }

        // Runs the included header's pending bindings in the same pass, after it has received its
        // new view model above.
        executeBindingsOn(pageHeader);
    }
}
