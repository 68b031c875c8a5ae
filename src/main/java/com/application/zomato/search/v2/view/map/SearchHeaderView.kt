/*
 * Observable binding contract for the search header's table-finder row: its visibility, summary
 * text and tap handling.
 */
package com.application.zomato.search.v2.view.map

import android.databinding.Observable

interface SearchHeaderView: Observable {
    fun getVisibility(): Int
    fun getTableFinderText(): CharSequence
    fun onTableFinderClicked()
}
