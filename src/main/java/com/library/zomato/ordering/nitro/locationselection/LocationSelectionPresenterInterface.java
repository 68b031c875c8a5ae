package com.library.zomato.ordering.nitro.locationselection;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.zdatakit.restaurantModals.Location3;

/**
 * Contract between the location selection view and its presenter. The view reports user actions,
 * permission results and identified locations here, and the presenter decides what the view shows.
 */
public interface LocationSelectionPresenterInterface extends Presenter {
    /**
     * To be called when Edit text is changed for search
     *
     * @param query query string
     */
    void onTextChangedInSearchEditText(String query);

    /**
     * Check if Address book needs to shown or not
     *
     * @return present or not
     */
    boolean showAddressBook();

    /**
     * Check if search bar needs to be shown or not
     *
     * @return boolean if present or not
     */
    boolean showSearch();

    /**
     * Open a User Address
     *
     * @param userAddress UserAddress to open/select
     */
    void onUserAddressClicked(UserAddress userAddress);

    /**
     * On add address option clicked
     */
    Bundle addAddressClicked();

    /**
     * Called when user clicks on Location via Current Location Option
     */
    void onUserCurrentLocationClicked();

    /**
     * Called when a Current Location is Identified from View
     *
     * @param zGeo identified location geo
     */
    void onLocationIdentified(ZGeo zGeo);

    /**
     * Called when User clicks on Location option in Suggestions
     *
     * @param location location
     */
    void locationSuggestionClicked(Location3 location);

    /**
     * Called when User clicks on a place option in Suggestions
     *
     * @param place selected place suggestion
     */
    void placeSuggestionClicked(Location3 place);

    /**
     * Records the text currently in the search field. Suggestion callbacks are given this value
     * for matching rather than the query they were started with, so it has to follow every edit of
     * the field.
     */
    void setCurrentSearchQuery(String query);

    /**
     * Address selected from dialog
     *
     * @param address UserAddress
     */
    void onAddressDialogClicked(UserAddress address);

    /**
     * Override this method for handling permission results
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}
