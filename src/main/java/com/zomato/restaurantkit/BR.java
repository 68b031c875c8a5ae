package com.zomato.restaurantkit;

/**
 * Property ids that the restaurant kit's view models notify. Each id is the one the binding class
 * of that view model (in com.zomato.restaurantkit.databinding) marks dirty for the view reading
 * the property; an id no binding reads refreshes nothing.
 */
public class BR {
    public static final int _all = 0;
    /** PhotoCarouselViewModel: the header alpha (RestaurantPhotosBinding). */
    public static final int aspectRatio = 64;
    /** ExpandableTextViewModel: the shown text (ResAboutBinding). */
    public static final int text = 170;
    /** RatingStreakViewModel: the tooltip's visibility (RatingStreakBinding). */
    public static final int showTip = 378;
    /** PhotoCarouselViewModel: the pager position (RestaurantPhotosBinding). */
    public static final int currentPage = 420;
    /** RestaurantSnippetViewModel: the prefix colour (ItemRestaurantHeaderBinding). */
    public static final int buttonColor = 436;
    /** PhotoCarouselViewModel: the pager's adapter (RestaurantPhotosBinding). */
    public static final int photoAdapter = 467;
    /** PhotoViewModel: whether the image loaded (FeaturedMenuLogoBinding). */
    public static final int loaded = 642;
    /** ExpandableTextViewModel: the truncation, which shows the expand button (ResAboutBinding). */
    public static final int maxLength = 644;
    /** PhotoCarouselViewModel: whether the pager shows (RestaurantPhotosBinding). */
    public static final int visible = 681;
    /** PhotoCarouselViewModel: whether a page change scrolls smoothly (RestaurantPhotosBinding). */
    public static final int navigating = 686;
    /** AcceptedWalletViewModel: the wallet text with its icon (ItemResTextBinding). */
    public static final int buttonTextHtml = 827;
    /** PhotoCarouselViewModel: read by no binding. */
    public static final int hasMore = 844;
    public static final int nextVisible = 845;
    public static final int prevVisible = 846;
}
