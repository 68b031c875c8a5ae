package com.library.zomato.ordering.order.vendorFlow;

import com.zomato.ui.android.model.TypedItem;

/**
 * One city or locality row of the vendor address form's pickers: its id, the sub-locality id
 * (-1 for a city), the title and an optional description.
 */
public class PlaceRvData extends TypedItem {

    private final int id;
    private final int subId;
    private final String title;
    private final String description;

    public PlaceRvData(int id, int subId, String title, String description) {
        this.id = id;
        this.subId = subId;
        this.title = title;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public int getSubId() {
        return subId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
