/*
 * Connects a row of review-related actions to a ReviewActionsViewModel. It writes icon text,
 * titles, tint colors, a review count and that count's margin and visibility into the child views,
 * and it routes taps on five containers to view model methods. The view model is observed as local
 * field 0, and each field id it reports maps to one bit in mDirtyFlags. executeBindings takes and
 * clears those bits, rereads only the getters whose masks match, and pushes the results to the
 * views. Click listeners are attached only on a full rebind and read the current view model at tap
 * time.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ReviewActionsViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResActionsBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout container;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Bit layout: 1 means a new view model or a whole-object change, 2 is field 39, 4 is field 58,
     * 8 is field 59, 16 is field 54, 32 is field 55, 64 is field 53, and 128 is a full rebind.
     * Starting at -1 keeps everything pending until invalidateAll replaces the value with 128.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ReviewActionsViewModel mViewModel;
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    public final IconFont mboundView11;
    @NonNull
    private final NitroTextView mboundView12;
    @NonNull
    private final NitroTextView mboundView13;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final IconFont mboundView2;
    @NonNull
    private final NitroTextView mboundView3;
    @NonNull
    private final IconFont mboundView5;
    @NonNull
    private final NitroTextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final IconFont mboundView8;
    @NonNull
    private final NitroTextView mboundView9;
    @NonNull
    public final LinearLayout primaryAction;
    @NonNull
    public final LinearLayout secondaryAction;
    @NonNull
    public final LinearLayout tertiaryAction;

    static {
        sViewsWithIds.put(R.id.container, 15);
    }

    public ItemResActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. Only slot 0, the view model, is ever
        // registered.
        super(bindingComponent, root, 1);
        // There are sixteen slots, indices 0 to 15. Each cast below must match its slot in the
        // layout; for example, primaryAction is slot 4 and secondaryAction is slot 1.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (IconFont) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (NitroTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (NitroTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (IconFont) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NitroTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (IconFont) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (NitroTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (IconFont) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (NitroTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.primaryAction = (LinearLayout) bindings[4];
        this.primaryAction.setTag(null);
        this.secondaryAction = (LinearLayout) bindings[1];
        this.secondaryAction.setTag(null);
        this.tertiaryAction = (LinearLayout) bindings[14];
        this.tertiaryAction.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on. The id
        // decides which view model method a tap reaches, not the order in which the listeners are
        // created.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the pending bits instead of ORing into them. That is safe because
            // 128 is part of every mask in executeBindings, so any dropped bit's work is redone
            // anyway.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the only variable id accepted. Any other id leaves the state untouched and
        // returns false, so the caller learns the variable was not applied.
        if (819 == variableId) {
            setViewModel((ReviewActionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewActionsViewModel ViewModel) {
        // Registering before storing moves the slot 0 property listener onto the new object, so
        // later changes on it reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding's variable, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered slot, so any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ReviewActionsViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ReviewActionsViewModel ReviewActionsViewModel, int fieldId) {
        // Field id 0 sets the same bit as setViewModel, so the whole view model is reread. Each
        // other recognised id sets one bit, and an unknown id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 53) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        int viewModelBookmarkTint;
        int viewModelBeenHereTint;
        int viewModelReviewTint;
        String viewModelReviewTitleText;
        String viewModelBeenHereIcon;
        String viewModelBookmarkIcon;
        String viewModelBookmarkTitleText;
        String viewModelReviewCountText;
        int viewModelReviewOffset;
        int viewModelReviewCountVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReviewActionsViewModel viewModel = this.mViewModel;
        // 255 is the union of all eight bits. When it is zero every local keeps its null or zero
        // default, and no mask below matches either.
        if ((255 & dirtyFlags) != 0) {
            // Mask 129, a new view model or a full rebind, covers all three tints and the review
            // title. None of these has a field bit of its own, so they change only when the whole
            // view model does.
            if ((dirtyFlags & 129) != 0) {
                viewModelReviewTint = 0;
                viewModelBeenHereTint = 0;
                viewModelBookmarkTint = 0;
                viewModelReviewTitleText = null;
                if (viewModel != null) {
                    viewModelReviewTint = viewModel.getBeenHereTint();
                    viewModelBeenHereTint = viewModel.getBookmarkTint();
                    viewModelBookmarkTint = viewModel.getReviewTint();
                    viewModelReviewTitleText = viewModel.getReviewTitleText();
                }
            } else {
                viewModelReviewTint = 0;
                viewModelBeenHereTint = 0;
                viewModelBookmarkTint = 0;
                viewModelReviewTitleText = null;
            }
            // 133 is 1|4|128, so a change that sets bit 4 rereads getBookmarkIcon(). The value is
            // written to mboundView11 further down.
            if ((dirtyFlags & 133) != 0 && viewModel != null) {
                viewModelBeenHereIcon = viewModel.getBookmarkIcon();
            } else {
                viewModelBeenHereIcon = null;
            }
            // 131 is 1|2|128, so bit 2 alone rereads getBeenHereIcon(). The result goes to the
            // text of mboundView8.
            if ((dirtyFlags & 131) != 0 && viewModel != null) {
                viewModelBookmarkIcon = viewModel.getBeenHereIcon();
            } else {
                viewModelBookmarkIcon = null;
            }
            // 137 is 1|8|128. Bit 8 refreshes getBookmarkTitleText(), which is shown in
            // mboundView12.
            if ((dirtyFlags & 137) != 0 && viewModel != null) {
                viewModelBookmarkTitleText = viewModel.getBookmarkTitleText();
            } else {
                viewModelBookmarkTitleText = null;
            }
            // 193 is 1|64|128, so field 53, which sets bit 64, refreshes only the review count
            // text.
            if ((dirtyFlags & 193) != 0 && viewModel != null) {
                viewModelReviewCountText = viewModel.getReviewCountText();
            } else {
                viewModelReviewCountText = null;
            }
            // 145 is 1|16|128 and drives the start margin of mboundView13. A null view model gives
            // a margin of 0.
            if ((dirtyFlags & 145) != 0 && viewModel != null) {
                viewModelReviewOffset = viewModel.getReviewOffset();
            } else {
                viewModelReviewOffset = 0;
            }
            // 161 is 1|32|128. The default 0 equals View.VISIBLE, so a null view model leaves the
            // count shown.
            if ((dirtyFlags & 161) != 0 && viewModel != null) {
                viewModelReviewCountVisibility = viewModel.getReviewCountVisibility();
            } else {
                viewModelReviewCountVisibility = 0;
            }
        } else {
            viewModelReviewOffset = 0;
            viewModelReviewCountVisibility = 0;
            viewModelBookmarkTint = 0;
            viewModelReviewTint = 0;
            viewModelBeenHereTint = 0;
            viewModelReviewTitleText = null;
            viewModelBeenHereIcon = null;
            viewModelBookmarkIcon = null;
            viewModelBookmarkTitleText = null;
            viewModelReviewCountText = null;
        }
        if ((dirtyFlags & 133) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelBeenHereIcon);
        }
        // The listeners need no view model data, so they are attached only on a full rebind,
        // normally once after construction. The lines below fix which view gets which source id.
        if ((dirtyFlags & 128) != 0) {
            this.mboundView10.setOnClickListener(this.mCallback4);
            this.mboundView7.setOnClickListener(this.mCallback3);
            this.primaryAction.setOnClickListener(this.mCallback2);
            this.secondaryAction.setOnClickListener(this.mCallback1);
            this.tertiaryAction.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 137) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelBookmarkTitleText);
        }
        // mboundView13 gets three independent updates: margin, visibility and text. Each has its
        // own mask, so a change to one field does not reapply the others.
        if ((dirtyFlags & 145) != 0) {
            ViewBindingAdapters.bindMarginStart(this.mboundView13, viewModelReviewOffset);
        }
        if ((dirtyFlags & 161) != 0) {
            this.mboundView13.setVisibility(viewModelReviewCountVisibility);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelReviewCountText);
        }
        // Traced through the locals: mboundView2 and mboundView3 take the color from
        // getReviewTint(), mboundView5 and mboundView6 from getBookmarkTint(), and mboundView8 and
        // mboundView9 from getBeenHereTint(). mboundView3 also receives getReviewTitleText().
        if ((dirtyFlags & 129) != 0) {
            this.mboundView2.setTextColor(viewModelBookmarkTint);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelReviewTitleText);
            ViewBindingAdapters.bindTextColor(this.mboundView3, viewModelBookmarkTint);
            this.mboundView5.setTextColor(viewModelBeenHereTint);
            ViewBindingAdapters.bindTextColor(this.mboundView6, viewModelBeenHereTint);
            this.mboundView8.setTextColor(viewModelReviewTint);
            ViewBindingAdapters.bindTextColor(this.mboundView9, viewModelReviewTint);
        }
        // mboundView8 gets its color in the block above and its text here, under the separate mask
        // 131.
        if ((dirtyFlags & 131) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelBookmarkIcon);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ReviewActionsViewModel viewModel;
        boolean viewModelNonNull;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onReviewClicked(callbackArg_0);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onBookmarkClicked(callbackArg_0);
                    return;
                }
                return;
            case 3:
                viewModel = this.mViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onBeenHereClicked(callbackArg_0);
                    return;
                }
                return;
            case 4:
                viewModel = this.mViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onWriteReviewClicked(callbackArg_0);
                    return;
                }
                return;
            case 5:
                viewModel = this.mViewModel;
                viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onShareClicked(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
