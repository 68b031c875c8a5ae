/*
 * Abstract base for search screens on ZToolBarActivityWithAeroBar; it gives subclasses itself as
 * activity and holds a query that starts empty.
 */
package com.zomato.ui.android.nitroSearch;

import android.app.Activity;

import com.zomato.ui.android.baseClasses.ZToolBarActivityWithAeroBar;

public abstract class BaseNitroSearchActivity extends ZToolBarActivityWithAeroBar {
    protected Activity activity = this;
    private String query = "";

    protected BaseNitroSearchActivity() {
    }
}
