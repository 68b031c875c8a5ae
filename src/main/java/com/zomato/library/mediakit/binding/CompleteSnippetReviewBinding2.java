/*
 * Binds a review list cell whose only data-driven part is an included management comment layout:
 * the review view model set here is passed on to that nested ReviewCellBinding, while the user,
 * text, separator and social snippet views are only looked up and exposed. Setting the view model,
 * or a whole-object change event from it, raises bit 0x1 of dirtyFlags, and invalidateAll raises
 * bit 0x2. executeBindings clears both and, if either was set, hands the model to the nested
 * binding before flushing it. Invalidation, pending-binding checks and lifecycle owner calls are
 * also passed on to the nested binding so the two stay in step.
 */
package com.zomato.library.mediakit.binding;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.views.viewmodels.ReviewItemViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.SocialActionSnippet;

public class CompleteSnippetReviewBinding2 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final FrameLayout frameContainer;
    @Nullable
    private final ReviewCellBinding managementCommentLayout;
    @NonNull
    private final LinearLayout linearContainer;

    @NonNull
    public final NitroUserSnippet userSnippet;
    @NonNull
    public final ReviewTextSnippetForList reviewTextSnippet;
    @NonNull
    public final NitroZSeparator topSeparator;
    @NonNull
    public final SocialActionSnippet socialSnippet;

    static {
        includes.setIncludes(
            1, new String[]{"management_comment_layout"}, new int[]{2}, new int[]{R.layout.management_comment_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.snippet_top_separator, 3);
        viewsWithIds.put(R.id.nitro_user_snippet, 4);
        viewsWithIds.put(R.id.review_text_snippet, 5);
        viewsWithIds.put(R.id.social_snippet, 6);
    }

    @Nullable
    private ReviewItemViewModel reviewViewModel;
    /**
     * Starts with every bit set so any check before the constructor's invalidateAll sees pending
     * work; bit 0x1 means the view model changed, bit 0x2 means a full rebind.
     */
    private long dirtyFlags = -1L;

    public void setReviewViewModel(@Nullable ReviewItemViewModel viewModel) {
        // Observes the model in slot 0 so its change events are routed to onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.reviewViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells listeners on this binding itself that variable id 156 changed.
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Nullable
    public ReviewItemViewModel getReviewViewModel() {
        return this.reviewViewModel;
    }

    public CompleteSnippetReviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, used by the review view model.
        super(bindingComponent, root, 1);
        // mapBindings walks the root once and returns the views and the included binding in the
        // slot order fixed by includes and viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.frameContainer = (FrameLayout) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.frameContainer.setTag(null);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.managementCommentLayout = (ReviewCellBinding) bindings[2];
        // Registering the included binding ties it to this one, so the nested binding is driven
        // from here.
        this.setContainedBinding(this.managementCommentLayout);
        this.userSnippet = (NitroUserSnippet) bindings[4];
        this.reviewTextSnippet = (ReviewTextSnippetForList) bindings[5];
        this.topSeparator = (NitroZSeparator) bindings[3];
        this.socialSnippet = (SocialActionSnippet) bindings[6];
        this.setRootTag(root);
        // Schedules the first full bind, so the included layout receives the current model even if
        // setReviewViewModel is never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them: bit 0x2 alone already passes the 0x3
            // test in executeBindings, so every step runs.
            this.dirtyFlags = 2L;
        }
        this.managementCommentLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with unflushed changes also counts as pending, so this result covers
        // the whole cell.
        if (this.managementCommentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id is ignored and reported as false.
        if (156 == variableId) {
            setReviewViewModel((ReviewItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.managementCommentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onReviewViewModelChanged((ReviewItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onReviewViewModelChanged(ReviewItemViewModel ReviewViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object; any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewItemViewModel reviewViewModel = this.reviewViewModel;
        // Example: after only invalidateAll the snapshot is 0x2, and 0x2 & 0x3 is nonzero, so the
        // nested layout still gets the current, possibly null, model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.managementCommentLayout.setReview(reviewViewModel);
        }
        // Runs the nested binding's pending work right after its review is set, so the included
        // views update in this same pass.
        executeBindingsOn(managementCommentLayout);
    }

    @NonNull
    public static CompleteSnippetReviewBinding2 inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompleteSnippetReviewBinding2 inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil and casts the binding it returns for that
        // layout to this class.
        return (CompleteSnippetReviewBinding2) DataBindingUtil.inflate(
            inflater, R.layout.complete_snippet_review_for_list, root, attachToRoot, bindingComponent);
    }
}
