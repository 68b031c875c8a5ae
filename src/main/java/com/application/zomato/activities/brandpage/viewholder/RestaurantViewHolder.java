/*
 * Fills one brand_restaurant_snippet row from a RestaurantItem. It shows the name, locality,
 * address, open status and hours from the timing UI, a status or distance line, a static map, the
 * bottom separator and an optional order button. Tapping the row opens TabbedRestaurantActivity
 * and then tells the listener. Tapping the map opens MapFragment2. Tapping the order button starts
 * OrderSDK ordering and logs an event. bind sets every click listener again, so a reused holder
 * acts on the restaurant it currently shows.
 */
package com.application.zomato.activities.brandpage.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.activities.brandpage.callback.click.RestaurantClickListener;
import com.application.zomato.activities.brandpage.model.restaurant.RestaurantItem;
import com.application.zomato.app.AppUtils;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.restaurant.MapFragment2;
import com.application.zomato.analytics.JumboEventTracker;
import com.library.zomato.ordering.common.OrderSDK;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Helpers.DebouncedClickListener;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class RestaurantViewHolder extends RecyclerView.ViewHolder {
    private NitroTextView nameText;
    private NitroTextView addressText;
    private NitroTextView addressSecondaryText;
    private NitroTextView openCloseText;
    private NitroTextView openingHoursText;
    private NitroTextView distanceText;
    private NitroIconFontTextView orderButton;
    private RoundedImageView mapImage;
    private View itemRoot;
    private LinearLayout mapContainer;
    /**
     * May be null; bind calls it only when it is set.
     */
    private RestaurantClickListener listener;
    private String source;
    private Context context;

    public RestaurantViewHolder(Context context, View itemView, RestaurantClickListener listener, String source) {
        super(itemView);
        this.itemRoot = itemView;
        addressText = (NitroTextView) itemView.findViewById(R.id.brand_address);
        nameText = (NitroTextView) itemView.findViewById(R.id.restaurant_name);
        addressSecondaryText = (NitroTextView) itemView.findViewById(R.id.brand_address_secondary);
        openCloseText = (NitroTextView) itemView.findViewById(R.id.open_close_string);
        openingHoursText = (NitroTextView) itemView.findViewById(R.id.opening_hours_string);
        mapContainer = (LinearLayout) itemView.findViewById(R.id.map_container);
        mapImage = (RoundedImageView) itemView.findViewById(R.id.address_map_image);
        distanceText = (NitroTextView) itemView.findViewById(R.id.friendly_distance);
        orderButton = (NitroIconFontTextView) itemView.findViewById(R.id.order_button);
        this.context = context;
        this.listener = listener;
        this.source = source;
    }

    /**
     * A single forward-arrow icon string, shown after the order label. It is built once for each
     * holder.
     */
    private String[] arrowIcons = {ResourceUtils.getString(R.string.iconfont_forward_arrow_round)};

    /**
     * All extras go in one Bundle under the intent's "Init" key. The restaurant is flagged as
     * coming from the brand page, not as an ad or a search result. HideOrderForRed follows the
     * red data's isRed().
     */
    private void launchRestaurantActivity(RestaurantData restaurantData, int position) {

        Bundle bundle = new Bundle();
        bundle.putInt("res_id", restaurantData.getId());
        bundle.putSerializable("Restaurant", restaurantData);
        bundle.putBoolean("is_ad", false);
        bundle.putBoolean("from_search", false);
        bundle.putBoolean("from_brand_page", true);
        // HideOrderForRed is false when the restaurant has no red data.
        bundle.putBoolean("HideOrderForRed", restaurantData.getRedData() != null && restaurantData.getRedData().isRed());
        bundle.putString("trigger_identifier", "brand_page");
        bundle.putString("event_type", "button_tap");

        Intent intent = new Intent(context, TabbedRestaurantActivity.class);
        intent.putExtra("Init", bundle);
        context.startActivity(intent);
    }

    @NonNull
    public void bind(int position, RestaurantItem restaurantItem) {
        final RestaurantData restaurantData = restaurantItem.getRestaurant();

        itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started first, and then the listener is told with the same data
                // and row position.
                launchRestaurantActivity(restaurantData, position);
                if (listener != null)
                    listener.onRestaurantClicked(restaurantData, position);
            }
        });

        nameText.setText(restaurantData.getName());
        addressText.setText(restaurantData.getLocalityVerbose());
        addressSecondaryText.setText(restaurantData.getAddress());
        // getTimingUi must be non-null, since the status color, status text and opening hours all
        // come from it.
        openCloseText.setTextColor(UiUtils.parseColorSafe(restaurantData.getTimingUi().getStatusColor()));
        openCloseText.setText(restaurantData.getTimingUi().getStatusText());
        String openingHours = restaurantData.getTimingUi().getOpeningHours();
        if (!TextUtils.isEmpty(openingHours)) {
            openingHoursText.setText(openingHours);
            openingHoursText.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.timing_separator).setVisibility(View.VISIBLE);
        } else {
            openingHoursText.setVisibility(View.GONE);
            itemView.findViewById(R.id.timing_separator).setVisibility(View.GONE);
        }
        // The line is set to INVISIBLE, which keeps its space, only when distance is not wanted
        // and the status is empty. Otherwise the status is shown, even if it is empty.
        if (!restaurantItem.getShouldShowDistance() && TextUtils.isEmpty(restaurantData.getStatus())) {
            distanceText.setVisibility(View.INVISIBLE);
        } else {
            distanceText.setText(restaurantData.getStatus());
            distanceText.setVisibility(View.VISIBLE);
        }

        // With no location or map URL, both the map and the distance line become INVISIBLE. This
        // overrides the choice made just above and keeps the row's layout space.
        if (restaurantData.getLocation() == null || TextUtils.isEmpty(restaurantData.getLocation().getMapUrl())) {
            mapContainer.setVisibility(View.INVISIBLE);
            distanceText.setVisibility(View.INVISIBLE);
        } else {
            // Asks for a square map image, using order_item_rest_image_height for both its width
            // and its height.
            int mapImageSize = ResourceUtils.getDimensionSize(R.dimen.order_item_rest_image_height);
            String mapUrlWithSize = UiUtils.appendImageSize(restaurantData.getLocation().getMapUrl(), mapImageSize, mapImageSize);
            ImageLoader.load(mapImage, null, mapUrlWithSize);
            mapContainer.setVisibility(View.VISIBLE);

            mapContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchRestaurantDetails(restaurantData);
                }
            });
        }

        if (restaurantItem.isShowBottomSeparator())
            itemView.findViewById(R.id.bottom_separator).setVisibility(View.VISIBLE);
        else
            itemView.findViewById(R.id.bottom_separator).setVisibility(View.GONE);

        // Text color type 2 marks a restaurant that is delivering now, and 1 one that is not. The
        // label comes from getOrderLabel and is followed by the arrow icon.
        if (isOnlineOrderable(restaurantItem.getRestaurant())) {
            boolean deliveringNow = restaurantItem.getRestaurant().isDeliveringNow();
            orderButton.setTextColorType(deliveringNow ? 2 : 1);
            orderButton.setText(getOrderLabel(deliveringNow), arrowIcons, null, null);
            orderButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Reads the restaurant from the item when tapped. It starts ordering first and
                    // then logs the order tap with the restaurant id.
                    startOnlineOrdering(restaurantItem.getRestaurant());
                    JumboEventTracker.logBrandPageOrderNowClicked(restaurantItem.getRestaurant().getId());
                }
            });
            orderButton.setVisibility(View.VISIBLE);
        } else
            orderButton.setVisibility(View.GONE);
    }

    private void startOnlineOrdering(RestaurantData data) {
        // Sends the source tag "SearchResultSnippet" and the restaurant, vendor and subzone ids.
        // The pre-address flag and the "Consumer_Brands" tag are passed straight to OrderSDK.
        Bundle bundle = new Bundle();
        bundle.putString("Source", "SearchResultSnippet");
        bundle.putInt("res_id", data.getId());
        bundle.putInt("vendor_id", data.getVendorId());
        bundle.putInt("subzone_id", data.getSubzoneId());
        OrderSDK.startOnlineOrdering(data.getId(), data.getIsPreAddress(), context, bundle, null, "Consumer_Brands");
    }

    private boolean isOnlineOrderable(RestaurantData restaurantData) {
        // All four conditions must hold: the data is present, the order button is not forced
        // hidden, the restaurant has online delivery, and ordering is available in the app. Null
        // data gives false.
        return (restaurantData != null &&
                !restaurantData.isForceHideOrder() &&
                restaurantData.isHasOnlineDelivery() &&
                AppUtils.isOnlineOrderingAvailable());
    }

    private String getOrderLabel(boolean isDeliveringNow) {
        // When delivering now, the label is order_now_value followed by " $". Otherwise it is
        // closed_for_ordering.
        if (isDeliveringNow)
            return ResourceUtils.getString(R.string.order_now_value) + " $";
        else
            return ResourceUtils.getString(R.string.closed_for_ordering);
    }

    private void launchRestaurantDetails(RestaurantData restaurantData) {
        // Builds a MapFragment2 from the holder's context and the restaurant, then launches it.
        // Null data takes the same path.
        if (restaurantData != null) {
            MapFragment2 mapFragmnet = new MapFragment2(context, restaurantData);
            mapFragmnet.launch();
        } else {
            MapFragment2 mapFragmnet = new MapFragment2(context, restaurantData);
            mapFragmnet.launch();
        }
    }

}
