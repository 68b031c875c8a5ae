/*
 * Serializable data for the combo page header: a background image URL, an icon URL, a title and a
 * subtitle, all set once in the constructor and exposed through getters. Setting the inherited
 * type to COMBO_HEADER is what makes the adapter build a ComboHeaderViewHolder and cast the item
 * to this class.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.library.zomato.ordering.nitro.combo.recyclerview.ComboRVItemType;
import com.zomato.ui.android.model.TypedItem;

import java.io.Serializable;

public class ComboHeaderData extends TypedItem implements Serializable {
    private String iconImageURL, backImageURL, title, subTitle;

    /**
     * The background URL comes before the icon URL here, the reverse of the field declaration
     * order, so callers must pass them in this order.
     */
    public ComboHeaderData(String backImageURL, String iconImageURL, String title, String subTitle) {
        this.backImageURL = backImageURL;
        this.iconImageURL = iconImageURL;
        this.title = title;
        this.subTitle = subTitle;
        type = ComboRVItemType.COMBO_HEADER;
    }

    public String getBackImageURL() {
        return backImageURL;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIconImageURL() {
        return iconImageURL;
    }
}
