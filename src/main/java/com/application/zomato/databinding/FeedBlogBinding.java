/*
 * Binds a ProfileItemViewModel to a feed card made of a header snippet, a review text snippet and
 * two included layouts: a social action bar and a bottom separator. Bits in mDirtyFlags choose
 * which of the model's listeners and data executeBindings reads and hands to the views. The same
 * model object is passed to both included bindings, which then run their own pass at the end of
 * this one. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the two included
 * bindings so they stay in step with this binding.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.application.zomato.user.profile.viewModel.ProfileItemViewModel;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.Review;

public class FeedBlogBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots. The root (index 0) includes two layouts, which mapBindings places at
        // indices 3 and 4 as binding objects rather than views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_feed_social_snippet", "layout_feed_bottom"}, new int[]{3, 4}, new int[]{R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final SocialActionBinding socialSnippet;

    @NonNull
    private final FeedHeaderSnippet headerSnippet;
    @NonNull
    private final ReviewTextSnippetForList reviewSnippet;
    @Nullable
    private final NitroZSeparatorBinding bottomSnippet;
    // variables
    @Nullable
    private ProfileItemViewModel viewModel;

    /**
     * Starts as all ones until the constructor's call to invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FeedBlogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root LinearLayout, 1 the header snippet and 2 the review snippet; 3 and 4
        // are the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.socialSnippet = (SocialActionBinding) bindings[3];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.socialSnippet);
        this.bottomSnippet = (NitroZSeparatorBinding) bindings[4];
        setContainedBinding(this.bottomSnippet);
        this.headerSnippet = (FeedHeaderSnippet) bindings[1];
        this.headerSnippet.setTag(null);
        this.reviewSnippet = (ReviewTextSnippetForList) bindings[2];
        this.reviewSnippet.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and is part of every mask tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so they also refresh fully on the next pass.
        socialSnippet.invalidateAll();
        bottomSnippet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending while either included binding still has its own unbound changes, even
        // if this binding has none.
        if (socialSnippet.hasPendingBindings()) {
            return true;
        }
        if (bottomSnippet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is handled. Any other id returns false.
        if (819 == variableId) {
            setViewModel((ProfileItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProfileItemViewModel viewModel) {
        // Moves the slot 0 change listener to the new model, so its property changes reach
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask, so a new model rebinds every view and both included bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included bindings follow the same lifecycle as this
        // one.
        this.socialSnippet.setLifecycleOwner(lifecycleOwner);
        bottomSnippet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ProfileItemViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    private boolean onViewModelChanged(ProfileItemViewModel viewModel, int fieldId) {
        // Field 0 is treated like a new model. 225 sets 0x2, which only the header data block
        // (0xb) tests. 548 sets 0x4, which only the review data block (0xd) tests.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 225) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 548) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedHeaderSnippet.SnippetData snippetData = null;
        ProfileItemViewModel viewModel = this.viewModel;
        ClickHandler reviewTextClickListener = null;
        ValueListener valueListener = null;
        FeedHeaderSnippet.SnippetClickListener snippetClickListener = null;
        Review review = null;
        ItemClickListener imageClickListener = null;
        ClickHandler fullPostClickListener = null;

        // 0xf covers all four bits. With a null model every value stays null, and those nulls are
        // pushed to the views.
        if ((dirtyFlags & 0xfL) != 0) {

            // The click listeners have no property bit, so they are read only for a new model or a
            // full refresh (0x9).
            if (((dirtyFlags & 0x9L) != 0) && viewModel != null) {
                fullPostClickListener = viewModel.clickListener5;
                snippetClickListener = viewModel.getListener();
                reviewTextClickListener = viewModel.clickListener;
                imageClickListener = viewModel.positionClickListener;
            }

            // For example, when property 548 changes the flags are 0x4: 0x4 & 0xd is nonzero but
            // 0x4 & 0x9 is zero, so only the review data and its listener are read again.
            if (((dirtyFlags & 0xdL) != 0) && viewModel != null) {
                // read viewModel.itemClickListener
                valueListener = viewModel.itemClickListener;
                // read viewModel.review
                review = viewModel.getItemData();
            }

            if (((dirtyFlags & 0xbL) != 0) && viewModel != null) {
                // read viewModel.snippetData
                snippetData = viewModel.getHeaderModel();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Both included bindings receive the whole model rather than single values, and they
            // bind their own parts of it.
            this.socialSnippet.setViewModel(viewModel);
            this.bottomSnippet.setData(viewModel);
            this.headerSnippet.setSnippetOnClick(snippetClickListener);
            this.reviewSnippet.setReviewTextClickListener(reviewTextClickListener);
            this.reviewSnippet.setOnReviewImageClickListeners(imageClickListener);
            this.reviewSnippet.setOnFullPostClick(fullPostClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.headerSnippet.setSnippetData(snippetData);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapters.bindReviewData(this.reviewSnippet, review, valueListener);
        }
        // The included bindings run after the new model has been handed to them above, so they
        // bind the current model in this same pass.
        executeBindingsOn(socialSnippet);
        executeBindingsOn(bottomSnippet);
    }

    @NonNull
    public static FeedBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_feed_blog and casts the binding that the library creates for it.
        return (FeedBlogBinding) DataBindingUtil.inflate(inflater, R.layout.layout_feed_blog, root, attachToRoot, bindingComponent);
    }

}
