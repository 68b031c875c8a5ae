/*
 * Pick-up version of the order restaurant tile. It inflates item_order_res_tile_home and lets the
 * parent bind the shared fields. It then fills the footer from the takeaway pickup time and
 * distance and sets the address from the locality.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;

public class RestaurantPickUpVH extends OrderResTileVH {

    private RestaurantPickUpVH(View itemView, OrderHomeRestaurantInteractionListener listener){
        super(itemView, listener);
    }

    public static RestaurantPickUpVH getVH(ViewGroup parent, OrderHomeRestaurantInteractionListener listener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new RestaurantPickUpVH(inflater.inflate(R.layout.item_order_res_tile_home, parent, false), listener);
    }

    @Override
    public void bind(@NonNull RestaurantHomeVHData data){
        super.bind(data);

        // Each footer setter runs only for a non-null value, so a null time or distance leaves
        // that footer text as it was after super.bind.
        if(data.getTakeawayPickupTime()!=null) {
            setLeftFooterText(data.getTakeawayPickupTime());
        }

        if(data.getTakeawayDistance()!=null){
            setRightFooterText(data.getTakeawayDistance());
        }

        setAddressText(data.getLocality());
    }
}
