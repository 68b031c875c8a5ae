package com.zomato.restaurantkit.newRestaurant.model;

import java.io.Serializable;

/**
 * The table reservation call-out of a restaurant ("tr_call_out"). Nothing reads its content.
 */
public class TrCallOut implements Serializable {
}
