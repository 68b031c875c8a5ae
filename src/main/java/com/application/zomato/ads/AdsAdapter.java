/*
 * Feeds a list of AdTile items into AdViewHolder rows for the horizontal ad carousel and reports
 * impressions as rows are bound. Each bind sets the row margins, records an impression if the
 * position is new, then hands the tile and the adapter's fixed tracking values to the holder.
 * Restaurant-list adapters track only when impressions are enabled and keep the furthest position
 * in an instance field, so a new adapter starts over. Search adapters always track and keep the
 * furthest position per entityId in a static map shared by all adapters until clearImpressionCache
 * runs. Every new impression also sends a GET to each non-blank third-party impression URL of the
 * tile.
 */
package com.application.zomato.ads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.main.ads.AdItemClickListener;
import com.application.zomato.model.AdLocation;
import com.application.zomato.model.AdTile;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.StringUtils;
import com.zomato.restaurantkit.newRestaurant.model.TrackingUrls;
import com.zomato.ui.android.util.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AdsAdapter extends RecyclerView.Adapter {

    /**
     * Maps entityId to the highest search position already impressed; it is static, so it outlives
     * individual adapters and screens.
     */
    private static LinkedHashMap<Integer, Integer> impressionPositions = new LinkedHashMap<>();
    /**
     * High-water mark for restaurant-list impressions, kept per adapter. It starts at -1 and only
     * larger positions are tracked, so position 0 sends a restaurant-list impression once.
     */
    private int lastImpressionIndex = -1;

    /**
     * Empties the shared search map so every search position is impressed again on its next bind;
     * the lastImpressionIndex of existing adapters is not touched.
     */
    public static void clearImpressionCache(){
        if(impressionPositions != null){
            impressionPositions.clear();
        }
    }

    private Context context;

    /**
     * Held by reference; getItemCount and binding read its current size and contents.
     */
    private ArrayList<AdTile> items;

    private boolean isRestaurantList;

    private int entityId;

    private int entityType;

    /**
     * Passed as the last tracking argument for impressions only; click tracking in AdViewHolder
     * always passes true.
     */
    private boolean isFiltered;

    private AdItemClickListener clickListener;

    private AdLocation trackingParams;

    private String labelName;

    private String labelLocality;

    private String labelDescription;

    private boolean isImpressionEnabled;

    public AdsAdapter(Context context, ArrayList<AdTile> items, boolean isRestaurantList, AdItemClickListener clickListener, AdLocation trackingParams, boolean isImpressionEnabled, int entityId, int entityType, boolean isFiltered, String labelName, String labelLocality, String labelDescription){

        this.context = context;

        this.items = items;

        this.isRestaurantList = isRestaurantList;

        this.clickListener = clickListener;

        this.trackingParams = trackingParams;

        this.isImpressionEnabled = isImpressionEnabled;

        this.entityId = entityId;

        this.entityType = entityType;

        this.isFiltered = isFiltered;

        this.labelName = labelName;
        this.labelLocality = labelLocality;
        this.labelDescription = labelDescription;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view's width is then set to the screen width divided by 2.5; for example,
        // 1080 px gives 432 px, so about two and a half tiles fit across the screen.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ads_category_tile, parent, false);
        // Set the width of the view
        itemView.getLayoutParams().width = (int) (ViewUtils.getScreenWidth()/2.5f);
        return new AdViewHolder(context, itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AdViewHolder adHolder = (AdViewHolder)holder;

        // The first item gets this padding on both sides and every other item only on the right,
        // so each gap between tiles is one padding wide and the row starts with the same padding.
        int padding = (int)(context.getResources().getDimension(R.dimen.padding_medium));

        // If the first item needs margin on the left
        if(position  == 0){
            ((RecyclerView.LayoutParams)adHolder.adContainer.getLayoutParams())
                    .setMargins(padding, 0, padding , 0);
        }
        // No margin
        else{
            ((RecyclerView.LayoutParams)adHolder.adContainer.getLayoutParams())
                    .setMargins(0, 0, padding , 0);
        }

        AdTile item = items.get(position);

        // Impressions are recorded before binding. On a restaurant list with impression tracking
        // disabled nothing is sent, while search lists always go through the per-entity check.
        if(isRestaurantList){
            if(isImpressionEnabled){
                trackImpression(position, item);
            }
        }
        else{
            trackSearchImpression(position, item);
        }


        adHolder.bindAd(item, position, isRestaurantList, trackingParams, entityId, entityType, labelName,
                labelLocality, labelDescription);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: binding positions 0, 1 and 2 fires three impressions and sets the mark to 2;
     * scrolling back to 1 fires nothing, and position 3 fires next. A null item returns before the
     * mark changes.
     */
    private void trackImpression(int position, AdTile item){

        if(item == null){
            return;
        }

        // Only positions beyond the last impressed one are tracked
        if(lastImpressionIndex < position){
            lastImpressionIndex = position;
            // Firing the impression beacon
            JumboManager.trackStringMap(
                    "jadtracking",
                    item.buildTrackingParams(trackingParams, position+1,
                            "impression",
                            "restaurant",
                            this.entityId,
                            this.entityType,
                            this.isFiltered),
                    "", ""
            );

            // Beaconing the third party pixel urls
            fireImpressionUrls(item.getPixelTracking());

        }

    }

    /**
     * Each non-blank URL gets its own fire-and-forget request; the empty callbacks mean responses
     * and failures are ignored and never retried. A null tracking object sends nothing.
     */
    private void fireImpressionUrls(TrackingUrls pixelTracking) {
        if(pixelTracking != null){
            for(String url : pixelTracking.getImpressionUrls()){

                if(!StringUtils.isBlank(url)) {

                    RetrofitProvider
                            .createFallbackService(ThirdPartyTrackingCalls.class)
                            .impressionCall(url).enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {

                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {

                        }
                    });

                }

            }
        }
    }

    private void trackSearchImpression(int position, AdTile item){

        if(item == null){
            return;
        }

        // Recreated here if the static map is null, so the check below can read it without a
        // guard.
        if(impressionPositions == null){
            impressionPositions = new LinkedHashMap<>();
        }

        // An impression is sent only for a position beyond the last one impressed for this entity
        boolean sendImpression = !(impressionPositions.containsKey(entityId) && impressionPositions.get(entityId) >= position);

        // Example: if entity 7 already has 3 stored, positions 0 to 3 send nothing, even from a
        // newly created adapter, while position 4 sends and stores 4. An entity with no entry
        // always sends.
        if(sendImpression){

            impressionPositions.put(entityId, position);

            // Firing the impression beacon
            JumboManager.trackStringMap(
                    "jadtracking",
                    item.buildTrackingParams(trackingParams, position+1,
                            "impression",
                            "search",
                            this.entityId,
                            this.entityType,
                            this.isFiltered),
                    "", ""
            );

            // Beaconing the third party pixel urls
            fireImpressionUrls(item.getPixelTracking());
        }

    }

}
