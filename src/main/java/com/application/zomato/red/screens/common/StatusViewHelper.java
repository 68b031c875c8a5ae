/*
 * Toggles a loading spinner and an empty-state view inside a shared status container. Callers
 * control the container and the spinner directly. showNoContent(true) hides the spinner, shows the
 * empty state and picks its type from current network connectivity.
 */
package com.application.zomato.red.screens.common;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class StatusViewHelper {

    public View rootView;
    public ZProgressView progressView;
    public NoContentView noContentView;

    public StatusViewHelper(View rootView) {
        this.rootView = rootView;
        progressView = (ZProgressView) rootView.findViewById(R.id.progress_view);
        noContentView = (NoContentView) rootView.findViewById(R.id.no_content_view);
    }

    /**
     * The refresh handler is attached to the empty-state view, so it can only be reached while
     * that view is shown.
     */
    public void setRefreshListener(ClickHandler refreshListener) {
        noContentView.setOnRefreshClickListener(refreshListener);
    }

    public void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setProgressVisible(boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 1 is used when the device is connected and 0 otherwise; hiding the empty state leaves
     * the spinner as it is.
     */
    public void showNoContent(boolean visible) {
        if (visible) {
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            // Content type depends on whether the device is online
            if (NetworkUtils.isNetworkConnected(ZomatoApp.getInstance().getApplicationContext())) {
                noContentView.setNoContentViewType(1);
            } else {
                noContentView.setNoContentViewType(0);
            }
        } else {
            noContentView.setVisibility(View.GONE);
        }
    }
}
