/*
 * Turns presenter results into the flat row list of the search-suggestion screen and routes row
 * taps back out. The constructor registers itself as the presenter's view and requests data. The
 * presenter answers through showLoading, showSuggestions or showError, which drive the full-screen
 * overlay and the adapter. showSuggestions flattens server sections, recent searches and recent
 * restaurants, in that order, into list items. The row view models turn those items' flags into
 * separators and visibilities. Each tap callback logs a tap event and forwards to the
 * SuggestionsListener, and onDestroy releases and drops the presenter.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.search.nitrosearchsuggestions.model.SearchSuggestionTracker;
import com.application.zomato.search.nitrosearchsuggestions.model.adapter.SuggestionAdapter;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchListItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchSingleItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchSection;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SectionContainer;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.LabelItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.LocationSuggestionItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.RestaurantItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionCardItem;
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SearchSuggestionView;
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SuggestionsPresenter;
import com.application.zomato.search.v2.view.map.SearchInteraction;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo.JumboPayload;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NitroSearchSuggestionsViewModel extends AbstractRecyclerViewModel implements SuggestionViewModel.SuggestionItemListener,
        SuggestionListViewModel.ItemClickListener, SuggestionAdapter.SuggestionActionListener, SearchSuggestionView {


    /**
     * Nulled in onDestroy. loadData checks for null, so a retry after destruction does nothing.
     */
    private SuggestionsPresenter model;

    /**
     * Receives every forwarded tap as well as the onSuggestionsLoaded notification.
     */
    private SuggestionsListener listener;

    private SearchInteraction searchFragment;

    @Override
    protected int getOverlayTypeSize() {
        return 2;
    }

    @Override
    protected int getOverlayBackgroundColor() {
        return ResourceUtils.getColor(R.color.sushi_color_home_grid);
    }

    @Override
    protected ItemAdapter createAdapter() {
        return createDataAdapter();
    }

    protected SuggestionAdapter createDataAdapter() {
        return new SuggestionAdapter(this);
    }

    public NitroSearchSuggestionsViewModel(SuggestionsPresenter model, SuggestionsListener listener, SearchInteraction searchFragment) {
        this.model = model;
        this.listener = listener;
        this.searchFragment = searchFragment;
        // model must be non-null here, since setView is called on it before any check.
        model.setView(this);
        // Runs last, so listener and searchFragment are already assigned if the presenter answers
        // synchronously from provideData.
        loadData();
    }

    public void loadData() {
        if (model != null)
            model.provideData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the presenter and then drops the reference, so later loadData calls do nothing.
        model.onDestroy();
        model = null;
    }

    @Override
    public void onItemClicked(PreSearchItem item) {
        // Items without a deeplink are ignored entirely: no tap is logged and nothing is
        // forwarded.
        if (TextUtils.isEmpty(item.getDeeplink())) {
            return;
        }
        // Here the item's track id is used as the button name and the item id is empty.
        // onItemSelected does the opposite: it uses a fixed button name and puts the track id in
        // the item slot.
        trackTap(item.getTrackId(), "");
        if(listener != null) {
            listener.onTextSelected(item.getDeeplink());
        }
    }

    @Override
    public void onCardSelected(String id, String title, String deeplink, ArrayList<KeyValue> items) {

    }

    @Override
    public void onSeeAllClicked(SuggestionTextItem item) {

    }

    @Override
    public void onItemSelected(PreSearchSingleItem k) {
        // Applies the same empty-deeplink rule as onItemClicked, checked on the wrapped
        // PreSearchItem.
        if (TextUtils.isEmpty(k.getPreSearchItem().getDeeplink())) {
            return;
        }
        trackTap("search_dropdown_search_suggestion_tap", k.getPreSearchItem().getTrackId());
        if(listener != null) {
            listener.onTextSelected(k.getPreSearchItem().getDeeplink());
        }
    }

    @Override
    public void showLoading() {
        showFullScreenLoader();
    }

    @Override
    public void showSuggestions(@NonNull SectionContainer sectionContainer, @NonNull List<RestaurantData> restaurants, @NonNull List<SuggestionItem> recentSearches) {
        // The overlay is hidden first so the rebuilt list becomes visible. The listener is told
        // only after the adapter holds the new rows.
        hideFullScreenOverlay();
        updateAdapterData(sectionContainer, restaurants, recentSearches);
        // In SearchSuggestionsFragment this makes the tabbed parent switch to the search page.
        listener.onSuggestionsLoaded();
    }

    @Override
    public void showError() {
        // Picks one of two error overlay variants depending on whether the device reports a
        // network connection. Retrying from that overlay reaches onRetryClicked, which reloads.
        showFullScreenNcv(NetworkUtils.isNetworkConnectedGlobal() ? 1 : 0);
    }

    private void updateAdapterData(@NonNull SectionContainer sectionContainer, @NonNull List<RestaurantData> restaurants, @NonNull List<SuggestionItem> recentSearches) {
        DebugLogger.debugCaller();

        //set entire data to adapter
        SuggestionAdapter adapter = (SuggestionAdapter) getAdapter();
        // Replaces the adapter's whole data set on every load instead of merging. The cast
        // requires createAdapter to keep returning a SuggestionAdapter.
        adapter.setData(buildItems(sectionContainer, restaurants, recentSearches));
    }

    private List<ListItem> buildItems(SectionContainer sectionContainer, List<RestaurantData> restaurants, List<SuggestionItem> recentSearches) {
        ArrayList<ListItem> items = new ArrayList<>();

        // The call order fixes the on-screen order: server sections, then recent searches, then
        // recent restaurants. Each helper only appends, and any of them may add nothing.
        addSections(sectionContainer, items);
        addRecentSearches(recentSearches, items);
        addRestaurants(restaurants, items);

        return items;
    }

    /**
     * Adds a hook to the tap callbacks that fires after each successful load.
     */
    public interface SuggestionsListener extends SuggestionActionsListener{
        void onSuggestionsLoaded();
    }

    @Override
    public void onRetryClicked(NitroOverlayData overlayData) {
        loadData();
    }

    private void addSections(SectionContainer sectionContainer, List<ListItem> items) {
        // A null container, or a null or empty section list, adds no rows.
        if (items == null || sectionContainer == null || ListUtils.isNullOrEmpty(sectionContainer.getSections()))
            return;

        // The outer loop over the type order groups the output by type. For example, if the type
        // order is QUICK_LINKS then SEARCH_DROPDOWN, every quick-link section comes before every
        // dropdown section, whatever the server order. Sections of the same type keep their server
        // order.
        for (SearchSection.SectionType type : SearchSection.getSectionTypes()) {
            for (SearchSection searchSection : sectionContainer.getSections()) {
                SearchSection.SectionType sectionType = SearchSection.SectionType.fromValue(searchSection.getType());

                // Sections whose type value maps to no known SectionType are dropped together with
                // their title.
                if (sectionType == null || SearchSection.SectionType.fromValue(searchSection.getType()) != type)
                    continue;

                // A heading appears only when the section has a title and at least one result. A
                // section without results still reaches the switch, but each helper returns on an
                // empty list.
                if (!TextUtils.isEmpty(searchSection.getTitle()) && !ListUtils.isNullOrEmpty(searchSection.getResults())) {
                    items.add(new LabelItem(searchSection.getTitle(), false, false));
                }

                switch (sectionType) {
                    case QUICK_LINKS:
                        addQuickLinks(searchSection.getResults(), items);
                        break;
                    case GENERIC_TILE:
                        addGenericTiles(searchSection.getResults(), items);
                        break;
                    case SEARCH_DROPDOWN:
                        addSearchDropdown(searchSection.getResults(), items);
                        break;
                }
            }
        }
    }

    private void addRestaurants(List<RestaurantData> restaurants, List<ListItem> items) {
        // When the list is null or empty, nothing is added, not even the heading.
        if (items == null || ListUtils.isNullOrEmpty(restaurants))
            return;

        items.add(new LabelItem(ResourceUtils.getString(R.string.settings_left_recent), true, true));
        for (int i = 0; i < restaurants.size(); i++) {
            RestaurantData restaurant = restaurants.get(i);
            // Null entries are skipped but still count as indices. With [null, r], the single row
            // r is both selected and expanded.
            if (restaurant == null)
                continue;

            RestaurantItem restaurantItem = new RestaurantItem(restaurant);
            // Every row except index 0 is marked selected, and the last index is marked expanded.
            // RestaurantSuggestionViewModel shows the image for selected rows and the rating for
            // expanded ones. With three restaurants, row 0 shows neither, row 1 shows the image,
            // and row 2 shows both.
            if (i != 0)
                restaurantItem.setSelected(true);
            if (i == restaurants.size() - 1)
                restaurantItem.setExpanded(true);

            items.add(restaurantItem);
        }
    }

    private void addRecentSearches(List<SuggestionItem> recentSearches, List<ListItem> items) {
        if (ListUtils.isNullOrEmpty(recentSearches))
            return;

        items.add(new LabelItem(ResourceUtils.getString(R.string.recent_searches), true, true));
        for (int i = 0; i < recentSearches.size(); i++) {
            SuggestionItem recentSearch = recentSearches.get(i);
            // As with restaurants, a skipped null still uses up an index.
            if (recentSearch == null)
                continue;

            LocationSuggestionItem suggestion = new LocationSuggestionItem(recentSearch);
            // Index 0 is left unselected and the last index is enabled; RecentSearchViewModel
            // turns these flags into top and bottom separators. With three searches, rows 1 and 2
            // get a top separator and only row 2 gets a bottom one.
            if (i != 0)
                suggestion.setSelected(true);
            if (i == recentSearches.size() - 1)
                suggestion.setEnabled(true);
            items.add(suggestion);
        }
    }

    private void addQuickLinks(List<PreSearchItem> quickLinks, List<ListItem> items) {
        if (items == null || ListUtils.isNullOrEmpty(quickLinks))
            return;

        List<ListItem> data;
        int size = quickLinks.size();
        // Up to four quick links form one row. Larger lists are split into rows of four or,
        // failing that, rows of three.
        if (size > 4) {
            int[] counts = {4, 3};
            boolean matched = false;
            List<ListItem> maxList = new ArrayList<>();

            // Counts are tried in order and the first fit wins, so 12 links become three rows of
            // four rather than four rows of three.
            for (int count : counts) {
                if (size % count == 0) {
                    // data divisible by count
                    int sI = 0;

                    // For an exact multiple the rows are consecutive slices: size 8 gives [0,4)
                    // and [4,8).
                    for (int eI = count; eI <= size; eI += count) {
                        // Each row gets its own ArrayList copy of the subList, so it does not
                        // share a view of quickLinks.
                        maxList.add(new PreSearchListItem(new ArrayList<>(quickLinks.subList(sI, eI))));
                        sI = eI;
                    }
                    matched = true;
                } else if (size % count == count -1) {
                    // remainder is (count - 1), so the last row gets the remaining items
                    int sI = 0;
                    // The full rows stop before the last count - 1 items. For size 7 and count 4,
                    // eI is 4, giving the row [0,4) and then a final row [4,7) of three. For size
                    // 5 and count 3, the rows are [0,3) and [3,5).
                    int eI = size - (count -1);

                    for (int i = count; i <= eI; i += count) {
                        maxList.add(new PreSearchListItem(new ArrayList<>(quickLinks.subList(sI, i))));
                        sI = i;
                    }

                    // This short final row always holds exactly count - 1 items.
                    maxList.add(new PreSearchListItem(new ArrayList<>(quickLinks.subList(sI,size))));
                    matched = true;
                }

                if (matched) {
                    break;
                }
            }

            // No rows are added when neither count fits. For 13 links, 13 % 4 and 13 % 3 are both
            // 1, so maxList stays empty.
            if (ListUtils.isNullOrEmpty(maxList))
                return;

            data = maxList;
        } else {
            data = Collections.singletonList(new PreSearchListItem(quickLinks));
        }
        items.addAll(data);
    }

    private void addSearchDropdown(List<PreSearchItem> searchDropdowns, List<ListItem> items) {
        if (items == null || ListUtils.isNullOrEmpty(searchDropdowns))
            return;
        // Each dropdown entry becomes its own row, in server order.
        for (PreSearchItem item : searchDropdowns) {
            items.add(new PreSearchSingleItem(item));
        }
    }

    private void addGenericTiles(List<PreSearchItem> tiles, List<ListItem> items) {
        if (items == null || ListUtils.isNullOrEmpty(tiles))
            return;

        for (int i = 0; i < tiles.size(); i++) {
            PreSearchItem item = tiles.get(i);
            // Requires model to be non-null, because every card reads the presenter's metadata.
            SuggestionCardItem sci = new SuggestionCardItem(item, model.getMetadata());
            // Every tile is marked visible and only the last one highlighted.
            // TrendingItemViewModel maps these flags to top and bottom separators, so every tile
            // has a top line and only the last has a bottom line.
            sci.setVisible(true);
            if (i == tiles.size() - 1)
                sci.setHighlighted(true);
            items.add(sci);
        }
    }

    @Override
    public void onTrendingTapped(SuggestionCardItem trending) {
        // Without a listener, the tap is neither logged nor forwarded.
        if (listener == null) {
            return;
        }

        // Two events are logged per tile tap: an action on the suggestion itself and the generic
        // button-tap event.
        SearchSuggestionTracker.trackJadAction(trending.getSuggestion(), "click");
        trackTap("generic_search_suggestion_tap", trending.getSuggestion().getTrackId());
        listener.onItemSelected(trending);
    }

    @Override
    public void onRestaurantTapped(RestaurantData restaurant) {
        if (listener == null || restaurant == null) {
            return;
        }

        // The numeric restaurant id is logged, as a string, in the item slot.
        trackTap("recent_restaurant_tap", String.valueOf(restaurant.getId()));
        listener.onEntitySelected(restaurant);
    }

    @Override
    public void onSuggestionTapped(SuggestionItem suggestion, int position) {
        if (listener == null || suggestion == null) {
            return;
        }

        trackTap("recently_searched_search_suggestion_tap", suggestion.getSuggestionId());
        // The tapped position is forwarded together with two empty strings.
        listener.onSuggestionTapped(suggestion, position, "", "");
    }

    private void trackTap(String buttonNameId, String itemId) {
        // Builds the logged event: the button name goes into the url field, "search_page" into the
        // body, the item id into the session id and "button_tap" into the user id. The payload is
        // then sent.
        JumboPayload.builder().setUrl(buttonNameId).setBody("search_page").setSessionId(itemId).setUserId("button_tap").send();
    }
}
