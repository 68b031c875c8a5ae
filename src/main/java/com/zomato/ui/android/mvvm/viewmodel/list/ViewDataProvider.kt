/*
 * Exposes the view's top offset that ScrollVisibilityViewModel compares with the scroll offset.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

interface ViewDataProvider {
    val topOffset: Int
}
