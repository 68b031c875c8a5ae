package com.application.zomato.newRestaurant;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The arguments the restaurant page hands its menu and buffet screens, as those screens read them:
 * the menu gallery (res_id, res_phone, menu_red_data, order_button_text, type, source, and the
 * same again under BUNDLE_FOR_MENU_GALLERY for the menu grid) and the buffet and brunch page
 * (what the navigator puts under BuffetBundle).
 */
public final class RestaurantBundleFactory {

    private RestaurantBundleFactory() {
    }

    /**
     * documents: the restaurant's documents (fire safety) rather than its menu.
     */
    @NonNull
    public static Bundle createMenuBundle(@Nullable RestaurantDetails restaurant, boolean documents) {
        Bundle gallery = new Bundle();
        if (restaurant != null) {
            gallery.putInt("res_id", restaurant.getId());
            gallery.putString("res_phone", restaurant.getPhone());
            gallery.putSerializable("menu_red_data", restaurant.getRedData());
            gallery.putString("order_button_text", restaurant.getMenuPhotoOrderButtonText());
        }
        gallery.putString("type", documents ? "documents" : "menu");
        gallery.putString("source", "SOURCE_RESTAURANT_PAGE");
        Bundle bundle = new Bundle(gallery);
        bundle.putBundle("BUNDLE_FOR_MENU_GALLERY", gallery);
        return bundle;
    }

    /**
     * The buffet (true) or brunch (false) details page: its offers with their prices, the
     * restaurant and the section's title and texts. The page's cuisine and highlight rows are not
     * part of it.
     */
    @NonNull
    public static Bundle createDetailsBundle(@NonNull RestaurantDetails restaurant, @Nullable ArrayList<?> cuisines,
                                             @Nullable ArrayList<?> highlights, boolean buffet) {
        Bundle details = new Bundle();
        details.putString("Currency", restaurant.getCurrency() + " ");
        details.putString("ResName", restaurant.getName());
        details.putString("ResAddress", TextUtils.isEmpty(restaurant.getLocalityVerbose())
                ? restaurant.getLocality() : restaurant.getLocalityVerbose());
        if (buffet) {
            details.putSerializable("BuffetDetails", (Serializable) restaurant.getBuffetDetails());
            details.putString("SectionTitle", ResourceUtils.getString(R.string.buffet));
        } else {
            details.putSerializable("BuffetDetails", restaurant.getBrunchPriceDetails());
            details.putString("SectionTitle", TextUtils.isEmpty(restaurant.getBrunchTitle())
                    ? ResourceUtils.getString(R.string.sunday_brunch) : restaurant.getBrunchTitle());
            details.putString("SectionDescription", restaurant.getBrunchSubtitle());
            details.putString("Description", restaurant.getBrunchDescription());
        }
        return details;
    }
}
