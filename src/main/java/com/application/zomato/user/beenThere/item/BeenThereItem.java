/*
 * Marks a list row that is both a ListItem and Serializable.
 */
package com.application.zomato.user.beenThere.item;

import com.zomato.ui.android.mvvm.view.ListItem;

import java.io.Serializable;

public interface BeenThereItem extends ListItem, Serializable {
}
