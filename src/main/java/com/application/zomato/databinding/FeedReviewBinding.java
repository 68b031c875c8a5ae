/*
 * Binds a FeedItemViewModel to a feed review row. The row is made of a header snippet, a review
 * text snippet and two included layouts: a social action bar bound by SocialActionBinding, and a
 * bottom layout. Changes set bits in dirtyFlags under the lock. executeBindings snapshots those
 * bits, reads only the values they call for, updates the views, hands the same view model to both
 * child bindings and then flushes the children. Invalidation, pending-work checks and the
 * lifecycle owner are forwarded to both children.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.FeedItemViewModel;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.Review;

public class FeedReviewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 to 2 are the root, header and review text views, and 3 and 4 hold the
        // bindings of the two layouts included under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] { "layout_feed_social_snippet", "layout_feed_bottom" }, new int[] { 3, 4 }, new int[] { R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom });
        sViewsWithIds = null;
    }
    /**
     * Bits of pending work: 0x1 is a new view model, 0x2 is field 225, 0x4 is field 548 and 0x8 is
     * a full invalidation. All of them are guarded by the lock on this.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private FeedItemViewModel viewModel;

    @Nullable
    private final SocialActionBinding socialBinding;
    @Nullable
    private final NitroZSeparatorBinding bottomBinding;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final FeedHeaderSnippet headerSnippet;
    @NonNull
    private final ReviewTextSnippetForList reviewTextSnippet;

    public FeedReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, index 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.socialBinding = (SocialActionBinding) bindings[3];
        setContainedBinding(this.socialBinding);
        this.bottomBinding = (NitroZSeparatorBinding) bindings[4];
        setContainedBinding(this.bottomBinding);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.headerSnippet = (FeedHeaderSnippet) bindings[1];
        this.headerSnippet.setTag(null);
        this.reviewTextSnippet = (ReviewTextSnippetForList) bindings[2];
        this.reviewTextSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone matches the 0x9, 0xb and 0xd masks in executeBindings, so every view is
            // rebound.
            dirtyFlags = 0x8L;
        }
        // Each child keeps its own flags and has to be invalidated too.
        socialBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child still has bits to flush.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (socialBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled, and any other returns false.
        if (819 == variableId) {
            setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FeedItemViewModel viewModel) {
        // Moves the change listener to the new view model, so its field changes reach
        // onFieldChange as local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share this binding's lifecycle owner.
        this.socialBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelFieldChanged((FeedItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean viewModelFieldChanged(FeedItemViewModel viewModel, int fieldId) {
        // Id 0 sets the same bit as a new view model. Ids 225 and 548 each set a single bit, and
        // any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 548) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under one lock, so changes made during this pass wait
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedItemViewModel viewModel = this.viewModel;
        FeedHeaderSnippet.SnippetData viewModelHeaderData = null;
        ClickHandler viewModelReviewTextClick = null;
        ItemClickListener viewModelReviewImageClick = null;
        FeedHeaderSnippet.SnippetClickListener viewModelHeaderClickListener = null;
        Review viewModelReview = null;
        ValueListener viewModelReviewValueListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // The review and its value listener are re-read on field 548. Its bit 0x4 matches only
            // 0xd, so just bindReviewData runs again.
            if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
                viewModelReviewValueListener = viewModel.itemClickListener;
                viewModelReview = viewModel.getItemData();
            }
            // The click handlers and the child bindings depend only on a new view model or a full
            // invalidation (0x9).
            if ((dirtyFlags & 0x9L) != 0 && viewModel != null) {
                viewModelHeaderClickListener = viewModel.getListener();
                viewModelReviewTextClick = viewModel.clickListener;
                viewModelReviewImageClick = viewModel.positionClickListener;
            }
            // Field 225 sets 0x2, which only 0xb matches, so just the header data is pushed.
            if ((dirtyFlags & 0xbL) != 0 && viewModel != null) {
                viewModelHeaderData = viewModel.getHeaderModel();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // With a null view model, both children receive null and the snippet listeners are
            // cleared.
            this.socialBinding.setViewModel(viewModel);
            this.bottomBinding.setData(viewModel);
            headerSnippet.setSnippetOnClick(viewModelHeaderClickListener);
            reviewTextSnippet.setReviewTextClickListener(viewModelReviewTextClick);
            reviewTextSnippet.setOnReviewImageClickListeners(viewModelReviewImageClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.headerSnippet.setSnippetData(viewModelHeaderData);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Binds the review and its value listener together in one adapter call.
            ViewBindingAdapters.bindReviewData(this.reviewTextSnippet, viewModelReview, viewModelReviewValueListener);
        }
        // The children run after receiving the view model above, so they bind it in this same
        // pass.
        executeBindingsOn(socialBinding);
        executeBindingsOn(bottomBinding);
    }

    @NonNull
    public static FeedReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_feed_review through DataBindingUtil, which builds this binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_review, root, attachToRoot, bindingComponent);
    }

}
