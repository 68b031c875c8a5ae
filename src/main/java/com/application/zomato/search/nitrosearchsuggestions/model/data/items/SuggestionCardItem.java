/*
 * Presents a pre-search suggestion as a card row of view type 1. At construction it copies the
 * icon, keyword and subtext into display fields and sets fixed margins and spacing. It also takes
 * part in impression tracking. shouldTrack is true only for a boosted ad that has not been tracked
 * yet. trackImpression reports an "impression" action through SearchSuggestionTracker and then
 * sets the flag, so later shouldTrack calls return false.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.model.SearchSuggestionTracker;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.PreSearchItem;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionPayload;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.view.ImpressionTrackable;

public class SuggestionCardItem implements SuggestionViewType, ImpressionTrackable {
    private PreSearchItem suggestion;

    private String title;

    private String subtitle;

    private String imageUrl;

    private int topMargin;

    private int bottomMargin;

    private int itemSpacing;

    /**
     * visible and highlighted are not touched by the constructor, so both start as false.
     */
    private boolean visible;

    private boolean highlighted;

    private boolean impressionTracked;

    private SuggestionPayload payload;

    /**
     * The suggestion must be non-null, because populateFields reads it immediately. The payload is
     * only stored.
     */
    public SuggestionCardItem(PreSearchItem suggestion, SuggestionPayload payload) {
        this.suggestion = suggestion;
        this.payload = payload;
        populateFields();
    }

    private void populateFields() {
        setImageUrl(suggestion.getIcon());
        setTitle(suggestion.getKeyword());
        setTopMargin(0);
        // Bottom margin 4 and item spacing 9 are raw ints. Top margin starts at 0.
        setBottomMargin(4);
        setSubtitle(suggestion.getSubtext());
        setItemSpacing(9);
    }

    public String getDisplayName() {
        return suggestion.getDeeplink();
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    @Override
    public int getType() {
        return 1;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public PreSearchItem getSuggestion() {
        return suggestion;
    }

    @Override
    public boolean shouldTrack() {
        return (suggestion != null && suggestion.isBoostedAd() && !impressionTracked);
    }

    @Override
    public void trackImpression(int position) {
        // The flag is set even when no event went out, for example when getAdsTrackingData
        // returned null. That impression is then not tried again.
        SearchSuggestionTracker.trackJadAction(suggestion, "impression");
        setImpressionTracked(true);
    }

    /**
     * Start and end padding use the same side-padding dimension, so the card is inset equally on
     * both sides.
     */
    public int getStartPadding() {
        return ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
    }

    public int getEndPadding() {
        return ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
    }
}
