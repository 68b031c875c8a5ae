/*
 * Binds an observable PaymentMethodListViewModel to a screen holding a progress view, a no-content
 * view, a toolbar and a recycler view. setViewModel registers the view model at local field 0, so
 * its property-change notices reach onViewModelFieldChanged, which turns each known field id into
 * its own dirty bit. executeBindings then re-reads and re-applies only the views whose mask
 * overlaps the pending bits. Bit 0x1 (new view model) and bit 0x10 (full rebind) are in every
 * mask. The toolbar and recycler view are only exposed as public fields; nothing here binds them.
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
import com.zomato.library.payments.paymentmethods.viewmodel.PaymentMethodListViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;

public class PaymentMethodListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // These two views are located by resource id, at binding indexes 3 and 4, rather than by
        // binding tag. That is why the constructor clears no tag on them.
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.payment_method_recycler_view, 4);
    }

    // dirty bits: 0x1 view model, 0x2..0x8 its fields, 0x10 full rebind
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
    private PaymentMethodListViewModel viewModel;

    public PaymentMethodListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable slots; slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // Five views: 0 root, 1 progress view, 2 no-content view, 3 toolbar, 4 recycler view.
        final Object[] os = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) os[0];
        this.rootLayout.setTag(null);
        this.noContentView = (NoContentView) os[2];
        this.noContentView.setTag(null);
        this.recyclerView = (RecyclerView) os[4];
        this.progressView = (ZProgressView) os[1];
        this.progressView.setTag(null);
        this.toolbar = (Toolbar) os[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone forces a full refresh, because every mask tested in executeBindings
                // includes it.
                dirtyFlags = 0x10L;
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
            // 823 is the only variable id accepted here. Any other id returns false.
            if (823 == variableId) {
                setViewModel((PaymentMethodListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PaymentMethodListViewModel viewModel) {
        // Moves observation from the previous view model to the new one. A null argument simply
        // stops observing.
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
                return onViewModelFieldChanged((PaymentMethodListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(PaymentMethodListViewModel object, int fieldId) {
        // Field id 0 is treated like a new view model: it sets 0x1, which every mask includes, so
        // every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 629) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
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
        boolean refreshPageVisibleJavaLangBooleanFalse = false;
        boolean progressViewVisible = false;
        int progressViewVisibleProgressVisible = 0;
        int pageErrorType = 0;
        final PaymentMethodListViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener pageRefreshListener = null;

        // 0x1f is the union of every bit this method reads, so the reads are skipped entirely when
        // nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to field 227 sets 0x2. 0x2 & 0x13 is nonzero, so isProgressVisible
            // is re-read. 0x2 & 0x15 and 0x2 & 0x19 are zero, so the no-content view is not
            // touched.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        progressViewVisible = viewModel.isProgressVisible();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(progressViewVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // False maps to GONE rather than INVISIBLE, so a hidden progress view takes no
                    // layout space. A null view model also yields GONE.
                    progressViewVisibleProgressVisible = progressViewVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The refresh listener has no field bit of its own. It is re-read only for a new view
            // model, a field-0 notice or a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        pageRefreshListener = viewModel.getRefreshClickListener();
                    }
            }

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            pageErrorType = viewModel.getNoContentViewType();
                        }
            }

                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            refreshPageVisibleJavaLangBooleanFalse = viewModel.isNoContentViewVisible();
                        }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {

            // With a null view model this passes a null listener to the no-content view.
            this.noContentView.setOnRefreshListener(pageRefreshListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Uses NoContentView's static binder rather than setVisibility, so the view decides
            // how to show or hide its content.
            NoContentView.setContentVisible(this.noContentView, refreshPageVisibleJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Re-applied only when field 396, the view model, or a full rebind is pending.
            this.noContentView.setNoContentViewType(pageErrorType);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.progressView.setVisibility(progressViewVisibleProgressVisible);
        }
    }
}
