/*
 * Binds a FeedHeaderViewModel to a feed card made of two LinearLayouts and five included layouts.
 * The feed header, merchant post header, event action snippet and feed bottom sit directly under
 * the outer container, and a menu thumbnail strip sits inside the inner menu container. The card
 * shows no text of its own and has no click handling; its work is passing one model down to the
 * children. setViewModel stores and observes the model and sets bit 1, and invalidateAll sets bit
 * 2. When either bit is set, executeBindings hands the model to each child and then runs each
 * child's bindings in the same pass.
 */
package com.zomato.restaurantkit.databinding;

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

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.FeedHeaderViewModel;
import com.zomato.ui.android.binding.NitroZSeparatorBinding;

public class FeedSpecialMenuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final EventActionBinding eventActionSnippet;
    @Nullable
    private final NitroZSeparatorBinding feedBottom;
    @Nullable
    private final FeedHeaderBinding feedHeader;
    @Nullable
    private final TagTitleBinding merchantPostHeader;
    @Nullable
    private final MenuThumbImageBinding menuThumbImage;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final LinearLayout menuContainer;
    private long mDirtyFlags = -1L;
    @Nullable
    private FeedHeaderViewModel viewModel;

    static {
        // Places the includes under view index 0 at slot indices 2, 3, 5 and 6.
        sIncludes.setIncludes(0, new String[]{"layout_feed_header", "layout_merchant_post_header", "layout_feed_event_action_snippet", "layout_feed_bottom"}, new int[]{2, 3, 5, 6}, new int[]{R.layout.layout_feed_header, R.layout.layout_merchant_post_header, R.layout.layout_feed_event_action_snippet, R.layout.layout_feed_bottom});
        // Places the menu thumbnail layout under view index 1, the menu container, at slot index
        // 4.
        sIncludes.setIncludes(1, new String[]{"layout_menu_thumb_image"}, new int[]{4}, new int[]{R.layout.layout_menu_thumb_image});
    }

    public FeedSpecialMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observed-field slot, which setViewModel registers as slot 0.
        super(bindingComponent, root, 1);
        // There are seven slots: 0 is the outer container, 1 the menu container, and 2 to 6 the
        // included bindings at the indices the static block assigns.
        Object[] os = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.feedHeader = (FeedHeaderBinding) os[2];
        setContainedBinding(this.feedHeader);
        this.container = (LinearLayout) os[0];
        this.container.setTag(null);
        this.merchantPostHeader = (TagTitleBinding) os[3];
        setContainedBinding(this.merchantPostHeader);
        this.eventActionSnippet = (EventActionBinding) os[5];
        setContainedBinding(this.eventActionSnippet);
        this.feedBottom = (NitroZSeparatorBinding) os[6];
        setContainedBinding(this.feedBottom);
        this.menuContainer = (LinearLayout) os[1];
        this.menuContainer.setTag(null);
        this.menuThumbImage = (MenuThumbImageBinding) os[4];
        setContainedBinding(this.menuThumbImage);
        // Tags the root so DataBindingUtil can find this binding from the view.
        setRootTag(root);
        // Sets bit 2, so the first pass hands the model, still null at this point, to all five
        // children.
        invalidateAll();
    }

    @NonNull
    public static FeedSpecialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedSpecialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FeedSpecialMenuBinding) DataBindingUtil.inflate(inflater, R.layout.layout_feed_special_menu, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value. Bit 2 alone is enough, because
            // executeBindings tests mask 3.
            this.mDirtyFlags = 2;
        }
        // Each of the five children is invalidated, so the entire card is rebound.
        this.feedHeader.invalidateAll();
        this.merchantPostHeader.invalidateAll();
        this.menuThumbImage.invalidateAll();
        this.eventActionSnippet.invalidateAll();
        this.feedBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its five children has unbound changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.feedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.merchantPostHeader.hasPendingBindings()) {
            return true;
        }
        if (this.menuThumbImage.hasPendingBindings()) {
            return true;
        }
        if (this.eventActionSnippet.hasPendingBindings()) {
            return true;
        }
        if (this.feedBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only variable id 819. Other ids return false and store nothing, and a value of
        // the wrong type fails the cast.
        if (819 == variableId) {
            setViewModel((FeedHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedHeaderViewModel viewModel) {
        // Switches the observer to the new model in slot 0, so the model's notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 makes the next pass push this model to each child.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each included binding so they all share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.feedHeader.setLifecycleOwner(lifecycleOwner);
        this.merchantPostHeader.setLifecycleOwner(lifecycleOwner);
        this.menuThumbImage.setLifecycleOwner(lifecycleOwner);
        this.eventActionSnippet.setLifecycleOwner(lifecycleOwner);
        this.feedBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FeedHeaderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(FeedHeaderViewModel viewModel, int fieldId) {
        // Only field id 0, a whole-object change, matters here: it sets bit 1 and returns true so
        // a rebind is scheduled. Changes to individual fields return false and cause no rebind of
        // this card.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps any change that arrives during the pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FeedHeaderViewModel viewModel = this.viewModel;
        // Mask 3 covers bits 1 and 2, so either a new or changed model or a full invalidate
        // reassigns the model to each child. The children receive null when no model is set.
        if ((3 & dirtyFlags) != 0) {
            this.feedHeader.setViewModel(viewModel);
            this.merchantPostHeader.setModel(viewModel);
            this.eventActionSnippet.setViewModel(viewModel);
            this.feedBottom.setData(viewModel);
            this.menuThumbImage.setViewModel(viewModel);
        }
        // Children run their own pending bindings now, so the card updates in one pass.
        executeBindingsOn(this.feedHeader);
        executeBindingsOn(this.merchantPostHeader);
        executeBindingsOn(this.menuThumbImage);
        executeBindingsOn(this.eventActionSnippet);
        executeBindingsOn(this.feedBottom);
    }
}
