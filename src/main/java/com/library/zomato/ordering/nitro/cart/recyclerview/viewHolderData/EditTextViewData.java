package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import android.text.TextWatcher;

import com.zomato.ui.android.model.TypedItem;

/**
 * An editable text row (for example the VAT number): its text, hint and the watcher that takes
 * what is typed.
 */
public class EditTextViewData extends TypedItem {
    private String text;
    private String hint;
    private TextWatcher textWatcher;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
