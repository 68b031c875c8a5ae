package com.zomato.ui.android.scroll;

import android.support.v7.widget.RecyclerView;

/**
 * Wraps a list's scroll listener so that what it does in its callbacks (adding a page or a loader
 * row, which changes the adapter) never runs while the RecyclerView is computing its layout, where
 * RecyclerView refuses adapter changes: such a callback is posted to run right after the layout.
 * Other callbacks go straight to the wrapped listener. (The callers named ScrollListeners.wrap are
 * the same helper.)
 */
public final class ScrollListenerWrapper {

    private ScrollListenerWrapper() {
    }

    public static RecyclerView.OnScrollListener wrap(final RecyclerView.OnScrollListener listener) {
        if (listener == null) {
            return new RecyclerView.OnScrollListener() {
            };
        }
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                } else {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onScrolled(recyclerView, dx, dy);
                        }
                    });
                } else {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }
        };
    }
}
