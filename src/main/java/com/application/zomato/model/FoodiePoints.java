/*
 * Gson model of a user's foodie points: totals, the current level and its colour, view counts,
 * expertise lists and a points table. The table arrives as wrapped rows, which getPointsList
 * unwraps into PointsRow objects. FoodiePointsResponseWrapper matches the outer response object of
 * the JSON.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.ReviewData;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodiePoints implements Serializable {
    @Expose(serialize = true)
    @SerializedName("total_points")
    int totalPoints;

    @Expose(serialize = true)
    @SerializedName("next_level_difference")
    int nextLevelDifference;

    @Expose(serialize = true)
    @SerializedName("current_level_num")
    int currentLevelNum;

    @Expose(serialize = true)
    @SerializedName("foodie_color")
    String foodieColor;

    /**
     * View totals are long, unlike the int point and level fields.
     */
    @Expose(serialize = true)
    @SerializedName("aggregate_views_reviews")
    long aggregateViewsReviews;

    @Expose(serialize = true)
    @SerializedName("aggregate_views_photos")
    long aggregateViewsPhotos;

    @Expose(serialize = true)
    @SerializedName("current_level_text")
    String currentLevelText;

    /**
     * Has no initializer, so it stays null when the JSON omits points_table. getPointsList relies
     * on that to return null.
     */
    @Expose(serialize = true)
    @SerializedName("points_table")
    ArrayList<PointsRow.PointsRowWrapper> pointsTable;

    /**
     * Defaults to 13 levels when the server sends no total_foodie_levels.
     */
    @Expose(serialize = true)
    @SerializedName("total_foodie_levels")
    int totalFoodieLevels = 13;

    @Expose(serialize = true)
    @SerializedName("expertise_text")
    String expertiseText = "";

    @Expose(serialize = true)
    @SerializedName("expertise")
    ArrayList<ReviewData> expertise = new ArrayList<>();

    @Expose(serialize = true)
    @SerializedName("possible_expertise")
    ArrayList<ReviewData> possibleExpertise = new ArrayList<>();


    public String getExpertiseText() {
        return expertiseText;
    }

    public ArrayList<ReviewData> getExpertise() {
        return expertise;
    }

    public ArrayList<ReviewData> getPossibleExpertise() {
        return possibleExpertise;
    }

    public String getFoodieColor() {
        return foodieColor;
    }

    /**
     * Returns a fresh list with one PointsRow per wrapper, in table order, or null when there is
     * no table. An empty table gives an empty list, not null. A row inside the list is null only
     * if the JSON set points_row to null.
     */
    public ArrayList<PointsRow> getPointsList() {
        ArrayList<PointsRow> pointsRows = new ArrayList<>();
        if (pointsTable != null) {
            for (PointsRow.PointsRowWrapper pw : pointsTable) {
                pointsRows.add(pw.getPointsRow());
            }
            return pointsRows;
        } else
            return null;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getNextLevelDifference() {
        return nextLevelDifference;
    }

    public int getCurrentLevelNum() {
        return currentLevelNum;
    }

    public String getCurrentLevelText() {
        return currentLevelText;
    }

    public long getAggregateViewsReviews() {
        return aggregateViewsReviews;
    }

    public long getAggregateViewsPhotos() {
        return aggregateViewsPhotos;
    }

    /**
     * Matches the top-level response key. getResponse gives an empty FoodiePoints when that key is
     * absent.
     */
    public static class FoodiePointsResponseWrapper {
        @Expose(serialize = true)
        @SerializedName("response")
        FoodiePoints response = new FoodiePoints();

        public FoodiePoints getResponse() {
            return response;
        }
    }
}
