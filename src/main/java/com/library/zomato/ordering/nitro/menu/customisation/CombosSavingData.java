/*
 * Wraps one TitleText as a TypedItem row and tags it with the inherited type code 20.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.restaurantModals.TitleText;

public class CombosSavingData extends TypedItem{

    private TitleText title;

    public CombosSavingData(TitleText t){
        title = t;
        type = 20;
    }

    public TitleText getTitle() {
        return title;
    }
}
