/*
 * Carries the text of a section title as a list row with view type 2.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

public class SectionTitleItem implements SuggestionViewType {

    private String text;

    public String getText() {
        return text;
    }

    @Override
    public int getType() {
        return 2;
    }
}
