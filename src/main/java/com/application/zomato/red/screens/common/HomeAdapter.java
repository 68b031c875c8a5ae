/*
 * Builds the rows of a scrollable home list from a search response and keeps them in one ordered
 * list of AdapterItem records, each naming a row kind and an optional payload. bindSearchData
 * stores the response's parts in fields and then calls rebuildItems, which lays out at most one
 * top block, then the snippet list, search bar and tabs rows, then one row per feed restaurant,
 * plus a trailing loader while fewer than loadThreshold restaurants are loaded. Feed rows hold no
 * data themselves: the feed row at position p reads feedItems[p - feedStartIndex], so
 * feedStartIndex must match the number of rows ahead of the feed. refreshFeed, appendPage and
 * setLoading rework only the rows from feedStartIndex on, truncateAndShowLoader cuts at a given
 * position, and showLoadingOverlay replaces every row with one loader. Subclasses supply the feed
 * and header holders, and user actions leave through ActionListener.
 */
package com.application.zomato.red.screens.common;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.databinding.IconCardBinding;
import com.application.zomato.listing.viewmodel.SelectionListener;
import com.application.zomato.main.curated.holder.CuratedViewHolder;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.viewmodel.ListAdapterViewModel;
import com.application.zomato.nitro.home.element.impl.HomeCardData2;
import com.application.zomato.nitro.home.element.impl.HomeSnippetList;
import com.application.zomato.nitro.home.cardviewmodels.CardController;
import com.application.zomato.red.gold.ProgressBarData;
import com.application.zomato.red.gold.ToggleState;
import com.application.zomato.red.planpage.view.GoldPlanSubsectionModel;
import com.application.zomato.red.planpage.view.GoldProgressiveView;
import com.application.zomato.red.planpage.view.GoldProgressiveViewHolder;
import com.application.zomato.red.screens.banner.BannerHolder;
import com.application.zomato.red.screens.banner.ListItemHolder;
import com.application.zomato.red.screens.search.RedSearchResponse;
import com.application.zomato.red.screens.search.SearchCollectionItem;
import com.application.zomato.red.screens.search.SearchItemViewModel;
import com.application.zomato.red.screens.search.SearchViewHolder;
import com.library.zomato.ordering.views.SearchEditTextLayout;
import com.library.zomato.ordering.views.SearchFilterBar;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.listeners.ItemClickListener;
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard;
import com.zomato.ui.android.Helpers.DebouncedClickListener;
import com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Tabs.TabsDataSource;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.binding.ItemHorizontalRvListBinding;
import com.zomato.ui.android.model.TypedItem;
import com.application.zomato.activities.brandpage.model.sort.SortItem;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.nitroSearch.FilterSortItem;
import com.zomato.ui.android.nitroSearch.FilterSortViewHolder;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlayViewHolder;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurantModals.RestaurantCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that subclasses decide how restaurant feed rows and the banner header look; every
 * other row kind is created and bound here from the fields set by the bind and refresh methods.
 */
public abstract class HomeAdapter extends RecyclerView.Adapter implements TabsDataSource {

    /**
     * Row kinds stored in each AdapterItem and returned by getItemViewType; both
     * onCreateViewHolder and onBindViewHolder switch on these values, so each must stay distinct
     * from the others.
     */
    private static final int SPACER_VIEW_TYPE = 0;
    private static final int FEED_VIEW_TYPE = 111;
    private static final int LOADER_VIEW_TYPE = 222;
    private static final int BANNER_VIEW_TYPE = 333;
    private static final int CURATED_LIST_VIEW_TYPE = 444;
    private static final int CURATED_TITLE_VIEW_TYPE = 555;
    private static final int COLLECTION_ITEM_VIEW_TYPE_LOW_RES = 666;
    private static final int COLLECTION_ITEM_VIEW_TYPE_HIGH_RES = 777;
    private static final int FILTERS_VIEW_TYPE = 888;
    private static final int TABS_VIEW_TYPE = 999;
    private static final int SEARCH_BAR_VIEW_TYPE = 104;
    private static final int EXCLUSION_DAY_BANNER = 102;
    private static final int PLAN_INFO_VIEW_TYPE = 103;
    private static final int RESTAURANT_SNIPPET_LIST_VIEW_TYPE = 105;
    private static final int GOLD_PLAN_SECTION = 106;
    private static final int SEPARATOR = 101;

    /**
     * Receives every click, tab change and deeplink from the rows; each forwarding callback checks
     * it for null first.
     */
    protected ActionListener listener;
    /**
     * Collections from the last search response; they become snippet cards in addSectionItems, and
     * collection card rows read them at position minus topItemCount.
     */
    private ArrayList<RestaurantCollection> restaurants;

    /**
     * Restaurants backing the feed rows, in the same order as the FEED_VIEW_TYPE rows at the end
     * of items.
     */
    private ArrayList<RestaurantData> feedItems;
    private RedSearchResponse.RedBannerItem headerData;
    private ArrayList<RedSearchResponse.RedBannerItem> curatedItems;
    private NitroOverlayData loadingOverlay;
    private RedSearchResponse.RedBannerItem exclusionBanner;
    private ImageVM planInfo;

    private ArrayList<TypedItem> filterItems;
    private ProgressBarData filterState;

