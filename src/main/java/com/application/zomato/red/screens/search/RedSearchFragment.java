/*
 * Shows a paged, filterable list of search results inside a location tab, with an optional strip
 * of segment tabs pinned as a sticky header. Each load goes through loadPage, which sends the
 * combined filter and segment query plus the query_params argument and then feeds the result into
 * the adapter: it either replaces the feed or appends to it. Segment tabs come from the first
 * page's segments. Picking a tab or applying filters sets forceReload, so the next first-page
 * result refreshes the existing feed and can restore the scroll position. A local unlock broadcast
 * and upload events can also trigger a reload of the first page.
 */
package com.application.zomato.red.screens.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.BrandPageActivity;
import com.application.zomato.activities.brandpage.model.data.FilterOption;
import com.application.zomato.activities.brandpage.model.sort.SortItem;
import com.application.zomato.activities.sortlist.data.BrandPageItemList;
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity;
import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.collections.nitro.NitroCollectionDetails;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.red.gold.ActionButton;
import com.application.zomato.red.screens.common.HomeAdapter;
import com.application.zomato.red.screens.common.StatusViewHelper;
import com.application.zomato.red.screens.search.filter.FilterFetchCallback;
import com.application.zomato.red.screens.search.filter.RedSearchFilterPagerAdapter;
import com.application.zomato.search.v2.model.SearchRestaurant;
import com.application.zomato.tabbed.TabbedPageListener;
import com.application.zomato.tabbed.base.AbstractLocationTabFragment;
import com.application.zomato.tabbed.model.PageType;
import com.application.zomato.tabbed.model.TriggerInfo;
import com.application.zomato.upload.UploadManager3;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.FilterCategory;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.location.search.SearchType;
import com.library.zomato.ordering.nitro.home.filter.base.FilterResultListener;
import com.library.zomato.ordering.nitro.tabbed.filter.FilterListDialogFragment;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.android.book.session.BookingSession;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.mediakit.photos.photo.PhotosActivity;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard;
import com.zomato.ui.android.Tabs.NitroTabLayout;
import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitroSearch.SearchTextListener;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;
import com.zomato.ui.android.sticky.StickyHeaderDecoration;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class RedSearchFragment extends AbstractLocationTabFragment implements FilterResultListener, EventListener {
  /**
   * True while a page request is outstanding; loadNextPage checks it so that repeated
   * bottom-of-list scroll events start only one request.
   */
  private boolean isLoading = false;

  /**
   * Taken from the query_params argument and passed unchanged to every DeeplinkItem, alongside the
   * query built from filters and segment.
   */
  private String queryParams = "";
  /**
   * The "&key=value" fragment for the selected segment tab, appended by buildQuery; empty until a
   * tab with a non-blank key is picked.
   */
  private String segmentQuery = "";

  /**
   * Segment tabs built from the first page's segments; every item is cast to SortItem wherever it
   * is read, so only SortItem entries may be stored here.
   */
  private ArrayList<TypedItem> tabs = new ArrayList<>(1);
  private RedSearchResponse searchResult;
  private HomeAdapter adapter;
  private RedSearchViews views;
  /**
   * Set by a tab change or filter change so that the next first-page result calls refreshFeed
   * instead of handleResponse; both load callbacks clear it.
   */
  private boolean forceReload = false;
  /**
   * Set in onCache when the feed was cut at the visible position, telling onSuccess to scroll back
   * to the filter head after refreshing.
   */
  private boolean restoreScroll = false;
  private boolean initialLoad = false;
  /**
   * Colour passed to setupWithViewPager in updateTabs; setTabsEnabled swaps it, so it takes effect
   * only at the next updateTabs call.
   */
  private int tabColor = ResourceUtils.getColor(R.color.sushi_color_red);
  private ClickHandler refreshListener;
  /**
   * Bottom edge of the location snippet, captured once after inflation and subtracted from the
   * screen height in computeAvailableHeight.
   */
  private int locationSnippetBottom = 0;

  private boolean showBackIcon = false;

  private NitroTabLayout tabLayout;
  private ViewPager viewPager;
  private RedSearchFilterPagerAdapter filterAdapter;
  private FilterData filterData;
  private TriggerInfo trackingData;
  private boolean trackingSent = false;

  /**
   * Only raises goldUnlocked; the rebuild and reload are deferred to onResume.
   */
  private BroadcastReceiver goldUnlockReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      goldUnlocked = true;
    }
  };
  private IntentFilter goldUnlockFilter = new IntentFilter("com.application.zomato.GOLD_UNLOCKED");
  private boolean goldUnlocked = false;

  public RedSearchFragment() {}

  /**
   * Carries tracking data but no show_back_icon key, so readArguments falls back to false and the
   * default left icon is used.
   */
  public static RedSearchFragment newInstance(TriggerInfo trackingData, String params) {
    RedSearchFragment redSearchFragment = new RedSearchFragment();

    final Bundle args = new Bundle();
    args.putString("query_params", params);
    args.putParcelable("TRACKING_DATA_BUNDLE_KEY", trackingData);
    redSearchFragment.setArguments(args);

    return redSearchFragment;
  }

  /**
   * Sets no tracking data, so trackingData stays null and every trackScreenEvent call guarded by
   * it is skipped.
   */
  public static RedSearchFragment newInstanceWithBackIcon(String params, boolean showBackIcon) {
    RedSearchFragment redSearchFragment = new RedSearchFragment();

    final Bundle args = new Bundle();
    args.putString("query_params", params);
    args.putBoolean("show_back_icon", showBackIcon);
    redSearchFragment.setArguments(args);

    return redSearchFragment;
  }

  /**
   * The order matters: views must exist before refresh and list setup, and the adapter must be
   * attached before loadFirstPage. tabLayout, viewPager and filterAdapter are assigned only in
   * setUpStickyHeader, and updateTabs and setTabsEnabled, which the load callbacks call, depend on
   * them.
   */
  private void setUpViews() {
    views = new RedSearchViews(getView().findViewById(R.id.activity_red_search));

    setUpRefresh();

    setUpRecyclerView();

    configureWindow();

    loadFirstPage();

    UploadManager3.addListener(this);

    JumboManager.trackScreenEvent("red_search_page", "deeplink", "", "", "");

    setUpStickyHeader();
  }

  @Override
  public Function0<Boolean> leftActionClickListener() {
    return new Function0<Boolean>() {
      @Override
      public Boolean invoke() {
        Activity activity = getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        return null;
      }
    };
  }

  @Override
  public String leftActionIconFont() {
    // Switches to the back glyph only when the fragment was created with showBackIcon; otherwise
    // the base class decides.
    return showBackIcon ?
        ResourceUtils.getString(R.string.zicon_android_back_icon) : super.leftActionIconFont();
  }

  @Override
  public Integer leftActionColor() {
    return ResourceUtils.getColor(R.color.sushi_color_red);
  }

  @Override
  public Integer setLocationSnippetBackGroundColor() {
    // Returning null leaves the snippet background to the base class; a white background is forced
    // only in the back-icon variant.
    return showBackIcon ? ResourceUtils.getColor(R.color.color_white) : null;
  }

  @Override
  public void onViewInflated(View view, Bundle savedInstanceState) {
    // Arguments are read before the base class setup so that showBackIcon and the other argument
    // fields already hold their values while it runs.
    readArguments();

    super.onViewInflated(view, savedInstanceState);

    getLocationSnippet().setFirstActionVisibility(!showBackIcon);

    // Read right after inflation. If layout has not happened yet this may be 0, which makes
    // computeAvailableHeight return the screen height minus only the overlay space.
    locationSnippetBottom =
        getView().findViewById(R.id.location_snippet_container).getBottom();

    setUpViews();

    if (getContext() != null) {
      // Registered here and unregistered in onDestroy; without a context the receiver is never
      // registered, and the unlock reload cannot happen.
      LocalBroadcastManager.getInstance(getContext()).registerReceiver(goldUnlockReceiver, goldUnlockFilter);
    }
  }

  private void setUpStickyHeader() {

    StickyHeadContainer stickyHeadContainer = getView().findViewById(R.id.sticky_container);
    tabLayout = getView().findViewById(R.id.filter_tab_strip);
    viewPager = getView().findViewById(R.id.dummy_viewpager);

    tabLayout.setExpanded(true);

    filterAdapter = new RedSearchFilterPagerAdapter(getContext());
    viewPager.setAdapter(filterAdapter);

    ViewUtils.showTabLayout(tabLayout);

    // The decoration pins items of view type 999 in stickyHeadContainer; the data callback below
    // shows the tab strip only while the pinned item has that type.
    StickyHeaderDecoration decoration = new StickyHeaderDecoration(stickyHeadContainer,
        999, false);
    views.recyclerView.addItemDecoration(decoration);

    stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
      @Override
      public void onDataChange(int pos) {
        if (adapter.getItemViewType(pos) == 999) {
          tabLayout.setVisibility(View.VISIBLE);
          viewPager.setVisibility(View.VISIBLE);
        } else {
          tabLayout.setVisibility(View.GONE);
          viewPager.setVisibility(View.GONE);
        }
      }

      @Override
      public void onVisibilityChanged(boolean visible) {}
    });

    updateTabs();
  }

  /**
   * With no tabs the strip and pager are hidden. Otherwise the pager is pointed at the first
   * applied tab, and the tab layout is rebuilt with the current tabColor.
   */
  private void updateTabs() {
    if (ListUtils.isNullOrEmpty(tabs)) {
      tabLayout.setVisibility(View.GONE);
      viewPager.setVisibility(View.GONE);
    } else {
      filterAdapter.setTabItems(tabs);
      tabLayout.setSelectedTextColor(ResourceUtils.getColor(R.color.z_text_color));
      tabLayout.setTabLayout(R.layout.red_search_tabs, R.id.text);

      // The listener is removed before setCurrentItem and attached again afterwards, so that
      // moving the pager to the applied tab does not call onTabSelected and start another reload.
      tabLayout.setOnPageChangeListener(null);
      viewPager.setCurrentItem(findSelectedTabIndex(tabs));
      tabLayout.setupWithViewPager(viewPager, tabColor);
      tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          onTabSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      });

      tabLayout.setVisibility(View.VISIBLE);
      viewPager.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getLayoutResourceId() {
    return R.layout.fragment_red_search;
  }

  private void readArguments() {
    final Bundle args = getArguments();
    if (args != null) {
      // Each value keeps its default when the key is absent; with no arguments at all, queryParams
      // stays empty and showBackIcon stays false.
      queryParams = args.getString("query_params", "");
      trackingData = args.getParcelable("TRACKING_DATA_BUNDLE_KEY");
      showBackIcon = args.getBoolean("show_back_icon", false);
    }
  }

  private void configureWindow() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
  }


  /**
   * Combines the selected filter map with the segment fragment; for example, a filter string
   * followed by segmentQuery "&category=2" yields both joined. With no filterData and no segment,
   * it returns an empty string.
   */
  String buildQuery() {
    String query = filterData == null ? "" : AppUtils.buildQueryString(filterData.getSelectedMap());
    if (!TextUtils.isEmpty(segmentQuery)) {
      query += segmentQuery;
    }
    return query;
  }

  @Override
  public void onResume() {
    super.onResume();
    // A gold-unlock broadcast received while the fragment was away rebuilds the adapter on return
    // and reloads the first page. The flag is cleared first so the rebuild runs only once per
    // broadcast.
    if (goldUnlocked) {
      goldUnlocked = false;
      adapter = createAdapter();
      views.recyclerView.setAdapter(adapter);
      loadFirstPage();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    KeyboardHelper.hideKeyboard(getActivity());
  }

  /**
   * Handles the response of the first page, stores the segment tabs
   * and binds the data to the adapter
   */
  private void handleResponse(RedSearchResponse result) {
    // Result can arrive before setUpRecyclerView in principle, so an adapter is created on demand;
    // tabs are reset each time so a response without segments clears the old strip.
    ensureAdapter();

    tabs = new ArrayList<>(1);
    if (!ListUtils.isNullOrEmpty(result.getSegments())) {
      tabs = new BrandPageItemList(result).getItems();
    }
    adapter.setFilterItems(tabs);
    adapter.bindSearchData(result);
  }

  /**
   * Runs on both pager swipes and adapter tab taps. Filters are hidden and the strip is greyed out
   * before updateTabs so the rebuilt strip shows the disabled colour while the forced reload runs;
   * onSuccess or onResponse re-enables them.
   */
  private void onTabSelected(int position) {
    final FilterOption fop = ((SortItem) tabs.get(position)).getFilterOption();

    segmentQuery = buildSegmentQuery(fop);
    JumboEventTracker.logAppEventWithExtra("RedSearchSegmentControlTapped", fop.getValue());

    selectTab(position);
    adapter.setFilterItems(tabs);
    adapter.setFilterVisible(false);

    setTabsEnabled(false);
    updateTabs();

    forceReload = true;
    loadFirstPage();
  }

  /**
   * Returns the first tab whose option is applied, or 0 when none is; for example, applied flags
   * [false, true, true] give 1.
   */
  private int findSelectedTabIndex(List<TypedItem> items) {
    int pos = 0;

    for (int i = 0; i < items.size(); i++) {
      final FilterOption fop = ((SortItem) items.get(i)).getFilterOption();
      if (fop.isApplied()) {
        pos = i;
        break;
      }
    }

    return pos;
  }

  /**
   * Null option or blank key yields "", so buildQuery adds nothing; key "k" with value "v" yields
   * "&k=v".
   */
  private String buildSegmentQuery(FilterOption fop) {
    return fop == null || StringUtils.isBlank(fop.getKey()) ? "" : "&" + fop.getKey() + "=" + fop.getValue();
  }

  @NonNull
  private HomeAdapter.ActionListener createAdapterListener() {
    return new HomeAdapter.ActionListener() {
      @Override
      public String getHintText() {
        return ResourceUtils.getString(R.string.tabbed_restaurant_search_hint);
      }

      @Override
      public boolean onSearchClicked() {
        openSearch();
        return false;
      }

      @Override
      public void onItemClick(SnippetCard iSnippet) {
        // Items without a context or snippet are ignored, because both intents and openUrl need
        // the context.
        if (iSnippet == null || getContext() == null) {
          return;
        }

        // An empty tag means the snippet is opened as a collection detail screen built from the
        // card's fields; a non-empty tag is treated as a URL and opened directly.
        if (TextUtils.isEmpty(iSnippet.getTag())) {
          Intent intent = new Intent(getContext(), NitroCollectionDetails.class);

          intent.putExtra("id", iSnippet.getCode());
          intent.putExtra("city_id", ZomatoApp.getInstance().cityId);
          intent.putExtra("res_count", iSnippet.getCount());
          intent.putExtra("description", iSnippet.getSubtitle());
          intent.putExtra("image_url", iSnippet.getCaption());

          intent.putExtra("title", iSnippet.getTitle());
          intent.putExtra("source", "");
          intent.putExtra("TYPE_RED_COLLECTION", true);
          // Spaces become hyphens for the tracking title, for example "Best Cafes" becomes
          // "Best-Cafes"; getTitle must not be null here.
          String gaTitle = iSnippet.getTitle().replace(" ", "-");
          intent.putExtra("ga_title", gaTitle);

          JumboManager.trackJumboEvent(JumboEvent.builder()
              .setEventName("JumboEnameinCollectionTapped")
              .setVariable1("shopfront")
              .setVariable2("")
              .setVariable3("button_tap")
              .setVariable4(iSnippet.getTitle())
              .setVariable5(gaTitle)
              .build());

          startActivity(intent);
        } else {
          AppUtils.openUrl(getContext(), iSnippet.getTag());
        }
      }

      @Override
      public void onFilterClicked() {
        openFilters(true);
      }

      @Override
      public void onSearchEditTextClicked() {
        openSearch();
      }

      @Override
      public void onActionButtonClicked(String buttonText, String urlScheme) {
        onTextSelected(buttonText);
        JumboManager.trackJumboEvent(JumboEvent.builder()
            .setEventName("search_action_button")
            .setVariable1(urlScheme)
            .build());
      }

      @Override
      public void onFeedItemClick(RestaurantData itemData) {
        openRestaurant(itemData.getId(), itemData);
      }

      @Override
      public void onFeedItemMore(RestaurantData itemData) {
        startOrdering(itemData);
      }

      @Override
      public void onFeedItemImpression(RestaurantData itemData) {
        openBooking(itemData);
      }

      @Override
      public void onFeedItemShare(RestaurantData itemData) {
        openDailyMenu(itemData);
      }

      @Override
      public void onFeedItemDismiss(RestaurantData itemData) {
        openTextMenu(itemData);
      }

      @Override
      public void onTextSelected(String urlScheme) {
        AppUtils.openUrl(getContext(), urlScheme);
      }

      @Override
      public void onIndexChanged(int index) {
        BrandPageActivity.startWithCurrentLocation(getContext(), index);
      }

      @Override
      public void onSelected(SearchRestaurant res) {
        PhotosActivity.start(getActivity(), res.getId2(), res.getNameText(), res.getDailyMenuStartTime(), res.getThumbImageUrl(), 0);
      }

      @Override
      public void onSelectedAt(final SearchRestaurant res, final int position) {
        // Opens the media viewer only when there are photos to show; the ids are collected in list
        // order, so position indexes into the same order as the photo list.
        if (res != null && res.getRatingInfo() != null
            && !ListUtils.isNullOrEmpty(res.getRatingInfo().getPhotoList())) {

          if (getActivity() == null) {
            return;
          }

          List<String> idList = new ArrayList<>();
          for (Photo photo : res.getRatingInfo().getPhotoList()) {
            idList.add(photo.getId());
          }

          Bundle bundle = new Bundle();
          bundle.putString("source", "restaurant_page");
          bundle.putBoolean("fromShowPhotos", true);
          bundle.putInt("restaurant_id", res.getId2());
          bundle.putString("restaurant_name", res.getNameText());
          bundle.putSerializable("photo_id_array", (ArrayList) idList);
          bundle.putInt("position", position);
          bundle.putInt("total_photo_count", res.getRatingInfo().getTotalPhotoCount());
          bundle.putInt("res_id", res.getId2());
          ServiceHolder.getInstance().launchMedia(getActivity(), bundle);
        }
      }

      @Override
      public void onSearchItemClick(SearchCollectionItem item) {
        if (item != null) {
          Intent intent = new Intent(getContext(), NitroCollectionDetails.class);
          intent.putExtra("id", item.getCollection().getCollectionId());
          intent.putExtra("city_id", ZomatoApp.getInstance().cityId);
          intent.putExtra("TYPE_RED_COLLECTION", true);
          startActivity(intent);
        }
      }

      @Override
      public void onPrimaryFilterClick() {
        openFilters(true);
      }

      @Override
      public void onSecondaryFilterClick() {
        openFilters(false);
      }

      @Override
      public void onTabSelected(int position) {
        RedSearchFragment.this.onTabSelected(position);
      }

      @Override
      public int getSpacerHeight() {
        return computeAvailableHeight();
      }

      @Override
      public SearchTextListener getSearchEditTextCallback() {
        return null;
      }

      @Override
      public boolean onCloseButtonClicked() {
        return false;
      }

      @Override
      public void onTextPairSelected(String leftUrlScheme, String rightUrlScheme) {
        // The left scheme is opened only while the fragment is attached; the right scheme is only
        // logged, and a blank one is not logged.
        if (isAdded()) {
          if (getContext() != null) {
            AppUtils.openUrl(getContext(), leftUrlScheme);
          }
        }

        if (!TextUtils.isEmpty(rightUrlScheme)) {
          JumboEvent.builder().setEventName("GoldSearchBannerTapped").setVariable1(rightUrlScheme).send();
        }
      }

      @Override
      public void onUrlSelected(@Nullable String s) {
        if (!TextUtils.isEmpty(s)) {
          JumboEvent.builder().setEventName("GoldSearchBannerViewed").setVariable1(s).send();
        }
      }

      @Override
      public void onDeeplinkClicked(String deeplink) {
        JumboEvent.builder().setEventName("gold_progressive_bar")
            .setVariable1("gold_search_page")
            .setVariable2("button_tap")
            .send();
        onTextSelected(deeplink);
      }
    };
  }

  private void openSearch() {
    if (getContext() != null) {
      Intent intent = new Intent(getContext(), GoldAutoSuggestActivity.class);
      startActivity(intent);
    }

  }

  /**
   * Height left under the top chrome, used as the spacer height; for example, a screen height of
   * 1920, dummyBottomSpace of 100 and snippet bottom of 200 give 1620.
   */
  private int computeAvailableHeight() {
    int topBarSize = NitroOverlay.dummyBottomSpace + locationSnippetBottom;
    return ViewUtils.getScreenHeight() - topBarSize;
  }

  /**
   * Clears the applied flag on every tab and then sets it on the chosen one, so exactly one tab is
   * applied afterwards and findSelectedTabIndex returns position.
   */
  private void selectTab(int position) {
    for (TypedItem item : tabs) {
      FilterOption fop = ((SortItem) item).getFilterOption();
      if (fop.isApplied()) {
        fop.setApplied(false);
      }
    }

    final FilterOption fop = ((SortItem) tabs.get(position)).getFilterOption();
    fop.setApplied(true);
  }

  private void openDailyMenu(RestaurantData data) {
    if (data == null) {
      return;
    }

    startActivity(DailyAndTextMenuActivity.createIntent(getContext(), data.getDailyMenus(),
        data.getId(), data.getName(), data.getCity()));
  }

  private void openTextMenu(RestaurantData data) {
    if (data == null) {
      return;
    }

    startActivity(DailyAndTextMenuActivity.createTextMenuIntent(getContext(), data.getTextMenus(),
        data.getId()));
  }

  /**
   * The full RestaurantData travels in the bundle along with the id, so the restaurant screen
   * receives the snippet's data together with the trigger page.
   */
  void openRestaurant(int resId, RestaurantData data) {
    Bundle bundle = new Bundle();

    bundle.putInt("res_id", resId);
    bundle.putSerializable("Restaurant", data);
    bundle.putSerializable("trigger_page", "red_search_page");

    Intent mIntent = new Intent(getContext(), TabbedRestaurantActivity.class);
    mIntent.putExtra("Init", bundle);
    startActivity(mIntent);

    JumboEventTracker.logAppEventWithValue("RedSearchRestaurantTapped", resId);
  }

  private void setUpRecyclerView() {
    adapter = createAdapter();
    views.recyclerView.setAdapter(adapter);
    views.recyclerView.setLayoutManager(createLayoutManager());
    views.recyclerView.addOnScrollListener(createScrollListener());

    // Touches on the list hide the soft keyboard; returning false lets the RecyclerView still
    // handle the touch for scrolling.
    views.recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
      }
    });
  }

  /**
   * Two-column grid: view type 777 takes one span, so two such items share a row, while the listed
   * types and any other type fill both spans.
   */
  private RecyclerView.LayoutManager createLayoutManager() {
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        switch (adapter.getItemViewType(position)) {
          case 0:
          case 101:
          case 111:
          case 222:
          case 333:
          case 444:
          case 555:
          case 666:
          case 888:
          case 999:
            return 2;
          case 777:
            return 1;
          default:
            return 2;
        }
      }
    });
    return layoutManager;
  }

  @NonNull
  private RedSearchAdapter createAdapter() {
    return new RedSearchAdapter(getContext(), createAdapterListener());
  }

  @NonNull
  private RecyclerView.OnScrollListener createScrollListener() {
    return new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // canScrollVertically(1) is false once the list cannot move further down, which is the
        // trigger for fetching the next page.
        if (!views.recyclerView.canScrollVertically(1)) {
          KeyboardHelper.hideKeyboard(getActivity());
          loadNextPage();
        }
      }
    };
  }

  /**
   * The next page starts at the current feed count and is requested only while no load is running
   * and the count is below the adapter's threshold. For example, 20 loaded against a threshold of
   * 60 requests start 20, and 60 loaded requests nothing.
   */
  private void loadNextPage() {
    if (adapter == null) {
      return;
    }

    if (!isLoading && adapter.getFeedCount() < adapter.getLoadThreshold()) {
      loadPage(adapter.getFeedCount(), buildQuery());
    }
  }


  private void setUpRefresh() {
    // Shared by the no-content view and the first-page retry in onResponse: it shows progress,
    // hides the empty state and reloads from the start.
    refreshListener = new ClickHandler() {
      @Override
      public void onClick(@Nullable View v) {
        views.statusViewHelper.setProgressVisible(true);
        views.statusViewHelper.showNoContent(false);
        loadFirstPage();
      }
    };

    views.statusViewHelper.noContentView.setOnRefreshClickListener(refreshListener);
  }

  private void loadFirstPage() {
    loadPage(0, buildQuery());
  }

  /**
   * Each call creates its own DeeplinkItem whose callbacks capture start; a start of 0 is the
   * first page, and any other value is an append offset.
   */
  private void loadPage(int start, String query) {
    new DeeplinkItem(start, query, queryParams) {
      @Override
      protected void onCache(boolean hasCache) {
        // On a forced reload with cached content, the feed is cut just above the first visible row
        // when that row is at or below the filter head. For example, first visible 12 and head 5
        // give pageStart 11, so the list is truncated at 11 and the scroll is restored later.
        // Otherwise only the loader is shown.
        if (forceReload && hasCache) {
          int pageStart = ((GridLayoutManager) views.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() - 1;
          if (pageStart >= adapter.getFilterHeadPosition()) {
            adapter.truncateAndShowLoader(pageStart);
            restoreScroll = true;
          } else {
            adapter.setLoading(true);
          }
        } else if (hasCache) {
          adapter.setLoading(true);
        }

        if (start == 0) {
          // Layout is frozen during a first-page load and unfrozen in both onSuccess and
          // onResponse, so the list does not relayout while its content is being swapped.
          views.recyclerView.setLayoutFrozen(true);
        }

        views.recyclerView.setVisibility(View.VISIBLE);
        isLoading = true;
      }

      @Override
      protected void onSuccess(RedSearchResponse result, int start) {
        isLoading = false;
        // isLoading is cleared before the activity check so a dead activity cannot leave paging
        // stuck in the loading state.
        if (AppUtils.isActivityDead(getActivity())) {
          return;
        }

        // The status overlay, which shows progress from construction, is hidden on the first
        // successful result of any page.
        views.statusViewHelper.rootView.setVisibility(View.GONE);
        adapter.setFilterItems(tabs);
        adapter.setSearchVisible(true);

        if (start == 0) {
          trackPageLoaded();
          // searchResult is replaced on each first page; later pages merge restaurants, totals and
          // cuisine ids into it, so an append relies on a first page having succeeded earlier.
          searchResult = result;
          if (forceReload) {
            forceReload = false;

            // A forced reload refreshes the existing feed rather than rebinding it through
            // handleResponse, so the tabs built earlier are kept.
            applyResult(result, true);

            if (restoreScroll) {
              ((GridLayoutManager) views.recyclerView.getLayoutManager())
                  .scrollToPositionWithOffset(adapter.getFilterHeadPosition(), tabLayout == null ? 0 : tabLayout.getHeight());
              restoreScroll = false;
            }
          } else {
            handleResponse(result);
          }
        } else {
          searchResult.addRestaurants(result.getRestaurants());
          searchResult.setHasTotal(result.getHasTotal());
          searchResult.setCuisineIds(result.getCuisineIds());
          applyResult(result, false);
        }

        // The sticky call-to-action button is filled from the merged result; when there is no
        // action button its visibility is left as it was.
        if (searchResult.getActionButton() != null) {
          final ActionButton actionButton = searchResult.getActionButton();
          views.ctaButton.setVisibility(View.VISIBLE);
          WideButton.WideButtonData buttonData =
              new WideButton.WideButtonData(actionButton.getTitle(),
                  actionButton.getSubtitle(),
                  ResourceUtils.getString(R.string.iconfont_round_forward_arrow));
          buttonData.setCornerRadius(0);
          views.ctaButton.setData(buttonData);
          views.ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              JumboEvent.builder().setEventName("become_member").setVariable1("gold_search_page").setVariable2("button_tap").setVariable3("checkout_button_sticky").send();
              AppUtils.openUrl(v.getContext(), actionButton.getDeeplink());
            }
          });
        }

        if (start == 0) {
          views.recyclerView.setLayoutFrozen(false);
        }

        // Re-enable filters once the page is loaded
        adapter.setFilterVisible(true);
        setTabsEnabled(true);
        updateTabs();

        // Notifies the parent tab listener, if any, after every successful load, whether it was a
        // first page or an append.
        initialLoad = false;
        TabbedPageListener listener = getFromParent(TabbedPageListener.class);
        if (listener != null) {
          listener.onPageChanged(PageType.PAGE_GOLD);
        }
      }

      @Override
      protected void onResponse(final RedSearchResponse result) {
        // Failure or empty result: all reload flags are reset first so the next request starts
        // from a plain state.
        isLoading = false;
        forceReload = false;
        restoreScroll = false;
        if (AppUtils.isActivityDead(getActivity())) {
          return;
        }

        if (start == 0) {
          trackPageLoadFailed();
        }

        final boolean isInitial = start == 0;

        adapter.setFilterItems(tabs);

        // A failed first page retries through the full refresh, while a failed append shows the
        // loader and retries through loadNextPage with the same offset logic.
        final ClickHandler retry = isInitial ? refreshListener : new ClickHandler() {
          @Override
          public void onClick(@Nullable View v) {
            adapter.setLoading(isInitial);
            loadNextPage();
          }
        };
        // A null result means the request failed. If the status overlay is still up on a first
        // page, the no-content view replaces it; otherwise the adapter overlay gets 1 when the
        // network is available and 0 when not.
        if (result == null) {
          if (start == 0 && views.statusViewHelper.rootView.getVisibility() == View.VISIBLE) {
            views.statusViewHelper.showNoContent(true);
          } else if (isInitial && initialLoad) {
            final int finalIsInitial = NetworkUtils.isNetworkAvailable(getContext()) ? 1 : 0;
            adapter.showLoadingOverlay(finalIsInitial, retry);
          } else {
            final int finalIsInitial = NetworkUtils.isNetworkAvailable(getContext()) ? 1 : 0;

            adapter.updateOverlay(finalIsInitial, retry, isInitial);
          }
        } else if (ListUtils.isNullOrEmpty(result.getRestaurants())) {
          if (isInitial && initialLoad) {
            adapter.showLoadingOverlay(2, retry);
          } else {
            adapter.updateOverlay(2, retry, isInitial);
          }
          views.statusViewHelper.rootView.setVisibility(View.GONE);
        }

        if (start == 0) {
          views.recyclerView.setLayoutFrozen(false);
        }

        adapter.setFilterVisible(true);
        setTabsEnabled(true);
        updateTabs();

        initialLoad = false;
      }
    };
  }

  /**
   * Besides dimming and disabling the strip, this swaps tabColor; the new colour reaches the tabs
   * only when updateTabs next calls setupWithViewPager.
   */
  private void setTabsEnabled(boolean enable) {
    if (enable) {
      tabLayout.setClickable(true);
      tabLayout.setEnabled(true);
      tabLayout.setAlpha(1.0f);

      tabColor = ResourceUtils.getColor(R.color.sushi_color_red);
    } else {
      tabLayout.setClickable(false);
      tabLayout.setEnabled(false);
      tabLayout.setAlpha(.5f);

      tabColor = ResourceUtils.getColor(R.color.color_text_grey);
    }
  }

  /**
   * reset replaces the adapter's feed with the result, and otherwise the result's page is appended
   * after what is already there.
   */
  private void applyResult(RedSearchResponse result, boolean reset) {

    ensureAdapter();
    if (reset) {
      adapter.refreshFeed(result);
    } else {
      adapter.appendPage(result);
    }
  }

  @Override
  public void onEvent(int eventType, int itemHashCode, String itemPosition, Object data) {

  }

  /**
   * Only events of type 10 that carry isLiked reload the first page; every other upload event is
   * ignored.
   */
  @Override
  public void onEvent(int tabTypeUpload, int uploadActionUpload, int subItemTypeUpload, Object uploadData,
                      int resID, boolean isLiked, String pollQuestionPair) {
    if (tabTypeUpload == 10 && isLiked) {
      loadFirstPage();
    }
  }

  private void ensureAdapter() {
    if (adapter == null) {
      adapter = createAdapter();
    }
  }

  /**
   * Looks up the search screen's views once. The status overlay starts with progress visible and
   * the no-content view hidden, and onSuccess hides the overlay.
   */
  public class RedSearchViews {
    View root;
    RecyclerView recyclerView;
    StatusViewHelper statusViewHelper;

    NitroTabLayout tabStrip;
    ViewPager pager;
    WideButton ctaButton;

    public RedSearchViews(View root) {
      this.root = root;

      statusViewHelper = new StatusViewHelper(root.findViewById(R.id.red_search_overlay));
      statusViewHelper.noContentView.setVisibility(View.GONE);
      statusViewHelper.setProgressVisible(true);

      recyclerView = root.findViewById(R.id.red_search_rv);

      tabStrip = root.findViewById(R.id.filter_tab_strip);
      // This setup is repeated later by updateTabs with a different tab layout resource when tabs
      // exist, so it applies only until then.
      tabStrip.setTabLayout(R.layout.pager_tab_nitro, R.id.text);
      tabStrip.setExpanded(true);
      pager = root.findViewById(R.id.dummy_viewpager);

      ctaButton = root.findViewById(R.id.ctaButton);
    }
  }

  /**
   * Cached filter data with at least one category opens the dialog at once; otherwise filters are
   * fetched first, and the dialog opens only if the fetch returns categories.
   */
  public void openFilters(boolean fromAddition) {
    if (filterData != null && filterData.getFilterCategories() != null
        && !filterData.getFilterCategories().isEmpty()) {
      showFilterList();
    } else {
      fetchFilters(fromAddition);
    }
  }

  public void fetchFilters(boolean fromAddition) {
    new FilterFetchCallback() {
      @Override
      protected void onSuccess(HashMap<String, FilterCategory> filterCategoryHashMap) {
        if (AppUtils.isActivityDead(getActivity())) {
          return;
        }

        // An empty or null category map is treated like a network failure and shows the error
        // toast, leaving filterData unchanged.
        if (filterCategoryHashMap != null && !filterCategoryHashMap.isEmpty()) {
          storeFilters(filterCategoryHashMap);
          showFilterList();
        } else {
          AppUtils.showNetworkErrorToast(getContext());
        }
      }

      @Override
      protected void onFailure() {
        if (AppUtils.isActivityDead(getActivity())) {
          return;
        }

        AppUtils.showNetworkErrorToast(getContext());
      }

      @Override
      protected void onFinished() {
      }
    };
  }

  /**
   * Categories are copied from the map's values, so their order follows HashMap iteration and is
   * not guaranteed.
   */
  private void storeFilters(HashMap<String, FilterCategory> mFilterCategoryHashMap) {
    ArrayList<FilterCategory> mFilterCategoryArrayList = new ArrayList<>(mFilterCategoryHashMap.size());
    mFilterCategoryArrayList.addAll(mFilterCategoryHashMap.values());
    filterData = new FilterData(mFilterCategoryArrayList);
  }

  @Override
  public FrameLayout getLocationSnippetContainer() {
    return (FrameLayout) getView().findViewById(R.id.location_snippet_container);
  }

  /**
   * Called by the filter dialog. The new data replaces filterData, so buildQuery picks up the
   * selection, and forceReload makes the first page refresh the current feed in place.
   */
  @Override
  public void onFiltersApplied(FilterData mFilterData) {
    this.filterData = mFilterData;
    adapter.updateFilterToggle(filterData.isAnyFilterApplied());
    JumboEventTracker.logAppEventSimple("RedSearchFilterUsed");
    forceReload = true;
    loadPage(0, buildQuery());
  }

  /**
   * Undoes the registrations made in setUpViews and onViewInflated; the receiver is unregistered
   * only when a context is still available.
   */
  @Override
  public void onDestroy() {
    UploadManager3.removeListener(this);
    if (getContext() != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(goldUnlockReceiver);
    }
    super.onDestroy();
  }

  /**
   * Sent at most once per fragment instance, on the first first-page success, and only when
   * tracking data was supplied.
   */
  private void trackPageLoaded() {
    if (trackingData != null && !trackingSent) {
      JumboManager.trackScreenEvent("gold_page_loaded", trackingData.getTriggerPage(), trackingData.getTriggerIdentifier(),
          String.valueOf(trackingData.getTriggerValue()), "passive");
      trackingSent = true;
    }
  }

  /**
   * Unlike the loaded event, this is sent on every failed first page.
   */
  private void trackPageLoadFailed() {
    if (trackingData != null) {
      JumboManager.trackScreenEvent("gold_page_load_failed", trackingData.getTriggerPage(), trackingData.getTriggerIdentifier(),
          String.valueOf(trackingData.getTriggerValue()), "passive");
    }
  }

  private void startOrdering(RestaurantData itemData) {
    if (itemData == null) {
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putString("Source", "SearchResultSnippet");
    bundle.putInt("res_id", itemData.getId());
    bundle.putInt("vendor_id", itemData.getVendorId());
    bundle.putInt("subzone_id", itemData.getSubzoneId());
    bundle.putString("Flow", "Search");

    OrderSDK.startOnlineOrdering(itemData.getId(), itemData.getIsPreAddress(), getContext(),
        bundle, null, "Red_Search");
  }

  private void openBooking(RestaurantData data) {
    if (data == null) {
      return;
    }

    BookingSession.openBooking(getActivity(), data, "collectionsPage");
  }

  private void showFilterList() {
    FilterListDialogFragment filterDialogFragment
        = FilterListDialogFragment.Companion.newInstance(filterData, "red_search_page");
    filterDialogFragment.show(getChildFragmentManager(), FilterListDialogFragment.class.getName());
  }

  @Override
  public void onTabActionCompleted() {
    super.onTabActionCompleted();

    if (trackingData != null) {
      JumboManager.trackScreenEvent("tapped_bookmark", trackingData.getTriggerPage(), trackingData.getTriggerIdentifier(),
          String.valueOf(trackingData.getTriggerValue()), "button_tap");
    }
  }

  @Override
  public void onLocationClick() {
    super.onLocationClick();
    if (trackingData != null) {
      JumboManager.trackScreenEvent("opened_location_search", trackingData.getTriggerPage(), trackingData.getTriggerIdentifier(),
          String.valueOf(trackingData.getTriggerValue()), "button_tap");
    }
  }

  @NonNull
  @Override
  public SearchType getSearchType() {
    // When the current result carries an action button, location search is restricted to city
    // scope; before any result, or without a button, the default type applies.
    if (searchResult != null && searchResult.getActionButton() != null) {
      return SearchType.CITY;
    }
    return SearchType.DEFAULT;
  }

  @Override
  public int getStarterSourceId() {
    return LocationKit.Companion.getCityId();
  }
}
