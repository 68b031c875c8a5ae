/*
 * A text label with bold and italic flags, used as a row in the suggestion list.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

public class LabelItem implements SuggestionViewType {

    private String text;
    private boolean bold;
    private boolean italic;

    public LabelItem(String text, boolean bold, boolean italic) {
        this.text = text;
        setBold(bold);
        setItalic(italic);
    }

    public String getText() {
        return text;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isBold() {
        return bold;
    }
    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isItalic() {
        return italic;
    }

    @Override
    public int getType() {
        return 0;
    }
}
