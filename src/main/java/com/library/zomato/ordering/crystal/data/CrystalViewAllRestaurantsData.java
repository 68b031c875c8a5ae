/*
 * Button row that carries only its label text, returned by getViewAllString, with the type fixed
 * to VIEW_ALL_RESTAURANTS.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class CrystalViewAllRestaurantsData extends TypedItem implements CrystalDataType {

    String buttonText;

    public CrystalViewAllRestaurantsData(String buttonText) {
        this.buttonText = buttonText;
        type = VIEW_ALL_RESTAURANTS;
    }

    public String getViewAllString(){
        return buttonText;
    }
}
