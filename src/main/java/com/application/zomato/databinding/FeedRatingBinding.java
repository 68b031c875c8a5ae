/*
 * Binds an AddPhotoViewModel to a feed rating row. The row holds a header snippet, a rating
 * container with a rating view and text, a divider, an add-photo view, and an included bottom
 * layout whose binding is kept in bottomBinding. Setters and observable-field callbacks only set
 * bits in dirtyFlags under the lock on this and request a rebind. executeBindings then snapshots
 * and clears those bits, reads from the view model just the values whose bits are set, and pushes
 * them to the views. Invalidation, pending-work checks and the lifecycle owner are forwarded to
 * the child bottomBinding, which is flushed at the end of each pass.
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
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.AddPhotoViewModel;
import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.rating.RatedView;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class FeedRatingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: indexes 0 to 6 are views in this layout, and index 7 holds the
        // binding of the layout included under the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "layout_feed_bottom" }, new int[] { 7 }, new int[] { R.layout.layout_feed_bottom });
        sViewsWithIds = null;
    }
    /**
     * Bits of pending work: 0x1 is a new view model, 0x2, 0x4 and 0x8 are observable field ids
     * 225, 500 and 761, and 0x10 is a full invalidation. The initial -1 is overwritten by
     * invalidateAll in the constructor, and every read and write takes the lock on this.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private AddPhotoViewModel viewModel;

    @Nullable
    private final NitroZSeparatorBinding bottomBinding;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final FeedHeaderSnippet headerSnippet;
    @NonNull
    private final RelativeLayout ratingContainer;
    @NonNull
    private final RatedView ratingView;
    @NonNull
    private final NitroTextView ratingText;
    @NonNull
    private final View divider;
    @NonNull
    private final AddReviewPhotoView addPhotoView;

    public FeedRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, index 0, which setViewModel registers
        // the view model in.
        super(bindingComponent, root, 1);
        // Fills eight entries from the inflated root, and the casts below depend on that slot
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bottomBinding = (NitroZSeparatorBinding) bindings[7];
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.bottomBinding);
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.rootContainer.setTag(null);
        this.headerSnippet = (FeedHeaderSnippet) bindings[1];
        this.headerSnippet.setTag(null);
        this.ratingContainer = (RelativeLayout) bindings[2];
        this.ratingContainer.setTag(null);
        this.ratingView = (RatedView) bindings[3];
        this.ratingView.setTag(null);
        this.ratingText = (NitroTextView) bindings[4];
        this.ratingText.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.addPhotoView = (AddReviewPhotoView) bindings[6];
        this.addPhotoView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even while the view model is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x10 alone matches every mask tested in executeBindings
            // (0x11, 0x13, 0x15, 0x19), so each view is refreshed.
            dirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either this binding or the included bottom binding has
            // unflushed bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only this one variable id, and any other id returns false without touching
        // state. A value of the wrong type fails the cast with ClassCastException.
        if (819 == variableId) {
            setViewModel((AddPhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddPhotoViewModel viewModel) {
        // Moves the property-change listener from the previous view model to this one, so its
        // changes then arrive through onFieldChange with local id 0. Passing null only removes the
        // listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model refreshes all views and the child
            // binding.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        // Only schedules executeBindings; nothing is written to the views here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes under the same lifecycle.
        this.bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, and any other local id is reported as not
        // handled.
        switch (localFieldId) {
            case 0 :
                return viewModelFieldChanged((AddPhotoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean viewModelFieldChanged(AddPhotoViewModel viewModel, int fieldId) {
        // Field id 0 sets the same bit as a new view model, so the whole row is re-read. Each
        // other listed id sets one bit, and returning true lets a rebind follow. Unknown ids
        // return false and cause no work.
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
        else if (fieldId == 500) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 761) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during binding
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass binds against the same view model.
        AddPhotoViewModel viewModel = this.viewModel;
        FeedHeaderSnippet.SnippetData viewModelHeaderData = null;
        FeedHeaderSnippet.SnippetClickListener viewModelHeaderClickListener = null;
        AddReviewPhotoView.ReviewPhotoListener viewModelReviewPhotoListener = null;
        String viewModelRatingText = null;
        float viewModelRating = 0f;
        int ratingContainerVisibility = 0;
        int dividerVisibility = 0;
        int addPhotoViewVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // With a null view model both flags stay false, giving ratingContainer GONE,
                // divider VISIBLE and addPhotoView GONE; the listeners stay null, the rating 0f
                // and the text null.
                boolean viewModelRatingVisible = false;
                boolean viewModelAddPhotoVisible = false;
                if (viewModel != null) {
                    viewModelHeaderClickListener = viewModel.getListener();
                    // The rating container's visibility follows hasPhotos(), not the rating value.
                    viewModelRatingVisible = viewModel.hasPhotos();
                    viewModelReviewPhotoListener = viewModel.photoListener;
                    viewModelAddPhotoVisible = viewModel.isExpanded();
                }

                if (viewModelRatingVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                if (viewModelAddPhotoVisible) {
                        dirtyFlags |= 0x40L
                                | 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L
                                | 0x200L;
                }
                ratingContainerVisibility = viewModelRatingVisible ? View.VISIBLE : View.GONE;
                // the divider is shown only while the photo picker is hidden
                dividerVisibility = viewModelAddPhotoVisible ? View.GONE : View.VISIBLE;
                // isExpanded() true gives addPhotoView VISIBLE and the divider GONE, and false
                // gives the reverse.
                addPhotoViewVisibility = viewModelAddPhotoVisible ? View.VISIBLE : View.GONE;
            }
            // Only the subtitle depends on field 761. A change there sets 0x8, which matches 0x19
            // but not 0x11, 0x13 or 0x15, so just ratingText is rewritten.
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelRatingText = viewModel.getSubtitle();
            }
            if ((dirtyFlags & 0x13L) != 0 && viewModel != null) {
                viewModelHeaderData = viewModel.getHeaderModel();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                // Example: field 500 sets 0x4, and 0x4 & 0x15 is nonzero, so the rating is re-read
                // and set. The visibilities and listeners keep their last values because 0x4 &
                // 0x11 is zero.
                viewModelRating = viewModel.getRating();
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Hands the whole view model to the included binding, whose own bindings run at the
            // end of this pass.
            this.bottomBinding.setData(viewModel);
            headerSnippet.setSnippetOnClick(viewModelHeaderClickListener);
            ratingContainer.setVisibility(ratingContainerVisibility);
            divider.setVisibility(dividerVisibility);
            addPhotoView.setVisibility(addPhotoViewVisibility);
            AddReviewPhotoView.bindReviewPhotoListener(this.addPhotoView, viewModelReviewPhotoListener);
        }

        if ((dirtyFlags & 0x13L) != 0) {
            headerSnippet.setSnippetData(viewModelHeaderData);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.ratingView.setRating(viewModelRating);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(ratingText, viewModelRatingText);
        }
        // Runs the child after setData above, so it binds the new data in this same pass.
        executeBindingsOn(bottomBinding);
    }

    @NonNull
    public static FeedRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_feed_rating and returns the binding that DataBindingUtil creates for it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_rating, root, attachToRoot, bindingComponent);
    }

}
