package com.application.zomato.user.profile.beenthere;

import com.zomato.commons.network.LoadState;

/**
 * Cases start at 1, so any state not listed keeps the array default 0 and falls to the default
 * branch.
 */
public final class LoadStateSwitchMap {
    // Case index for each LoadState, used when switching over the state
    public static final int[] SWITCH_MAP = new int[LoadState.values().length];

    static {
        SWITCH_MAP[LoadState.LOADED.ordinal()] = 1;
        SWITCH_MAP[LoadState.LOADING.ordinal()] = 2;
        SWITCH_MAP[LoadState.NO_CONTENT.ordinal()] = 3;
        SWITCH_MAP[LoadState.FAILED.ordinal()] = 4;
    }
}
