/*
 * Wraps a container view holding a progress indicator and an empty-state view, and switches
 * between the two. Showing progress hides the empty state. Showing the empty state hides progress
 * and picks its type from current network connectivity.
 */
package com.zomato.ui.android.EmptyStates;

import android.view.View;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class NoContentHolder {
    public NoContentView noContentView;
    public ZProgressView progressView;
    public View view;

    /**
     * Both children are looked up by id once here. The passed view must contain progress_view and
     * no_content_view, otherwise these fields stay null.
     */
    public NoContentHolder(View view){
        this.view=view;
        progressView = (ZProgressView) view.findViewById(R.id.progress_view);
        noContentView = (NoContentView) view.findViewById(R.id.no_content_view);
    }

    public void setRefreshListener(ClickHandler clickHandler){
        noContentView.setOnRefreshClickListener(clickHandler);
    }

    public void setVisible(boolean visible){
        view.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Hiding progress leaves the empty-state view as it was; only showing progress forces it to
     * GONE.
     */
    public void setProgressVisible(boolean visible){
        progressView.setVisibility(visible?View.VISIBLE:View.GONE);
        if(visible)
            noContentView.setVisibility(View.GONE);
    }

    /**
     * When connected, type 1 (something went wrong) is shown; when offline, type 0 (no internet).
     * Hiding only changes visibility and keeps the last type.
     */
    public void setNoContentVisible(boolean visible){
        if(visible){
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            if (NetworkUtils.isNetworkConnected(noContentView.getContext())) {
                noContentView.setNoContentViewType(1); // TYPE_SOMETHING_WENT_WRONG
            } else {
                noContentView.setNoContentViewType(0); // TYPE_NO_INTERNET
            }
        }
        else
            noContentView.setVisibility(View.GONE);
    }
}
