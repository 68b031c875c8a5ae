/*
 * Handles a tap on an ad tile. It first fires the tile's third-party click pixels in the
 * background, then picks a screen from the tile's entity type and search parameter. A restaurant
 * entity opens the tabbed restaurant screen with its extras nested in a Bundle, a collection opens
 * the collection details screen, external_link opens the URL with ACTION_VIEW, and any other
 * search parameter opens the restaurant search list with a query built from the tile. The
 * collection and search branches also log an opened-ad screen event, and a non-blank surge pixel
 * is passed on under SURGE_ADS_SOURCE. Two small helpers size ad items to about a third of the
 * screen and build a tracking query fragment.
 */
package com.application.zomato.main.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.ads.ThirdPartyTrackingCalls;
import com.application.zomato.app.AppUtils;
import com.application.zomato.collections.nitro.NitroCollectionDetails;
import com.application.zomato.model.AdTile;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.search.SearchRestaurantListActivity;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.util.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdClickHandler {

    public static void openAdDestination(AdTile data, Context context, boolean fromSearch,
                                         String triggerPage, String triggerIdentifier,
                                         int position, String ibParams, String surgePixel) {

        data.getUrlPath();

        // Pixels fire before navigation and whichever branch runs, including an external link with
        // no URL.
        fireThirdPartyClicks(data);

        AppUtils.logInfo("Ads Entity type", " " + data.getEntityType());

        if (data.getEntityType().equals("restaurant")) {
            Bundle b = new Bundle();
            // A non-numeric entity ID is logged and leaves res_id out of the bundle, but the
            // screen still opens.
            try {
                b.putInt("res_id", Integer.parseInt(data.getEntityId()));
            } catch (Exception exception) {
                CrashlyticsLogger.logException(exception);
            }

            b.putBoolean("fromSearchResults", fromSearch);
            b.putBoolean("is_ad", true);
            b.putInt("banner_id", data.getBannerId());
            b.putInt("slot_id", data.getSlotId());
            b.putBoolean("from_search", true);
            if (!StringUtils.isBlank(surgePixel))
                b.putString("SURGE_ADS_SOURCE", surgePixel);

            Intent i = new Intent(context, TabbedRestaurantActivity.class);
            b.putString("trigger_identifier", triggerIdentifier);
            b.putString("event_type", "button_tap");
            b.putString("trigger_page", triggerPage);
            // Restaurant extras are wrapped in one Bundle under the key Init rather than set on
            // the intent directly; this branch logs no opened-ad event.
            i.putExtra("Init", b);
            context.startActivity(i);
        } else {

            if (data.getSearchParam().equals("collection")) {
                // A null or empty collection ID skips both the navigation and the event.
                if (data.getEntityId() != null && data.getEntityId().length() > 0) {
                    Intent intent = new Intent(context, NitroCollectionDetails.class);
                    intent.putExtra("id", Integer.parseInt(data.getEntityId()));

                    if (!StringUtils.isBlank(surgePixel))
                        intent.putExtra("SURGE_ADS_SOURCE", surgePixel);

                    context.startActivity(intent);
                    logOpenedAdEvent("opened_collection", triggerPage, triggerIdentifier, position);
                }
            } else {
                if (data.getSearchParam().equals("external_link")) {
                    // An external link without a URL does nothing further, and this branch logs no
                    // event either way.
                    if (data.getUrlPath() != null
                            && !data.getUrlPath().isEmpty()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(data.getUrlPath()));
                        context.startActivity(i);
                    }
                } else {
                    Intent i = new Intent(context, SearchRestaurantListActivity.class);
                    Bundle params = new Bundle();
                    String defaultTitle = context.getResources().getString(R.string.search_header);

                    // Uses the tile heading as the title when present, otherwise the search_header
                    // string resource.
                    params.putString("search_title", !StringUtils.isBlank(data.getHeadingText()) ? data.getHeadingText() : defaultTitle);
                    params.putString("trigger_identifier", triggerIdentifier);
                    params.putString("trigger_page", triggerPage);
                    if (!StringUtils.isBlank(surgePixel))
                        params.putString("SURGE_ADS_SOURCE", surgePixel);
                    // For search param p, entity 7, banner 12 and slot 3, this builds
                    // p=7&banner_id=12&slot_id=3.
                    params.putString("EXTRA_SEARCH_PARAMS", data.getSearchParam()
                            + "=" + data.getEntityId()
                            + "&banner_id=" + data.getBannerId()
                            + "&slot_id=" + data.getSlotId());

                    i.putExtras(params);
                    context.startActivity(i);
                    logOpenedAdEvent("opened_chain_page", triggerPage, triggerIdentifier, position);
                }
            }
        }
    }

    private static void fireThirdPartyClicks(AdTile data) {
        if (data.getPixelTracking() != null) {
            // Each non-blank click URL gets its own async request; responses and failures are
            // ignored, so a failing pixel never holds up opening the ad.
            for (String tracker : data.getPixelTracking().getClickUrls()) {
                if (!StringUtils.isBlank(tracker))
                    RetrofitProvider.createFallbackService(ThirdPartyTrackingCalls.class)
                            .clickCall(tracker)
                            .enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, Throwable t) {
                                    //do nothing click failed
                                }

                                @Override
                                public void onResponse(Call call, Response response) {
                                    //do nothing click fired
                                }
                            });
            }

        }
    }

    private static void logOpenedAdEvent(String type, String triggerPage, String widgetTriggerKey, int position) {
        // Position is 0-based here and sent 1-based. The numbers are added before the string is
        // joined, so position 2 is sent as "3", not "21".
        JumboManager.trackScreenEvent(type, triggerPage, widgetTriggerKey, position + 1 + "", "button_tap");
    }

    public static int getAdItemWidth(Context context) {
        int mContentWidth = ViewUtils.getScreenWidth();

        // Integer division throughout: with a 1080 px screen, padding_side 16 and padding_regular
        // 12, the width is 360 - 10 - 8 = 342.
        return ((mContentWidth / 3)
                - ((context.getResources().getDimensionPixelOffset(R.dimen.padding_side) * 2) / 3)
                - ((context.getResources().getDimensionPixelOffset(R.dimen.padding_regular) * 2) / 3));
    }

    public static String getTrackingSourceParam(String pixel) {
        // Returns a fragment ready to append to an existing query, so pixel x gives
        // &ads_tracking_source=x; a blank pixel gives an empty string.
        return !StringUtils.isBlank(pixel) ? "&ads_tracking_source=" + pixel : "";
    }
}
