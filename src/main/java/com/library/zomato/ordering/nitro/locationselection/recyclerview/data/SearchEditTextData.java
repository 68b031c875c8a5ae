package com.library.zomato.ordering.nitro.locationselection.recyclerview.data;

import android.text.TextWatcher;

/**
 * The search field row of the location list: the text it shows and the watcher that follows what
 * is typed.
 */
public class SearchEditTextData {

    private final String text;
    private final TextWatcher textWatcher;

    public SearchEditTextData(String text, TextWatcher textWatcher) {
        this.text = text;
        this.textWatcher = textWatcher;
    }

    public String getText() {
        return text;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }
}
