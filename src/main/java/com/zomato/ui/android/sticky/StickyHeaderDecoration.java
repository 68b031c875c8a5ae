/*
 * Pins a section header over a RecyclerView by driving a separate StickyHeadContainer rather than
 * painting on the canvas. Each onDraw binds to the current adapter and finds the nearest header
 * item at or above the first visible row. It then either shows the container for that position and
 * hides the in-list copy, or resets and hides the container. Adapter data changes clear the
 * remembered position so the next draw recomputes it.
 */
package com.zomato.ui.android.sticky;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

@SuppressWarnings("unchecked")
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private StickyHeadContainer container;
    private RecyclerView.Adapter adapter;
    private int headerViewType;
    /**
     * Adapter position of the header the container shows, or -1 when there is none. It is set to
     * -1 after an adapter swap or any data change.
     */
    private int stickyPosition;
    private int firstVisiblePosition;
    private int[] spanPositions;
    private boolean stickyEnabled = true;

    /**
     * When set, this alone decides the container's visibility, replacing the default swap between
     * the container and the in-list header.
     */
    private VisibilityProvider visibilityProvider;
    private boolean offsetEnabled = false;
    private RecyclerView.AdapterDataObserver dataObserver;

    public StickyHeaderDecoration(StickyHeadContainer container, int headerViewType, VisibilityProvider visibilityProvider) {
        this.container = container;
        this.headerViewType = headerViewType;
        this.visibilityProvider = visibilityProvider;
    }

    public StickyHeaderDecoration(StickyHeadContainer container, int headerViewType, boolean offsetEnabled) {
        this(container, headerViewType, null);
        this.offsetEnabled = offsetEnabled;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        attachAdapter(parent);

        if (adapter == null) {
            return;
        }

        updateStickyPosition(parent);

        // The header is pinned only when one exists at or above the first visible row. An empty
        // list gets -1 from the linear managers and takes the hide branch.
        if (stickyEnabled
                && firstVisiblePosition > -1
                && firstVisiblePosition >= stickyPosition
                && stickyPosition > -1) {

            // Probes just below the container's bottom edge, at the horizontal middle, to find the
            // row about to slide under it.
            View view = parent.findChildViewUnder(c.getWidth() / 2, container.getChildHeight() + 0.01f);

            container.setHeaderPosition(stickyPosition);

            int pushOffset = 0;

            // A header right below the sticky one pushes it upwards
            if (isHeaderView(parent, view)) {
                // Example: a container child height of 100 and a next-header top of 60 give -40,
                // lifting the pinned header as the next one scrolls in. A top of 0 or less gives
                // no offset.
                pushOffset = view.getTop() > 0 ? view.getTop() - container.getChildHeight() : 0;
            } else {
                pushOffset = 0;
            }

            container.setHeaderShown(true);
            if(offsetEnabled) container.setOffset(pushOffset);

            if (visibilityProvider == null) {
                View headerView = parent.getLayoutManager().findViewByPosition(stickyPosition);
                // The in-list header is hidden while the container shows, so the header does not
                // appear twice.
                if (headerView != null && container.getVisibility() == View.VISIBLE) {
                    headerView.setVisibility(View.INVISIBLE);
                }
                // The container becomes visible once the real header is off-screen, or has
                // scrolled up to or past the container's top.
                if (headerView == null || container.getTop() >= headerView.getTop()) {
                    container.setVisibility(View.VISIBLE);
                }
            } else {
                container.setVisibility(visibilityProvider.visible() ? View.VISIBLE : View.INVISIBLE);
            }
        } else {
            // Nothing to pin, so the list's own header is restored and the container is cleared.
            View headerView = parent.getLayoutManager().findViewByPosition(stickyPosition);
            if (headerView != null) {
                headerView.setVisibility(View.VISIBLE);
            }
            container.reset();
            container.setVisibility(View.INVISIBLE);
            container.setHeaderShown(false);
        }
    }


    private void updateStickyPosition(final RecyclerView parent) {

        firstVisiblePosition = findFirstVisiblePosition(parent.getLayoutManager());
        // A -1 result, meaning no header precedes the first visible row, keeps the previous sticky
        // position.
        int position = findPreviousHeaderPosition(firstVisiblePosition);
        if (position >= 0 && stickyPosition != position) {
            stickyPosition = position;
        }
    }

    private int findPreviousHeaderPosition(int childPosition) {
        // Walks backward from the given position, and a negative start returns -1 at once.
        for (int i = childPosition; i >= 0; i--) {
            if (isHeaderType(adapter.getItemViewType(i))) {
                return i;
            }
        }
        return -1;
    }

    private boolean isHeaderType(int itemViewType) {
        return headerViewType == itemViewType;
    }


    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // Layout managers outside the three handled types report 0.
        int firstVisibleItemPosition = 0;
        if (layoutManager instanceof GridLayoutManager) {
            firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(spanPositions);
            // Staggered grids report one first position per span, and the smallest wins: spans at
            // 3 and 5 give 3.
            int firstVisiblePosition = Integer.MAX_VALUE;
            for (int i : spanPositions) {
                firstVisiblePosition = Math.min(i, firstVisiblePosition);
            }
            firstVisibleItemPosition = firstVisiblePosition;
        }
        return firstVisibleItemPosition;
    }

    private void attachAdapter(final RecyclerView parent) {
        RecyclerView.Adapter parentAdapter = parent.getAdapter();
        // Runs only when the RecyclerView's adapter differs from the one last seen. The old
        // adapter's observer is removed so that adapter stops resetting this decoration.
        if (adapter != parentAdapter) {
            if (adapter != null && dataObserver != null) {
                adapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter = parentAdapter;
            stickyPosition = -1;
            if (adapter == null) {
                return;
            }
            // Every kind of change resets the header, since inserts, moves or removals can shift
            // which position holds it.
            dataObserver = new RecyclerView.AdapterDataObserver() {

                @Override
                public void onChanged() {
                    resetHeader(parent);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    resetHeader(parent);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    resetHeader(parent);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    resetHeader(parent);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    resetHeader(parent);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    resetHeader(parent);
                }
            };
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    private void resetHeader(RecyclerView parent) {
        View headerView = parent.getLayoutManager().findViewByPosition(stickyPosition);
        if (headerView != null) {
            headerView.setVisibility(View.VISIBLE);
        }
        container.reset();
        // With -1, the next onDraw rebuilds the sticky position from the first visible row.
        stickyPosition = -1;
    }

    private boolean isHeaderView(RecyclerView parent, View view) {
        int headerViewPosition = parent.getChildAdapterPosition(view);
        // -1 means the view has no adapter position, so it is not treated as a header.
        if (headerViewPosition == -1) {
            return false;
        }
        return isHeaderType(adapter.getItemViewType(headerViewPosition));
    }

    public interface VisibilityProvider {
        boolean visible();
    }

}
