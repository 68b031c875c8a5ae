/*
 * User snippet that records whether its user can be followed. It reports view type 600 and uses
 * the user id, turned into a string, as its key.
 */
package com.application.zomato.user.expertDetail.items;

import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.zdatakit.restaurant.User2;

public class ExpertDetailSnippet extends UserSnippetData implements Keyed{

    public ExpertDetailSnippet(User2 profile, boolean canFollow) {
        super(profile);
        setCanFollow(canFollow);
    }

    @Override
    public String getKey() {
        // Adding "" turns the numeric user id into its string form.
        return getUserId() + "";
    }

    @Override
    public int getType() {
        return 600;
    }
}
