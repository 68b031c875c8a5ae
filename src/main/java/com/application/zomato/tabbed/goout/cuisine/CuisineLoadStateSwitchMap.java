/*
 * Lets cuisine code switch on a LoadState through case numbers: LOADING reads 1, LOADED reads 2,
 * and every other state reads 0 and reaches the default branch.
 */
package com.application.zomato.tabbed.goout.cuisine;

/* Maps load state ordinals to switch case indices. */
public final class CuisineLoadStateSwitchMap {
    public static final int[] $SwitchMap$com$zomato$commons$state$LoadState = new int[com.zomato.commons.network.LoadState.values().length];

    static {
        $SwitchMap$com$zomato$commons$state$LoadState[com.zomato.commons.network.LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$com$zomato$commons$state$LoadState[com.zomato.commons.network.LoadState.LOADED.ordinal()] = 2;
    }
}
