/*
 * Looks up and holds the home screen's views once from an inflated root. The fragment then reaches
 * the list, favourites row, overlays, refresh layout, search container, toolbar and shimmer
 * through public fields instead of repeated findViewById calls. Every lookup happens in the
 * constructor, and nothing here refreshes the fields later.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.MenuButton;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.shimmer.ShimmerView;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.android.toolbar.ZToolBar;

public class NitroHomeFragmentViewHolder {

    public RelativeLayout secondarySearchEditTextLayout;
    public RecyclerView recyclerView;
    public RecyclerView favouriteRv;
    public NoContentHolder overlayViewHolder;
    public NoContentHolder restaurantOverlayViewHolder;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FrameLayout resultsContainer;
    public FrameLayout searchOverlay;
    public NitroTextView startTypingTv;
    public View dummyView;
    /**
     * The constructor does not set this, so it starts false until a caller assigns it.
     */
    public boolean showMenu;
    public MenuButton menuButton;
    public NoLocationLayoutViewHolder noLocationLayoutViewHolder;
    public ZToolBar zToolBar;
    public View rootView;
    /**
     * Package-private, unlike the other fields, and it holds the root view itself cast to this
     * type rather than a child view.
     */
    ZBottomSheetHouse zBottomSheetHouse;
    public LinearLayout searchFragmentContainer;
    public ShimmerView shimmerView;
    public StickyHeadContainer stickyHeadContainer;
    public SearchEditTextLayout searchEditText;

    public NitroHomeFragmentViewHolder(View view) {
        rootView = view;
        recyclerView = view.findViewById(R.id.rv_home);
        favouriteRv = view.findViewById(R.id.rv_favourite);
        overlayViewHolder = new NoContentHolder(view.findViewById(R.id.overlay_layout));
        restaurantOverlayViewHolder = new NoContentHolder(view.findViewById(R.id.restaurant_overlay_layout));
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        resultsContainer = view.findViewById(R.id.results_container);
        searchOverlay = view.findViewById(R.id.search_overlay_container);
        startTypingTv = view.findViewById(R.id.tv_overlay);
        dummyView = view.findViewById(R.id.dummy_view);
        menuButton = view.findViewById(R.id.bt_menu);
        // Called straight after the lookup, so the layout must contain bt_menu or this line throws
        // NullPointerException.
        menuButton.setMenuButtonType(12);
        noLocationLayoutViewHolder = new NoLocationLayoutViewHolder(view.findViewById(R.id.layout_location));
        zToolBar = view.findViewById(R.id.ztoolbar_order_home);
        // The cast requires the inflated root to be a ZBottomSheetHouse; any other root type
        // throws ClassCastException while the holder is being built.
        zBottomSheetHouse = (ZBottomSheetHouse) view;
        searchFragmentContainer = view.findViewById(R.id.container_container);
        shimmerView = view.findViewById(R.id.shimmerView);
        stickyHeadContainer = view.findViewById(R.id.sticky_container);
        // Searched inside searchFragmentContainer rather than the root, so it needs that container
        // to be assigned on the line above and to hold the searchEditText child.
        searchEditText = searchFragmentContainer.findViewById(R.id.searchEditText);

    }



}
