/*
 * Keeps a list screen's four views in step with a BeenThereViewModel. setViewModel stores and
 * observes the view model, and each property change it reports sets one bit in dirtyFlags. The
 * next executeBindings pass re-reads only the getters whose bits are set and writes the results
 * onto the empty-state view, the progress view and the RecyclerView. Calls that mark work go
 * through requestRebind, so updates are batched into a later pass rather than applied at once.
 * dirtyFlags is the only state shared between the observer callbacks and the binding pass, and
 * every read and write of it after construction happens under the binding's own lock.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.user.beenThere.viewmodel.BeenThereViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class BeenThereListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private BeenThereViewModel viewModel;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with the single bit 32.
     */
    private long dirtyFlags = -1;

    public BeenThereListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; only slot 0, the view model,
        // is used here.
        super(bindingComponent, root, 1);
        // Resolves the root and its three tagged children into indexes 0 to 3 of the returned
        // array; there are no includes or id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.progressView = (ZProgressView) bindings[2];
        this.progressView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every view gets its values even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 32 is in every mask executeBindings tests, so this one
            // bit re-evaluates every binding and any earlier bits add nothing.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed, including bits left by a change that
            // arrived after the last pass took its snapshot.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false so the caller learns the
        // layout has no such variable.
        if (823 == variableId) {
            setViewModel((com.application.zomato.user.beenThere.viewmodel.BeenThereViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.user.beenThere.viewmodel.BeenThereViewModel viewModel) {
        // Moves the slot 0 observer onto the new view model, so its property changes reach
        // onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is part of every evaluation mask, so a new view model refreshes all five
            // bindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local field id is ignored and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((BeenThereViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(BeenThereViewModel viewModel, int fieldId) {
        // Each property id maps to one bit, and returning true asks the base class to schedule a
        // rebind; an unknown id returns false. Example: id 403 sets bit 4, which only mask 37
        // contains, so only getEmptyType is re-read.
        switch (fieldId) {
            case com.application.zomato.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            case 629: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            case 403: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            case 383: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
            case 630: {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BeenThereViewModel viewModel = this.viewModel;
        int progressViewShowErrorVISIBLEGONE = 0;
        boolean vmShowError = false;
        String vmErrorMessage = null;
        android.view.View.OnClickListener retryListener = null;
        boolean vmEmpty = false;
        int noContentViewVisibility = 0;
        int emptyNoContentViewgetEmptyType = 0;


        // 63 is the union of every bit this class sets. With a null view model every getter is
        // skipped and the defaults are written: both visibilities become 8, and the listener and
        // message become null.
        if ((dirtyFlags & 63) != 0) {


            if ((dirtyFlags & 33) != 0) {
                if (viewModel != null) {
                    retryListener = viewModel.getRetryClickListener();
                }
            }
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    vmShowError = viewModel.isShowError();
                }

                if ((dirtyFlags & 49) != 0) {
                    if (vmShowError) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }

                // Visibility uses the View constants 0 (VISIBLE) and 8 (GONE): the progress view
                // is shown exactly when isShowError returns true.
                if (vmShowError) {
                    progressViewShowErrorVISIBLEGONE = 0;
                } else {
                    progressViewShowErrorVISIBLEGONE = 8;
                }
            }
            if ((dirtyFlags & 37) != 0) {
                if (viewModel != null) {
                    emptyNoContentViewgetEmptyType = viewModel.getEmptyType();
                }
            }
            if ((dirtyFlags & 35) != 0) {
                if (viewModel != null) {
                    vmEmpty = viewModel.isEmpty();
                }

                if ((dirtyFlags & 35) != 0) {
                    if (vmEmpty) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }

                // Example: a change with id 629 sets bit 2, and 2 & 35 is nonzero, so isEmpty is
                // re-read; the empty-state view becomes VISIBLE when it returns true and GONE
                // otherwise.
                if (vmEmpty) {
                    noContentViewVisibility = 0;
                } else {
                    noContentViewVisibility = 8;
                }
            }
            if ((dirtyFlags & 41) != 0) {
                if (viewModel != null) {
                    vmErrorMessage = viewModel.getErrorMessage();
                }
            }
        }
        // Each setter runs only under the same mask that re-read its value, so a view property is
        // written only when its source may have changed.
        if ((dirtyFlags & 35) != 0) {
            noContentView.setVisibility(noContentViewVisibility);
        }
        if ((dirtyFlags & 37) != 0) {
            noContentView.setNoContentViewType(emptyNoContentViewgetEmptyType);
        }
        if ((dirtyFlags & 41) != 0) {
            noContentView.setMessage(vmErrorMessage);
        }
        if ((dirtyFlags & 33) != 0) {
            noContentView.setOnRefreshListener(retryListener);
            // The RecyclerView is rebound only when the view model itself is replaced or
            // everything is invalidated, not on single property changes.
            ViewBindingAdapters.bindRecyclerView(recyclerView, viewModel);
        }
        if ((dirtyFlags & 49) != 0) {
            progressView.setVisibility(progressViewShowErrorVISIBLEGONE);
        }
    }
}
