/*
 * Four callbacks for a search field. The first three match the signatures of Android's TextWatcher
 * and OnEditorActionListener methods, and onCrossClicked reports a tap on the clear control.
 */
package com.zomato.ui.android.nitroSearch;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Callbacks for the search text field.
 */

public interface SearchTextListener {
    void onTextChanged(CharSequence s, int start, int before, int count);

    void afterTextChanged(Editable s);

    boolean onEditorAction(TextView v, int actionId, KeyEvent event);

    void onCrossClicked();
}
