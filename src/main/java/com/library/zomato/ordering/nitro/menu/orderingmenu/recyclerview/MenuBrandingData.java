/*
 * Holds the optional branding text and branding image shown as one row at the foot of the ordering
 * menu list.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview;

import com.zomato.ui.android.model.TypedItem;

public class MenuBrandingData extends TypedItem {

    private String brandingText, brandingImage;

    public MenuBrandingData(String brandingText, String brandingImage) {
        this.brandingText = brandingText;
        this.brandingImage = brandingImage;
    }

    public String getBrandingText() {
        return brandingText;
    }

    public String getBrandingImage() {
        return brandingImage;
    }

    @Override
    public int getType() {
        // The fixed type 12 marks this row among the list's other TypedItem rows.
        return 12;
    }
}
