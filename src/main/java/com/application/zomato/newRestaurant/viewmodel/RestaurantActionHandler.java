/*
 * Handles taps on a restaurant section. The parent's handling runs first, then the section type
 * chooses which page view action opens. With no page view it only logs a custom event.
 */
package com.application.zomato.newRestaurant.viewmodel;

import com.application.zomato.newRestaurant.presenter.RestaurantPageView;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSectionViewModel;

public class RestaurantActionHandler extends RestaurantSectionViewModel {

    private RestaurantPageView pageView;

    public RestaurantActionHandler(RestaurantPageView listener) {
        super(listener);
        pageView = listener;
    }

    @Override
    public void onSectionClick() {
        if (pageView != null) {
            super.onSectionClick();
            // Types not listed reach default and trigger nothing beyond the parent's handling.
            switch (getSectionType()) {
                case TYPE_VIEW_ALL_UPCOMING_BOOKING_DETAILS:

                    pageView.showMenu();
                    break;

                case TYPE_SEE_ALL_SIMILAR:
                    pageView.showSimilarRestaurants();
                    break;

                case TYPE_ADD_REVIEW:
                    pageView.showMessage(null);
                    break;
                default:
                    break;
            }
        } else {
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

}
