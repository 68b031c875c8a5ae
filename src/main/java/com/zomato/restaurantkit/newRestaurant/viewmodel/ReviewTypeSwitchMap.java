/*
 * Holds two int tables indexed by the ordinal of ReviewPromptData.ActionType, each sized to the
 * number of enum constants. The static block sets the REVIEW slot to 1 in both; every other slot
 * keeps Java's default 0, so a lookup gives 1 only for REVIEW.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

/**
 * Ordinal lookup tables for switches over {@link ReviewPromptData.ActionType}.
 */
public final class ReviewTypeSwitchMap {
    /**
     * Sized from values().length, so its length follows the enum's constant count.
     */
    public static final int[] $SwitchMap$com$zomato$restaurantkit$newRestaurant$viewmodel$ReviewSectionViewModel$Type = new int[ReviewPromptData.ActionType.values().length];
    public static final int[] $SwitchMap$com$zomato$restaurantkit$newRestaurant$viewmodel$ReviewSectionViewModel$Type$;

    static {
        $SwitchMap$com$zomato$restaurantkit$newRestaurant$viewmodel$ReviewSectionViewModel$Type[ReviewPromptData.ActionType.REVIEW.ordinal()] = 1;
        $SwitchMap$com$zomato$restaurantkit$newRestaurant$viewmodel$ReviewSectionViewModel$Type$ = new int[ReviewPromptData.ActionType.values().length];
        $SwitchMap$com$zomato$restaurantkit$newRestaurant$viewmodel$ReviewSectionViewModel$Type$[ReviewPromptData.ActionType.REVIEW.ordinal()] = 1;
    }
}
