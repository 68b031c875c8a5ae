package com.zomato.ui.android.identifier;

/**
 * What an address card (AddressBinding, layout item_new_res_address) shows and does: the address,
 * two location lines, the map, phone, directions and bookmark actions.
 */
public interface AddressInfoProvider {

    String getName();

    String getPhone();

    String getMapImageUrl();

    boolean hasPhone();

    boolean hasMap();

    void onMapClick();

    void onDirectionsClick();

    boolean isDirectionsShown();

    boolean isRestaurantLoaded();

    void onCallClick();

    void onBookmarkClick();

    void onMapTap();

    String getFirstLine();

    String getSecondLine();

    boolean hasFirstLine();

    boolean hasSecondLine();

    boolean isOpen();

    String getTitle();

    String getSubtitle();

    String getFooter();

    void onFirstLineClick();

    void onSecondLineClick();

    int getVerticalPadding();

    void setPadding(int top, int bottom, int left, int right);

    int getViewType();
}
