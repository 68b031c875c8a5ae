package com.library.zomato.ordering.location.search.recyclerview.data;

/**
 * The search field at the top of the list: its hint, the line under it, and whether a search is
 * running.
 */
public class SearchFieldItemData extends LocationSearchRvData {

    private String hint;
    private String subText;
    private boolean showLoader;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public boolean getShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    @Override
    public int getType() {
        return SEARCH_FIELD;
    }
}
