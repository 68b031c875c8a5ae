/*
 * Binds the reviews screen, a frame holding a RecyclerView and a NoContentView, to a
 * ReviewsViewModel. setViewModel and whole-object changes raise bit 0x1, property change 629
 * raises 0x2, property change 403 raises 0x4, and invalidateAll raises 0x8. executeBindings takes
 * a snapshot of these bits and clears them. It then reads from the model only the values whose
 * bits are set and pushes footer and message data, the empty-view type and the list-versus-empty
 * visibility to the views.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewsViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class FragmentReviewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @Nullable
    private ReviewsViewModel viewModel;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull

    public final NoContentView emptyView;
    @NonNull

    public final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public FragmentReviewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, held by the view model.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.frameContainer = (FrameLayout) bindings[0];

        this.frameContainer.setTag(null);
        this.emptyView = (NoContentView) bindings[2];

        this.emptyView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];

        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask that executeBindings tests (0x9, 0xb, 0xd and 0xf), so a
            // full invalidation refreshes every view.
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 maps to the view model; other ids leave the binding untouched and
        // return false.
        if (823 == variableId) {
            setViewModel((ReviewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewsViewModel viewModel) {
        this.updateRegistration(0, viewModel);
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
            case 0:
                return onViewModelChanged((ReviewsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(ReviewsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 629) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 403) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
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
        ReviewsViewModel viewModel = this.viewModel;

        // These defaults are used when the model is null or the matching bit is clear; each is
        // written to a view only under the same mask it is read under.
        boolean FooterIsVisible = false;
        android.view.View.OnClickListener viewModelOnFooterButtonClickKotlin = null;

        String viewModelFooterText = null;
        int int_currentPosition = 0;
        String viewModelEmptyMessage = null;
        int viewModelLoadingIsVisible0Visible8Gone = 0;
        boolean ViewModelIsLoadingVisible = false;
        int _viewModelLoadingIsVisible0Visible8Gone = 0;
        if ((dirtyFlags & 0xfL) != 0) {

            // Bits 0x1 and 0x8 cover the values read once per model swap or full rebind: footer
            // visibility, footer text, click listener and empty message.
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                FooterIsVisible = viewModel.isFooterVisible();
                viewModelFooterText = viewModel.getFooterText();
                viewModelOnFooterButtonClickKotlin = viewModel.getClickListener();
                viewModelEmptyMessage = viewModel.getEmptyMessage();
            }
            // The current position also depends on property 403 (bit 0x4), besides a model swap or
            // full rebind.
            if ((dirtyFlags & 0xDL) != 0 && viewModel != null) {
                int_currentPosition = viewModel.getCurrentPosition();
            }

            // Loading visibility also depends on property 629 (bit 0x2). Example: a 629 event
            // alone gives snapshot 0x2; 0x2 & 0xb is nonzero, so visibility is recomputed, while
            // 0x2 & 0x9 and 0x2 & 0xd are zero, so the texts and view type stay as they were.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    ViewModelIsLoadingVisible = viewModel.isLoadingVisible();
                }
                if (ViewModelIsLoadingVisible) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }

                // The empty view and the list are shown alternately
                viewModelLoadingIsVisible0Visible8Gone = ViewModelIsLoadingVisible ? View.VISIBLE : View.GONE;
                _viewModelLoadingIsVisible0Visible8Gone = ViewModelIsLoadingVisible ? View.GONE : View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            this.emptyView.setRefreshButtonVisibility(FooterIsVisible);
            this.emptyView.setRefreshButtonMessageText(viewModelFooterText);
            this.emptyView.setMessage(viewModelEmptyMessage);
            this.emptyView.setOnRefreshListener(viewModelOnFooterButtonClickKotlin);

            // The RecyclerView is rebound only on a model swap or full rebind, never on the 629 or
            // 403 property events alone.
            ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyView.setNoContentViewType(int_currentPosition);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // When isLoadingVisible is true the empty view shows and the list is gone; otherwise
            // the reverse.
            this.emptyView.setVisibility(viewModelLoadingIsVisible0Visible8Gone);
            this.recyclerView.setVisibility(_viewModelLoadingIsVisible0Visible8Gone);
        }
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag; any other tag, including null, throws
        // with the tag that was found in the message.
        if (!"layout/fragment_reviews_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FragmentReviewsBinding(bindingComponent, root);
    }
}
