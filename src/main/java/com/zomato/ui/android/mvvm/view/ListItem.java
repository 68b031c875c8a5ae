package com.zomato.ui.android.mvvm.view;

/**
 * An item of a list; its type picks the view holder that shows it.
 */
public interface ListItem {
    int getType();
}
