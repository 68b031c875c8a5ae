package com.zomato.ui.android.EditTexts;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * A plain text box that tells its helper when the back key is pressed while it has the keyboard
 * (the key still closes the keyboard as usual).
 */
public class EditTextRegular extends AppCompatEditText {

    public interface OnBackPressedTextBoxHelper {
        void onBackPressedOnEditText();
    }

    private OnBackPressedTextBoxHelper backPressedHelper;

    public EditTextRegular(Context context) {
        super(context);
    }

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBackPressedTextBoxHelper(OnBackPressedTextBoxHelper helper) {
        backPressedHelper = helper;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backPressedHelper != null) {
            backPressedHelper.onBackPressedOnEditText();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
