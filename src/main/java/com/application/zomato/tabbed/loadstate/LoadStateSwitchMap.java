/*
 * Numbers five LoadState constants from 1 to 5 so loading-state code can switch on them. The array
 * has one slot per LoadState constant, and any state not listed reads 0 and falls to the default
 * branch.
 */
package com.application.zomato.tabbed.loadstate;

import com.zomato.commons.network.LoadState;

/* Maps load state ordinals to switch case indices. */
public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$com$zomato$commons$state$LoadState = new int[LoadState.values().length];

    static {
        $SwitchMap$com$zomato$commons$state$LoadState[LoadState.LOADING.ordinal()] = 1;
        $SwitchMap$com$zomato$commons$state$LoadState[LoadState.LOADED.ordinal()] = 2;
        $SwitchMap$com$zomato$commons$state$LoadState[LoadState.FAILED.ordinal()] = 3;
        $SwitchMap$com$zomato$commons$state$LoadState[LoadState.INTERNET_NOT_AVBL.ordinal()] = 4;
        $SwitchMap$com$zomato$commons$state$LoadState[LoadState.NO_CONTENT.ordinal()] = 5;
    }
}
