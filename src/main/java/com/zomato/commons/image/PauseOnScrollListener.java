package com.zomato.commons.image;

import android.widget.AbsListView;

/**
 * {@link AbsListView.OnScrollListener} which pauses all image requests and only resumes them if the ListView is idleing.
 *
 */
public class PauseOnScrollListener implements AbsListView.OnScrollListener {


    private final boolean pauseOnTouchScroll;
    private final boolean pauseOnFling;
    private final AbsListView.OnScrollListener delegate;

    /**
     * @param pauseOnTouchScroll Pauses image loading while the ListView is on touch scroll
     * @param pauseOnFling Pauses image loading while the ListView is on fling
     */
    public PauseOnScrollListener(boolean pauseOnTouchScroll, boolean pauseOnFling, AbsListView.OnScrollListener customListener) {
        this.pauseOnTouchScroll = pauseOnTouchScroll;
        this.pauseOnFling = pauseOnFling;
        this.delegate = customListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle always resumes, whatever the flags, so requests paused by a touch scroll or a fling
        // start again once the list stops.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                ImageLoader.resumeRequests(view);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnTouchScroll) {
                    ImageLoader.pauseRequests(view);
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    ImageLoader.pauseRequests(view);
                }
                break;
        }
        // The delegate runs after the pause or resume and may be null. It sees every scroll state,
        // including any the switch ignores.
        if(delegate != null) delegate.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(delegate != null) delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

}
