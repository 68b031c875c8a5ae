/*
 * Holds a shared key name used to pass a restaurant id between screens.
 */
package com.library.zomato.ordering.hygiene.model;

public class HygieneConstants {
    public static final String BK_RES_ID = "resId";

}
