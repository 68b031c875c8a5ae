package com.library.zomato.ordering.nitro.locationselection.recyclerview.data;

import com.library.zomato.ordering.nitro.locationselection.recyclerview.LocationSelectionRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * A saved-address row of the location list: its alias and address text, the address it stands
 * for (handed back on a tap), whether it is greyed out (the restaurant does not deliver there) and
 * whether it draws the separator above it.
 */
public class TitleSubtitleRvData extends TypedItem {

    private String title;
    private String subtitle;
    private Object data;
    private boolean disabled;
    private boolean showTopSeparator;

    public TitleSubtitleRvData() {
        super(LocationSelectionRvAdapter.ITEM_TITLE_SUBTITLE);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }
}
