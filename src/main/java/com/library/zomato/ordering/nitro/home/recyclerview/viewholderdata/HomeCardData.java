/*
 * Builds the data for one home card: a title, optional subtext and image, and a list of item rows.
 * It can start from a joker menu response, a rail banner, a plain restaurant list or ready-made
 * rows. The constructors fill the fields directly, and two static helpers turn restaurants or rail
 * rows into that row list, numbering each by its index. getType returns 12 for cards whose type
 * was set to 12, as the list-based constructors do, and 10 for every other card, so the adapter
 * sees two card kinds.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import com.library.zomato.ordering.data.JokerMenuResponse;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.rail.RailBanner;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

public class HomeCardData extends TypedItem {

    String title;
    String subtext;
    String imageUrl;
    /**
     * The list-taking constructors keep the caller's list object itself, so later changes to that
     * list show up in this card.
     */
    ArrayList<HomeCardRecyclerViewData> railsOrJokerRestaurants;
    String titleColor;
    String iconString;
    String iconStringColor;

    /**
     * Countdown value taken from the joker response; the other constructors leave it at 0.
     */
    int timeToLive;

    public HomeCardData(JokerMenuResponse jokerMenuResponse) {
        super();
        this.title = jokerMenuResponse.getTitle();
        this.subtext = jokerMenuResponse.getSubtitle();
        this.imageUrl = jokerMenuResponse.getImageUrl();
        // The raw cast needs the response's list to be an ArrayList at runtime, or it throws
        // ClassCastException, and its element types are not checked.
        this.railsOrJokerRestaurants = (ArrayList) jokerMenuResponse.getJokerRestaurants();

        this.timeToLive = jokerMenuResponse.getCountDownTimer();

    }

    public HomeCardData(RailBanner mRailBanner){
        super();
        // getTitle() and getSubTitle() are dereferenced without checks, so both must be non-null;
        // the image is left empty.
        this.title = mRailBanner.getTitle().getText();
        this.subtext = mRailBanner.getSubTitle().getText();
        this.imageUrl = "";
        this.railsOrJokerRestaurants = mRailBanner.getRailRestaurants();
    }

    public HomeCardData(String title, ArrayList<Restaurant> restaurants){
        super();
        this.title = title;
        this.subtext = "";
        this.imageUrl = "";
        // Each restaurant becomes a rail row, numbered from 0.
        this.railsOrJokerRestaurants = getRailRestaurants(restaurants);
        // Setting 12 makes getType report 12 instead of 10.
        this.type = 12;
    }

    public HomeCardData(String title, List<HomeCardRecyclerViewData> railsItem){
        super();
        this.title = title;
        this.subtext = "";
        this.imageUrl = "";
        // The cast needs an ArrayList; any other List implementation throws ClassCastException.
        this.railsOrJokerRestaurants = (ArrayList<HomeCardRecyclerViewData>) railsItem;
        this.type = 12;
    }

    /**
     * Same as the list constructor, but it also keeps a title color, icon text and icon color for
     * styling.
     */
    public HomeCardData(final String title, final String titleColor, final String iconString,
                        final String iconStringColor, List<HomeCardRecyclerViewData> railsItem) {
        this.title = title;
        this.titleColor = titleColor;
        this.subtext = "";
        this.imageUrl = "";
        this.iconString = iconString;
        this.iconStringColor = iconStringColor;
        this.railsOrJokerRestaurants = (ArrayList<HomeCardRecyclerViewData>) railsItem;
        this.type = 12;
    }

    /**
     * Wraps each restaurant in a RailNewData whose position is its index, so three restaurants
     * give positions 0, 1 and 2. Null or empty input returns an empty list, never null.
     */
    public static ArrayList<HomeCardRecyclerViewData> getRailRestaurants(ArrayList<Restaurant> restaurants){
        int position = 0;
        ArrayList<HomeCardRecyclerViewData> result = new ArrayList<>(1);
        if (!ListUtils.isNullOrEmpty(restaurants)) {
            for (Restaurant res : restaurants) {
                result.add(new RailNewData(res, position));
                position++;
            }
        }
        return result;
    }

    /**
     * Renumbers the given rail rows in place by list order and returns them in a new list typed as
     * card rows. The row objects are shared, so their new positions are visible to every holder.
     * Null or empty input gives an empty list.
     */
    public static ArrayList<HomeCardRecyclerViewData> getHomeDataFromRail(ArrayList<RailNewData> data) {
        int position = 0;
        ArrayList<HomeCardRecyclerViewData> result = new ArrayList<>(1);
        if (!ListUtils.isNullOrEmpty(data)) {
            for (RailNewData rail : data) {
                rail.setPosition(position++);
                result.add(rail);
            }
        }
        return result;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<HomeCardRecyclerViewData> getRailsOrJokerRestaurants() {
        return railsOrJokerRestaurants;
    }

    public void setRailsOrJokerRestaurants(ArrayList<HomeCardRecyclerViewData> railsOrJokerRestaurants) {
        this.railsOrJokerRestaurants = railsOrJokerRestaurants;
    }

    public int getTimeToLive() {
        return timeToLive;
    }

    public void setTimeToLive(int timeToLive) {
        this.timeToLive = timeToLive;
    }

    public String getIconString() {
        return iconString;
    }

    public String getIconStringColor() {
        return iconStringColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public int getType() {
        // Only 12 passes through; any other stored type, including an unset one, reports 10.
        return type == 12 ? type : 10;
    }
}
