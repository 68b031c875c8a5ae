package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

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

    /**
     * While the code may be changed the field takes the touch itself: its edit text would keep it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isClickable() || super.onInterceptTouchEvent(event);
    }

    public int getCountryId() {
        return countryId;
    }
}
