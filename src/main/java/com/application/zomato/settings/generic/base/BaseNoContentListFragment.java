/*
 * Adds an empty-state NoContentView on top of the loader and list layout. showNoContent shows that
 * view, hides the other two, and sends refresh clicks to the subclass's onRetry. hideNoContent
 * returns to the loader.
 */
package com.application.zomato.settings.generic.base;

import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public abstract class BaseNoContentListFragment extends BaseLoaderListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loader_nocontentview_list;
    }

    protected int getNoContentContainerId() {
        return R.id.no_content_container;
    }

    /**
     * Throws if the id does not resolve to a view, and sets a fresh refresh listener on every
     * call.
     */
    public void showNoContent(int type) {
        NoContentView noContentView = (NoContentView) rootView.findViewById(getNoContentContainerId());
        if (noContentView == null){
            throw new RuntimeException("No content view not found.");
        }
        noContentView.setVisibility(View.VISIBLE);

        rootView.findViewById(getRecyclerViewId()).setVisibility(View.GONE);
        rootView.findViewById(getLoaderContainerId()).setVisibility(View.GONE);

        noContentView.setNoContentViewType(type);
        noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                onRetry();
            }
        });
    }

    public void hideNoContent() {
        rootView.findViewById(getNoContentContainerId()).setVisibility(View.GONE);
        // This shows the loader, not the list, so once new data arrives the caller must also call
        // showContent.
        showLoader();
    }


    protected abstract void onRetry();
}
