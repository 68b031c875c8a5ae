/*
 * Callback pair for the soft keyboard being shown and hidden.
 */
package com.zomato.commons.resources;

public interface KeyboardVisibilityListener {
    void onKeyboardShown();

    void onKeyboardHidden();
}
