/*
 * Binds a GoldRatingViewModel to a rating screen: a content column holding an included rating
 * layout and a rate button, and a state container holding a no-content view and a progress view.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes the bits under the lock, reads only the getters those bits cover, and pushes the
 * results into the views. The nested ReviewInputViewModel returned by getRatingDialog() is
 * observed as a second local field, and every pass ends by flushing the included rating binding.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.red.nitro.goldRating.GoldRatingViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.binding.RatingBinding;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.reviewinput.ReviewInputViewModel;

public class GoldRatingBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Seven binding slots. The static block below fills slot 6 with the binding of the included
     * item_rating layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private GoldRatingViewModel mViewModel;
    /**
     * Starts at -1 so every bit is set before the constructor calls invalidateAll. Bits 0x1 to
     * 0x200 record which observed properties changed, and 0x2 also means the view model itself was
     * replaced. Bit 0x400 is a full refresh, and bits from 0x800 upward are only set locally
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final RatingBinding rating;
    @NonNull
    private final ZUKButton buttonRate;
    @NonNull
    private final FrameLayout stateLayout;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    public final ZProgressView progressView;

    static {
        // The view in slot 1 (contentLayout) includes item_rating, whose binding lands in slot 6
        // and is later cast to RatingBinding.
        sIncludes.setIncludes(1, new String[]{"item_rating"}, new int[]{6}, new int[]{R.layout.item_rating});
    }

    public GoldRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable local fields: 0 is the nested rating data and 1 is the
        // view model.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        rating = (RatingBinding) bindings[6];
        // Links the included rating binding to this one as its container.
        setContainedBinding(rating);
        buttonRate = (ZUKButton) bindings[2];
        buttonRate.setTag(null);
        stateLayout = (FrameLayout) bindings[3];
        stateLayout.setTag(null);
        noContentView = (NoContentView) bindings[4];
        noContentView.setTag(null);
        progressView = (ZProgressView) bindings[5];
        progressView.setTag(null);
        setRootTag(root);
        // Every view field is assigned before this call, so the first binding pass finds all views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 alone is enough: every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 1024L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
        rating.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked under the lock first. The included binding can
            // still report pending work when this one is clean.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (rating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 823 is the only variable id this layout accepts; any other id leaves the binding
        // unchanged and returns false.
        if (823 == variableId) {
            setData((GoldRatingViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable GoldRatingViewModel viewModel) {
        // Moves the registration at local field 1 to the new view model, so its property changes
        // reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every mask used by executeBindings, so replacing the view model
            // refreshes all views.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeRatingData((ReviewInputViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((GoldRatingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRatingData(ReviewInputViewModel ratingData, int fieldId) {
        // Only a whole-object change (field id 0) is tracked. It sets bit 0x1, so the next pass
        // re-reads getRatingDialog() and rebinds the included layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(GoldRatingViewModel viewModel, int fieldId) {
        // Each recognised property id maps to the dirty bits of the views that depend on it.
        // Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 503) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 718) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        if (fieldId == 655) {
            synchronized (this) {
                // Example: 655 sets 0x40 and 0x08. The next pass then re-reads canSubmit() for the
                // state container and no-content view (masks 0x4c2 and 0x442), and
                // getErrorVisibility() for the button (mask 0x40a).
                mDirtyFlags |= 0x48L;
                return true;
            }
        }
        if (fieldId == 720) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        if (fieldId == 227) {
            synchronized (this) {
                // 227 sets 0x80 and 0x08. Bit 0x80 falls in masks 0x482 and 0x4c2, so hasError()
                // feeds both the progress view and the state container, while 0x08 refreshes the
                // button visibility.
                mDirtyFlags |= 0x88L;
                return true;
            }
        }
        if (fieldId == 719) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 675) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 403) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == 393) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GoldRatingViewModel viewModel = this.mViewModel;
        int gone = 8;
        View.OnClickListener refreshListener = null;
        boolean buttonEnabled = false;
        ReviewInputViewModel ratingData;
        View.OnClickListener submitClickListener;
        boolean noContentVisible;
        boolean loadingVisible;
        int buttonVisibility;
        boolean buttonLoading;
        int noContentViewType;
        int progressVisibility;
        // 0x7ff covers every bit that can be set from outside this method. If none is set, the
        // else branch supplies defaults and only the included binding is flushed.
        if ((0x7ffL & dirtyFlags) != 0L) {
            long flags = dirtyFlags & 0x482L;
            if (flags != 0L) {
                if (viewModel != null) {
                    // The progress view is VISIBLE only while hasError() returns true and GONE
                    // otherwise; a null view model counts as false.
                    loadingVisible = viewModel.hasError();
                } else {
                    loadingVisible = false;
                }
                if (flags != 0L) {
                    if (loadingVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (loadingVisible) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                progressVisibility = 0;
                loadingVisible = false;
            }
            if ((dirtyFlags & 0x403L) != 0L) {
                if (viewModel != null) {
                    ratingData = viewModel.getRatingDialog();
                } else {
                    ratingData = null;
                }
                // Re-registers local field 0 on the current nested rating data, so its
                // whole-object changes reach onChangeRatingData.
                updateRegistration(0, ratingData);
            } else {
                ratingData = null;
            }
            // With a null view model the button visibility stays 0, which is View.VISIBLE.
            buttonVisibility = (dirtyFlags & 0x40aL) != 0L && viewModel != null ? viewModel.getErrorVisibility() : 0;
            if ((dirtyFlags & 0x412L) != 0L && viewModel != null) {
                buttonEnabled = viewModel.isLoading();
            } else {
                buttonEnabled = false;
            }
            if ((dirtyFlags & 0x422L) != 0L && viewModel != null) {
                buttonLoading = viewModel.getShouldShowSkip();
            } else {
                buttonLoading = false;
            }
            if ((dirtyFlags & 0x406L) != 0L && viewModel != null) {
                submitClickListener = viewModel.getRetryListener();
            } else {
                submitClickListener = null;
            }
            // refreshListener keeps its initial null when this mask is clean or the view model is
            // null.
            if ((dirtyFlags & 0x602L) != 0L && viewModel != null) {
                refreshListener = viewModel.getSubmitListener();
            }
            if ((dirtyFlags & 0x502L) != 0L && viewModel != null) {
                noContentViewType = viewModel.getRating();
            } else {
                noContentViewType = 0;
            }
            long noContentFlags = dirtyFlags & 0x4c2L;
            if (noContentFlags != 0L) {
                if (viewModel != null) {
                    noContentVisible = viewModel.canSubmit();
                } else {
                    noContentVisible = false;
                }
                if (noContentFlags != 0L) {
                    // 0x2000 records that canSubmit() returned false. The block after this branch
                    // uses it to read hasError() for the state container.
                    if (noContentVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                noContentVisible = false;
            }
        } else {
            ratingData = null;
            submitClickListener = null;
            refreshListener = null;
            noContentVisible = false;
            loadingVisible = false;
            buttonVisibility = 0;
            buttonLoading = false;
            noContentViewType = 0;
            progressVisibility = 0;
        }
        // hasError() is read again here because the first branch reads it only when mask 0x482 is
        // dirty. Example: only 0x40 dirty, canSubmit() false and hasError() true gives a visible
        // state container.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                loadingVisible = viewModel.hasError();
            }
            if ((dirtyFlags & 0x482L) != 0L) {
                if (loadingVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        long flags = dirtyFlags & 0x4c2L;
        int stateLayoutVisibility;
        if (flags != 0L) {
            // The state container shows while loading or when there is no content
            if (noContentVisible) {
                loadingVisible = true;
            }
            if (flags != 0L) {
                if (loadingVisible) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // gone holds 8, View.GONE; 0 is View.VISIBLE.
            stateLayoutVisibility = loadingVisible ? 0 : gone;
        } else {
            stateLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x403L) != 0L) {
            // ratingData is only computed when mask 0x403 is dirty, which is also the only time it
            // is pushed to the included layout.
            this.rating.setViewModel(ratingData);
        }
        if ((dirtyFlags & 0x406L) != 0L) {
            buttonRate.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x40aL) != 0L) {
            buttonRate.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x412L) != 0L) {
            buttonRate.setEnabled(buttonEnabled);
        }
        if ((0x422L & dirtyFlags) != 0L) {
            buttonRate.setLoading(buttonLoading);
        }
        if ((dirtyFlags & 0x4c2L) != 0L) {
            this.stateLayout.setVisibility(stateLayoutVisibility);
        }
        if ((0x442L & dirtyFlags) != 0L) {
            // The no-content view follows canSubmit() alone, while the state container around it
            // also shows when hasError() is true.
            noContentView.setVisibility(noContentVisible ? View.VISIBLE : View.GONE);
        }
        if ((0x502L & dirtyFlags) != 0L) {
            noContentView.setNoContentViewType(noContentViewType);
        }
        if ((0x602L & dirtyFlags) != 0L) {
            noContentView.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x482L) != 0L) {
            progressView.setVisibility(progressVisibility);
        }
        // Runs the included rating layout's pending bindings after this binding's own views are
        // set.
        executeBindingsOn(this.rating);
    }
}
