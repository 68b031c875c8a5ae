/*
 * Binds a rating-item view model to a small layout holding a text view, a progress bar and their
 * container. setViewModel or setVariable stores the model and marks it dirty. Change notifications
 * from the model set finer dirty bits through onFieldChange. executeBindings later clears the mask
 * and writes only the views whose bits are set. The dirty mask is the state these paths share, and
 * each read or write of it happens under the instance lock.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ProgressItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView text;
    @NonNull
    private final android.support.constraint.ConstraintLayout container;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    private com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel viewModel;
    // bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ProgressItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed slot, index 0, which setViewModel registers the view model
        // into.
        super(bindingComponent, root, 1);
        // Collects the three tagged views into an array indexed by their position in the layout;
        // no view is looked up by id, so both static tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.text = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.text.setTag(null);
        this.container = (android.support.constraint.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with the full-refresh bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the bit above the three field bits (0x1, 0x2, 0x4), and every binding mask
            // below includes it, so this one bit rewrites text, visibility and progress together.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the -1 that stands
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is handled; any other id returns false and leaves the binding
        // untouched. A value of another type throws ClassCastException at the cast.
        if (156 == variableId) {
            setViewModel((com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel viewModel) {
        // Moves the change listener from the previous model to this one in slot 0; a null model
        // just drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 stands for the model reference itself and is part of every binding mask, so
            // swapping models refreshes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // frame merge into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel ViewModel, int fieldId) {
        // Maps the model's change ids to dirty bits: 0 (whole object) to 0x1, 680 to 0x2, 766 to
        // 0x4. A true return makes the base class request a rebind; an unknown id returns false
        // and requests none.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 680: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 766: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a change notified during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelTextValue = null;
        int viewModelVisibility = 0;
        int viewModelProgress = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel viewModel = this.viewModel;
        boolean viewModelVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Text depends on 0x1, 0x4 and 0x8, so a notification for 766 rebuilds it while one
            // for 680 does not.
            if ((dirtyFlags & 0xdL) != 0) {
                // With a null model the locals keep their defaults: null text, progress 0, and
                // GONE for visibility because the flag stays false.
                if (viewModel != null) {
                    // read viewModel.buildSpannableText
                    viewModelTextValue = viewModel.buildSpannableText();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.percent
                    viewModelProgress = viewModel.getPercent();
                }
            }
            // Visibility depends on 0x1, 0x2 and 0x8; a notification for 680 alone gives
            // dirtyFlags 0x2, which passes this test but neither the text mask 0xd nor the
            // progress mask 0x9.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasLabel
                    viewModelVisible = viewModel.hasLabel();
                }
                if (viewModelVisible) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // hasLabel true gives VISIBLE, false gives GONE, so the container takes no space
                // when there is no label.
                viewModelVisibility = (viewModelVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are written under the same masks used for the reads, so each view gets only the
        // value computed for it above.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelTextValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.container.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Progress has no field bit of its own (0x9 is 0x1 plus 0x8), so it changes only on a
            // model swap, a whole-object notification or a full refresh.
            this.progressBar.setProgress(viewModelProgress);
        }
    }
}
