/*
 * Backs a search header row: it holds one SearchItem and exposes its plan text, visibility flags
 * and countdown timer state as getters for data binding. setItem or setSearchItem swaps the item
 * and calls notifyChange, so bound views read every getter again. A null item is ignored and the
 * previous one is kept. Clicks and timer events go to the optional listener.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.gold.PlanInfo
import com.application.zomato.red.screens.search.contract.SearchItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchHeaderViewModel(private val listener: SearchHeaderListener?) : BaseViewModel() {

    interface SearchHeaderListener : CountDownTimerView.TimerListener {
        fun onItemSelected(item: SearchItem)
    }

    /**
     * Starts with an empty plan, so before any item is set the text getters return empty strings
     * and the views start hidden.
     */
    private var item = SearchItem(PlanInfo())

    override fun setItem(o: Any?) {
        setSearchItem(o as SearchItem?)
    }

    fun setSearchItem(searchItem: SearchItem?) {
        searchItem ?: return
        item = searchItem
        notifyChange()
    }

    val title: String
        get() = item.planInfo.title ?: ""

    val subTitle: String
        get() = item.planInfo.actionButton?.title ?: ""

    val subTitleVisibility: Int
        get() = if (item.planInfo.actionButton == null) View.GONE else View.VISIBLE

    /**
     * Each visibility getter reads the matching string getter, so a null field and empty text both
     * hide the view.
     */
    val titleVisibility: Int
        get() = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE

    val descriptionVisibility: Int
        get() = if (TextUtils.isEmpty(description)) View.GONE else View.VISIBLE

    val footerVisibility: Int
        get() = if (TextUtils.isEmpty(footer)) View.GONE else View.VISIBLE

    val labelVisibility: Int
        get() = if (TextUtils.isEmpty(label)) View.GONE else View.VISIBLE

    val description: String
        get() = item.planInfo.subtitle ?: ""

    val footer: String
        get() = item.planInfo.heading ?: ""

    val label: String
        get() = item.planInfo.subheading ?: ""

    /**
     * timerState builds a new TimerState on each read, so this only checks whether timerData is
     * present.
     */
    val timerVisibility: Int
        get() = if (timerState == null) View.GONE else View.VISIBLE

    val timerState: CountDownTimerView.TimerState?
        get() {
            return if (item.planInfo.timerData != null) CountDownTimerView.TimerState(item.planInfo.timerData) else null
        }

    val timerListener: CountDownTimerView.TimerListener?
        get() = listener

    /**
     * With no listener, a click does nothing.
     */
    fun onClick() {
        if (listener != null) {
            listener.onItemSelected(item)
        }
    }
}
