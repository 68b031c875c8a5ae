/*
 * Drives the home screen: a toolbar showing the chosen location, a grid of favourite shortcuts
 * above a paged restaurant list, overlays for loading, empty, no-location and search states, and
 * bottom sheets listing a chain's outlets. The fragment is the passive view of a presenter
 * contract. The presenter pushes data and state in through the view-interface methods, and the
 * fragment sends clicks, scrolls, refreshes and text changes back to the presenter. onViewInflated
 * must run first, because it builds the view holder, resolves the presenter and wires the
 * listeners before the presenter is initialised; most other methods dereference viewHolder. The
 * favourites grid fades out as the list scrolls, and scrolling near the end asks for more results.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.bankoffers.Offer;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.home.HomeDataManager;
import com.library.zomato.ordering.nitro.home.NitroOrderingHomeActivity;
import com.library.zomato.ordering.nitro.home.api.data.BrandsApiResponse;
import com.library.zomato.ordering.nitro.home.bankoffers.PaymentOffersBottomSheet;
import com.library.zomato.ordering.nitro.home.bottomsheet.ChainOutletsBottomSheet;
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener;
import com.library.zomato.ordering.nitro.home.recyclerview.HomeFavouriteAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite.FavouriteVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.home.search.NitroSearchActivity;
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState;
import com.library.zomato.ordering.nitro.home.searchV2.SearchApiStatusHelper;
import com.library.zomato.ordering.nitro.home.searchV2.view.NewSearchActivity;
import com.library.zomato.ordering.nitro.home.searchV2.view.SearchStringExchangeHelper;
import com.library.zomato.ordering.nitro.home.searchV2.view.SearchV2Fragment;
import com.library.zomato.ordering.nitro.locationselection.NewLocationSelectionActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderBottomSheetHolder;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.library.zomato.ordering.tour.OrderPageLoadedCallback;
import com.library.zomato.ordering.utils.HomeRefreshLiveData;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;
import com.zomato.ui.android.baseClasses.TopLevelNavigable;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.scroll.ScrollListenerWrapper;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment;
import com.zomato.ui.android.nitroSearch.SearchTextListener;
import com.zomato.ui.android.sticky.StickyHeaderDecoration;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.android.toolbar.ZToolBar;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements several callback interfaces, so one object acts as the presenter's view, the filter
 * dialog's result target, the search API status listener and a top-level navigable screen. The
 * host activity, the filter dialog and the search fragment all call back into this one instance.
 */
