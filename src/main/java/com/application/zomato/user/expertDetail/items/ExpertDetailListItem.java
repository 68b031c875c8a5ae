/*
 * List item holding a list of photos and a count. It reports view type 505 and a null key, so
 * nothing tells two instances apart by key.
 */
package com.application.zomato.user.expertDetail.items;

import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.List;

public class ExpertDetailListItem implements Keyed{
    public List<Photo> items;
    public int count;

    public ExpertDetailListItem(List<Photo> items, int count){
        this.items = items;
        this.count = count;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return 505;
    }
}
