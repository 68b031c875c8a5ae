/*
 * Wraps a layout that holds a progress view and a no-content view, and switches it between
 * loading, empty and hidden states. Showing progress hides the no-content view, and showing
 * no-content hides progress, so after either call with true at most one of them is visible.
 */
package com.library.zomato.chat.ui;

import android.view.View;

import com.library.zomato.ordering.R;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.zdatakit.interfaces.ClickHandler;

@SuppressWarnings("WeakerAccess")
public class ChatViewHolder2 {

    public View view;
    public ZProgressView progressView;
    public NoContentView noContentView;


    /**
     * Both views are looked up once. The layout must contain progress_view and no_content_view of
     * these types, or the casts or later setters fail.
     */
    public ChatViewHolder2(View view) {
        this.view = view;
        progressView = (ZProgressView) view.findViewById(R.id.progress_view);
        noContentView = (NoContentView) view.findViewById(R.id.no_content_view);
    }

    public void setRefreshListener(ClickHandler clickHandler) {
        noContentView.setOnRefreshClickListener(clickHandler);
    }

    public void setViewVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hiding progress leaves the no-content view unchanged.
     */
    public void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            noContentView.setVisibility(View.GONE);
        }
    }

    public void setNoContentVisible(boolean visible) {
        if (visible) {
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            // Type 1 is used when a network connection is present and type 0 otherwise. The check
            // runs each time the view is shown.
            if (NetworkUtils.isNetworkConnected(view.getContext())) {
                noContentView.setNoContentViewType(1);
            } else {
                noContentView.setNoContentViewType(0);
            }
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }
}
