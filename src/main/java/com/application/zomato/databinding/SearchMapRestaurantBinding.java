/*
 * Binds a restaurant search item view model to a map result card. The card is a constraint layout
 * holding an included top snippet, a timing and cost icon text, a description, a delivery-time
 * line and a row of action buttons built from a list. The included snippet is a nested binding
 * that gets the same view model, is invalidated along with this one, counts toward pending work,
 * and is executed at the end of each pass. Observation slot 0 watches the nested binding and slot
 * 1 watches the view model. For a view-model change, executeBindings clears the bits under the
 * lock, reads all getters again and rewrites every dependent view at once.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.listing.viewmodel.ClickableViewModel;
import com.application.zomato.search.v2.view.map.RestaurantSearchItemViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.List;

public class SearchMapRestaurantBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Eight view slots, one include entry per slot; only the root slot 0 gets an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout actionButtonContainer;
    @Nullable
    public final SearchResultCardBinding topSnippet;
    @NonNull
    public final NitroZSeparator actionButtonSeparator;
    @NonNull
    public final NitroTextView descriptionText;
    @NonNull
    public final NitroIconFontTextView iconText;
    @NonNull
    public final NitroZSeparator separator1;
    private RestaurantSearchItemViewModel viewModel;
    /**
     * Bit 1 means the nested snippet changed, bit 2 means the view model was replaced or changed,
     * and bit 4 means a full invalidation.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final NitroTextView titleText;
    private final View.OnClickListener clickListener;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // There is only one callback id, so it is not checked; clicks with no model set are
        // ignored.
        RestaurantSearchItemViewModel restaurantSearchItemViewModel = this.viewModel;
        if (restaurantSearchItemViewModel != null) {
            restaurantSearchItemViewModel.onItemClick();
        }
    }

    static {
        // Slot 0, the root, includes layout_search_top_snippet, and its binding goes in slot 5.
        sIncludes.setIncludes(0, new String[]{"layout_search_top_snippet"}, new int[]{5}, new int[]{R.layout.layout_search_top_snippet});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views that have ids but no binding expressions, placed in slots 6 and 7.
        sparseIntArray.put(R.id.seperator_1, 6);
        sViewsWithIds.put(R.id.action_button_seperator, 7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 819 is accepted.
        if (819 != variableId) {
            return false;
        }
        setViewModel((RestaurantSearchItemViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable RestaurantSearchItemViewModel viewModel) {
        // Uses slot 1, not 0, because slot 0 is taken by the nested snippet; the matching dirty
        // bit is 2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(819);
        requestRebind();
    }

    @NonNull
    public static SearchMapRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchMapRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which builds the binding from the layout; attachToRoot
        // decides whether the new view is added to root.
        return (SearchMapRestaurantBinding) DataBindingUtil.inflate(inflater, R.layout.layout_search_map_restaurant, root, attachToRoot, bindingComponent);
    }

    public SearchMapRestaurantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: the nested snippet and the view model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.actionButtonContainer = (LinearLayout) bindings[3];
        this.actionButtonContainer.setTag(null);
        this.descriptionText = (NitroTextView) bindings[1];
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (NitroTextView) bindings[4];
        this.titleText.setTag(null);
        this.actionButtonSeparator = (NitroZSeparator) bindings[7];
        this.topSnippet = (SearchResultCardBinding) bindings[5];
        // Registers the nested binding with this one; executeBindingsOn at the end of each pass
        // runs its pending work.
        setContainedBinding(this.topSnippet);
        this.separator1 = (NitroZSeparator) bindings[6];
        this.iconText = (NitroIconFontTextView) bindings[2];
        this.iconText.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4 alone; the nested binding is invalidated separately right after.
            this.mDirtyFlags = 4;
        }
        this.topSnippet.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested snippet counts as pending work here, so flushing this row
        // also flushes the include.
        if (this.topSnippet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Property id 0 from the nested binding sets bit 1; other ids return false.
     */
    private boolean onTopSnippetFieldChange(SearchResultCardBinding topSnippet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Only whole-object changes (id 0) are tracked; a single-property notification from the model
     * returns false and schedules no rebind.
     */
    private boolean onViewModelFieldChange(RestaurantSearchItemViewModel restaurantSearchItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTopSnippetFieldChange((SearchResultCardBinding) object, fieldId);
            case 1:
                return onViewModelFieldChange((RestaurantSearchItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the bits under the lock keeps changes that arrive mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RestaurantSearchItemViewModel viewModel = this.viewModel;
        int actionButtonContainerVisibility = 0;
        String titleTextText = null;
        CharSequence descriptionTextText = null;
        List<ClickableViewModel> searchButtonViewModels = null;
        String iconTextText = null;
        String[] iconTextCodes = null;
        int iconTextColor = 0;
        int titleTextVisibility = 0;
        // Mask 6 = 4|2: a full invalidation, or a new or changed model, reads all eight getters
        // together. A null model leaves nulls and zeros, and those are written.
        if ((dirtyFlags & 6) != 0) {
            if (viewModel != null) {
                iconTextColor = viewModel.getTimingColor();
                actionButtonContainerVisibility = viewModel.getActionsVisibility();
                titleTextText = viewModel.getDeliveryTime();
                titleTextVisibility = viewModel.getEmptyVisibility();
                descriptionTextText = viewModel.getDescription();
                iconTextCodes = viewModel.getClockIcons();
                searchButtonViewModels = viewModel.getActionItems();
                iconTextText = viewModel.getCostText();
            }
        }
        // Example: setViewModel(m) sets bit 2; 2 & 6 is nonzero, so every value view and the
        // nested snippet get m, while 2 & 4 is 0, so the click listener and clip are not applied
        // again.
        if ((6 & dirtyFlags) != 0) {
            this.actionButtonContainer.setVisibility(actionButtonContainerVisibility);
            // Builds the action buttons from the list, using layout_search_snippet_button for each
            // item.
            ViewBindingAdapters.bindListItemViews(this.actionButtonContainer, searchButtonViewModels, R.layout.layout_search_snippet_button);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextText);
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.titleText.setVisibility(titleTextVisibility);
            // Hands the same model to the included snippet, whose pending work is then run by
            // executeBindingsOn below.
            this.topSnippet.setViewModel(viewModel);
            this.iconText.setTextColor(iconTextColor);
            ViewBindingAdapters.bindIconFontText(this.iconText, iconTextText, iconTextCodes, (int[]) null, (float[]) null, false);
        }
        // The listener and the rounded clip take nothing from the model, so they are applied only
        // on full invalidation, first through the constructor's invalidateAll.
        if ((4 & dirtyFlags) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            ViewBindingAdapters.bindRoundRectClip(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.corner_radius_small));
        }
        // Runs last, so the nested binding works with the model handed to it earlier in this same
        // pass.
        executeBindingsOn(this.topSnippet);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included binding uses the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topSnippet.setLifecycleOwner(lifecycleOwner);
    }
}
