/*
 * Declares an empty final class with no fields or methods.
 */
package com.application.zomato.newRestaurant.interaction;

public final class ViewTypeSwitchMap {

}
