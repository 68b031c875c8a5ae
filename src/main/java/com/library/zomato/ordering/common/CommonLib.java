/*
 * Shared ordering flags: two fixed values and one mutable static switch.
 */
package com.library.zomato.ordering.common;

public class CommonLib {

    public static final String SERVICE_TYPE = "DELIVERY";
    public static final boolean isCrystalVersionTwo = true;
    public static boolean isPreCrystal;
}
