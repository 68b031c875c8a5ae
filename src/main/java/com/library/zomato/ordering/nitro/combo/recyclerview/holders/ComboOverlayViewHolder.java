/*
 * Controls an overlay row that shows a progress view, an empty-state view, or nothing. Each method
 * that shows one of the two inner views hides the other. A refresh handler can be attached to the
 * empty-state view.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class ComboOverlayViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public ZProgressView progressView;
    public NoContentView noContentView;

    public ComboOverlayViewHolder(View itemView) {
        super(itemView);
        root = itemView;
        progressView = (ZProgressView) itemView.findViewById(R.id.progress_view);
        noContentView = (NoContentView) itemView.findViewById(R.id.no_content_view);
    }

    public void setUpRefreshClickListener(ClickHandler refreshClickListener){
        noContentView.setOnRefreshClickListener(refreshClickListener);
    }


    /**
     * GONE removes the whole row from the layout and leaves the inner views' own visibility
     * unchanged.
     */
    public void setOverlayVisibility(boolean visibility){
        root.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void showProgressView(boolean showProgressView) {
        progressView.setVisibility(showProgressView ? View.VISIBLE : View.GONE);
        // Hiding the progress view does not show the empty-state view; that takes a separate call.
        if (showProgressView) noContentView.setVisibility(View.GONE);
    }

    public void showNoContentView(boolean showNoContentView) {
        if (showNoContentView) {
            progressView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            // The type depends on connectivity at call time: 1 when connected, 0 when offline.
            if (NetworkUtils.isNetworkConnected(noContentView.getContext())) {
                noContentView.setNoContentViewType(1);
            } else {
                noContentView.setNoContentViewType(0);
            }
        } else noContentView.setVisibility(View.GONE);
    }

    /**
     * Unlike the other methods, this also forces the whole overlay visible, then shows type 2 with
     * the given message.
     */
    public void setNoContentMessage(String message){
        root.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        noContentView.setNoContentViewType(2);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setMessage(message);

    }
    public void adjustHeight(){
        // Replaces the empty-state view's layout params with full width and content height.
        noContentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

}
