/*
 * Holds one place prediction row with its two display texts and the place id that a row click
 * passes on for a detail fetch.
 */
package com.application.zomato.activities.searchplace.autocomplete;

public class PredictedLocation implements SearchItem {
    private String primaryText;
    private String secondaryText;
    /**
     * Read by the prediction row's click listener and sent to onPredictionClicked.
     */
    private String placeId;

    public PredictedLocation(String primaryText, String secondaryText, String placeId) {
        setPrimaryText(primaryText);
        setSecondaryText(secondaryText);
        setPlaceId(placeId);
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    // view type of a location prediction row
    @Override
    public int getType() {
        return 101;
    }
}
