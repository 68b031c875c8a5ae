package com.library.zomato.ordering.location.search.recyclerview.data;

/**
 * The row shown instead of results: with showSimpleText, query holds a message shown as it is;
 * otherwise it is the query that found nothing.
 */
public class ErrorItemData extends LocationSearchRvData {

    private boolean showSimpleText;
    private String query;

    public boolean getShowSimpleText() {
        return showSimpleText;
    }

    public void setShowSimpleText(boolean showSimpleText) {
        this.showSimpleText = showSimpleText;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public int getType() {
        return NO_RESULT_MSG;
    }
}
