/*
 * Holds the state for one row of a restaurant listing in the table-finding flow: a search result,
 * its place in the list, a click listener and table-finder data. It also keeps flags for
 * clickable, selected, visible and enabled, plus a list of restaurant key-values. Values are only
 * stored and returned; nothing here reacts to a change or checks an argument, so callers keep the
 * fields consistent with each other.
 */
package com.application.zomato.listing.data;

import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel;
import com.application.zomato.search.v2.model.RestaurantDetails;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.ArrayList;

public class TableFinderItem implements ListItem {

    private RestaurantDetails searchResult;
    private int position;
    private RestaurantSnippetViewModel.RestaurantActionListener listener;
    /**
     * Starts true, so an item is clickable unless told otherwise; the full constructor overwrites
     * it, while the no-argument one keeps it.
     */
    private boolean clickable = true;

    private TableFinderData tableFinderData;
    private boolean selected;
    private String title;
    private ArrayList<KeyValue> restaurants;
    private boolean visible;

    /**
     * Neither constructor takes an enabled argument, so every new item is enabled until
     * setEnabled(false) is called.
     */
    private boolean enabled = true;

    /**
     * Leaves the search result, listener, table data, title and restaurants null and the position
     * at 0; callers fill them through the setters.
     */
    public TableFinderItem() {
        visible = true;
        selected = false;
        enabled = true;
    }

    /**
     * Fills every field except enabled and restaurants, so restaurants stays null after this
     * constructor.
     */
    public TableFinderItem(RestaurantDetails searchResult, int position,
                           RestaurantSnippetViewModel.RestaurantActionListener callback,
                           boolean clickable,
                           TableFinderData tableFinderData,
                           boolean isSelected, boolean isVisible) {

        setSearchResult(searchResult);
        setListener(callback);
        setPosition(position);
        setClickable(clickable);
        setTableFinderData(tableFinderData);
        setSelected(isSelected);
        // The title comes from the result's entity type; a null result gives an empty title
        // instead of a null-pointer failure.
        setTitle(searchResult != null ? searchResult.getEntityType() : "");
        setVisible(isVisible);

    }

    public RestaurantDetails getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(RestaurantDetails searchResult) {
        this.searchResult = searchResult;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RestaurantSnippetViewModel.RestaurantActionListener getListener() {
        return listener;
    }

    public void setListener(RestaurantSnippetViewModel.RestaurantActionListener listener) {
        this.listener = listener;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public TableFinderData getTableFinderData() {
        return tableFinderData;
    }

    public void setTableFinderData(TableFinderData tableFinderData) {
        this.tableFinderData = tableFinderData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ArrayList<KeyValue> getRestaurants() {
        return restaurants;
    }

    public void setRestaurants(ArrayList<KeyValue> restaurants) {
        this.restaurants = restaurants;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns the same fixed value for every instance, so all items of this class report one
     * shared type to whatever reads getType.
     */
    @Override
    public int getType() {
        return 154;
    }
}
