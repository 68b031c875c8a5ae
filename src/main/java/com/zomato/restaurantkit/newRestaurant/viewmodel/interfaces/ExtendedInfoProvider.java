/*
 * Same contract as InfoProvider under its own type; it adds no members.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

public interface ExtendedInfoProvider extends InfoProvider {
}
