package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The country code part of a phone number field: it shows the code ("+91") of the chosen country
 * and is not typed into; a tap (when the field says the code may be changed) lets the screen
 * offer the countries.
 */
public class IsdEditText extends ZEditTextFinal {

    private int countryId;

    public IsdEditText(Context context) {
        super(context);
        disableEditing();
    }

    public IsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableEditing();
    }

    public void setCountry(int countryId, String isdCode, boolean changeable) {
        this.countryId = countryId;
        setText(isdCode);
        setClickable(changeable);
        zEditTextFinalViewHolder.editText.setClickable(false);
    }

    public int getCountryId() {
        return countryId;
    }
}
