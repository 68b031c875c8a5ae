/*
 * Binds a rating streak layout to a RatingStreakViewModel. It fills a subtitle text, a container
 * whose visibility the model controls, and a streak container that gets one block view per item.
 * It also routes two view events back into the model: attaching iconView to a window calls
 * showTooltip with that view, and a click on container calls dismissTip. Model notifications
 * become dirty bits through onFieldChange. executeBindings reads those bits once under the lock
 * and refreshes only the matching views, while bit 0x10 from invalidateAll also styles titleView
 * and installs both listeners.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel;

public class RatingStreakBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnViewAttachedToWindow.Listener  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every child view is read by tag; the constructor clears each tag after reading
     * it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitleView;
    @NonNull
    public final android.widget.LinearLayout streakContainer;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleView;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView iconView;
    // variables
    @Nullable
    private RatingStreakViewModel viewModel;
    // listeners
    @Nullable
    private final android.databinding.adapters.ViewBindingAdapter.OnViewAttachedToWindow mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public RatingStreakBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: index 0 is the root and 1 to 5 are the tagged child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.titleView.setTag(null);
        this.iconView = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.iconView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[2];
        this.container.setTag(null);
        this.subtitleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.subtitleView.setTag(null);
        this.streakContainer = (android.widget.LinearLayout) bindings[5];
        this.streakContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnViewAttachedToWindow(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Both listeners already exist when this requests the first bind, which is the pass that
        // installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below and is the only bit that runs the one-time setup
                // block in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 823 is the binding id of the view model variable
        if (823 == variableId) {
            setViewModel((RatingStreakViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RatingStreakViewModel viewModel) {
        // Moves the slot-0 registration to the new model, or clears it for null, so only the
        // current model's notifications mark bits.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x15, 0x13 and 0x19 but not in the 0x10 setup mask. A new model
            // therefore refreshes visibility, title and items without reinstalling listeners. The
            // listeners need no refresh because they read this.viewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public RatingStreakViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RatingStreakViewModel) object, fieldId);
        }
        return false;
    }
    // maps the view model's bindable property ids to dirty flag bits
    private boolean onChangeViewModel(RatingStreakViewModel object, int fieldId) {
        // Example: field id 378 sets 0x4, which appears only in mask 0x15, so only container
        // visibility is recomputed. Likewise 766 maps to 0x2 (subtitle text) and 508 to 0x8
        // (items). Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 508) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so changes that arrive during the
            // view updates are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList streakList = null;
        java.lang.String streakTitle = null;
        int containerVisibility = 0;
        // With no model every getter is skipped: container stays visibility 0 (View.VISIBLE), the
        // subtitle gets null text and the list gets null items.
        RatingStreakViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        containerVisibility = viewModel.getTooltipVisibility();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        streakTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        streakList = viewModel.getItems();
                    }
            }
        }
        // Runs only after invalidateAll. It gives titleView a black rounded background with the
        // small corner radius and attaches both listeners; ordinary property changes skip it.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindBackgroundCorner(this.titleView, getColorFromResource(this.titleView, R.color.color_black), this.titleView.getResources().getDimension(R.dimen.corner_radius_small));
            // Only the attach side is supplied; the detach listener is passed as null.
            android.databinding.adapters.ViewBindingAdapter.setOnAttachStateChangeListener(this.iconView, (android.databinding.adapters.ViewBindingAdapter.OnViewDetachedFromWindow)null, this.mCallback5);
            this.container.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, streakTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each item is inflated into streakContainer with item_res_interstial_rating_block.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindListItemViews(this.streakContainer, streakList, R.layout.item_res_interstial_rating_block);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewAttachedToWindow(int sourceId, android.view.View view) {
        // Reads the field at event time, so the tooltip goes to whichever model is current, and
        // nothing happens with no model. sourceId is not checked because this is the only attach
        // callback.
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showTooltip(view);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time; with no model set, the click does nothing.
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingStreakViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dismissTip();
        }
    }
    @NonNull
    public static RatingStreakBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RatingStreakBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout tag string, null included, throws a
        // RuntimeException.
        if ("layout/item_res_rating_streak_0".equals(view.getTag())) {
            return new RatingStreakBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
