package com.zomato.ui.android.nitro.pageheader;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * The data of a page header: a title, a sub title and the list type of the row that shows it
 * (a TypedItem, so it stands in the typed lists of the adapters that show it).
 */
public class NitroPageHeaderItem extends TypedItem implements ListItem {

    private String pageTitle;
    private String pageSubtitle;

    public NitroPageHeaderItem() {
    }

    public NitroPageHeaderItem(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public NitroPageHeaderItem(String pageTitle, String pageSubtitle) {
        this.pageTitle = pageTitle;
        this.pageSubtitle = pageSubtitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageSubtitle() {
        return pageSubtitle;
    }

    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }
}
