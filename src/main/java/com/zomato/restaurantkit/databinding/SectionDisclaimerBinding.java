/*
 * Binds a restaurant-info view model to a disclaimer card: a rounded, bordered root, a title, a
 * description, an icon and an action button. Only a model swap or a whole-object notification
 * refreshes the model-driven values, so all five are reread together whenever bit 0x1 is set.
 * Border and listeners are applied only on a full refresh. Icon and button taps share one callback
 * that dispatches on source id, calling onDismiss or onRetry on the current model. Instances are
 * created through the static inflate methods.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;

public class SectionDisclaimerBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    @NonNull
    private final com.zomato.ui.android.IconFonts.IconFont icon;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView descriptionText;
    @NonNull
    private final com.zomato.ui.android.buttons.ZTextButton actionButton;
    // variables
    @Nullable
    private com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel viewModel;
    // bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener iconClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    public SectionDisclaimerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All five views are found by layout tag, so both static tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.titleText.setTag(null);
        this.icon = (com.zomato.ui.android.IconFonts.IconFont) bindings[2];
        this.icon.setTag(null);
        this.descriptionText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.actionButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        actionClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the bit above the single field bit 0x1. It triggers both the model-driven
            // block (mask 0x3) and the block that sets the border and listeners.
            mDirtyFlags = 0x2L;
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
        // Only variable id 823 is handled; other ids return false and change nothing.
        if (823 == variableId) {
            setViewModel((com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel viewModel) {
        // Moves the change listener from the previous model to this one; null just drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel ViewModel, int fieldId) {
        // Only the whole-object notification (field id 0) is observed and other ids return false,
        // so the model must notify field 0 for the card to refresh.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Copied and reset under the lock, so a notification during the pass schedules a later
            // one instead of being lost.
            mDirtyFlags = 0;
        }
        boolean viewModelIsActionable = false;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        int viewModelIconVisibility = 0;
        java.lang.String viewModelActionTitle = null;
        com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the texts stay null, the icon visibility stays 0
                // (View.VISIBLE) and the root is made non-clickable.
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.iconVisibility
                    viewModelIconVisibility = viewModel.getVisibility();
                    // read viewModel.isActionable
                    viewModelIsActionable = viewModel.hasTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.actionTitle
                    viewModelActionTitle = viewModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's clickable state is taken from hasTitle(), and the button text from
            // getSubtitle().
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindClickable(this.root, viewModelIsActionable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            this.icon.setVisibility(viewModelIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            // The button text goes through a static helper on another view model class, which
            // receives the raw subtitle, null included.
            com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.actionButton, viewModelActionTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The border and listeners do not depend on the model, so they are set once per full
            // refresh: small corner radius, disclaimer background fill and disclaimer stroke
            // colour.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindViewBorder(this.root, this.root.getResources().getDimension(R.dimen.corner_radius_small), getColorFromResource(root, R.color.res_disclaimer_background), getColorFromResource(root, R.color.restaurant_disclaimer_stroke), 0.0f);
            this.icon.setOnClickListener(iconClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case copies the model into a local before the null test, so the test and the call
        // see the same reference; taps with no model are dropped.
        switch(sourceId) {
            case 1: {
                com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDismiss();
                }
                break;
            }
            case 2: {
                com.zomato.restaurantkit.newRestaurant.items.common.RestaurantInfoViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRetry();
                }
                break;
            }
        }
    }
    @NonNull
    public static SectionDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the disclaimer layout and returns its binding, which is cast to
        // this class.
        return (SectionDisclaimerBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_res_section_disclaimer, root, attachToRoot, bindingComponent);
    }
}
