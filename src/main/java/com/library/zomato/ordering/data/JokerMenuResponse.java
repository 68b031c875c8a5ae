/*
 * Carries a timed menu response parsed by Gson: a title, subtitle, countdown, images, a timed-out
 * flag and a list of wrapped restaurants. getJokerRestaurants is the path to display data: it
 * unwraps the containers through getRestaurants, writes the response-level timed-out image and
 * flag onto each restaurant, and wraps each one with its position for the home recycler view.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeCardRecyclerViewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.JokerMenuRestaurantData;
import com.zomato.commons.resources.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JokerMenuResponse implements Serializable {

    @Expose
    @SerializedName("title") private String title;

    @Expose
    @SerializedName("sub_title") private String subtitle;

    @Expose
    @SerializedName("countdown_timer") private int countDownTimer;

    @Expose
    @SerializedName("image") private String imageUrl;

    @Expose
    @SerializedName("restaurants") private ArrayList<Restaurant.Container> restaurantContainers;

    /**
     * Kept as the raw int from the response; getTimedOut turns it into a boolean, and this class
     * has no setter for it or for timedOutImageUrl.
     */
    @Expose
    @SerializedName("timed_out") private int timedOut;

    @Expose
    @SerializedName("timed_out_image") private String timedOutImageUrl;

    public ArrayList<Restaurant.Container> getRestaurantContainers() {
        return restaurantContainers;
    }

    public void setRestaurantContainers(ArrayList<Restaurant.Container> restaurantContainers) {
        this.restaurantContainers = restaurantContainers;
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

    public int getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(int countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    /**
     * Only exactly 1 counts as timed out; 0, an absent key (left at 0) or any other number gives
     * false.
     */
    public boolean getTimedOut() {
        return timedOut == 1;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Null or empty containers give an empty list rather than null; otherwise restaurants keep the
     * containers' order.
     */
    private List<Restaurant> getRestaurants() {

        List<Restaurant> restaurants = new ArrayList<>(1);
        if (!ListUtils.isNullOrEmpty(restaurantContainers)) {
            for (Restaurant.Container container : restaurantContainers) {
                restaurants.add(container.getRes());
            }
        }
        return restaurants;
    }

    public List<HomeCardRecyclerViewData> getJokerRestaurants() {

        List<Restaurant> restaurantList = getRestaurants();
        List<HomeCardRecyclerViewData> jokerRestaurants = new ArrayList<>(1);
        int index;

        if (!ListUtils.isNullOrEmpty(restaurantList)) {

            index = 0;
            for (Restaurant restaurant : restaurantList) {
                // These setters change the Restaurant objects held inside restaurantContainers, so
                // every call stamps the same shared objects again.
                restaurant.setTimedOutImageUrl(timedOutImageUrl);
                restaurant.setTimedOut(getTimedOut());

                // The index is the 0-based list position: three containers yield indexes 0, 1 and
                // 2.
                jokerRestaurants.add(new JokerMenuRestaurantData(restaurant, index));
                ++index;
            }
        }

        return jokerRestaurants;
    }
}
