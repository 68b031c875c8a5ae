/*
 * Marker type for home-screen list entries that adds nothing beyond ListItem's contract.
 */
package com.application.zomato.nitro.home.element.base;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface HomeElement extends ListItem {}