public class NitroHomeFragment extends BaseViewStubFragment
        implements FilterResultListener,
        NitroHomeFragmentCallback,
        NitroHomeViewInterface,
        SearchApiStatusHelper,
        TopLevelNavigable {

    // extras keys
    public static final String SHOW_BACK_ICON = "show_back_icon";
    /**
     * Set to true in the bundle that onJokerMenuClicked builds when it opens the ordering menu
     * activity.
     */
    public static final String SHOW_MENU_DIRECTLY = "showMenuDirectly";

    // ActivityResult codes
    public static final int SORT_REQUEST_CODE = 101;
    public static final int FILTER_REQUEST_CODE = 102;

    public static final String TAG = "NitroHomeFragment";
    /**
     * Column count of the favourites grid. It sets the grid's span count and each cell's width
     * (screen width / 4), and through getFavouriteCellHeight it also sets the cell height.
     */
    public static final int FAV_COLUMNS = 4;

    /**
     * Either injected through setPresenter before inflation or resolved in onViewInflated. Several
     * handlers call it without a null check, so they expect it to be set by the time they run.
     */
    NitroHomeFragmentPresenterContract presenter;
    NitroHomeFragmentViewHolder viewHolder;
    /**
     * Host activity, cast in onViewInflated. The cast throws ClassCastException if the fragment is
     * attached to an activity that is not a BaseAppCompactActivity.
     */
    BaseAppCompactActivity activity;

    /**
     * Wall-clock time of the last onPause, in milliseconds. Zero means the fragment has not been
     * paused yet, and onFragmentShown uses that to skip the stale-filter check on the first show.
     */
    long lastSeen = 0;
    /**
     * 15 * 60 * 1000 = 900000 ms. If the fragment is shown again more than this long after its
     * last pause, onFragmentShown clears the filters.
     */
    long FIFTEEN_MINUTES_MILLIS = 15 * 60 * 1000;

    /**
     * Fetched in onViewInflated; showNoContentView uses it to get the application context for its
     * connectivity check.
     */
    private OrderSDK orderSDK;

    /**
     * Must be called before onViewInflated for the injected presenter to be kept; otherwise
     * onViewInflated resolves one itself.
     */
    public void setPresenter(NitroHomeFragmentPresenterContract presenter) {
        this.presenter = presenter;
    }

    public static NitroHomeFragment newInstance(Bundle args) {
        NitroHomeFragment fragment = new NitroHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the order type as a serializable argument under "order_type". onViewInflated hands
     * the whole arguments bundle to the presenter through initHomePresenter.
     */
    public static NitroHomeFragment newInstance(HomeDataManager.OrderType orderType) {
        NitroHomeFragment fragment = new NitroHomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("order_type", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the toolbar, refresh, location and retry listeners and builds both recycler views.
     * Called from onViewInflated after viewHolder exists and before the presenter is initialised,
     * so presenter callbacks find the views ready.
     */
    private void setUpViews(boolean showBackIcon) {
        // Retry on the full-page empty view restarts the initial fetch through the presenter, if
        // one is set.
        viewHolder.overlayViewHolder.noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View clickedView) {
                if (presenter != null) {
                    presenter.fireInitialSearchSuggestionCall();
                }
            }
        });
        viewHolder.zToolBar.setToolBarType(ZToolBar.ToolBarType.DUAL_TITLE_TEXT_ACTION);
        // Placeholder title until setLocationHeaderText replaces it with the resolved location;
        // the subtitle starts as a single space rather than an empty string.
        viewHolder.zToolBar.setTitleString(ResourceUtils.getString(R.string.detecting_location));
        viewHolder.zToolBar.setSubtitleString(" ");
        viewHolder.zToolBar.setActionString(ResourceUtils.getString(R.string.change));
        // The title area and the action link below both open the same address chooser through
        // openAddressActivity.
        viewHolder.zToolBar.setOnDualTitleContainerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open address chooser.
                openAddressActivity();
            }
        });
        viewHolder.zToolBar.setActionLinkButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open address chooser.
                openAddressActivity();
            }
        });
        viewHolder.zToolBar.setRightActionSmall(true);
        // Picks between two icon types according to the back-icon argument. The click handler
        // below delegates to the activity's back handling whichever icon is shown.
        viewHolder.zToolBar.setLeftIconType(showBackIcon ? 0 : 2);
        viewHolder.zToolBar.setOnLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        ZToolBarActivity.setUpNewActionBarProperties(viewHolder.zToolBar);

        // The favourites grid is set up before the restaurant list, so its adapter already exists
        // when the list's scroll listener and setList read the favourites height.
        initFavouriteRv();
        initRecyclerView();

        // Forwards text to the presenter. In onTextChanged, before == 0 is true when the change
        // replaced no existing characters, as when typing or pasting into the field. Null text is
        // ignored.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (presenter != null && s != null) {
                    presenter.onTextChanged(s.toString(), before == 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presenter != null && s != null) {
                    presenter.afterTextChanged(s.toString());
                }
            }
        };

        // Pull-to-refresh first asks the menu singleton, when present, to save the cart. It then
        // marks the refresh source before starting the fetch, so the presenter can tell this fetch
        // came from a pull. The spinner stops in showLoader(false).
        viewHolder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(MenuSingleton.getInstance() != null){
                    MenuSingleton.getInstance().saveCartFromOrder();
                }
                presenter.setRefreshSource();
                presenter.fireInitialSearchSuggestionCall();
            }
        });

        viewHolder.noLocationLayoutViewHolder.manualLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.onManualLocationSelectionClicked();
                }
            }
        });

        viewHolder.noLocationLayoutViewHolder.useCurrentLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.onAutoDetectLocationClicked();
                }
            }
        });

        // Inflated without a parent, so no parent layout params are applied; the holder built from
        // it is kept in a field.
        View v = getActivity().getLayoutInflater().inflate(R.layout.item_custom_product, null);
        orderBottomSheetHolder = new OrderBottomSheetHolder(v);

        ImageLoader.load(viewHolder.noLocationLayoutViewHolder.imageView, null,
                "drawable://" + R.drawable.order_location);
    }

    /**
     * Both address controls go through the presenter instead of starting the selection screen
     * directly. Nothing happens when no presenter is set.
     */
    void openAddressActivity() {
        if (presenter != null) {
            presenter.onAddressChangeClicked();
        }
    }

    /**
     * Supplies the search box's behaviour. Tapping it starts the separate search activity and
     * returns false, the filter icon goes to the presenter, and the hint text comes from the
     * presenter. It provides no text listener.
     */
    private SearchEditTextLayout.Interaction getSearchEditTextInteraction() {
        return new SearchEditTextLayout.Interaction() {
            @Override
            public boolean onSearchClicked() {
                openOrderSearch();
                return false;
            }

            @Override
            public void onFilterClicked() {
                presenter.onFilterTapped();
            }

            @Override
            public String getHintText() {
                return presenter.getSearchHintText();
            }

            @Override
            public SearchTextListener getSearchEditTextCallback() {
                return null;
            }

            @Override
            public boolean onCloseButtonClicked() {
                return false;
            }
        };
    }

    /**
     * Four-column grid. The adapter is created here, so later calls to getFavouriteRvHeight can
     * cast and read it.
     */
    private void initFavouriteRv() {
        viewHolder.favouriteRv.setLayoutManager(getGridLayoutManager());
        setFavouriteRvComponents();
    }

    @NonNull
    private GridLayoutManager getGridLayoutManager() {
        return new GridLayoutManager(activity, FAV_COLUMNS);
    }

    /**
     * Vertical list. Its wrapped scroll listener handles keyboard hiding, menu prefetch, the
     * favourites fade and paging; setRestaurantRvComponents attaches the adapter and the sticky
     * header decoration.
     */
    private void initRecyclerView() {
        viewHolder.recyclerView.setLayoutManager(getLinearLayoutManager());
        viewHolder.recyclerView.addOnScrollListener(ScrollListenerWrapper.wrap(getOnScrollListener()));
        viewHolder.recyclerView.setItemAnimator(new CustomItemAnimator());
        setRestaurantRvComponents();
    }

    /**
     * True only when the Wi-Fi adapter is on and associated with a network. WifiInfo reports
     * network id -1 when it is not connected to any network.
     */
    boolean checkWifiOnAndConnected() {
        WifiManager wifiMgr = (WifiManager) getActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            return wifiInfo.getNetworkId() != -1;
        } else {
            return false; // Wi-Fi adapter is OFF
        }
    }

    @NonNull
    private RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            // Dragging hides the keyboard. When scrolling settles while on Wi-Fi, the restaurants
            // between the first and last visible positions are passed to the presenter for menu
            // prefetching.
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardHelper.hideKeyboard(activity);
                }
                // if the scroll state is set to idle & wifi is on and connected, then prefetch restaurant menus
                if (newState == RecyclerView.SCROLL_STATE_IDLE && checkWifiOnAndConnected()) {
                    // This cast holds because initRecyclerView installs the LinearLayoutManager
                    // from getLinearLayoutManager on this list.
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();

                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    NitroHomeRvAdapter nitroHomeRvAdapter = getRestaurantAdapter();
                    List<TypedItem> list = nitroHomeRvAdapter.getListOfRestaurants(firstVisibleItemPosition, lastVisibleItemPosition);

                    presenter.prefetchMenu(list);
                }
            }

            // Fades the favourites grid against the list's scroll offset, then asks for more
            // results near the end and stops the fling at the very end.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // isInSearchMode returns false in this class, so the fade below runs on every
                // scroll.
                if (!isInSearchMode()) {
                    float favouriteRvHeight = getFavouriteRvHeight();
                    float offset = viewHolder.recyclerView.computeVerticalScrollOffset();
                    if (offset <= favouriteRvHeight) {
                        viewHolder.favouriteRv.setVisibility(View.VISIBLE);
                        // Alpha falls linearly with the offset. With a grid height of 200 px and
                        // an offset of 50 px, alpha is 1 - 50/200 = 0.75. At 200 px it reaches 0,
                        // and past that the grid is hidden.
                        viewHolder.favouriteRv.setAlpha(1 - (offset / favouriteRvHeight));
                    } else {
                        viewHolder.favouriteRv.setAlpha(0);
                        viewHolder.favouriteRv.setVisibility(View.GONE);
                    }
                }

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                if (presenter != null) {
                    // Fires once the last visible position is within five of the end. With 40
                    // items, reaching position 35 or later calls loadMore. The dy != 0 test keeps
                    // layout-only callbacks from firing it, and the call can repeat on each scroll
                    // event inside that window.
                    if (lastVisibleItem >= totalItemCount - 5 && dy != 0) {
                        presenter.loadMore(getRestaurantAdapter().getLoadMoreCount());
                    }

                    // Stops momentum when the final item is visible, for example position 39 of 40
                    // items.
                    if (lastVisibleItem == totalItemCount - 1 && dy != 0) {
                        viewHolder.recyclerView.stopScroll();
                    }
                }
            }
        };
    }

    @NonNull
    private LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Clears the search-open flag if it is set. Both paths return false, so the host goes on with
     * its own back handling.
     */
    public boolean onBackPressed() {
        if (searchOpen) {
            searchOpen = false;
            return false;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private TextWatcher textWatcher;
    /**
     * Set when setSearchView shows the search fragment and cleared on back press.
     * openLocationSelection passes it to the location screen as "homeSearchOpen".
     */
    private boolean searchOpen = false;

    @Override
    public void clearSearchText() {

    }

    @Override
    public void hideSearch() {

    }

    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }

    /**
     * Replaces the whole restaurant list. The adapter's dummy view is first sized to the
     * favourites grid height, the same height the scroll listener fades across. The subtitle is
     * then refreshed and the host is told the page has loaded.
     */
    @Override
    public void setList(List list, boolean reset) {
        viewHolder.recyclerView.setVisibility(View.VISIBLE);
        getRestaurantAdapter().setDummyViewHeight(getFavouriteRvHeight());
        getRestaurantAdapter().setList(list);
        viewHolder.zToolBar.setSubtitleString(presenter.getTopOrderingText());
        // Looks up a page-loaded callback from the parent chain; if none is found, the
        // notification at the end is skipped.
        OrderPageLoadedCallback callback = getFromParent(OrderPageLoadedCallback.class);

        // Extra top margin when the first item is of view type 3
        if (!ListUtils.isNullOrEmpty(list) && list.get(0) != null && ((TypedItem)list.get(0)).getType() == NitroHomeRvAdapter.ITEM_CUISINE_FILTERS) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.recyclerView.getLayoutParams();
            layoutParams.topMargin = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_6);
        }


        if (callback != null) {
            callback.onPageLoaded(presenter.getOrderType());
        }
    }

    @Override
    public void openLocationSelection() {
        // isAdded stops the launch once the fragment is detached. The result goes to the host
        // activity under the location request code, not to this fragment.
        if (isAdded()) {
            Intent intent = new Intent(activity,
                    NewLocationSelectionActivity.class);
            intent.putExtra("fromHomeActivity", true);
            intent.putExtra("homeSearchOpen", searchOpen);
            intent.putExtra("source_screen", "home");
            activity.startActivityForResult(intent, ZUtil.REQUEST_CODE_SELECT_LOCATION);
        }
    }

    /**
     * Shows the filter dialog on the child fragment manager, tagged with its class name and given
     * "order_home" as its source. Nothing happens without an activity.
     */
    @Override
    public void openFilterDialogFragment(FilterData data) {
        if (activity != null) {
            FragmentManager filterFM = getChildFragmentManager();
            FilterListDialogFragment filterFragment =
                    FilterListDialogFragment.Companion.newInstance(data, "order_home");
            filterFragment.show(filterFM, FilterListDialogFragment.class.getName());
        }
    }

    /**
     * Null or empty data hides the grid. Otherwise the grid is shown, an adapter is created if
     * none is attached, and the cell sizes are recomputed from the current screen width.
     */
    @Override
    public void setFavouriteFilters(@Nullable List<FavouriteVHData> data) {
        if (ListUtils.isNullOrEmpty(data)) {
            viewHolder.favouriteRv.setVisibility(View.GONE);

        } else {
            viewHolder.favouriteRv.setVisibility(View.VISIBLE);
            HomeFavouriteAdapter homeFavouriteAdapter = (HomeFavouriteAdapter) viewHolder.favouriteRv.getAdapter();
            if (homeFavouriteAdapter == null) {
                homeFavouriteAdapter = setFavouriteRvComponents();
            }
            homeFavouriteAdapter.setFavouriteData(data, getFavouriteCellHeight(), getFavouriteCellWidth());
        }
    }

    private int getFavouriteCellHeight() {
        // FAV_COLUMNS * 3 / 2 is 4 * 3 / 2 = 6 in integer arithmetic. On a 1080 px wide screen
        // each cell is therefore 180 px high, while getFavouriteCellWidth gives 270 px.
        return ViewUtils.getScreenWidth() / (FAV_COLUMNS * 3 / 2);
    }

    /**
     * Creates a new adapter with the click listener and attaches it. Called from initFavouriteRv,
     * and again from setFavouriteFilters when no adapter is attached.
     */
    private HomeFavouriteAdapter setFavouriteRvComponents() {
        HomeFavouriteAdapter homeFavouriteAdapter = new HomeFavouriteAdapter();
        homeFavouriteAdapter.setFavouriteRvListener(getFavouriteRvInterface());
        viewHolder.favouriteRv.setAdapter(homeFavouriteAdapter);
        return homeFavouriteAdapter;
    }

    @NonNull
    private HomeFavouriteAdapter.FavouriteRvInterface getFavouriteRvInterface() {
        return new HomeFavouriteAdapter.FavouriteRvInterface() {
            @Override
            public void onFavouriteClicked(String styleTypeId, String deeplinkUrl) {
                // isAdded prevents opening the link through an activity the fragment has left;
                // tracking records the style id together with the opened link.
                if (isAdded()) {
                    AppUtils.openUrl(NitroHomeFragment.this.activity, deeplinkUrl);
                    TrackerHelper.trackQuickFiltersSelected(styleTypeId, deeplinkUrl);
                }
            }
        };
    }

    private int getFavouriteCellWidth() {
        return ViewUtils.getScreenWidth() / FAV_COLUMNS;
    }

    /**
     * Delegates to the SDK with "Delivery_Home" as the source label, passing the placeholder
     * thumbnail properties on unchanged.
     */
    @Override
    public void openRestaurantMenu(Bundle bundle, int res_id, int position, ImageProperties placeHolderThumbnailProperties) {
        OrderSDK.startOnlineOrdering(res_id, position, activity, bundle, placeHolderThumbnailProperties, "Delivery_Home");
    }

    /**
     * Null or empty strings are ignored, which leaves the previous title in place (at first, the
     * detecting-location text).
     */
    @Override
    public void setLocationOnHeader(String locationString) {
        if (!TextUtils.isEmpty(locationString)) {
            setLocationHeaderText(locationString);
        }
    }

    /**
     * Also refreshes the subtitle from the presenter, so it stays in step with the new location.
     */
    private void setLocationHeaderText(String location) {
        viewHolder.zToolBar.setRightActionSmall(true);
        viewHolder.zToolBar.setSubtitleString(presenter.getTopOrderingText());
        viewHolder.zToolBar.setTitleString(location);

    }

    @Override
    public void showNoLocationScreen(boolean show) {
        viewHolder.noLocationLayoutViewHolder.rootView.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    /**
     * While the empty message is shown, the list wraps its content and loses its padding, leaving
     * room for the overlay. The overlay's progress view is always hidden, and the message is
     * replaced only when it is non-null.
     */
    @Override
    public void showNoRestaurantsView(boolean show, String message) {
        ViewGroup.LayoutParams paramsRl = viewHolder.recyclerView.getLayoutParams();
        paramsRl.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        if (show) {
            viewHolder.recyclerView.setPadding(0, 0, 0, 0);
        }

        viewHolder.restaurantOverlayViewHolder.view.setVisibility(show ? View.VISIBLE : View.GONE);
        viewHolder.restaurantOverlayViewHolder.progressView.setVisibility(View.GONE);
        viewHolder.restaurantOverlayViewHolder.noContentView.setNoContentViewType(2);
        viewHolder.restaurantOverlayViewHolder.noContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (message != null)
            viewHolder.restaurantOverlayViewHolder.noContentView.setMessage(message);
    }

    /**
     * The overlay's visibility follows show. Favourites and pull-to-refresh are turned back on
     * only when the overlay is hidden, search is closed and the two icon flags are not both set.
     * When both flags are set, the start-typing text wins over the no-results text; the background
     * colour is the same in every branch.
     */
    @Override
    public void setSearchOverlay(boolean show, boolean isSearchOpen, boolean showInitIcon, boolean showFilterIcon) {
        viewHolder.searchOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show && !isSearchOpen && !(showInitIcon && showFilterIcon)) {
            viewHolder.favouriteRv.setVisibility(View.VISIBLE);
            viewHolder.swipeRefreshLayout.setEnabled(true);
        }
        if (!isSearchOpen) {
            // The keyboard is hidden whenever search is closed, whatever the overlay's state.
            KeyboardHelper.hideKeyboard(activity);
        }
        if (showInitIcon || showFilterIcon) {
            viewHolder.startTypingTv.setVisibility(View.VISIBLE);
            if (showInitIcon) {
                viewHolder.startTypingTv.setText(R.string.start_typing);
                viewHolder.searchOverlay.setBackgroundColor(ResourceUtils.getColor(R.color.color_background_new));
            } else {
                viewHolder.startTypingTv.setText(R.string.no_results);
                viewHolder.searchOverlay.setBackgroundColor(ResourceUtils.getColor(R.color.color_background_new));
            }
        } else {
            viewHolder.startTypingTv.setVisibility(View.GONE);
            viewHolder.searchOverlay.setBackgroundColor(ResourceUtils.getColor(R.color.color_background_new));
        }
    }

    /**
     * Adds a page to the adapter for paging, unlike setList, which replaces the data; the list is
     * made visible either way.
     */
    @Override
    public void appendToList(ArrayList<TypedItem> results) {
        viewHolder.recyclerView.setVisibility(View.VISIBLE);
        getRestaurantAdapter().addMoreResults(results);
    }

    /**
     * The overlay, progress view and shimmer follow show, while the overlay's empty view is always
     * hidden. Hiding also stops the pull-to-refresh spinner, so a refresh ends when loading ends.
     */
    @Override
    public void showLoader(boolean show) {
        viewHolder.overlayViewHolder.view.setVisibility(show ? View.VISIBLE : View.GONE);
        viewHolder.overlayViewHolder.noContentView.setVisibility(View.GONE);
        viewHolder.overlayViewHolder.setProgressVisible(show);
        viewHolder.shimmerView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (!show) viewHolder.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showSearchLoader(boolean show) {
    }

    /**
     * Picks the empty view's type by whether the network is connected at call time. While the view
     * is shown, both lists are hidden; setList and appendToList make the list visible again.
     */
    @Override
    public void showNoContentView(boolean show) {
        viewHolder.overlayViewHolder.view.setVisibility(show ? View.VISIBLE : View.GONE);
        viewHolder.overlayViewHolder.progressView.setVisibility(View.GONE);
        if (NetworkUtils.isNetworkConnected(orderSDK.getMainApplicationContext())) {
            viewHolder.overlayViewHolder.noContentView.setNoContentViewType(1);
        } else {
            viewHolder.overlayViewHolder.noContentView.setNoContentViewType(0);
        }
        viewHolder.overlayViewHolder.setNoContentVisible(show);
        if (show) {
            viewHolder.recyclerView.setVisibility(View.GONE);
            viewHolder.favouriteRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollToTop() {
        viewHolder.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Clears both adapters; the favourites grid is hidden only when its adapter exists.
     */
    @Override
    public void clearLists() {
        getRestaurantAdapter().clearData();
        HomeFavouriteAdapter favouriteRvAdapter = (HomeFavouriteAdapter) viewHolder.favouriteRv.getAdapter();
        if (favouriteRvAdapter != null) {
            favouriteRvAdapter.clearData();
            viewHolder.favouriteRv.setVisibility(View.GONE);
        }
    }

    /**
     * This method and the next differ only in the second flag passed to the adapter, which the
     * method names tie to a full notify.
     */
    @Override
    public void showFooterLoader(boolean show) {
        getRestaurantAdapter().showProgressLoader(show, false);
    }

    @Override
    public void showFooterLoaderWithFullNotify(boolean show) {
        getRestaurantAdapter().showProgressLoader(show, true);
    }

    /**
     * Updates the search box's filter indicator before handing the data to the presenter.
     */
    @Override
    public void onFiltersApplied(FilterData data) {
        viewHolder.searchEditText.setFilterApplied(data.isAnyFilterApplied());
        presenter.onFilterApplied(data);
    }

    /**
     * Every state change removes the search loader, whatever the new state is.
     */
    @Override
    public void onApiStateChanged(NetworkState state) {
        presenter.removeSearchLoader();
    }

    /**
     * A non-empty title is passed as a "title" extra; otherwise the link opens with no extras.
     * Nothing happens when the fragment has no activity.
     */
    @Override
    public void fireDeeplink(final String deeplink, final String title) {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(title)) {
                AppUtils.openUrl(getActivity(), deeplink);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                AppUtils.openUrl(getActivity(), deeplink, bundle);
            }
        }
    }

    /**
     * Scans the current dataset in order and removes only the first restaurant item with the given
     * id. Other item types are skipped, and nothing is removed when no item matches.
     */
    @Override
    public void deleteRestaurantFromList(int zomatoId) {
        for (int i = 0; i < ((TypedAdapter) viewHolder.recyclerView.getAdapter()).getCurrentDataset().size(); i++) {
            if ((((TypedAdapter) viewHolder.recyclerView.getAdapter()).getCurrentDataset().get(i) instanceof RestaurantHomeVHData) && ((RestaurantHomeVHData) ((TypedAdapter) viewHolder.recyclerView.getAdapter()).getCurrentDataset().get(i)).getResId() == zomatoId) {
                ((TypedAdapter) viewHolder.recyclerView.getAdapter()).removeItem(i);
                break;
            }
        }
    }

    /**
     * Opens the ordering menu straight for the restaurant, with source extras naming the router
     * and the home screen. The launch is skipped when AppUtils reports the activity as dead.
     */
    @Override
    public void onJokerMenuClicked(int resId) {
        if (!AppUtils.isActivityDead(activity)) {
            Intent intent = new Intent(activity, OrderMenuActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Source", "Router");
            bundle.putInt("res_id", resId);
            bundle.putBoolean(SHOW_MENU_DIRECTLY, true);
            intent.putExtras(bundle);
            intent.putExtra("MenuPageSource", "Delivery_Home");
            activity.startActivity(intent);
        }
    }

    @Override
    public void onRailsItemClicked(RailNewData railItemData) {
        // Tracking runs before the deeplink check, so clicks are recorded even when the item has
        // no link.
        ZTracker.trackRailsClick(
                railItemData.getPosition(),
                railItemData.getInnerData().getDeeplink());

        if(!TextUtils.isEmpty(railItemData.getInnerData().getDeeplink())){
            fireDeeplink(railItemData.getInnerData().getDeeplink(), null);
        }
    }

    @Override
    public void sendPiggyValidatedBroadcast() {
        // Triggers a home refresh through the shared live data object; its observers decide what
        // reloads.
        HomeRefreshLiveData.get().refreshHome();
    }

    @Override
    public void addTryAgainView() {
        getRestaurantAdapter().addTryAgainView();
    }

    /**
     * Resets updateQuantity, which onPause sets, and closes the search overlay. Filters are
     * cleared if more than 15 minutes passed since the last pause: shown 900001 ms after a pause
     * clears them, while a first show with lastSeen still 0 never does.
     */
    @Override
    public void onFragmentShown() {
        super.onFragmentShown();
        updateQuantity = false; // reset the quantity update bool
        if (!isInSearchMode()) {
            setSearchOverlay(false, false, false, false);
        }
        if (System.currentTimeMillis() - lastSeen > FIFTEEN_MINUTES_MILLIS && lastSeen != 0) {
            presenter.clearFilters();
        }
    }

    @Override
    public boolean isInSearchMode() {
        return false;
    }

    /**
     * Returns true after starting a scroll to the top when the first item is not fully visible.
     * Returns false when the list is already at the top or its views are not available, which
     * leaves the tap to the caller. If no item is completely visible, the position is -1, which
     * also starts the scroll.
     */
    @Override
    public boolean goToTopLevel() {
        if (viewHolder != null
                && viewHolder.recyclerView != null
                && viewHolder.recyclerView.getLayoutManager() != null
                && ((LinearLayoutManager)viewHolder.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0) {
            scrollToTop();
            return true;
        }
        return false;
    }

    ///////////// SearchV2 part
    @Override
    public void setSearchView(String s) {
        // Hides the lists and marks search as open. It then either adds a search fragment under
        // its class-name tag, or passes the new string to the one already added. The cast runs
        // before the null check; casting null is legal in Java, and the helper is used only when a
        // fragment was found.
        hideResultsAndToggleSearch();
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment searchFragment = fragmentManager.findFragmentByTag(SearchV2Fragment.class.getName());
        SearchStringExchangeHelper stringExchangeHelper = (SearchStringExchangeHelper)
                searchFragment;
        if (searchFragment == null) {

            final SearchV2Fragment searchV2 =
                    SearchV2Fragment.Companion.getInstance(s);

            fragmentManager.beginTransaction()
                    .add(R.id.container_container, searchV2, SearchV2Fragment.class.getName())
                    .commit();
        } else {
            stringExchangeHelper.onSearchStringChanged(s);
        }
    }

    /**
     * The views are hidden before the flag is set; hideResults on its own leaves searchOpen
     * unchanged.
     */
    private void hideResultsAndToggleSearch() {
        hideResults();
        searchOpen = true;
    }

    @Override
    public void hideResults() {
        viewHolder.favouriteRv.setVisibility(View.GONE);
        viewHolder.recyclerView.setVisibility(View.GONE);
        viewHolder.restaurantOverlayViewHolder.setVisible(false);

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_nitro_home;
    }
    
    /**
     * Builds the view holder first, then resolves the presenter. An injected presenter is kept;
     * otherwise either of the two known home activities supplies one; otherwise a new one is
     * created. setUpViews runs before initHomePresenter so views and listeners exist when the
     * presenter starts pushing state.
     */
    @Override
    public void onViewInflated(View inflatedView, Bundle savedInstanceState) {
        viewHolder = new NitroHomeFragmentViewHolder(inflatedView);
        if (presenter == null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof NitroOrderingHomeActivity) {
                presenter = ((NitroOrderingHomeActivity) activity).getHomePresenter(this);
            }  else if (activity instanceof NitroSearchActivity) {
                presenter = ((NitroSearchActivity) activity).getHomePresenter(this);
            } else {
                presenter = new NitroHomeFragmentPresenter(this, false);
            }
        }
        // Assigned after the presenter lookup but before setUpViews, whose layout managers and
        // listeners read this field.
        this.activity = (BaseAppCompactActivity) getActivity();
        orderSDK = OrderSDK.getInstance();

        boolean showBackIcon = false;
        Bundle arguments = getArguments();
        if (arguments != null) {
            showBackIcon = arguments.getBoolean(SHOW_BACK_ICON, false);
        }

        setUpViews(showBackIcon);
        presenter.initHomePresenter(arguments);
        viewHolder.zToolBar.setSubtitleString(presenter.getTopOrderingText());
        viewHolder.searchEditText.setInteraction(getSearchEditTextInteraction());
    }

    /**
     * Records the pause time for the 15-minute check and marks quantities for update until the
     * fragment is shown again.
     */
    @Override
    public void onPause() {
        lastSeen = System.currentTimeMillis();
        updateQuantity = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Notifies the presenter and clears the bottom sheet's static listener. That listener's
     * anonymous class holds a reference to this fragment and would otherwise outlive it.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onHomeViewDestroyed();
        }
        MyChainOutletsBottomSheet.listener = null;
        super.onDestroy();
    }

    /**
     * Vertical slide between two offsets over 200 ms with a fast-out-slow-in curve; the x position
     * stays fixed.
     */
    @NonNull
    private TranslateAnimation getYTranslateAnimation(int fromY, int toY) {
        TranslateAnimation mShowAction = new TranslateAnimation(0, 0, fromY, toY);
        mShowAction.setDuration(200);
        mShowAction.setInterpolator(new FastOutSlowInInterpolator());
        return mShowAction;
    }

    public boolean isMealsInitiated() {
        return mealsInitiated;
    }

    /**
     * Starts the separate search activity with the presenter's default cuisines, image and
     * post-back parameters, plus the order type as a serializable extra.
     */
    private void openOrderSearch() {
        TrackerHelper.trackHomePageSearchBoxClicked();
        Intent searchIntent = new Intent(getActivity(), NewSearchActivity.class);
        searchIntent.putExtra("cuisine_list", presenter.getDefaultCuisineList());
        searchIntent.putExtra("imageUrl", presenter.getDefaultCuisineImage());
        searchIntent.putExtra("post_back_params", presenter.getPostBackParams());

        Bundle bundle = new Bundle();
        bundle.putSerializable("order_type", presenter.getOrderType());
        searchIntent.putExtras(bundle);

        startActivity(searchIntent);
    }

    /**
     * Any exception while building or showing the dialog is logged rather than thrown on. The
     * positive button opens the cart before dismissing, and the dialog can be cancelled.
     */
    private void visitCartToRemoveCustomisedItemDialog() {
        try {
            if (!AppUtils.isActivityDead(getActivity())) {
                new CustomDialog.Builder(getActivity())
                        .setMessage(R.string.remove_customizations_message)
                        .setPositiveButtonText(R.string.view_cart)
                        .setNegativeButtonText(R.string.dialog_cancel)
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog customDialog) {
                                showCartFragment();
                                customDialog.dismiss();
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog customDialog) {
                                customDialog.dismiss();
                            }

                        }).show().setCancelable(true);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    private void showCartFragment() {
        Intent intent = new Intent(getActivity(), OrderCartActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Keeps the outlet data in static fields instead of the arguments bundle, which stays empty.
     * Each newInstance call overwrites these fields, so every instance reads the values from the
     * latest call.
     */
    public static class MyChainOutletsBottomSheet extends ChainOutletsBottomSheet {

        private static RestaurantHomeVHInterface listener;
        private static ArrayList<RestaurantHomeVHData> chainRestaurants;
        private static RestaurantHomeVHData chainData;

        public static MyChainOutletsBottomSheet newInstance(RestaurantHomeVHInterface clickListener,
                                                            ArrayList<RestaurantHomeVHData> outlets,
                                                            RestaurantHomeVHData chainLogoData) {
            listener = clickListener;
            chainRestaurants = outlets;
            chainData = chainLogoData;
            Bundle args = new Bundle();
            MyChainOutletsBottomSheet fragment = new MyChainOutletsBottomSheet();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public RestaurantHomeVHInterface getClickListener() {
            return listener;
        }

        @Override
        public ArrayList<RestaurantHomeVHData> getChainRestaurants() {
            return chainRestaurants;
        }

        @Override
        public RestaurantHomeVHData getHeaderData() {
            return chainData;
        }
    }

    // region Adapter methods
    NitroHomeRvAdapter getRestaurantAdapter() {
        // Returns the attached adapter, or creates and attaches one when none is set; callers rely
        // on viewHolder already existing.
        NitroHomeRvAdapter restaurantHomeRvAdapter = (NitroHomeRvAdapter) viewHolder.recyclerView.getAdapter();
        if (restaurantHomeRvAdapter == null) {
            restaurantHomeRvAdapter = setRestaurantRvComponents();
        }
        return restaurantHomeRvAdapter;
    }

    /**
     * Attaches a new adapter and adds the sticky header decoration bound to the sticky container.
     * It then pads the search box inside that container and sets the item listener. Repeated calls
     * add further decorations.
     */
    private NitroHomeRvAdapter setRestaurantRvComponents() {
        NitroHomeRvAdapter restaurantHomeRvAdapter = new NitroHomeRvAdapter();
        viewHolder.recyclerView.setAdapter(restaurantHomeRvAdapter);
        viewHolder.recyclerView.addItemDecoration(new StickyHeaderDecoration(viewHolder.stickyHeadContainer, 3, true));
        viewHolder.stickyHeadContainer.findViewById(R.id.searchEditText).setPadding(0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6));
        viewHolder.stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int i) {

            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                int visibility = visible ? View.VISIBLE : View.GONE;
                // Writes the visibility only when it differs from the current value, so unchanged
                // states cause no extra view updates.
                if (viewHolder.stickyHeadContainer.findViewById(R.id.sticky_header).getVisibility() != visibility)
                    viewHolder.stickyHeadContainer.findViewById(R.id.sticky_header).setVisibility(visibility);
            }
        });
        restaurantHomeRvAdapter.setFilterItemInteractionListener(getNitroHomeRvListener());
        return restaurantHomeRvAdapter;
    }

    /**
     * Relies on the favourites adapter being attached, which initFavouriteRv does first. Up to
     * four items form one row: cell height plus the 12 padding dimension. More items count as two
     * rows plus the 8 padding dimension. On a 1080 px screen with 180 px cells, five items give
     * 360 px plus both paddings.
     */
    private int getFavouriteRvHeight() {
        if (((HomeFavouriteAdapter) viewHolder.favouriteRv.getAdapter()).getCurrentDataset().size() <= 4) {
            return getFavouriteCellHeight() + ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
        } else {
            return getFavouriteCellHeight() * 2 + ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8) + ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
        }
    }

    /**
     * Maps adapter events to presenter calls, mostly behind a null-presenter check. Brand clicks
     * and the search hint call the presenter unguarded, and payment offers and loyalty sharing act
     * directly.
     */
    private NitroHomeRvAdapter.NitroHomeRvListener getNitroHomeRvListener() {
        return new NitroHomeRvAdapter.NitroHomeRvListener() {
            @Override
            public void sort() {
                if (presenter != null) {
                }
            }

            @Override
            public void filter() {
                if (presenter != null) {
                    presenter.onFilterTapped();
                }
            }

            @Override
            public void onRestaurantClickedAdapter(int pos,
                                                   int resId,
                                                   String resName,
                                                   int adapterPos,
                                                   int resultsListSize,
                                                   ArrayList<RestaurantHomeVHData> dataSet,
                                                   RestaurantHomeVHData resData,
                                                   TrackingData trackingArgs,
                                                   String title,
                                                   ImageProperties placeHolderThumbnailProperties,
                                                   boolean enabled) {
                if (presenter != null) {
                    presenter.onRestaurantClickedPresenter(
                            pos,
                            resId,
                            resName,
                            adapterPos,
                            resultsListSize,
                            dataSet,
                            resData,
                            trackingArgs,
                            title,
                            placeHolderThumbnailProperties,
                            enabled
                    );
                }
            }

            @Override
            public void onBannerCancel(String bannerId) {
                if (presenter != null) {
                    presenter.removeBanner(bannerId);
                }
            }

            @Override
            public void onBannerWithDeeplinkClicked(String deeplink) {
                if (presenter != null) {
                    presenter.onBannerWithDeeplinkClicked(deeplink);
                }
            }

            @Override
            public void onJokerMenuClicked(int pos, int resId) {
                if (presenter != null) {
                    presenter.onJokerMenuClicked(pos, resId);
                }
            }

            @Override
            public Boolean onDeeplinkClicked(String url, String title) {
                if (presenter != null) {
                    // Returns the presenter's answer for the tile link, or false when there is no
                    // presenter.
                    return presenter.onMosaicTileClicked(url, title).booleanValue();
                }
                return false;
            }

            @Override
            public void onRailsItemClicked(RailNewData item) {
                if (presenter != null) {
                    presenter.onRailsItemClicked(item);
                }
            }

            @Override
            public void onDeeplinkClicked(String deeplink) {
                if (presenter != null) {
                    // Opens the deeplink without a title; the presenter is only checked here, not
                    // called.
                    fireDeeplink(deeplink, null);
                }
            }

            @Override
            public void onLoyaltyPromoCopied(String code, String shareData) {
                // Opens a plain-text share chooser only when share data is present. The copy is
                // tracked in every case, with the current place name.
                if (!TextUtils.isEmpty(shareData)) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareData);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, ResourceUtils.getString(R.string.share_via)));
                }

                ZTracker.trackLoyaltyInviteCodeCopied(LocationKit.Companion.getPlace().getPlaceName(), code);
            }

            @Override
            public void validatePiggyInvite(String code) {
                if (presenter != null) {
                    presenter.validateInvite(code);
                }
            }

            @Override
            public void removeCard() {
                ZTracker.trackCardClosedTapped(LocationKit.Companion.getPlace().getPlaceName());

                if (presenter != null) {
                    presenter.removeCard();
                }
            }

            @Override
            public void onPaymentOfferClicked(Offer offer) {
                ZTracker.trackO2HomeBankOfferClicked(offer.getOfferId(), offer.getTitle());
                // Shown on the activity's fragment manager rather than this fragment's child
                // manager.
                PaymentOffersBottomSheet.newInstance(offer).show(getActivity().getSupportFragmentManager(), "payment_offer_fragment");
            }

            @Override
            public void onBrandClicked(String brandId, Integer orderType) {
                presenter.onBrandClickedPresenter(brandId, orderType);
            }

            @Override
            public void onOrderSearchClicked() {
                openOrderSearch();
            }

            @Override
            public String getSearchHint() {
                return presenter.getSearchHintText();
            }

            @Override
            public void tryLoadMoreAgain() {
                if (presenter != null) {
                    // Retries paging with the adapter's current load-more count.
                    presenter.loadMore(getRestaurantAdapter().getLoadMoreCount());
                }
            }

            @Override
            public void trackResClick(int resId, RestaurantHomeVHData resData) {
                if (presenter != null) {
                    presenter.trackResClick(resId, resData);
                }
            }

        };
    }
    // endregion

    private boolean updateQuantity;
    /**
     * Created in setUpViews from the inflated product layout.
     */
    private OrderBottomSheetHolder orderBottomSheetHolder;
    /**
     * Read by isMealsInitiated; starts false.
     */
    private boolean mealsInitiated = false;

    @Override
    public void openBottomSheet(RestaurantHomeVHData chain, ArrayList<RestaurantHomeVHData> models) {

        // Builds the sheet with a listener that sends clicks back to this fragment's presenter,
        // with resData passed as null. The chain and outlets are stored in the sheet's static
        // fields as well as delivered below.
        ChainOutletsBottomSheet fragment = MyChainOutletsBottomSheet.newInstance(new RestaurantHomeVHInterface() {
            @Override
            public void trackResClick(int resId, RestaurantHomeVHData resData) {
                NitroHomeFragment.this.presenter.trackResClick(resId, resData);
            }

            @Override
            public void onRestaurantClickedViewHolder(int pos, int resId, String resName, int adapterPos, int resultsListSize, ArrayList<RestaurantHomeVHData> dataSet, RestaurantHomeVHData resData, TrackingData trackingArgs, String title, ImageProperties placeHolderThumbnailProperties, boolean enabled) {
                NitroHomeFragmentPresenterContract presenter = NitroHomeFragment.this.presenter;
                presenter.onRestaurantClickedPresenter(pos,
                        resId,
                        resName,
                        adapterPos,
                        resultsListSize,
                        dataSet,
                        null,
                        trackingArgs,
                        title,
                        placeHolderThumbnailProperties,
                        enabled);
            }
        }, models, chain);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(fragment, ChainOutletsBottomSheet.class.getSimpleName());
        // The add is scheduled with state loss allowed, so it does not throw after the host's
        // state is saved; the data is handed over right after the add is scheduled.
        transaction.commitAllowingStateLoss();
        fragment.onBrandRestaurantsFetched(chain, models);
    }

    @Override
    public void openBottomSheet(Call<BrandsApiResponse> call) {
        // Opens the sheet with no data first and fills it in when the brand request returns, so
        // the sheet is already showing while the request runs.
        final ChainOutletsBottomSheet fragment = MyChainOutletsBottomSheet.newInstance(new RestaurantHomeVHInterface() {
            @Override
            public void trackResClick(int resId, RestaurantHomeVHData resData) {
                NitroHomeFragment.this.presenter.trackResClick(resId, resData);
            }

            @Override
            public void onRestaurantClickedViewHolder(int pos, int resId, String resName, int adapterPos, int resultsListSize, ArrayList<RestaurantHomeVHData> dataSet, RestaurantHomeVHData resData, TrackingData trackingArgs, String title, ImageProperties placeHolderThumbnailProperties, boolean enabled) {
                NitroHomeFragmentPresenterContract presenter = NitroHomeFragment.this.presenter;
                presenter.onRestaurantClickedPresenter(pos,
                        resId,
                        resName,
                        adapterPos,
                        resultsListSize,
                        dataSet,
                        null,
                        trackingArgs,
                        title,
                        placeHolderThumbnailProperties,
                        enabled);
            }
        }, null, null);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(fragment, ChainOutletsBottomSheet.class.getSimpleName());
        // A regular commit, so this overload must be called before the host's state is saved.
        transaction.commit();

        // Runs the request asynchronously. On success it builds a header item from the response's
        // title, image, cuisines, outlets and brand colour, and copies the brand restaurants into
        // a new list before both go to the sheet.
        call.enqueue(new LoggingCallback<BrandsApiResponse>() {
            @Override
            public void onResponseImpl(@NonNull Call<BrandsApiResponse> call, @NonNull Response<BrandsApiResponse> apiResponse) {
                RestaurantHomeVHData chainData = new RestaurantHomeVHData();
                chainData.setTitle(apiResponse.body().getTitle());
                chainData.setImageUrl(apiResponse.body().getImageUrl());
                chainData.setCuisines(apiResponse.body().getCuisines());
                chainData.setOutlets(apiResponse.body().getOutlets());
                chainData.setBrandLogoBackground(apiResponse.body().getBrandColor());

                ArrayList<RestaurantHomeVHData> outlets = new ArrayList<>(1);
                outlets.addAll(apiResponse.body().getBrandRestaurants());

                fragment.onBrandRestaurantsFetched(chainData, outlets);
            }

            @Override
            public void onFailureImpl(@NonNull Call<BrandsApiResponse> call, @NonNull Throwable t) {
                // On failure the sheet is removed, but only while both this fragment and the sheet
                // are still added; otherwise it is left as it is.
                if (isAdded() && fragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        });
    }

}
