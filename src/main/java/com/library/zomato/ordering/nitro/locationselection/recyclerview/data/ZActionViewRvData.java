package com.library.zomato.ordering.nitro.locationselection.recyclerview.data;

import com.zomato.ui.android.model.TypedItem;

/**
 * An action row of the location list (add an address, use the current location): its icon font
 * glyph, its title and its separators. The adapter tells the actions apart by their title.
 */
public class ZActionViewRvData extends TypedItem {

    private String iconFontSource;
    private String titleText;
    private boolean showTopSeparator;
    private boolean showBottomSeparator;
    private boolean showRightArrow;

    public ZActionViewRvData(int type) {
        super(type);
    }

    public String getIconFontSource() {
        return iconFontSource;
    }

    public void setIconFontSource(String iconFontSource) {
        this.iconFontSource = iconFontSource;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        this.showBottomSeparator = showBottomSeparator;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }
}
