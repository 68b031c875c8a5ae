/*
 * Declares the toolbar and action bar operations a view offers: getting the action bar, which may
 * be null, wiring the navigation click, and setting up, hiding or titling the bar.
 */
package com.zomato.android.book.checkavailability.view

import android.support.v7.app.ActionBar
import android.support.v7.widget.Toolbar
import android.view.View

interface ToolbarView {
    fun provideActionBar(): ActionBar?

    fun setNavigationClickListener(clickListener: View.OnClickListener)

    fun setUpNewActionBarFromXml(toolbar: Toolbar, screenName: String, shouldShowShadow: Boolean, leftIconRes: Int)

    fun hideActionBar()

    fun setTitleRes(titleRes: Int)

    fun setTitle2(title: String)
}
