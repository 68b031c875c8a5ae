/*
 * Binds an observable PaymentMethodOptionViewModel to two ZLabelCell rows in a LinearLayout. Each
 * cell's text and visibility come from separate observed fields with their own dirty bits, so a
 * change to one field updates only that property of that cell. The click listeners are attached on
 * the full rebind and call into whichever view model is current at click time: the first cell runs
 * performPendingAction and the second runs removeOption.
 */
package com.zomato.library.payments.bindings;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.library.payments.paymentmethods.viewmodel.PaymentMethodOptionViewModel;
import com.zomato.ui.android.nitro.tablecell.ZLabelCell;

public class TwoLabelCellBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because all three views are found through binding tags, none by resource id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    

    // dirty bits: 0x1 view model, 0x2..0x10 its fields, 0x20 full rebind
    private long dirtyFlags = -1;
    @NonNull
    public final ZLabelCell firstCell;
    @Nullable
    private final View.OnClickListener firstCellClickListener;
    @Nullable
    private final View.OnClickListener secondCellClickListener;
    @NonNull
    public final ZLabelCell secondCell;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private PaymentMethodOptionViewModel viewModel;

    public TwoLabelCellBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three views: 0 root LinearLayout, 1 first cell, 2 second cell.
        final Object[] os = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.firstCell = (ZLabelCell) os[1];
        this.firstCell.setTag(null);
        this.secondCell = (ZLabelCell) os[2];
        this.secondCell.setTag(null);
        setRootTag(root);
        // listeners
        firstCellClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        secondCellClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is in every mask executeBindings tests, including the listener mask, so it
                // alone forces a complete pass.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 156 is the only id accepted here. Other ids return false.
            if (156 == variableId) {
                setViewModel((PaymentMethodOptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PaymentMethodOptionViewModel viewModel) {
        // Observing slot 0 lets each cell field change arrive separately through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((PaymentMethodOptionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(PaymentMethodOptionViewModel object, int fieldId) {
        // Field id 0 sets 0x1, which is in every property mask, so both cells are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 837) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 836) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 839) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 838) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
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
        int firstCellVisibleViewModelNull2Int8 = 0;
        String secondCellTextViewModelC = null;
        String firstCellTextViewModelCJavaLangStringNull = null;
        int secondCellVisibleViewModelNull2Int8 = 0;
        final PaymentMethodOptionViewModel viewModel = this.viewModel;

        // 0x3f is the union of all bits, so nothing is read when no bit is pending.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Example: field 836 changes and sets 0x4. 0x4 & 0x25 is nonzero, so only the
                // first cell's text is re-read. The masks 0x23, 0x29 and 0x31 give zero and are
                // skipped.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            firstCellTextViewModelCJavaLangStringNull = viewModel.getFirstCellText();
                        }
            }

                if ((dirtyFlags & 0x23L) != 0) {
                        boolean firstCellVisible = false;

                        if (viewModel != null) {
                            firstCellVisible = viewModel.isFirstCellVisible();
                        }
                        if ((dirtyFlags & 0x23L) != 0) {
                            if (firstCellVisible) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // False maps to GONE, so with a null view model both cells collapse.
                        firstCellVisibleViewModelNull2Int8 = firstCellVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        boolean secondCellVisible = false;

                        if (viewModel != null) {
                            secondCellVisible = viewModel.isSecondCellVisible();
                        }
                        if ((dirtyFlags & 0x29L) != 0) {
                            if (secondCellVisible) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        secondCellVisibleViewModelNull2Int8 = secondCellVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            secondCellTextViewModelC = viewModel.getSecondCellText();
                        }
            }
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners themselves never change; they look up the current view model on each
            // click, so reattaching them per model is not needed.
            this.firstCell.setOnClickListener(firstCellClickListener);
            this.secondCell.setOnClickListener(secondCellClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.firstCell.setVisibility(firstCellVisibleViewModelNull2Int8);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Text is pushed through ZLabelCell's static binder. A null view model passes a null
            // title.
            ZLabelCell.bindTitleText(this.firstCell, firstCellTextViewModelCJavaLangStringNull);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.secondCell.setVisibility(secondCellVisibleViewModelNull2Int8);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ZLabelCell.bindTitleText(this.secondCell, secondCellTextViewModelC);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final PaymentMethodOptionViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;



        // The view model is checked once; a click while it is null does nothing for either cell.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.performPendingAction();
                }

                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.removeOption();
                }

                break;
            }
        }
    }
}
