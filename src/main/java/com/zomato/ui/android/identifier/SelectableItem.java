package com.zomato.ui.android.identifier;

/**
 * An item that can be selected in a set of choices.
 */
public interface SelectableItem {
    boolean isChecked();

    void setChecked(boolean checked);
}
