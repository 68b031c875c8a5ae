/*
 * Shows sponsored ad tiles in a RecyclerView and logs impressions and clicks for them through
 * JumboManager under the "jadtracking" key. onCreateViewHolder inflates each card and records the
 * screen width, which bindAd later uses to size the image, so binding relies on a holder having
 * been created first. Each bind fills the card, wires its click handler and passes the position to
 * trackImpression. trackImpression checks a static map shared by all instances, so positions at or
 * below the furthest one already logged for the same offset are not logged again until
 * clearShownPositions empties the map.
 */
package com.application.zomato.search2;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.main.ads.AdClickHandler;
import com.application.zomato.model.AdLocation;
import com.application.zomato.model.AdTile;
import com.application.zomato.model.CountryConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.TextViews.ZTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SponsoredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed directly by adapter position. getItemCount reports 0 while it is null.
     */
    ArrayList<AdTile> ads;
    private CountryConfig clickListener;
    private int screenWidth;
    Context context;
    private String headingText;
    private String searchId;
    private String descriptionText;
    /**
     * searchParams, offset and page go into every impression and click payload. offset also keys
     * the impression map.
     */
    AdLocation searchParams;
    int offset;
    int page;

    /**
     * Static, so every adapter shares it and it outlives any one adapter. It maps an offset to the
     * highest position already logged for that offset.
     */
    private static LinkedHashMap<Integer, Integer> shownPositions = new LinkedHashMap<>();

    /**
     * The invisible text views get the adapter-wide heading and description, while the visible
     * ones get each ad's own text.
     */
    public class SponsoredViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView image;
        ZTextView heading;
        ZTextView description;
        CardView cardView;
        ZTextView headingInvisible;
        ZTextView descriptionInvisible;

        public SponsoredViewHolder(View itemView) {
            super(itemView);
            image = (RoundedImageView) itemView.findViewById(R.id.image_container);
            heading = (ZTextView) itemView.findViewById(R.id.heading_text);
            description = (ZTextView) itemView.findViewById(R.id.description_text);
            cardView = (CardView) itemView.findViewById(R.id.sponsored_cardview);
            headingInvisible = (ZTextView) itemView.findViewById(R.id.heading_text_invisible);
            descriptionInvisible = (ZTextView) itemView.findViewById(R.id.description_text_invisible);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context field rather than the parent's, so that field must be set
        // before the first holder is created.
        View view = LayoutInflater.from(context).inflate(R.layout.ad_view, parent, false);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The card is 70% of the screen width. For example, 1080 px gives a 756 px card that fills
        // the parent's height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int)(screenWidth * 0.7f), RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_small);
        layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_small);
        view.findViewById(R.id.sponsored_cardview).setLayoutParams(layoutParams);
        return new SponsoredViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AdTile ad = ads.get(position);
        // A null tile still counts in getItemCount but gets no binding and no impression.
        if (ad == null) {
            return;
        }
        bindAd(ad, (SponsoredViewHolder) viewHolder, position, headingText, descriptionText);
        trackImpression(position);
    }

    /**
     * Empties the record for every offset in all instances, so later binds log impressions again
     * from position 0.
     */
    public static void clearShownPositions() {
        if (shownPositions != null) {
            shownPositions.clear();
        }
    }

    // logs an impression only for positions beyond the furthest one already tracked for this offset
    private void trackImpression(int pos) {
        if (shownPositions == null) {
            shownPositions = new LinkedHashMap<>();
        }
        // For example, with offset 0, binding positions 0, 1 and 2 logs each one and leaves 2
        // stored. Scrolling back to 1 finds 2 >= 1 and skips it, and binding 3 logs it and stores
        // 3. Each offset has its own entry.
        boolean canTrack = !(shownPositions.containsKey(offset) && shownPositions.get(offset) >= pos);
        if (canTrack) {
            shownPositions.put(offset, pos);
            AdTile ad = ads.get(pos);
            // Position and offset are sent one-based, as pos + 1 and offset + 1.
            JumboManager.trackStringMap("jadtracking", ad.buildTrackingParams(searchParams, pos + 1, "impression", "search", offset + 1, page, false), "", "");
        }
    }

    private void bindAd(final AdTile ad, SponsoredViewHolder viewHolder, final int position, String heading, String description) {
        // Text is set only when the ad has non-blank text; otherwise the view keeps the text it
        // already had.
        if (!StringUtils.isBlank(ad.getHeadingText())) {
            viewHolder.heading.setText(ad.getHeadingText());
        }
        if (!StringUtils.isBlank(ad.getDescriptionText())) {
            viewHolder.description.setText(ad.getDescriptionText());
        }

        viewHolder.headingInvisible.setText(heading);
        viewHolder.descriptionInvisible.setText(description);

        // The math is done in ints before widening to double. For example, 1080 * 57 = 61560, and
        // 61560 / 240 gives 256, not 256.5. padding_regular is then added in pixels.
        double height = (screenWidth * 57) / 240;
        viewHolder.image.getLayoutParams().height = ((int)height) + (int)context.getResources().getDimension(R.dimen.padding_regular);
        viewHolder.image.setOval(false);
        int cr = context.getResources().getDimensionPixelSize(R.dimen.corner_radius_medium);
        // Only the two top corners are rounded; the bottom two stay square.
        viewHolder.image.setCornerRadius(cr, cr, 0, 0);
        viewHolder.image.setTag("");
        viewHolder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(viewHolder.image, null, ad.getImagePath());
        // The listener captures the position and ad from this bind, and a rebind replaces it.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAdClick(position, ad);
            }
        });
    }

    /**
     * Opens the ad destination first, then logs a click with the same parameters as an impression
     * except for the event name.
     */
    private void handleAdClick(int position, AdTile adAtPosition){
        if(clickListener != null){
            clickListener.getId();
        }

        AdClickHandler.openAdDestination(adAtPosition, context,
                true,
                "search_page",
                "sponsored", position,
                searchId,
                "ads_source_search");

        JumboManager.trackStringMap("jadtracking",
                adAtPosition.buildTrackingParams(searchParams, position + 1, "click", "search", offset + 1, page, false), "", "");
    }

    @Override
    public int getItemCount() {
        if (ads == null) {
            return 0;
        }
        return ads.size();
    }
}
