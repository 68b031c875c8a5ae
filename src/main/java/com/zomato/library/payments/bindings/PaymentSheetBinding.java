/*
 * Binds an observable PaymentMethodOptionViewModel to a ZBottomSheetHouse, a FrameLayout, a
 * progress view, a no-content view and a recycler view. setViewModel observes the view model, and
 * onViewModelFieldChanged maps five field ids to bits 0x2 through 0x20. executeBindings recomputes
 * the sheet, the adapter, the refresh listener, the no-content view and the progress view from
 * those bits. The FrameLayout's visibility is derived: it shows while either the no-content view
 * or the progress view is visible. Extra local bits above 0x40 pull in the progress state when
 * only the no-content field changed.
 */
package com.zomato.library.payments.bindings;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.zomato.library.payments.paymentmethods.ui.PaymentMethodsAdapter;
import com.zomato.library.payments.paymentmethods.viewmodel.PaymentMethodOptionViewModel;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.internal.bottomsheet.BottomSheetHouse;

public class PaymentSheetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is located by resource id, at index 5. Every other view is reached
        // through its binding tag.
        viewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    public final ZBottomSheetHouse bottomSheet;
    // dirty bits: 0x1 view model, 0x2..0x20 its fields, 0x40 full rebind
    private long dirtyFlags = -1;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private PaymentMethodOptionViewModel viewModel;

    public PaymentSheetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six views: 0 bottom sheet, 1 root FrameLayout, 2 no-content view, 3 progress view, 4
        // recycler view, 5 toolbar.
        final Object[] os = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.bottomSheet = (ZBottomSheetHouse) os[0];
        this.bottomSheet.setTag(null);
        this.rootLayout = (FrameLayout) os[1];
        this.rootLayout.setTag(null);
        this.noContentView = (NoContentView) os[2];
        this.noContentView.setTag(null);
        this.recyclerView = (RecyclerView) os[4];
        this.recyclerView.setTag(null);
        this.progressView = (ZProgressView) os[3];
        this.progressView.setTag(null);
        this.toolbar = (Toolbar) os[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 appears in every mask executeBindings tests, so setting it alone refreshes
                // everything.
                dirtyFlags = 0x40L;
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
            if (823 == variableId) {
                setViewModel((PaymentMethodOptionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PaymentMethodOptionViewModel viewModel) {
        // Observes the new view model in slot 0 and stops observing the old one, so its property
        // notices reach onViewModelFieldChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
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
        // Field id 0 sets 0x1, which every mask contains, so it refreshes every view just as a new
        // view model would.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 629) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 602) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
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
        boolean refreshPageVisibleViewModelNullJavaLangBooleanFalse = false;
        boolean progressViewVisibleProgressVisible = false;
        int progressViewVisibility = 0;
        int rootLayoutVisible = 0;
        boolean sheetVisible = false;
        android.view.View sheetView = null;
        PaymentMethodsAdapter paymentMethodListViewModelViewModelNull = null;
        final PaymentMethodOptionViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener pageRefreshListenerViewModelNull = null;

        // 0x7f covers every bit from onViewModelFieldChanged plus the full-rebind bit.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewModel != null) {
                        progressViewVisibleProgressVisible = viewModel.isProgressVisible();
                    }
                // Bits above 0x40 are set only in this local copy; the field was already cleared
                // to 0. Of these bits, only 0x800 is tested further down.
                if((dirtyFlags & 0x51L) != 0) {
                    if(progressViewVisibleProgressVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    progressViewVisibility = progressViewVisibleProgressVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The sheet view and its visibility are read together because one binder call takes
            // both. A change to either field (0x2 or 0x4) re-pushes the pair.
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModel != null) {
                        sheetVisible = viewModel.isSheetVisible();
                        sheetView = viewModel.getSheetView();
                    }
            }

                // The adapter is re-read on field 602, a new view model or a full rebind. A null
                // view model yields a null adapter.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            paymentMethodListViewModelViewModelNull = viewModel.getAdapter();
                        }
            }

                if ((dirtyFlags & 0x41L) != 0) {

                        if (viewModel != null) {
                            pageRefreshListenerViewModelNull = viewModel.getRefreshClickListener();
                        }
            }

                // 0x59 combines the no-content bit 0x8 with the progress bit 0x10, because the
                // root visibility computed below depends on both values.
                if ((dirtyFlags & 0x59L) != 0) {

                        if (viewModel != null) {
                            refreshPageVisibleViewModelNullJavaLangBooleanFalse = viewModel.isNoContentViewVisible();
                        }
            // 0x800 marks the no-content view as hidden. The root visibility then has to come from
            // the progress state, which may not have been read yet.
            if((dirtyFlags & 0x59L) != 0) {
                if(refreshPageVisibleViewModelNullJavaLangBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                }
                else {
                            dirtyFlags |= 0x800L;
                }
            }
            }
        }
        // Example: only field 629 changes (0x8) and the no-content view is hidden. 0x8 & 0x51 is
        // zero, so progress was not read above. 0x800 then triggers this read, and a true value
        // keeps the root VISIBLE.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                progressViewVisibleProgressVisible = viewModel.isProgressVisible();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (progressViewVisibleProgressVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // the root layout shows while the no-content view or the progress view is visible
        if ((dirtyFlags & 0x59L) != 0) {
            // A visible no-content view forces the root flag true even if the progress view is
            // hidden. The shared local is reused as "root visible" from here on.
            if (refreshPageVisibleViewModelNullJavaLangBooleanFalse) {
                progressViewVisibleProgressVisible = true;
            }
            if ((dirtyFlags & 0x59L) != 0) {
                if (progressViewVisibleProgressVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // VISIBLE or GONE, so a hidden root collapses its whole area.
            rootLayoutVisible = progressViewVisibleProgressVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x47L) != 0) {

            BottomSheetHouse.bindSheetView(this.bottomSheet, sheetView, sheetVisible);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            // Applied on the same 0x59 mask that computed the value, so a change to either input
            // re-applies the root visibility.
            this.rootLayout.setVisibility(rootLayoutVisible);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.noContentView.setOnRefreshListener(pageRefreshListenerViewModelNull);
        }
        // 0x49 leaves out the progress bit 0x10, so a progress-only change recomputes the flag for
        // the root but does not re-push it to the no-content view.
        if ((dirtyFlags & 0x49L) != 0) {

            NoContentView.setContentVisible(this.noContentView, refreshPageVisibleViewModelNullJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null view model sets a null adapter, which detaches any adapter from an earlier
            // model.
            this.recyclerView.setAdapter(paymentMethodListViewModelViewModelNull);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Follows only the 0x51 bits. The 0x800 re-read above affects the root layout, not the
            // progress view.
            this.progressView.setVisibility(progressViewVisibility);
        }
    }
}
