/*
 * Binds a ReviewVoteViewModel onto a row with a title text, two icon-font views (iconView and
 * actionIcon) and an actions container that is looked up by id but never bound. setViewModel, or
 * setVariable, stores the model, observes it and marks it dirty. The model's property callbacks
 * reach onFieldChange, which only sets bits in mDirtyFlags. executeBindings later takes and clears
 * those bits, calls just the getters they select, and writes the results to the views, so every
 * view write happens in that one pass.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ReviewVoteViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemUserRecommendationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final IconFont actionIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    public final IconFont iconView;

    @Nullable
    private ReviewVoteViewModel mViewModel;

    /**
     * Bits of pending work: 1 is the model itself, 2, 4, 8 and 16 follow property ids 330, 329,
     * 186 and 185, and 32 is a full refresh. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll replaces it with 32, which every view mask still contains.
     */
    private long mDirtyFlags = -1;

    static {
        // Only the actions container is found by resource id, at slot 4; the other views are found
        // by layout tag, and those tags are cleared once each view is found.
        sViewsWithIds.put(R.id.actions_container, 4);
    }

    public ItemUserRecommendationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 root layout, 1 title, 2 action icon, 3 icon, 4 actions container.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionsContainer = (LinearLayout) bindings[4];
        this.iconView = (IconFont) bindings[3];
        this.iconView.setTag(null);
        this.actionIcon = (IconFont) bindings[2];
        this.actionIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (NitroTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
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
        // Only variable id 819 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((ReviewVoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewVoteViewModel ViewModel) {
        // Moves the slot 0 observation onto the new model, so callbacks from a model passed
        // earlier no longer reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so replacing the model refreshes every view; with null every
            // getter is skipped and the views get null text, colour 0 and no click listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleFieldChange((ReviewVoteViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id into one dirty bit and returns true only for ids this row shows; id 0
     * stands for the whole model. Example: id 186 sets bit 8, which only mask 41 (and the outer
     * 63) contains, so only the icon text is read again.
     */
    private boolean handleFieldChange(ReviewVoteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 330) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 329) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 186) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 185) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelActionIconColor = 0;
        String viewModelTitle = null;
        String viewModelActionIconText = null;
        String viewModelIconText = null;
        int viewModelIconColor = 0;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change that arrives while the
            // views are written sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener viewModelClickListener = null;
        ReviewVoteViewModel ViewModel = this.mViewModel;
        // Mask 63 covers all six bits. Each getter runs only when its own mask matches and a model
        // is present; otherwise its local keeps its null or 0 default.
        if ((dirtyFlags & 63) != 0) {
            if (!((dirtyFlags & 33) == 0 || ViewModel == null)) {
                viewModelClickListener = ViewModel.getClickListener();
                viewModelTitle = ViewModel.getItemTitle();
            }
            if (!((dirtyFlags & 49) == 0 || ViewModel == null)) {
                viewModelIconColor = ViewModel.getLikeTextColor();
            }
            if (!((dirtyFlags & 35) == 0 || ViewModel == null)) {
                viewModelActionIconText = ViewModel.getDislikeIcon();
            }
            if (!((dirtyFlags & 41) == 0 || ViewModel == null)) {
                viewModelIconText = ViewModel.getLikeIcon();
            }
            if (!((dirtyFlags & 37) == 0 || ViewModel == null)) {
                viewModelActionIconColor = ViewModel.getDislikeTextColor();
            }
        }
        if ((dirtyFlags & 33) != 0) {
            // Both icons share the model's one click listener, which is refreshed together with
            // the title under mask 33 (bits 1 and 32).
            this.iconView.setOnClickListener(viewModelClickListener);
            this.actionIcon.setOnClickListener(viewModelClickListener);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(this.iconView, viewModelIconText);
        }
        if ((dirtyFlags & 49) != 0) {
            this.iconView.setTextColor(viewModelIconColor);
        }
        if ((dirtyFlags & 35) != 0) {
            TextViewBindingAdapter.setText(this.actionIcon, viewModelActionIconText);
        }
        if ((dirtyFlags & 37) != 0) {
            this.actionIcon.setTextColor(viewModelActionIconColor);
        }
    }

    @NonNull
    public static ItemUserRecommendationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserRecommendationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one without a tag, makes bind
        // throw instead of mapping the wrong hierarchy.
        if ("layout/item_user_recommendation_0".equals(view.getTag())) {
            return new ItemUserRecommendationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
