/*
 * Binds a ReviewListViewModel to a feed photo card: a header snippet, a review snippet fed with
 * the model's photo list, a media container holding an included social action bar, a divider and
 * an included bottom separator. Dirty bits in mDirtyFlags choose which getters executeBindings
 * reads. One flag from hasSingleReview decides which of the media container and the divider is
 * shown. The model goes to both included bindings, whose passes run at the end of each pass of
 * this binding. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to them.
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
import com.application.zomato.user.profile.viewModel.ReviewListViewModel;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.interfaces.ViewVisibilityListener;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

public class FeedPhotoBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The bottom layout, included at the root (index 0), lands at index 6. The
        // social layout, included inside the media container (index 3), lands at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_feed_bottom"}, new int[]{6}, new int[]{R.layout.layout_feed_bottom});
        sIncludes.setIncludes(3, new String[]{"layout_feed_social_snippet"}, new int[]{5}, new int[]{R.layout.layout_feed_social_snippet});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout mediaContainer;
    @Nullable
    private final SocialActionBinding socialSnippet;
    @NonNull
    private final FeedHeaderSnippet headerSnippet;
    @NonNull
    private final ReviewTextSnippetForList reviewSnippet;
    @Nullable
    private final NitroZSeparatorBinding bottomSnippet;
    @NonNull
    private final View divider;

    // variables
    @Nullable
    private ReviewListViewModel viewModel;

    /**
     * Starts as all ones until the constructor's call to invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FeedPhotoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Index 1 is the header snippet, 2 the review snippet, 3 the media container and 4 the
        // divider; 5 and 6 are the included bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomSnippet = (NitroZSeparatorBinding) bindings[6];
        setContainedBinding(this.bottomSnippet);
        this.headerSnippet = (FeedHeaderSnippet) bindings[1];
        this.headerSnippet.setTag(null);
        this.reviewSnippet = (ReviewTextSnippetForList) bindings[2];
        this.reviewSnippet.setTag(null);
        this.mediaContainer = (LinearLayout) bindings[3];
        this.mediaContainer.setTag(null);
        this.socialSnippet = (SocialActionBinding) bindings[5];
        setContainedBinding(this.socialSnippet);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);


        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit and is part of every mask tested in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The included bindings are fully refreshed together with this one.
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
        // Counts as pending while either included binding still has unbound changes of its own.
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
            setViewModel((ReviewListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewListViewModel viewModel) {
        // Moves the slot 0 change listener to the new model, so its property changes reach
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to both included bindings.
        this.socialSnippet.setLifecycleOwner(lifecycleOwner);
        bottomSnippet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ReviewListViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag
    private boolean onViewModelChanged(ReviewListViewModel viewModel, int fieldId) {
        // Field 0 is treated like a new model. 225 sets 0x2, which only the header data block
        // (0x13) tests. 466 sets 0x4 and 758 sets 0x8, and both of these are tested only by the
        // review snippet block (0x1d).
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
        if (fieldId == 466) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 758) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set new bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean boolean_mediaVisible = false;
        ItemClickListener photoClickListener = null;
        FeedHeaderSnippet.SnippetData snippetData = null;
        int layoutShowSocialBar = 0;
        ReviewListViewModel viewModel = this.viewModel;
        ArrayList<Photo> superData3 = null;
        FeedHeaderSnippet.SnippetClickListener snippetClickListener = null;
        ValueListener baseListener = null;
        ViewVisibilityListener dataSetCallback = null;
        String _alldataCount = null;


        // 0x1f covers all five bits. With a null model the values stay null or false and are
        // pushed to the views like that.
        if ((dirtyFlags & 0x1fL) != 0) {


            // All five review inputs are read together whenever 0x1, 0x4, 0x8 or 0x10 is set. For
            // example, flags 0x8 give 0x8 & 0x1d nonzero, so the list, name and listeners are read
            // again.
            if (((dirtyFlags & 0x1dL) != 0) && viewModel != null) {

                baseListener = viewModel.likesClickListener;
                dataSetCallback = viewModel.reviewClickListener;
                superData3 = viewModel.getReviews();
                photoClickListener = viewModel.photoClickListener;
                _alldataCount = viewModel.getDisplayName();
            }

            // The visibility flag and the header click listener have no property bit, so they
            // change only with a new model or a full refresh.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean _alldataCount_mediaVisible = false;
                if (viewModel != null) {
                    snippetClickListener = viewModel.getListener();
                    _alldataCount_mediaVisible = viewModel.hasSingleReview();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (_alldataCount_mediaVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // A null model leaves this flag false, so the media container is hidden and the
                // divider is shown.
                boolean_mediaVisible = _alldataCount_mediaVisible ? true : false;
                // The divider takes the state opposite to the media container. With
                // hasSingleReview true, the media container is VISIBLE and the divider is GONE.
                layoutShowSocialBar = _alldataCount_mediaVisible ? android.view.View.GONE : android.view.View.VISIBLE;
            }


            if (((dirtyFlags & 0x13L) != 0) && viewModel != null) {


                snippetData = viewModel.getHeaderModel();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The bottom binding receives the whole model and binds its own views from it.
            this.bottomSnippet.setData(viewModel);
            this.headerSnippet.setSnippetOnClick(snippetClickListener);
            this.mediaContainer.setVisibility(boolean_mediaVisible ? android.view.View.VISIBLE : android.view.View.GONE);

            // The included social bar sits inside mediaContainer, so it is hidden along with it
            // but still receives the model.
            this.socialSnippet.setViewModel(viewModel);

            this.divider.setVisibility(layoutShowSocialBar);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Runs for a new model, a full refresh or property 225, which has bit 0x2.
            this.headerSnippet.setSnippetData(snippetData);
        }
        if ((dirtyFlags & 0x1dL) != 0) {


            // bindReviewSnippet receives the photo list, the display name and three listeners in
            // one call. With a null model all of them are null.
            ViewBindingAdapters.bindReviewSnippet(this.reviewSnippet, superData3, _alldataCount, baseListener, dataSetCallback, photoClickListener);
        }
        // The included bindings run last, after they have been given the current model above.
        executeBindingsOn(socialSnippet);
        executeBindingsOn(bottomSnippet);
    }

    @NonNull
    public static FeedPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates layout_feed_photo and casts the binding that the library creates for it.
        return (FeedPhotoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_feed_photo, root, attachToRoot, bindingComponent);
    }

}
