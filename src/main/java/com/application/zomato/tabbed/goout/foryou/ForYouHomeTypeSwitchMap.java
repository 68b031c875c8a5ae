/*
 * Lets for-you code switch on a HomeType by case number: only BRAND reads 1, and every other type
 * reads 0 and takes the default branch.
 */
package com.application.zomato.tabbed.goout.foryou;

/* Maps home type ordinals to switch case indices. */
public final class ForYouHomeTypeSwitchMap {
    public static final int[] $SwitchMap$com$application$zomato$nitro$home$model$HomeType = new int[com.application.zomato.nitro.home.model.HomeType.values().length];

    static {
        $SwitchMap$com$application$zomato$nitro$home$model$HomeType[com.application.zomato.nitro.home.model.HomeType.BRAND.ordinal()] = 1;
    }
}
