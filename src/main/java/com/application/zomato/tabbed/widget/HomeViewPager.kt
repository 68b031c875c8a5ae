package com.application.zomato.tabbed.widget

import android.content.Context
import android.database.DataSetObserver
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet

/**
 * The pager of the home screen's bottom tabs. When the tabs are replaced it moves to
 * [expectedPosition], the place the page shown before now has in the new list.
 */
class HomeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface OnAdapterChangeListener {
        fun onAdapterChanged(view: HomeViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?)
    }

    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    /** Where the pager goes once its adapter's items change; -1 for nowhere. */
    var expectedPosition: Int = -1

    private val itemsObserver = object : DataSetObserver() {
        override fun onChanged() {
            val position = expectedPosition
            if (position >= 0 && position < (adapter?.count ?: 0)) {
                expectedPosition = -1
                setCurrentItem(position, false)
            }
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        this.adapter?.unregisterDataSetObserver(itemsObserver)
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(itemsObserver)
    }

    fun addOnAdapterChangeListener(listener: OnAdapterChangeListener) {
        addOnAdapterChangeListener(ViewPager.OnAdapterChangeListener { _, oldAdapter, newAdapter ->
            listener.onAdapterChanged(this, oldAdapter, newAdapter)
        })
    }
}
