/*
 * Fills a feed item's header from one FeedHeaderSnippet.SnippetViewModel: its feed type, an
 * optional restaurant block and an optional user snippet with follow state. setViewModel,
 * invalidateAll or any property change of the model in slot 0 sets a single dirty flag.
 * executeBindings clears it and rewrites every part. The follow listener is handed to the user
 * snippet on every pass, whether or not the snippet is visible.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedTypeView;

/**
 * Binds a FeedHeaderSnippet.SnippetViewModel (variable "viewModel") to layout feed_header_snippet:
 * 1 feed type, 2 restaurant snippet (id restaurant_snippet) with 3 its name and 4 its address, 5 user
 * snippet (id user_snippet). The snippets, and the feed type (when the item shows its header title: followed), show only when the view model says so.
 */
public class FeedHeaderSnippetBinding extends ViewDataBinding {

    public final FeedTypeView feedTypeView;
    public final View restaurantSnippet;
    public final TextView restaurantName;
    public final TextView restaurantAddress;
    public final NitroUserSnippet userSnippet;
    @Nullable
    private FeedHeaderSnippet.SnippetViewModel viewModel;
    /**
     * One flag covers the whole header.
     */
    private boolean dirty = true;

    public FeedHeaderSnippetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root and 1 to 5 are the views below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        feedTypeView = (FeedTypeView) bindings[1];
        restaurantSnippet = (View) bindings[2];
        restaurantName = (TextView) bindings[3];
        restaurantAddress = (TextView) bindings[4];
        userSnippet = (NitroUserSnippet) bindings[5];
        // Starts at 1 so the root keeps its layout tag while the other mapped views have theirs
        // cleared.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel) {
            setViewModel((FeedHeaderSnippet.SnippetViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FeedHeaderSnippet.SnippetViewModel viewModel) {
        // Registers the model for property changes in slot 0; null unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedHeaderSnippet.SnippetViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the model makes the header dirty, because fieldId is not checked.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        FeedHeaderSnippet.SnippetViewModel viewModel = this.viewModel;
        // A null model gives null feed type data. That null is still passed to the view, which is
        // then hidden.
        FeedTypeView.FeedTypeData feedType = viewModel != null ? viewModel.getFeedType() : null;
        feedTypeView.setData(feedType);
        // feedType is only non-null when viewModel is non-null, so isFollowed never runs on a null
        // model. Example: feed type data present but isFollowed false leaves the feed type view
        // gone.
        feedTypeView.setVisibility(feedType != null && viewModel.isFollowed() ? View.VISIBLE : View.GONE);

        boolean hasRestaurant = viewModel != null && viewModel.hasRestaurantSnippet();
        restaurantSnippet.setVisibility(hasRestaurant ? View.VISIBLE : View.GONE);
        // Restaurant data is read only when the block is shown. Otherwise the name and address are
        // set to null.
        RestaurantSnippetData restaurant = hasRestaurant ? viewModel.getRestaurant() : null;
        restaurantName.setText(restaurant != null ? restaurant.getRestaurantName() : null);
        String address = restaurant != null ? restaurant.getRestaurantAddress() : null;
        restaurantAddress.setText(address);
        // The address hides when empty. The name view only gets its text and keeps its visibility.
        restaurantAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);

        boolean hasUser = viewModel != null && viewModel.hasUserSnippet();
        userSnippet.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        // Data and follow state go only to a visible user snippet; a hidden one keeps its last
        // data.
        if (hasUser) {
            userSnippet.setUserSnippetData(viewModel.getUser());
            userSnippet.setFollow(viewModel.isFollowed());
        }
        // The listener is read from the model's field on each pass; a null model clears it.
        userSnippet.setFollowButtonClickInterface(viewModel != null ? viewModel.followListener : null);
    }

    @NonNull
    public static FeedHeaderSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding registered for feed_header_snippet.
        return DataBindingUtil.inflate(inflater, R.layout.feed_header_snippet, root, attachToRoot);
    }

    @NonNull
    public static FeedHeaderSnippetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedHeaderSnippetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged feed_header_snippet_0 is accepted.
        if (!"layout/feed_header_snippet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedHeaderSnippetBinding(bindingComponent, view);
    }
}
