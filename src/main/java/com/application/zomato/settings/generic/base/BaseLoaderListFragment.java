/*
 * Adds a loader view to the list layout, and its two methods switch visibility between the list
 * and the loader.
 */
package com.application.zomato.settings.generic.base;

import android.view.View;

import com.application.zomato.R;

public abstract class BaseLoaderListFragment extends BaseListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loader_list;
    }

    protected int getLoaderContainerId() {
        return R.id.loader_container;
    }

    public void showLoader() {
        // Both views are looked up on every call, so rootView must already be inflated; before
        // onCreateView this throws NullPointerException.
        rootView.findViewById(getRecyclerViewId()).setVisibility(View.GONE);
        rootView.findViewById(getLoaderContainerId()).setVisibility(View.VISIBLE);
    }

    public void showContent() {
        rootView.findViewById(getRecyclerViewId()).setVisibility(View.VISIBLE);
        rootView.findViewById(getLoaderContainerId()).setVisibility(View.GONE);
    }
}
