/*
 * Parses a restaurant from JSON with Gson and passes it to RestaurantHelper.buildRestaurantItem,
 * then checks the header item and the adapter buildPhotoAdapter makes from it. The restaurant has
 * a thumb and three albums, food, all and ambience, holding 2, 3 and 1 loaded photos against
 * totals of 12, 30 and 4. display_photo_category picks the album, and an unknown category falls
 * back to the all album. The last argument is the placeholder, with the thumb used when it is
 * empty.
 */
package com.zomato.restaurantkit.newRestaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantListItemData;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo header of the restaurant page: which album it shows, how many photos it counts and the
 * placeholder it starts with.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantPhotoHeaderTest {

    private static RestaurantDetails restaurant(String displayCategory) {
        return restaurant(displayCategory, 0);
    }

    /**
     * A null category leaves the display_photo_category key out entirely; permanentlyClosed goes
     * in as a bare number, 0 or 1.
     */
    private static RestaurantDetails restaurant(String displayCategory, int permanentlyClosed) {
        String json = "{\"id\":5001,\"name\":\"Saffron Court\",\"thumb\":\"thumb.jpg\",\"photo_count\":9,"
                + "\"permanently_closed_flag\":" + permanentlyClosed + ","
                + (displayCategory == null ? "" : "\"display_photo_category\":\"" + displayCategory + "\",")
                + "\"photo_albums\":["
                + album("food", 2, 12) + "," + album("all", 3, 30) + "," + album("ambience", 1, 4) + "]}";
        return new Gson().fromJson(json, RestaurantDetails.class);
    }

    /**
     * Photo ids are the category plus the index, e.g. food0 and food1. total_photo_count is set
     * apart from the photos actually listed, so a loaded count and a total can differ.
     */
    private static String album(String category, int photos, int total) {
        StringBuilder b = new StringBuilder("{\"name\":\"" + category + "\",\"category_id\":\"" + category
                + "\",\"total_photo_count\":" + total + ",\"photos\":[");
        for (int i = 0; i < photos; i++) {
            b.append(i == 0 ? "" : ",").append("{\"photo\":{\"id\":\"").append(category).append(i).append("\"}}");
        }
        return b.append("]}").toString();
    }

    @Test
    public void headerShowsTheDisplayCategoryElseTheAllAlbum() {
        // getItems holds the album's loaded photos (2 for food). getCategoryType carries the
        // album's total_photo_count, 12, and getCategoryId carries the album id.
        RestaurantListItemData food = RestaurantHelper.buildRestaurantItem(restaurant("food"), "restaurant_page", 0, 1, false, 0, "");
        assertEquals(2, food.getItems().size());
        assertEquals("food0", food.getItems().get(0).getId());
        assertEquals(12, food.getCategoryType());
        assertEquals("food", food.getCategoryId());
        // an empty placeholder falls back to the restaurant's thumb
        assertEquals("thumb.jpg", food.getPlaceHolderImageUrl());

        // There is no drinks album, so the header uses all (first id all0, total 30). The
        // non-empty placeholder cover.jpg wins over the thumb, and the restaurant_page source
        // leaves the header clickable.
        RestaurantListItemData unknown = RestaurantHelper.buildRestaurantItem(restaurant("drinks"), "restaurant_page", 0, 1, false, 0, "cover.jpg");
        assertEquals("all0", unknown.getItems().get(0).getId());
        assertEquals(30, unknown.getCategoryType());
        assertEquals("cover.jpg", unknown.getPlaceHolderImageUrl());
        assertTrue(unknown.getClickable());

        // no source, no header
        assertNull(RestaurantHelper.buildRestaurantItem(restaurant(null), "", 0, 1, false, 0, ""));
    }

    @Test
    public void pagerPagesEveryPhotoButOnlyTheFirstOfAClosedRestaurant() {
        // The adapter is built twice from the same item, once per assertion. The count follows the
        // album total, 30, while only the 3 loaded photos are held.
        RestaurantListItemData all = RestaurantHelper.buildRestaurantItem(restaurant(null), "restaurant_page", 0, 1, true, 0, "");
        // the album's total, so pages past the loaded three are fetched as they come
        assertEquals(30, RestaurantHelper.buildPhotoAdapter(all, null).getCount());
        assertEquals(3, RestaurantHelper.buildPhotoAdapter(all, null).getPhotos().size());

        // With permanently_closed_flag 1, both the page count and the held photos drop to one.
        RestaurantListItemData closed = RestaurantHelper.buildRestaurantItem(restaurant(null, 1), "restaurant_page", 0, 1, true, 0, "");
        assertEquals(1, RestaurantHelper.buildPhotoAdapter(closed, null).getCount());
        assertEquals(1, RestaurantHelper.buildPhotoAdapter(closed, null).getPhotos().size());
        // The same restaurant from the "search" source gives a header that is not clickable.
        assertFalse(RestaurantHelper.buildRestaurantItem(restaurant(null), "search", 0, 1, false, 0, "").getClickable());
    }
}
