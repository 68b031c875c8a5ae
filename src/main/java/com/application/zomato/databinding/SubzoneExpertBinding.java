/*
 * Binds an ActionItemViewModel to a subzone expert row. The row holds a review text snippet, an
 * included social action bar bound by SocialActionBinding, and an included bottom layout. Three
 * more views are found by id and exposed as public fields, but this binding gives them no values.
 * Changes only set dirtyFlags bits. executeBindings snapshots them, re-reads the review data on
 * any bit, and rewires listeners and child view models on a new view model or a full invalidation.
 * It then flushes both children.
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
import com.application.zomato.user.profile.viewModel.ActionItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.restaurant.ReviewData;

public class SubzoneExpertBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 the review text snippet, 2 and 3 the included social and
        // bottom bindings, and 4 to 6 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] { "layout_feed_social_snippet", "layout_feed_bottom" }, new int[] { 2, 3 }, new int[] { R.layout.layout_feed_social_snippet, R.layout.layout_feed_bottom });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.journey_expertise_text_container, 4);
        sViewsWithIds.put(R.id.journey_expert_story_icon, 5);
        sViewsWithIds.put(R.id.journey_expertise_desc, 6);
    }
    /**
     * Bits of pending work: 0x1 is a new view model, 0x2 is field 730 and 0x4 is a full
     * invalidation.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private ActionItemViewModel viewModel;

    @Nullable
    private final SocialActionBinding socialBinding;
    @Nullable
    private final NitroZSeparatorBinding bottomBinding;
    @NonNull
    private final LinearLayout rootContainer;
    @NonNull
    private final ReviewTextSnippetForList reviewTextSnippet;
    @NonNull
    public final IconFont expertIcon;
    @NonNull
    public final NitroTextView expertiseDesc;
    @NonNull
    public final RelativeLayout expertiseTextContainer;

    public SubzoneExpertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Unlike the bound views, the id-mapped views are not passed to setTag(null).
        this.expertIcon = (IconFont) bindings[5];
        this.expertiseDesc = (NitroTextView) bindings[6];
        this.expertiseTextContainer = (RelativeLayout) bindings[4];
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.socialBinding = (SocialActionBinding) bindings[2];
        setContainedBinding(this.socialBinding);
        this.bottomBinding = (NitroZSeparatorBinding) bindings[3];
        setContainedBinding(this.bottomBinding);
        this.reviewTextSnippet = (ReviewTextSnippetForList) bindings[1];
        this.reviewTextSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both 0x5 and 0x7, so the listeners, children and review data are all
            // refreshed.
            dirtyFlags = 0x4L;
        }
        // The children keep separate flags and are invalidated on their own.
        socialBinding.invalidateAll();
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while this binding or either child still has bits set.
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
            setViewModel((ActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ActionItemViewModel viewModel) {
        // Moves the change listener to the new view model, which is then reached through
        // onFieldChange with local id 0.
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
        // Both children observe under the same lifecycle owner.
        this.socialBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelFieldChanged((ActionItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean viewModelFieldChanged(ActionItemViewModel viewModel, int fieldId) {
        // Id 0 sets the same bit as a new view model, and field 730 sets 0x2. Other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under one lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItemViewModel viewModel = this.viewModel;
        // 0x7 covers every bit this binding uses, so any pending change re-reads the review data.
        long reviewDataDirty = dirtyFlags & 0x7L;
        ReviewData viewModelReviewData = null;
        ClickHandler viewModelReviewTextClick = null;
        ItemClickListener viewModelReviewImageClick = null;

        if (reviewDataDirty != 0) {
            // The listeners are re-read only on 0x5, a new view model or an invalidation, so field
            // 730 alone leaves them as they were.
            if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                viewModelReviewImageClick = viewModel.positionClickListener;
                viewModelReviewTextClick = viewModel.clickListener;
            }
            if (viewModel != null) {
                // Example: field 730 sets 0x2, and 0x2 & 0x7 is nonzero, so bindBasicData runs
                // with fresh data. 0x2 & 0x5 is zero, so the children and listeners are skipped.
                viewModelReviewData = viewModel.getItemData();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null view model clears both children's data and the snippet's listeners.
            this.socialBinding.setViewModel(viewModel);
            this.bottomBinding.setData(viewModel);
            this.reviewTextSnippet.setReviewTextClickListener(viewModelReviewTextClick);
            // The image listener is set through a binding adapter rather than a direct setter on
            // the snippet.
            ViewBindingAdapters.bindReviewImageClickListener(this.reviewTextSnippet, viewModelReviewImageClick);
        }
        if (reviewDataDirty != 0) {
            this.reviewTextSnippet.bindBasicData(viewModelReviewData);
        }
        // The children are flushed after they receive the view model above, so they bind it in
        // this pass.
        executeBindingsOn(socialBinding);
        executeBindingsOn(bottomBinding);
    }

    @NonNull
    public static SubzoneExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubzoneExpertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates layout_feed_subzone_expert through DataBindingUtil, which creates this binding.
        return DataBindingUtil.inflate(inflater, R.layout.layout_feed_subzone_expert, root, attachToRoot, bindingComponent);
    }

}
