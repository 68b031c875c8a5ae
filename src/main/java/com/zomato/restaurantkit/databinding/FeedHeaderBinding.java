/*
 * Binds a FeedHeaderSource to a single FeedHeaderSnippet that is also the layout root. Field ids
 * 225 and 687 get their own dirty bits, so a change to one refreshes either the snippet data and
 * visibility or only the click listener. Bit 1 marks the whole object and bit 8 is the full-rebind
 * bit from invalidateAll. executeBindings combines these into the masks 11 (1|2|8) and 13 (1|4|8).
 * When there is no header model, the snippet is hidden.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class FeedHeaderBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FeedHeaderSnippet feedHeader;
    @Nullable
    private FeedHeaderSource mViewModel;

    public FeedHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.feedHeader = (FeedHeaderSnippet)bindings[0];
        this.feedHeader.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 8 is a dirty bit, not a visibility value. It falls inside both 11 and 13, so a
            // full rebind refreshes the data, the visibility and the listener.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            this.setViewModel((FeedHeaderSource)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable FeedHeaderSource ViewModel) {
        // Observing the source in slot 0 is what delivers its field ids 0, 225 and 687 to
        // onChangeViewModel.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((FeedHeaderSource)object, fieldId);
            default:
                return false;
        }
    }

    // Maps the view model's observable field ids to dirty flag bits.
    private boolean onChangeViewModel(FeedHeaderSource object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 687) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock keeps changes made during the pass for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedHeaderSnippet.SnippetData mviewModelHeaderModel = null;
        FeedHeaderSnippet.SnippetClickListener mviewModelListener = null;
        int mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone = 0;
        FeedHeaderSource viewModel = this.mViewModel;

        // 15 is 1|2|4|8, meaning any tracked change. For example, a notification for field 225
        // sets bit 2. Then 2 & 13 = 0, so the listener is not read again, while 2 & 11 = 2, so the
        // header model and visibility are.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L && viewModel != null) {
                mviewModelListener = viewModel.getListener();
            }

            if ((dirtyFlags & 11L) != 0L) {
                // The header model is read even when the view model is null; it then becomes null,
                // which hides the snippet below.
                mviewModelHeaderModel = viewModel != null ? viewModel.getHeaderModel() : null;
                boolean viewModelHeaderModelViewModelHeaderVisibilityHeaderGoneNull = mviewModelHeaderModel == null;
                if ((dirtyFlags & 11L) != 0L) {
                    if (viewModelHeaderModelViewModelHeaderVisibilityHeaderGoneNull) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }

                // 8 is View.GONE and 0 is View.VISIBLE, so the snippet is hidden whenever there is
                // no header model, including when no view model is set.
                mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone = viewModelHeaderModelViewModelHeaderVisibilityHeaderGoneNull ? 8 : 0;
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            this.feedHeader.setVisibility(mviewModelHeaderModelViewModelHeaderVisibilityHeaderGone);
            // Visibility is set before the snippet data, and both are applied on the same 11 mask,
            // so they always change together.
            this.feedHeader.setSnippetData(mviewModelHeaderModel);
        }

        // The click listener is refreshed on bit 1, 4 or 8; with a null view model it is set to
        // null.
        if ((dirtyFlags & 13L) != 0L) {
            this.feedHeader.setSnippetOnClick(mviewModelListener);
        }

    }
}
