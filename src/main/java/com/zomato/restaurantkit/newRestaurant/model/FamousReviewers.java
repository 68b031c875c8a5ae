package com.zomato.restaurantkit.newRestaurant.model;

import java.io.Serializable;

/**
 * The well-known reviewers of a restaurant ("famous_reviewers"). Nothing reads its content.
 */
public class FamousReviewers implements Serializable {
}
