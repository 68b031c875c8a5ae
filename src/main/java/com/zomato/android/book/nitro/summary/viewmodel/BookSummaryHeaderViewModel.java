package com.zomato.android.book.nitro.summary.viewmodel;

import android.support.annotation.Nullable;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantAddressViewModel;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

/**
 * The address card of the booking summary: the restaurant's address and phone. A tap on the phone
 * calls the restaurant through the listener.
 */
public class BookSummaryHeaderViewModel extends RestaurantAddressViewModel {

    /**
     * Told when the diner taps the restaurant's phone.
     */
    public interface CallListener {
        void onCallRestaurant();
    }

    @Nullable
    private Restaurant2 restaurant;
    @Nullable
    private final CallListener callListener;

    public BookSummaryHeaderViewModel(@Nullable CallListener callListener) {
        super(null);
        this.callListener = callListener;
    }

    public void setRestaurant(@Nullable Restaurant2 restaurant) {
        this.restaurant = restaurant;
        notifyChange();
    }

    @Override
    public String getName() {
        return restaurant != null ? restaurant.getAddress() : "";
    }

    @Override
    public String getPhone() {
        return restaurant != null ? restaurant.getPhone() : "";
    }

    @Override
    public String getMapImageUrl() {
        return "";
    }

    @Override
    public boolean isRestaurantLoaded() {
        return restaurant != null;
    }

    @Override
    public void onCallClick() {
        if (callListener != null) {
            callListener.onCallRestaurant();
        }
    }
}
