/*
 * Nitro header item whose weight is set from the nitro side padding dimension when built; every
 * instance shares the key "-1".
 */
package com.application.zomato.user.profile.feed;

import com.application.zomato.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.nitro.header.model.NitroItemData;

public class SpacedFeedItem extends NitroItemData implements Keyed {
    public SpacedFeedItem(String title, String subtitle, String rightText, boolean isVisible) {
        super(title, subtitle, rightText, isVisible);
        viewType = 501;
        applyWeight();
    }

    /**
     * Resolves the side padding resource through ResourceUtils and stores it as the weight,
     * replacing any weight super set.
     */
    private void applyWeight() {
        int nitroPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        setWeight(nitroPadding);
    }

    @Override
    public String getKey() {
        return "-1";
    }
}
