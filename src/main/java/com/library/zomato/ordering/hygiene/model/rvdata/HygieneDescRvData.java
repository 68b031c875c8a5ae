/*
 * Holds the two parts of the description row as the list builder sets them, and either part may be
 * null. getType returns 4 so that HygieneRvAdapter gives the row the description holder.
 */
package com.library.zomato.ordering.hygiene.model.rvdata;

import com.library.zomato.ordering.hygiene.data.HygieneDescription;
import com.library.zomato.ordering.hygiene.data.RatingIndex;

import java.util.List;

/**
 * The description card: what the rating means, and the rating scale when the server sends one.
 */
public class HygieneDescRvData implements HygieneRvData {

    private HygieneDescription hygieneDescription;
    private List<RatingIndex> ratingIndexList;

    public HygieneDescription getHygieneDescription() {
        return hygieneDescription;
    }

    public void setHygieneDescription(HygieneDescription hygieneDescription) {
        this.hygieneDescription = hygieneDescription;
    }

    public List<RatingIndex> getRatingIndexList() {
        return ratingIndexList;
    }

    public void setRatingIndexList(List<RatingIndex> ratingIndexList) {
        this.ratingIndexList = ratingIndexList;
    }

    @Override
    public int getType() {
        // Must differ from the other hygiene row types (3 for the rating row, 5 for a category) so
        // the adapter can tell rows apart.
        return 4;
    }
}
