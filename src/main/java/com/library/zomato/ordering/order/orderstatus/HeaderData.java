package com.library.zomato.ordering.order.orderstatus;

/** The header row of the order status list: its title and whether the discard button shows. */
public class HeaderData {

    private final String headerTitle;
    private final boolean showDiscardButton;

    public HeaderData(String headerTitle, boolean showDiscardButton) {
        this.headerTitle = headerTitle;
        this.showDiscardButton = showDiscardButton;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public boolean isShowDiscardButton() {
        return showDiscardButton;
    }
}
