package com.zomato.ui.android.Helpers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page of a list as it is scrolled near its end. The first page is the one on
 * screen when the listener is added (page 1); onLoadMore gets the number of the next page (2, 3,
 * ...), the list's current item count and the list. No further page is asked for until the list
 * grows (the page, or a loader row, arrived) or onLoadFailed says the page didn't come, after which
 * the same page is asked for again on the next scroll.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    // How many rows below the last visible one start the next page's load.
    private final int visibleThreshold;
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this(layoutManager, 5);
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
        }
        previousTotalItemCount = totalItemCount;
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (!loading && totalItemCount > 0 && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * The page last asked for didn't come: the next scroll asks for it again.
     */
    public void onLoadFailed() {
        if (loading) {
            loading = false;
            currentPage--;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
