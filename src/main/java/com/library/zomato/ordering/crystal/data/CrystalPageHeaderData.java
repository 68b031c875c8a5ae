/*
 * Immutable list item for the page header, holding a title, subtitle, tab identifier and phone
 * number. All four are set once in the constructor and stored as given, including nulls. The
 * constructor sets the type to PAGE_HEADER so the item is bound as the header row.
 */
package com.library.zomato.ordering.crystal.data;

import com.zomato.ui.android.model.TypedItem;

public class CrystalPageHeaderData extends TypedItem {

    private String titleText;
    private String subtitleText;
    private String tabID;
    private String phoneNumber;

    public CrystalPageHeaderData(String titleText, String subtitleText, String tabID, String phoneNumber) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabID = tabID;
        this.phoneNumber = phoneNumber;
        type = CrystalDataType.PAGE_HEADER;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public String getTabID() {
        return tabID;
    }

    public String getPhoneNumber() { return phoneNumber; }
}
