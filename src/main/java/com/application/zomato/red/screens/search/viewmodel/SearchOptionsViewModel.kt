/*
 * Lays out up to three options from a VerticalPlanItem, wraps each in a child
 * SearchOptionViewModel and serves as their click listener. setOptions rebuilds the children from
 * selectedIndex and calls notifyChange. Child clicks return through onOptionClick, which records
 * the index and reports the chosen PlanOption upward. Children keep the selection they were built
 * with, so the view reflects a new choice only after setOptions runs again. Options past the third
 * are ignored.
 */
package com.application.zomato.red.screens.search.viewmodel

import android.view.View
import com.application.zomato.red.gold.PlanOption
import com.application.zomato.red.screens.search.contract.VerticalPlanItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchOptionsViewModel(private val mListener: OptionChoiceListener?) : BaseViewModel(), SearchOptionViewModel.OptionClickListener {

    /**
     * Empty default with index 0; the second and third slots start null, so both rows report GONE
     * before binding.
     */
    private var mItem: VerticalPlanItem = VerticalPlanItem(ArrayList(), 0)

    private var mFirstItem: PlanOption? = null
    private var mSecondItem: PlanOption? = null
    private var mThirdItem: PlanOption? = null

    private var mFirstViewModel: SearchOptionViewModel? = null
    private var mSecondViewModel: SearchOptionViewModel? = null
    private var mThirdViewModel: SearchOptionViewModel? = null

    fun getFirstOption(): SearchOptionViewModel? = mFirstViewModel

    fun getSecondOption(): SearchOptionViewModel? = mSecondViewModel

    fun getThirdOption(): SearchOptionViewModel? = mThirdViewModel

    override fun setItem(item: Any?) {
        setOptions(item as VerticalPlanItem?)
    }

    fun setOptions(item: VerticalPlanItem?) {
        if (item == null) return

        mItem = item
        // The second and third slots are cleared so a shorter list hides their rows. The first
        // slot is not cleared, so an empty list keeps whatever first option was held.
        mSecondItem = null
        mThirdItem = null
        mSecondViewModel = null
        mThirdViewModel = null
        val size = mItem.options.size
        if (size >= 1) {
            mFirstItem = mItem.options[0]
            mFirstItem?.let {
                // A child is selected when selectedIndex equals its position; for example,
                // selectedIndex 1 with three options marks only the second child.
                mFirstViewModel = SearchOptionViewModel(mItem.selectedIndex == 0, 0, this).apply { setItemData(it) }
            }
        }

        if (size >= 2) {
            mSecondItem = mItem.options[1]
            mSecondItem?.let {
                mSecondViewModel = SearchOptionViewModel(mItem.selectedIndex == 1, 1, this).apply { setItemData(it) }
            }
        }

        if (size >= 3) {
            mThirdItem = mItem.options[2]
            mThirdItem?.let {
                mThirdViewModel = SearchOptionViewModel(mItem.selectedIndex == 2, 2, this).apply { setItemData(it) }
            }
        }
        notifyChange()
    }

    /**
     * Tracks whether the slot was filled by the last setOptions; the first row has no such getter.
     */
    val secondVisibility: Int
        get() = if (mSecondItem == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    val thirdVisibility: Int
        get() = if (mThirdItem == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Children exist only for indices below the options size, so position is 0 to 2. The index is
     * stored on the shared item, but no child is rebuilt and notifyChange is not called.
     */
    override fun onOptionClick(position: Int) {
        mItem.selectedIndex = position
        mListener?.onOptionChosen(mItem.options[position])
    }

    interface OptionChoiceListener {
        fun onOptionChosen(planOption: PlanOption)
    }
}
