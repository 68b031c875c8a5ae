/*
 * Review cell for expert detail lists that keeps the given review as it is but reports false from
 * isCollapsible.
 */
package com.application.zomato.user.expertDetail.items;

import com.application.zomato.user.profile.cells.RestaurantReviewOnlyItem;
import com.zomato.zdatakit.restaurantModals.Review;

public class ExpertDetailCell extends RestaurantReviewOnlyItem {

    public ExpertDetailCell(Review reviewData) {
        super(reviewData);
    }

    protected boolean isCollapsible() {
        return false;
    }

}
