/*
 * Binds a ProfileStatsSource to a single SocialActionSnippet that is the layout's root view. It
 * sets the like, comment, share and combined like-and-comment click handlers, the liked state, and
 * the like and comment counts with their text. Each observed field sets its own bit in dirtyFlags,
 * and executeBindings uses a mask per value, so a field change re-reads and re-applies only the
 * setter tied to it. FeedReviewBinding and SubzoneExpertBinding hold this class for their included
 * social layout and feed it through setViewModel.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.user.profile.viewModel.feed.ProfileStatsSource;
import com.zomato.ui.android.snippets.SocialActionSnippet;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class SocialActionBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes and no id lookups: the snippet is the root view itself, in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits of pending work: 0x1 is a new view model, 0x2 to 0x80 are field ids 328, 131, 614, 327,
     * 332, 132 and 310 in that order, and 0x100 is a full invalidation.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private ProfileStatsSource viewModel;

    @NonNull
    private final SocialActionSnippet socialActionSnippet;

    public SocialActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.socialActionSnippet = (SocialActionSnippet) bindings[0];
        this.socialActionSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 matches every mask in executeBindings, so all setters run.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is handled, and any other returns false.
        if (819 == variableId) {
            setViewModel((ProfileStatsSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ProfileStatsSource viewModel) {
        // Registers for property changes on the new view model in slot 0 and drops the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelFieldChanged((ProfileStatsSource) object, fieldId);
        }
        return false;
    }
    private boolean viewModelFieldChanged(ProfileStatsSource viewModel, int fieldId) {
        // Id 0 sets the new-view-model bit, so everything is re-read. Each listed id sets one bit,
        // and unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 328) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 327) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 132) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 310) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileStatsSource viewModel = this.viewModel;
        boolean viewModelIsLiked = false;
        int viewModelLikeCount = 0;
        int viewModelCommentCount = 0;
        String viewModelCountText = null;
        ClickHandler viewModelLikeAndCommentItemClick = null;
        ClickHandler viewModelShareClick = null;
        ClickHandler viewModelLikeClick = null;
        ClickHandler viewModelCommentClick = null;

        // In BaseSocialViewModel the more listener is the like-and-comment item click, and the count
        // text is the item's impressions or display text.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // The comment click is re-read on 0x105, meaning a new view model, field 131 (0x4) or
            // an invalidation.
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                viewModelCommentClick = viewModel.getCommentClickListener();
            }
            // The liked state is tied to no field bit, so it is refreshed only on a new view model
            // or a full invalidation.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                viewModelIsLiked = viewModel.isLiked();
            }
            // Fields 310, 132 and 332 (0x80, 0x40, 0x20) all fall under 0x1e1, so a change to any
            // one re-reads both counts and the text together.
            if ((dirtyFlags & 0x1e1L) != 0 && viewModel != null) {
                viewModelCommentCount = viewModel.getCommentsCount();
                viewModelCountText = viewModel.getCountText();
                viewModelLikeCount = viewModel.getLikesCount();
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                // Field 327 (0x10) refreshes this listener.
                viewModelLikeAndCommentItemClick = viewModel.getMoreClickListener();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // Field 614 (0x8) refreshes the share listener.
                viewModelShareClick = viewModel.getShareClickListener();
            }
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                // Example: field 328 sets 0x2, and 0x2 & 0x103 is nonzero while 0x2 & each other
                // mask is zero, so only the like listener is rebound.
                viewModelLikeClick = viewModel.getLikeClickListener();
            }
        }

        // With a null view model, every listener is cleared to null, liked becomes false and the
        // counts become 0 with null text.
        if ((dirtyFlags & 0x103L) != 0) {
            this.socialActionSnippet.setOnLikeButtonClickListener(viewModelLikeClick);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.socialActionSnippet.setOnCommentButtonClickListener(viewModelCommentClick);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.socialActionSnippet.setOnShareButtonClickListener(viewModelShareClick);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.socialActionSnippet.setOnLikeAndCommentViewClickListener(viewModelLikeAndCommentItemClick);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.socialActionSnippet.setLiked(viewModelIsLiked);
        }
        if ((dirtyFlags & 0x1e1L) != 0) {
            // A static helper applies the three count values in one call.
            SocialActionSnippet.updateCounts(this.socialActionSnippet, viewModelLikeCount, viewModelCommentCount, viewModelCountText);
        }
    }

}
