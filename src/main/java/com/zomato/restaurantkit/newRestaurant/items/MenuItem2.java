/*
 * Menu row of view type 111 holding display strings and flags for one dish, with a MenuType fixed
 * at construction and setters for most other fields. Its equality comes from ValueItem, which
 * compares toString output.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public class MenuItem2 extends ValueItem implements NitroItem{
    private String name;
    private String description;
    private String price;
    private String imageUrl;
    private String rating;
    private String ratingCount;
    private String deliveryTime;
    private String tagline;
    /**
     * The three flags start false.
     */
    private boolean available = false;
    private boolean favorite = false;
    private boolean highlighted = false;
    private MenuType menuType;

    /**
     * menuType is set only here.
     */
    public MenuItem2(MenuType type) {
        this.menuType = type;
    }

    @Override
    public int getType() {
        return 111;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Changing highlighted or favorite does not affect equality, since toString reads only name
     * and description.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public String getTagline() {
        return tagline;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * ValueItem equality uses this, so two items with the same name and description match whatever
     * their price, rating or flags; the plain concatenation also turns "ab"+"c" and "a"+"bc" into
     * the same "abc", and null parts print as "null".
     */
    @Override
    public String toString() {
        return name + description;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
