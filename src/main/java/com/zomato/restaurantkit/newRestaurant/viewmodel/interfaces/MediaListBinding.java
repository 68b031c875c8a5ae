/*
 * Binding-side alias of MediaListProvider that adds no members.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

public interface MediaListBinding extends MediaListProvider {

}
