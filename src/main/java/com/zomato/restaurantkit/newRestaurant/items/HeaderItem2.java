/*
 * Carries the fields a restaurant header row shows: names, address, city, rating, distance,
 * cuisines, images, price range, votes, deeplink, flags and coordinates. Values are set once
 * through the 22-argument constructor, and there are no setters. The no-argument constructor
 * leaves every field at its Java default. The item reports view type 101.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.zdatakit.restaurant.Rating;

public class HeaderItem2 extends ValueItem implements NitroItem {

    private String name;
    private String address;
    private String cuisines;
    private String subtitle;
    private String imageUrl;
    private String restaurantName;
    private String city;
    private String thumb;
    private String deeplink;
    private Rating rating;
    private float distance;
    private int priceRange;
    private int votes;
    private int ratingCount;
    private boolean verified;
    private boolean favourite;
    private boolean promoted;
    private boolean open;
    private boolean closed;
    private boolean reservable;
    /**
     * Latitude and longitude are stored as given, with no range check.
     */
    private double latitude;
    private double longitude;

    /**
     * The argument order differs from the field order (name, restaurantName, address, city, then
     * rating), and many neighbouring arguments share the type String or boolean, so misordered
     * call sites still compile.
     */
    public HeaderItem2(String name, String restaurantName, String address, String city,
                       Rating rating, float distance, String cuisines, String imageUrl,
                       String subtitle, int priceRange, int votes, String deeplink,
                       int ratingCount, boolean verified, boolean favourite, String thumb,
                       double latitude, double longitude, boolean promoted, boolean open, boolean closed, boolean reservable) {
        this.name = name;
        this.restaurantName = restaurantName;
        this.address = address;
        this.city = city;
        this.rating = rating;
        this.distance = distance;
        this.cuisines = cuisines;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.priceRange = priceRange;
        this.votes = votes;
        this.deeplink = deeplink;
        this.ratingCount = ratingCount;
        this.verified = verified;
        this.favourite = favourite;
        this.thumb = thumb;
        this.latitude = latitude;
        this.longitude = longitude;
        this.promoted = promoted;
        this.open = open;
        this.closed = closed;
        this.reservable = reservable;
    }

    /**
     * Leaves all strings and the rating null, the numbers at 0 or 0.0, and every flag false.
     */
    public HeaderItem2() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Rating getRating() {
        return rating;
    }

    public String getCuisines() {
        return cuisines;
    }

    /**
     * Open and closed are separate flags, and nothing here keeps them from both being true.
     */
    public boolean isOpen() {
        return open;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public int getVotes() {
        return votes;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public String getCity() {
        return city;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public String getThumb() {
        return thumb;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public int getType() {
        return 101;
    }

    /**
     * Returns the same text for every instance, so log output cannot tell two headers apart.
     */
    @Override
    public String toString() {
        return "Header";
    }
}