    private HomeSnippetList<SnippetCard> restaurantItems;

    /**
     * The row list that getItemCount, getItemViewType and onBindViewHolder read; every structural
     * change to it must be followed by a notify call.
     */
    private ArrayList<AdapterItem> items;

    /**
     * Rows in the top block only (banner, plan section, curated pair and the like), between 0 and
     * 2 after rebuildItems.
     */
    private int topItemCount;
    /**
     * Rows ahead of the first feed row: the top block plus the snippet list, search bar and tabs
     * rows. For example, an exclusion banner, a snippet list, the search bar and tabs give 4, so
     * row 4 shows feedItems[0].
     */
    private int feedStartIndex;

    /**
     * Total restaurant count from the last response; while feedItems holds fewer than this, a
     * loader row is kept after the feed.
     */
    private int loadThreshold;
    private boolean searchVisible;
    private boolean filterVisible;
    private Context context;
    /**
     * Row index of the tabs row and of the search bar row, -1 while that row has not been laid
     * out; they let single-row updates be notified without a full refresh.
     */
    private int filterPosition;
    private int searchBarPosition;

    private SparseIntArray spanSizes;
    /**
     * Horizontal edge padding and gap between cards, read once when the adapter is built.
     */
    private int sidePadding = ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
    private int betweenPadding = ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding);
    private FilterSortItem searchCallback;

    private ToggleState filterToggle;

    /**
     * Starts with no rows, no tabs or search positions, and both the search bar and tabs enabled,
     * so the first bindSearchData decides what appears.
     */
    public HomeAdapter(Context context, ActionListener listener) {
        filterItems = new ArrayList<>(1);
        filterPosition = -1;
        searchBarPosition = -1;
        topItemCount = 0;
        feedStartIndex = 0;

        items = new ArrayList<>();
        filterToggle = new ToggleState();
        loadThreshold = 0;
        filterVisible = true;
        searchVisible = true;

        this.context = context;

        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a fresh holder for a row kind; the data is attached later in onBindViewHolder, so
        // holders here carry only listeners and layout.
        switch (viewType) {
            case SPACER_VIEW_TYPE:
                // A plain empty view whose height is set on bind from listener.getSpacerHeight().
                View view = new View(context);
                return new RecyclerView.ViewHolder(view) { };
            case FEED_VIEW_TYPE:
                return createFeedHolder(parent);
            case BANNER_VIEW_TYPE:
                return createBannerHolder(parent);
            case EXCLUSION_DAY_BANNER:
                return createExclusionHolder(parent);
            case CURATED_LIST_VIEW_TYPE:
                return createCuratedHolder(LayoutInflater.from(context).inflate(R.layout.curated_layout, parent, false), new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            case CURATED_TITLE_VIEW_TYPE:
                // The curated title row is a section header with fixed text; onBindViewHolder has
                // no case for it, so nothing is bound later.
                ZTextView titleView = new ZTextView(getContext(), ZTextView.TextType.SECTION_HEADER);
                titleView.setText(R.string.all_gold_restaurants);
                return new RecyclerView.ViewHolder(titleView) { };
            case LOADER_VIEW_TYPE:
                return new NitroOverlayViewHolder(parent.getContext());
            case COLLECTION_ITEM_VIEW_TYPE_LOW_RES:
                return createSmallCardHolder(parent);
            case COLLECTION_ITEM_VIEW_TYPE_HIGH_RES:
                return createMediumCardHolder(parent);
            case FILTERS_VIEW_TYPE:
                return createFilterHolder(parent);
            case TABS_VIEW_TYPE:
                return createTabHolder(parent);
            case SEARCH_BAR_VIEW_TYPE:
                return createSearchBarHolder(parent);
            case PLAN_INFO_VIEW_TYPE:
                // The plan info image forwards a bare deeplink to onUrlSelected and a deeplink
                // with a title to onTextPairSelected.
                ImageViewHolder2 viewHolder = new ImageViewHolder2(new ImageView(parent.getContext()),
                        new ImageViewHolder2.ImageInteractor() {
                            @Override
                            public void openDeeplink(String url) {
                                if (listener != null) {
                                    listener.onUrlSelected(url);
                                }
                            }

                            @Override
                            public void openDeeplinkWithTitle(String url, String title) {
                                if (listener != null) {
                                    listener.onTextPairSelected(url, title);
                                }

                            }
                        });
                return viewHolder;
            case RESTAURANT_SNIPPET_LIST_VIEW_TYPE:
                return createBindingHolder(parent);
            case GOLD_PLAN_SECTION:
                return createPlanHolder(parent);
            case SEPARATOR:
                return createSeparatorHolder(parent);
            default: return null;
        }
    }

    /**
     * Padding on the left, top and right but none at the bottom, so the plan section sits flush
     * with the row below it.
     */
    private RecyclerView.ViewHolder createPlanHolder(ViewGroup parent) {
        GoldProgressiveView progressiveView = new GoldProgressiveView(parent.getContext());
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_12);
        progressiveView.setPadding(padding, padding, padding, 0);
        return new GoldProgressiveViewHolder(progressiveView);
    }

    /**
     * The horizontal snippet list gets a ListAdapterViewModel wired to the listener;
     * onBindViewHolder later sets restaurantItems on the holder.
     */
    private RecyclerView.ViewHolder createBindingHolder(ViewGroup parent) {
        ItemHorizontalRvListBinding homeSnippetList = ItemHorizontalRvListBinding.inflate(LayoutInflater.from(parent.getContext()));
        homeSnippetList.setData(new ListAdapterViewModel(listener));
        return new ItemViewHolder<>(homeSnippetList, homeSnippetList.getData());

    }

    /**
     * The search bar sends its interactions straight to the listener; only the filter-applied
     * marker is refreshed on bind.
     */
    private RecyclerView.ViewHolder createSearchBarHolder(ViewGroup parent) {
        SearchEditTextLayout filterSearchLayout = new SearchEditTextLayout(parent.getContext());
        filterSearchLayout.setInteraction(listener);
        return new RecyclerView.ViewHolder(filterSearchLayout) {};
    }

    /**
     * Margins of sidePadding on the left, top and right and zero at the bottom, with the app
     * separator color as background.
     */
    private RecyclerView.ViewHolder createSeparatorHolder(ViewGroup parent) {
        NitroZSeparator separator = new NitroZSeparator(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(sidePadding, sidePadding, sidePadding, 0);
        separator.setBackgroundColor(ResourceUtils.getColor(R.color.app_home_separator_color));
        separator.setLayoutParams(params);
        return new RecyclerView.ViewHolder(separator){};
    }

    /**
     * Tab page changes are forwarded to listener.onTabSelected with the selected index; the tab
     * titles come from getTabTitle through TabsDataSource.
     */
    private RecyclerView.ViewHolder createTabHolder(ViewGroup parent) {

        View tabsView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tab_view_item, parent, false);

        RedFilterViewHolder redFilterViewHolder = new RedFilterViewHolder(tabsView);

        redFilterViewHolder.setListener(new RedFilterViewHolder.FilterPageListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
        });

        return redFilterViewHolder;
    }

    /**
     * Side padding replaces the inflated left and right padding while keeping top and bottom; both
     * filter and sort taps go through DebouncedClickListener, so repeated quick taps are not all
     * passed on.
     */
    private RecyclerView.ViewHolder createFilterHolder(ViewGroup parent) {

        View filters = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filter_cell_home, parent, false);

        filters.setPadding(sidePadding, filters.getPaddingTop(), sidePadding, filters.getPaddingBottom());
        FilterSortViewHolder holder = new FilterSortViewHolder(filters);

        holder.filterContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onPrimaryFilterClick();
                }
            }
        });

        holder.sortContainer.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onSecondaryFilterClick();
                }
            }
        });
        return holder;
    }

    @NonNull
    private RecyclerView.ViewHolder createCuratedHolder(View itemView, RecyclerView.LayoutParams layoutParams) {
        layoutParams.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_medium);
        itemView.setLayoutParams(layoutParams);
        ZTouchInterceptRecyclerView touchInterceptRecyclerView = (ZTouchInterceptRecyclerView) itemView.findViewById(R.id.curated_recommendations_recyclerview);
        touchInterceptRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return new CuratedViewHolder(itemView, context);
    }

    /**
     * Small collection card: its height is 35% of the screen width, so a 1080 px wide screen gives
     * 378 px, with side margins and betweenPadding below.
     */
    private RecyclerView.ViewHolder createSmallCardHolder(ViewGroup parent) {

        IconCardBinding binding = (IconCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_small_card, parent, false);

        binding.root.setElevation(ResourceUtils.getDimension(R.dimen.elevation_small));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.root.getLayoutParams();

        int height = (int) (ViewUtils.getScreenWidth() * 0.35);
        // Inflated views may have no layout params yet, in which case full-width params with the
        // computed height are made.
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        params.setMargins(sidePadding, sidePadding, sidePadding, betweenPadding);

        CardController controller = new CardController(new CardController.CardListener() {
            @Override
            public void onCardClicked(HomeCardData2 item) {
                // Card clicks are only forwarded when the item is a SearchCollectionItem, the type
                // bound into these cards in onBindViewHolder.
                if (listener != null && item instanceof SearchCollectionItem) {
                    listener.onSearchItemClick((SearchCollectionItem) item);
                }
            }
        }) {
            @Override
            public int getPadding() {
                return 0;
            }

            @Override
            public boolean isFullWidth() {
                return false;
            }
        };

        binding.setItem(controller);
        binding.root.setLayoutParams(params);

        return new SearchViewHolder(binding.getRoot(), binding, controller);
    }

    /**
     * Medium collection card: its height is 45% of half the screen width, so 1080 px gives 243 px;
     * its left and right margins are set per column on bind.
     */
    private RecyclerView.ViewHolder createMediumCardHolder(ViewGroup parent) {
        IconCardBinding binding = (IconCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_small_card, parent, false);
        binding.root.setElevation(ResourceUtils.getDimension(R.dimen.elevation_small));

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.root.getLayoutParams();

        int height = (int) (ViewUtils.getScreenWidth() / 2 * 0.45);
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }

        CardController controller = new CardController(new CardController.CardListener() {
            @Override
            public void onCardClicked(HomeCardData2 item) {
                if (listener != null && item instanceof SearchCollectionItem) {
                    listener.onSearchItemClick((SearchCollectionItem) item);
                }
            }
        }) {
            @Override
            public int getPadding() {
                return 14;
            }

            // Caps the controller at 8 items and an inner padding of 14, where the small card uses
            // 0.
            @Override
            public int getMaxCount() {
                return 8;
            }

            @Override
            public boolean isFullWidth() {
                return false;
            }
        };

        binding.setItem(controller);
        binding.root.setLayoutParams(params);

        return new SearchViewHolder(binding.getRoot(), binding, controller);
    }

    private RecyclerView.ViewHolder createBannerHolder(ViewGroup parent) {
        View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_red_banner, parent, false);
        return new BannerHolder(bannerView);
    }

    private RecyclerView.ViewHolder createExclusionHolder(ViewGroup parent) {
        View exclusionView = LayoutInflater.from(getContext()).inflate(R.layout.red_exclusion_banner, parent, false);
        return new ListItemHolder(exclusionView);
    }

    /**
     * Span for a grid layout at a position; it is 0 when no map is present, and SparseIntArray.get
     * also gives 0 for a missing position.
     */
    public int getSpanSize(int position) {
        return spanSizes != null ? spanSizes.get(position) : 0;
    }

    /**
     * Hides or shows the curated list and its title together, so an empty curated section takes no
     * space.
     */
    private void setCuratedVisibility(boolean visiblity, CuratedViewHolder holder) {
        int visibility = visiblity ? View.VISIBLE : View.GONE;
        holder.recyclerView.setVisibility(visibility);
        holder.title.setVisibility(visibility);
    }

    @NonNull
    protected abstract RecyclerView.ViewHolder createFeedHolder(ViewGroup parent);
    /**
     * isFirstItem is true for the first feed row after a non-feed row, so the subclass can style
     * the start of the feed differently.
     */
    protected abstract void bindFeedItem(RecyclerView.ViewHolder holder, RestaurantData currentFeedItem, int position, boolean isFirstItem);
    protected abstract void bindHeader(RecyclerView.ViewHolder holder, RedSearchResponse.RedBannerItem currentHeaderData);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = items.get(position).viewType;

        switch (type) {
            case SPACER_VIEW_TYPE:
                // The spacer height comes from the listener, or 0 without one; when the view has
                // no params yet, new ones are made at screen width.
                int h;
                if (listener != null) {
                    h = listener.getSpacerHeight();
                } else {
                    h = 0;
                }
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewUtils.getScreenWidth(), h);
                } else {
                    params.height = h;
                }
                holder.itemView.setLayoutParams(params);
                break;

            case FEED_VIEW_TYPE:
                // Feed rows map to feedItems by subtracting feedStartIndex; with 4 rows ahead of
                // the feed, position 6 shows feedItems[2].
                RestaurantData currentFeedItem = feedItems.get(position - feedStartIndex);
                // A feed row counts as first unless the row above is a feed or filters row; for
                // example, a feed row right after the tabs row is first, and position 0 is always
                // first.
                boolean isFirstItem = position != 0 && !(getItemViewType(position - 1) == FEED_VIEW_TYPE
                        || getItemViewType(position - 1) == FILTERS_VIEW_TYPE);
                bindFeedItem(holder, currentFeedItem, position, position == 0 || isFirstItem);
                break;

            case LOADER_VIEW_TYPE:
                // White background behind the loading overlay so the rows above do not show
                // through.
                holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
                ((NitroOverlayViewHolder) holder)
                        .bindOverlayData(loadingOverlay);
                break;

            case BANNER_VIEW_TYPE:
                bindHeader(holder, headerData);
                break;

            case CURATED_LIST_VIEW_TYPE:
                CuratedViewHolder curatedViewHolder = (CuratedViewHolder) holder;
                // A new horizontal layout manager is set on each bind, and the curated section is
                // hidden when there are no curated items.
                curatedViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                if (curatedItems != null && curatedItems.size() > 0) {
                    setCuratedVisibility(true, curatedViewHolder);
                } else {
                    setCuratedVisibility(false, curatedViewHolder);
                }
                curatedViewHolder.setItems(curatedItems);
                // Nested scrolling is turned off so the inner horizontal list does not take part
                // in the outer list's vertical nested scrolling.
                curatedViewHolder.recyclerView.setNestedScrollingEnabled(false);
                break;
            case TABS_VIEW_TYPE:
                if (holder instanceof RedFilterViewHolder) {
                    // bind
                    RedFilterViewHolder redFilterViewHolder = (RedFilterViewHolder) holder;
                    // Tabs are enabled or disabled from filterVisible, which setFilterVisible
                    // changes before notifying this row.
                    redFilterViewHolder.setTabsEnabled(filterVisible);
                    redFilterViewHolder.setTabs(filterItems);
                }
                break;
            case FILTERS_VIEW_TYPE:
                // bind
                if (holder instanceof FilterSortViewHolder) {
                    FilterSortViewHolder filterSortViewHolder = (FilterSortViewHolder) holder;
                    filterSortViewHolder.bind(searchCallback);
                }
                break;

            case SEARCH_BAR_VIEW_TYPE:
                // The filter-applied marker follows filterToggle, which updateFilterToggle sets
                // before notifying this row.
                if (holder.itemView instanceof SearchEditTextLayout) {
                    ((SearchEditTextLayout) holder.itemView).setFilterApplied(filterToggle.getEnabled());
                }
                break;

            case EXCLUSION_DAY_BANNER:
                if (holder instanceof ListItemHolder) {
                    ((ListItemHolder) holder).bind(exclusionBanner);
                }
                break;

            case PLAN_INFO_VIEW_TYPE:
                if (holder instanceof ImageViewHolder2) {
                    ((ImageViewHolder2) holder).bind(planInfo);
                }
                break;

            case COLLECTION_ITEM_VIEW_TYPE_HIGH_RES:
                if (holder instanceof SearchViewHolder) {
                    ((SearchViewHolder) holder).getViewModel().setItem(new SearchCollectionItem(restaurants.get(position - topItemCount)));
                    ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());
                    if ((position - topItemCount) % 2 == 0) {
                        layoutParams.setMargins(betweenPadding, betweenPadding, sidePadding, betweenPadding);
                    } else {
                        layoutParams.setMargins(sidePadding, betweenPadding, betweenPadding, betweenPadding);
                    }
                    holder.itemView.setLayoutParams(layoutParams);
                }
                break;
            case COLLECTION_ITEM_VIEW_TYPE_LOW_RES:
                if (holder instanceof SearchViewHolder) {
                    ((SearchViewHolder) holder).getViewModel().setItem(new SearchCollectionItem(restaurants.get(position - topItemCount)));
                }
                break;
            case RESTAURANT_SNIPPET_LIST_VIEW_TYPE:
                if (holder instanceof ItemViewHolder) {
                    ((ItemViewHolder) holder).setItem(restaurantItems);
                }
                break;
            case GOLD_PLAN_SECTION:
                if (holder instanceof GoldProgressiveViewHolder) {
                    ((GoldProgressiveViewHolder) holder).bindData((GoldPlanSubsectionModel) items.get(position).payload);
                }
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Skips holders whose adapter position is past the end of items, as can happen after rows
        // were removed.
        if (holder.getAdapterPosition() >= items.size()) {
            return;
        }

        // Records an impression of the plan info image each time its holder is attached, as long
        // as plan info is present.
        if (holder instanceof ImageViewHolder2 && planInfo != null) {
            ((ImageViewHolder2) holder).trackImpression(planInfo);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes the response's total count as the threshold that decides whether a loader row follows
     * the feed.
     */
    void updateLoadThreshold(RedSearchResponse response) {
        loadThreshold = response.getHasTotal();
    }

    /**
     * Makes sure feedItems exists before clearFeed or addFeedItems use it.
     */
    void initFeedItems() {
        if (feedItems == null) {
            feedItems = new ArrayList<>();
        }
    }

    public void setFilterVisible(boolean visible) {
        // Only the tabs row depends on this flag, so only that row is notified, and only once its
        // position is known.
        filterVisible = visible;
        if (filterPosition != -1) {
            notifyItemChanged(filterPosition);
        }
    }

    void addFeedItems(ArrayList<RestaurantData> data) {
        feedItems.addAll(data);
    }

    void setRestaurants(ArrayList<RestaurantCollection> collections) {
        restaurants = collections;
    }

    void setFilterState(ProgressBarData data) {
        filterState = data;
    }

    /**
     * Appends the rows between the top block and the feed and counts each one into feedStartIndex
     * but not into topItemCount, since collection card positions are offset by the top block
     * alone.
     */
    private void addSectionItems() {
        if (!ListUtils.isNullOrEmpty(restaurants)) {
            feedStartIndex++;

            List<SnippetCard> data = new ArrayList<>(restaurants.size());
            for (RestaurantCollection item : restaurants) {
                // Only collections whose type is exactly "product" show their footer text; every
                // other card gets an empty footer.
                String footerText = "";
                if (item.getType() != null && item.getType().equals("product")) {
                    footerText = item.getFooterText();
                }
                data.add(new SnippetCard(
                        item.getCollectionId(),
                        item.getLocalizedName(true),
                        item.getLocalizedDescription(true),
                        item.getNumRestaurants(),
                        item.getHorizontalTileUrl(),
                        SnippetCard.CardSize.TALL,
                        footerText,
                        item.getDeeplink()
                ));
            }

            restaurantItems = new HomeSnippetList<>(data, 116);

            items.add(new AdapterItem(RESTAURANT_SNIPPET_LIST_VIEW_TYPE, null));
        }

        if (searchVisible) {
            // The row index is taken before adding, so it is the index of the new row; after an
            // exclusion banner and a snippet list the search bar lands at 2.
            searchBarPosition = items.size();
            items.add(new AdapterItem(SEARCH_BAR_VIEW_TYPE, null));
            feedStartIndex++;
        }

        if (!ListUtils.isNullOrEmpty(filterItems)) {
            feedStartIndex++;
            // filterPosition is the tabs row's index, used by setFilterVisible and
            // getFilterHeadPosition.
            filterPosition = items.size();
            items.add(new AdapterItem(TABS_VIEW_TYPE, null));
        }
    }

    /**
     * Rebuilds all rows from the stored fields and refreshes the whole list; topItemCount and
     * feedStartIndex are reset first and recounted as rows are added.
     */
    private void rebuildItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        topItemCount = 0;
        feedStartIndex = 0;

        // Top block sections are tried in a fixed order and each one is skipped once topItemCount
        // is non-zero, so only the first one present appears: exclusion banner, then plan section,
        // then banner, then curated pair, then plan info.
        if (exclusionBanner != null) {
            items.add(new AdapterItem(EXCLUSION_DAY_BANNER, null));
            topItemCount++;
            feedStartIndex++;
        }

        if (filterState != null && topItemCount == 0) {
            items.add(new AdapterItem(GOLD_PLAN_SECTION, new GoldPlanSubsectionModel(filterState, listener)));
            topItemCount++;
            feedStartIndex++;
        }

        if (headerData != null && topItemCount == 0) {
            // Inserted at index 0; since topItemCount is 0 here, only the exclusion and plan rows
            // could come before it, and they were skipped, so items is still empty.
            items.add(0, new AdapterItem(BANNER_VIEW_TYPE, null));
            topItemCount++;
            feedStartIndex++;
        }

        if (!ListUtils.isNullOrEmpty(curatedItems) && topItemCount == 0) {
            // The curated list goes to index 0 and its title goes after it, and together they add
            // 2 to both counters.
            items.add(0, new AdapterItem(CURATED_LIST_VIEW_TYPE, null));
            items.add(new AdapterItem(CURATED_TITLE_VIEW_TYPE, ""));
            topItemCount += 2;
            feedStartIndex += 2;
        }

        if (planInfo != null && topItemCount == 0) {
            items.add(new AdapterItem(PLAN_INFO_VIEW_TYPE, null));
            topItemCount++;
            feedStartIndex++;
        }

        addSectionItems();

        if (!ListUtils.isNullOrEmpty(feedItems)) {
            // One placeholder row per restaurant; the restaurant itself is looked up by position
            // on bind.
            for (RestaurantData ignored : feedItems) {
                items.add(new AdapterItem(FEED_VIEW_TYPE, null));
            }

            if (feedItems.size() < loadThreshold) {
                addLoader();
            }
        }

        notifyDataSetChanged();
    }

    /**
     * @return whether the "fresh" loader successfully inserted.
     * Not inserted is caused by there already being a loader
     */
    private boolean addLoader() {
        // The overlay is recreated on every call, even when no new loader row is added.
        createLoaderOverlay();
        if (items == null) {
            items = new ArrayList<>();
        }
        // A loader is only appended when the list is empty or its last row is not already a
        // loader, so repeated calls leave one loader at the end.
        if (items.size() == 0 || getItemViewType(getItemCount() - 1) != LOADER_VIEW_TYPE) {
            items.add(new AdapterItem(LOADER_VIEW_TYPE, null));
            return true;
        }
        return false;
    }

    /**
     * Builds the plain loading overlay used for the trailing loader row.
     */
    private void createLoaderOverlay() {
        loadingOverlay = new NitroOverlayData(LOADER_VIEW_TYPE);
        loadingOverlay.setVisibilityState(2);
        loadingOverlay.setSizeType(2);
    }

    /**
     * Replaces all response-driven state and rebuilds every row; ignored when the response is
     * null.
     */
    public void bindSearchData(RedSearchResponse response) {
        if (response == null) {
            return;
        }

        updateLoadThreshold(response);
        ArrayList<RestaurantData> feedData = response.getRestaurants();

        initFeedItems();
        // Feed, header, curated and plan info are cleared before the new values are read, so
        // anything the response omits does not remain from the previous response.
        clearFeed();
        clearHeader();
        clearCurated();
        addFeedItems(feedData);
        setRestaurants(response.getCollections());
        setFilterState(response.getProgressBar());
        updateExclusionBanner(response);
        // updatePlanInfo only assigns when the response has action button info, so without this
        // reset an earlier plan image would stay visible.
        clearPlanInfo();
        updatePlanInfo(response);
        setCurated(response);
        setHeader(response);
        // Must run last, after every field is set, because it lays out the rows from those fields.
        rebuildItems();

    }

    private void clearPlanInfo() {
        planInfo = null;
    }

    private void updatePlanInfo(RedSearchResponse response) {
        // Plan info is an image view model built from the action button's image, deeplink and
        // unique id; the final true is passed through to ImageVM.
        if (response.getActionButtonInfo() != null) {
            ImageVM planInfo = new ImageVM(response.getActionButtonInfo().getImageUrl(),
                    response.getActionButtonInfo().getDeeplink(),
                    response.getActionButtonInfo().getUniqueId(),
                    true);
            this.planInfo = planInfo;
        }
    }

    /**
     * Empties the rows and the feed without resetting the counters or positions, so a later
     * rebuildItems or bindSearchData sets them again.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        if (feedItems != null) {
            feedItems.clear();
        }
        notifyDataSetChanged();
    }

    private void updateExclusionBanner(RedSearchResponse response) {
        // The banner is stored only when the response says to show it and is cleared otherwise, so
        // a previous banner never lingers.
        if (response.isShouldShowExclusionDayBanner()) {
            RedSearchResponse.RedBannerItem item = response.getExclusionDayBannerObject();
            exclusionBanner = item;
        } else {
            exclusionBanner = null;
        }
    }

    /**
     * Basically set("refresh currentList")
     * @param response the refresh object
     */
    public void refreshFeed(RedSearchResponse response) {
        // Replaces only the feed; the top block, snippet list, search bar and tabs rows stay as
        // they are and refreshFeedTail rebuilds the rows after them.
        if (response == null) {
            return;
        }
        updateLoadThreshold(response);
        ArrayList<RestaurantData> newData = response.getRestaurants();
        initFeedItems();
        clearFeed();
        addFeedItems(newData);
        refreshFeedTail();
    }

    public void appendPage(RedSearchResponse response) {

        // Adds a page of restaurants after those already loaded; ignored when the response is
        // null.
        if (response == null) {
            return;
        }

        updateLoadThreshold(response);
        ArrayList<RestaurantData> newData = response.getRestaurants();

        initFeedItems();
        addFeedItems(newData);

        if (items == null) {
            items = new ArrayList<>();
        }
        // A trailing loader row is removed before the new feed rows are appended, so they follow
        // the earlier feed rows, and a loader is added again below if more remain.
        int index = getItemCount() - 1;
        if (items.get(index).viewType == LOADER_VIEW_TYPE) {
            items.remove(index);
        }

        if (!ListUtils.isNullOrEmpty(newData)) {
            for (RestaurantData ignored : newData) {
                items.add(new AdapterItem(FEED_VIEW_TYPE, null));
            }

            // The whole feed is compared with loadThreshold, as in rebuildItems and
            // refreshFeedTail. For example, 20 loaded rows with a threshold of 50 re-adds the
            // loader.
            if (feedItems.size() < loadThreshold) {
                addLoader();
            }
        }


        notifyDataSetChanged();
    }

    /**
     * Drops every row from feedStartIndex to the end, re-adds one row per restaurant and a loader
     * if needed, and reports the changes as ranges instead of a full refresh.
     */
    private void refreshFeedTail() {
        if (items == null) {
            items = new ArrayList<>();
        }
        int oldSize = getItemCount();
        // Rows before feedStartIndex are kept, so the top block and section rows are not rebound.
        items.subList(feedStartIndex, oldSize).clear();

        int newSize = 0;
        if (!ListUtils.isNullOrEmpty(feedItems)) {
            for (RestaurantData ignored : feedItems) {
                items.add(new AdapterItem(FEED_VIEW_TYPE, null));
                newSize++;
            }

            if (feedItems.size() < loadThreshold) {
                if (addLoader()) {
                    newSize++;
                }
            }
        }

        // The rebuilt tail is reported as changed, and any rows it no longer reaches are reported
        // as removed. For example, with feedStartIndex 3 and 10 old tail rows, 6 restaurants below
        // the threshold give 7 new rows, so rows 3 to 9 change and 3 rows from 10 are removed.
        notifyItemRangeChanged(feedStartIndex, newSize);
        if (oldSize - feedStartIndex > newSize) {
            notifyItemRangeRemoved(feedStartIndex + newSize, oldSize - (feedStartIndex + newSize));
        }
    }

    private void clearCurated() {
        if (!ListUtils.isNullOrEmpty(curatedItems)) {
            curatedItems.clear();
        }
    }

    /**
     * The curated list becomes the response's banners list, which may be null or empty;
     * onBindViewHolder hides the curated section in both cases.
     */
    private void setCurated(RedSearchResponse response) {
        curatedItems = new ArrayList<>();
        curatedItems = response.getBanners();
    }

    private void clearHeader() {
        headerData = null;
    }

    /**
     * Header data comes from the response's banner object and is only shown when rebuildItems
     * places a banner row.
     */
    private void setHeader(RedSearchResponse response) {
        headerData = response.getBannerObject();
    }

    /**
     * Requires feedItems to exist, which initFeedItems ensures before each caller reaches here.
     */
    private void clearFeed() {
        feedItems.clear();
    }

    /**
     * Drops the items after the given position and appends a loader and a spacer.
     * @param pos the cutfrom point
     */
    public void truncateAndShowLoader(int pos) {
        // Keeps rows 0 through pos and removes the rest; with 10 rows and pos 4, 5 rows remain,
        // then a loader and a spacer make 7. When pos is at or past the last row, nothing is
        // removed.
        if (items == null) {
            items = new ArrayList<>();
        }
        int size = getItemCount();
        if (size > pos) {
            items.subList(pos + 1, size).clear();
        }

        addLoader();
        items.add(new AdapterItem(SPACER_VIEW_TYPE, null));
        // addLoader just created the overlay, so it is not null here.
        loadingOverlay.setSizeType(2);
        notifyDataSetChanged();
    }

    /**
     * With loadFresh the feed rows are dropped and a loader plus spacer replace them; otherwise a
     * loader is only added at the end when one is not already there.
     */
    public void setLoading(boolean loadFresh) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (loadFresh) {
            int size = getItemCount();
            // The guard avoids subList with a start past the end, which would throw when the list
            // is shorter than feedStartIndex.
            if (feedStartIndex < size) {
                items.subList(feedStartIndex, size).clear();
            }
        }

        addLoader();

        if (loadFresh) {
            items.add(new AdapterItem(SPACER_VIEW_TYPE, null));
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the tabs; they show on the next rebuildItems, which adds a tabs row only when
     * this list is non-empty.
     */
    public void setFilterItems(ArrayList<TypedItem> items) {
        filterItems = items;
    }

    /**
     * The number of rows ahead of the feed.
     */
    public int getFeedStartIndex() {
        return feedStartIndex;
    }

    /**
     * Replaces every row with a single loader row showing the given empty state, and resets both
     * counters to 0 so later tail operations start at row 0.
     */
    public void showLoadingOverlay(int overlayType, ClickHandler listener) {
        if (items == null) {
            items = new ArrayList<>();
        }
        setOverlayData(overlayType, listener);
        items.clear();
        topItemCount = 0;
        feedStartIndex = 0;
        items.add(new AdapterItem(LOADER_VIEW_TYPE, null));
        notifyDataSetChanged();
    }

    /**
     * Relies on loadingOverlay having been created by an earlier loader or overlay call, since it
     * is read before anything else.
     */
    public void updateOverlay(int type, ClickHandler listener, boolean showErrorPill) {
        // nothing to do when the same error state is already shown
        if (loadingOverlay.isNoContentVisible() && loadingOverlay.getEmptyStateType() == type) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        // With the error pill, the feed rows are dropped and the error overlay takes their place
        // as one loader row; without it, an existing trailing loader is updated in place or a new
        // one is appended, and only that row is notified.
        if (showErrorPill) {
            setOverlayData(type, listener);
            if (feedStartIndex < getItemCount()) {
                items.subList(feedStartIndex, getItemCount()).clear();
                loadingOverlay.setSizeType(2);
            }
            items.add(new AdapterItem(LOADER_VIEW_TYPE, null));
            notifyDataSetChanged();

        } else {
            if (getItemViewType(getItemCount() - 1) == LOADER_VIEW_TYPE) {
                setOverlayData(type, listener);
                notifyItemChanged(getItemCount() - 1);
            } else {
                setOverlayData(type, listener);
                items.add(new AdapterItem(LOADER_VIEW_TYPE, null));
                notifyItemInserted(getItemCount() - 1);
            }
        }

    }

    /**
     * Builds an overlay in the no-content state for the given empty state type, with the handler
     * that retries loading.
     */
    private void setOverlayData(int type, ClickHandler listener) {
        loadingOverlay = new NitroOverlayData(LOADER_VIEW_TYPE);
        loadingOverlay.setVisibilityState(1);
        loadingOverlay.setEmptyStateType(type);
        loadingOverlay.setRefreshListener(listener);
        loadingOverlay.setSizeType(2);
    }

    /**
     * Number of restaurants loaded so far, 0 before any feed list exists.
     */
    public int getFeedCount() {
        if (feedItems == null) {
            return 0;
        }
        return feedItems.size();
    }

    /**
     * Only stored here; the search row appears or disappears on the next rebuildItems.
     */
    public void setSearchVisible(boolean visible) {
        searchVisible = visible;
    }

    /**
     * Only updates when the search row is shown and placed; otherwise the toggle stays unchanged,
     * so a change made while the search bar is hidden is not kept.
     */
    public void updateFilterToggle(boolean applied) {
        if (searchVisible && searchBarPosition != -1) {
            filterToggle.setEnabled(applied);
            notifyItemChanged(searchBarPosition);
        }
    }

    /**
     * One row in the list: its kind and an optional payload, which is read only for plan section
     * rows.
     */
    private static class AdapterItem {
        public int viewType;
        public Object payload;

        public AdapterItem(int type, Object object) {
            this.viewType = type;
            this.payload = object;
        }
    }

    public int getLoadThreshold() {
        return loadThreshold;
    }

    /**
     * The position of the tabs row, -1 while it is absent.
     */
    public int getFilterHeadPosition() {
        return filterPosition;
    }

    /**
     * Tab titles come from SortItem filter options; any other item type gives an empty title.
     */
    protected String getTabTitle(int position) {
        TypedItem item = filterItems.get(position);
        return item instanceof SortItem ? ((SortItem) item).getFilterOption().getDisplayTitle() : "";
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Joins every callback the rows use, so one object can serve all row kinds; getSpacerHeight
     * supplies the spacer row's height.
     */
    public interface ActionListener extends SelectionListener,
            GoldProgressiveView.Listener, SearchItemViewModel.SearchListener,
            SearchEditTextLayout.Interaction, SearchFilterBar.Interaction,
            ItemClickListener, AdapterInteractionListener {

        void onTabSelected(int position);

        void onIndexChanged(int position);

        void onFeedItemClick(RestaurantData item);

        void onFeedItemImpression(RestaurantData item);

        void onFeedItemMore(RestaurantData item);

        void onFeedItemShare(RestaurantData item);

        void onFeedItemDismiss(RestaurantData item);

        void onUrlSelected(String url);

        void onTextPairSelected(String url, String text);

        void onTextSelected(String text);

        void onPrimaryFilterClick();

        void onSecondaryFilterClick();

        int getSpacerHeight();

        void onSearchItemClick(SearchCollectionItem item);
    }

}
