package com.zomato.library.mediakit;

/**
 * The bindable property ids under the names the media kit's view models notify. Each name is the
 * id of the property its layout binds (the binding class compares with that number).
 */
public class MediaKitBR extends BR {
    /** ReviewsViewModel, fragment_reviews. */
    public static final int loadingVisible = shouldShowNCV;
    public static final int footerText = _all;
    public static final int footerVisible = _all;
    /** ReviewSnippet.RestaurantSnippetViewModel, complete_snippet_review. */
    public static final int restaurant = restaurantSnippetData;
    public static final int visible = showRestSnippet;
}
