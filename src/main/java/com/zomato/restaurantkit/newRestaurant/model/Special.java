package com.zomato.restaurantkit.newRestaurant.model;

import java.io.Serializable;

/**
 * One of the specials of a restaurant ("specials"). Nothing reads its content.
 */
public class Special implements Serializable {
}
