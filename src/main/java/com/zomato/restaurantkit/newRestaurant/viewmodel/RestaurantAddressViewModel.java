/*
 * Adapts an AddressData to AddressInfoProvider for an address card with a map, two location lines
 * and directions. setRestaurant, or setItem, copies the name, phone, map URL and the show-map and
 * directions flags into fields, then calls notifyChange. Title, subtitle, footer, location lines
 * and open state are read from the stored item on each call. Click handlers route to
 * RestaurantPageListener methods, and the two line clicks pass the deeplink of the matching
 * ChainText.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.restaurantkit.newRestaurant.items.AddressData;
import com.zomato.restaurantkit.newRestaurant.model.ChainText;
import com.zomato.ui.android.identifier.AddressInfoProvider;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class RestaurantAddressViewModel extends com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
        implements AddressInfoProvider{

    RestaurantPageListener listener;

    /**
     * Fixed once at class initialization as 55% of the screen width. Example: a 1080 px wide
     * screen gives 594. A later change in screen width does not update it.
     */
    private static final int mapImageHeight = (int) (ViewUtils.getScreenWidth()*0.55);

    @Override
    public void setItem(Object data) {
        setRestaurant((AddressData) data);
    }

    public RestaurantAddressViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    private String name;
    private String phone;

    private String mapImageUrl;
    private AddressData restaurant;
    /**
     * These defaults hold until the first setRestaurant call: map shown, directions hidden.
     */
    private boolean showMap = true;
    private boolean showDirections = false;

    public void setRestaurant(AddressData restaurant) {
        this.restaurant = restaurant;
        // restaurant must not be null, since every field is read from it without a check. The name
        // comes from getAddress, and the phone from getAddressDistance.
        this.name = restaurant.getAddress();

        phone = restaurant.getAddressDistance();

        this.showDirections = restaurant.isSelected();

        this.showMap = restaurant.isShowMap();
        this.mapImageUrl = restaurant.getLandmark();
        notifyChange();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getMapImageUrl() {
        if(TextUtils.isEmpty(mapImageUrl)) {
            return "";
        }
        // Passes the class-wide map height and the address map height dimension to
        // appendImageSize. An empty URL returns "" without sizing, so hasMap is false.
        return UiUtils.appendImageSize(mapImageUrl, mapImageHeight, ResourceUtils.getDimensionSize(R.dimen.restaurant_address_map_image_height));
    }

    @Override
    public boolean hasPhone() {
        return !TextUtils.isEmpty(getPhone());
    }

    @Override
    public boolean hasMap() {
        // Needs both the item's show-map flag and a non-empty map URL.
        return showMap && !TextUtils.isEmpty(getMapImageUrl());
    }

    @Override
    public void onMapClick() {
        if(listener!=null){
            listener.onBack();
        }else{
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

    @Override
    public void onDirectionsClick() {
        if(listener!=null){
            listener.onRetry();
        }else{
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

    @Override
    public boolean isDirectionsShown() {
        return showDirections;
    }

    @Override
    public boolean isRestaurantLoaded() {
        return restaurant!=null && restaurant.isVerified();
    }

    @Override
    public void onCallClick() {
        // Unlike the map and directions clicks, a missing listener here is ignored without
        // logging.
        if(listener!=null){
            listener.onClear();
        }
    }

    @Override
    public void onBookmarkClick() {
        if(listener!=null){
            listener.onRefresh();
        }
    }

    @Override
    public void onMapTap() {
        // Map tap and map click share one path, including the log when no listener is set.
        onMapClick();
    }

    @Override
    public String getFirstLine() {
        // Empty text when the item or its primary ChainText is null; hasFirstLine relies on that.
        return restaurant!=null ? getLineText(restaurant.getPrimaryLocation()) : "";
    }

    @Override
    public String getSecondLine() {
        return restaurant!=null ? getLineText(restaurant.getSecondaryLocation()) : "";
    }

    @Override
    public boolean hasFirstLine() {
        return !TextUtils.isEmpty(getFirstLine());
    }

    @Override
    public boolean hasSecondLine() {
        return !TextUtils.isEmpty(getSecondLine());
    }

    @Override
    public boolean isOpen() {
        // True only for a present item that is not editable.
        return restaurant!=null && !restaurant.isEditable();
    }

    @Override
    public String getTitle() {
        return restaurant!=null ? restaurant.getPincode(): "";
    }

    @Override
    public String getSubtitle() {
        return restaurant!=null ? restaurant.getLocality() : "";
    }

    @Override
    public String getFooter() {
        return restaurant!=null ? restaurant.getCity() : "";
    }

    @Override
    public void onFirstLineClick() {
        if(restaurant!=null && listener!=null){
            // Sends the line's deeplink, or "" when the ChainText is null.
            listener.onCategorySelected(getLineSubtext(restaurant.getPrimaryLocation()));
        }
    }

    @Override
    public void onSecondLineClick(){
        if(restaurant!=null && listener!=null){
            listener.onCategorySelected(getLineSubtext(restaurant.getSecondaryLocation()));
        }
    }

    @Override
    public int getVerticalPadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_20);
    }

    private String getLineText(ChainText chainText){
        return chainText!=null ? chainText.getText() : "";
    }

    private String getLineSubtext(ChainText chainText){
        return chainText!=null ? chainText.getDeeplink() : "";
    }

    /**
     * Has no effect; the vertical padding comes from getVerticalPadding.
     */
    @Override
    public void setPadding(int top, int bottom, int left, int right) {

    }

    @Override
    public int getViewType() {
        // Every instance reports view type 2.
        return 2;
    }
}
