/*
 * Pager adapter that builds one fragment per Tab through TabFragmentFactory and also builds the
 * matching bottom-nav items. Each tab's item id is its hashCode, so a fragment follows its tab
 * when the list is reordered. getItemPosition matches fragments to the current list and drops
 * those whose tab is gone. destroyItem saves a fragment's state by tab id and queues its removal
 * in one shared transaction, which finishUpdate commits. setItems clears both caches before the
 * pager re-evaluates.
 */
package com.application.zomato.tabbed.home

import android.annotation.SuppressLint
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.FragmentTransaction
import android.support.v4.view.PagerAdapter
import android.util.ArrayMap
import android.util.SparseArray
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavItem
import com.application.zomato.tabbed.fragment.TabFragmentFactory
import com.application.zomato.tabbed.fragment.TabbedFragment
import com.application.zomato.tabbed.model.Tab
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment

class HomePagerAdapter(private val fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager), BottomNavItem.BottomNavItemFactory {

    /**
     * Fragment saved state is kept here by tab id instead of by the adapter:
     * {@link HomePagerAdapter#saveState()} returns null, and the state saved in
     * {@link HomePagerAdapter#destroyItem} is restored in {@link HomePagerAdapter#instantiateItem}.
     */

    private val savedStateMap: ArrayMap<String, Fragment.SavedState> by lazy {
        ArrayMap<String, Fragment.SavedState>()
    }

    /**
     * Maps position to the fragment created by getItem. Fragments that FragmentPagerAdapter
     * reattaches from the FragmentManager by tag never pass through getItem, so they are not
     * recorded here.
     */
    private val fragmentsMap: SparseArray<Fragment> by lazy {
        SparseArray<Fragment>()
    }

    /**
     * Opened on the first destroyItem of an update cycle, shared by every later destroyItem in
     * that cycle, and committed and cleared in finishUpdate.
     */
    private var pendingTransaction: FragmentTransaction? = null


    private var items: List<Tab>? = null


    fun setItems(items: List<Tab>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Null when no fragment was created for pos since the last notifyDataSetChanged.
     */
    fun getFragment(pos: Int) = fragmentsMap.get(pos)

    /**
     * The tab's item id is written into a stub fragment's arguments, so getItemPosition can later
     * compare stubHashCode with the tab hashes. The result is null when no items are set.
     */
    override fun getItem(position: Int): Fragment? {
        return items?.get(position)?.let {
            TabFragmentFactory.createTabFragment(it).apply {
                (this as? BaseViewStubFragment)?.apply {
                    arguments = updateHashCodeInBundle(arguments, getItemId(position))
                }
            }.also {
                fragmentsMap.put(position, it)
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        (fragment as? TabbedFragment)?.apply {
            tabId?.let {
                // Saved state is applied only to a fragment that is not yet added, because
                // setInitialSavedState is only allowed before the fragment becomes active.
                savedStateMap.get(it)?.takeUnless { this.isAdded }?.also { setInitialSavedState(it) }
            }
        }
        return fragment
    }

    /**
     * FragmentPagerAdapter builds fragment tags from this id. A tab whose hashCode is 42 keeps id
     * 42 at any position, so moving it reuses its fragment. The position is used when items is
     * null.
     */
    override fun getItemId(position: Int): Long = items?.get(position)?.hashCode()?.toLong() ?: position.toLong()

    override fun getCount(): Int = items?.size ?: 0

    /**
     * items must be non-null here. Missing icon URLs become empty strings, and both colors are
     * parsed with color_absolute_black as the default.
     */
    override fun create(index: Int) = items!![index].run {
        BottomNavItem(
                tabId = tabType.id,
                trackId = trackId,
                position = index,
                title = title,
                activeIcon = images?.active?.url.orEmpty(),
                inactiveIcon = images?.inactive?.url.orEmpty(),
                activeColor = AppUtils.parseColorOrDefault(
                        activeStateColor,
                        ResourceUtils.getColor(R.color.color_absolute_black)),
                inactiveColor = AppUtils.parseColorOrDefault(
                        inactiveStateColor,
                        ResourceUtils.getColor(R.color.color_absolute_black))
        )
    }


    /**
     * Example: tabs [A, B, C] become [C, A]. C's fragment calls shouldInvalidate and returns 0,
     * while B's fragment, like any non-stub fragment, returns POSITION_NONE and is destroyed.
     */
    override fun getItemPosition(item: Any): Int {
        return ((item as? BaseViewStubFragment)?.run {
            val position = items?.indexOfFirst { it.hashCode().toLong() == stubHashCode } ?: -1
            if (position > -1) {
                shouldInvalidate()
                position
            } else null
        }) ?: PagerAdapter.POSITION_NONE

    }


    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        super.destroyItem(container, position, item)
        // One transaction is reused across all destroyItem calls of the cycle instead of being
        // committed for each item.
        val transaction = pendingTransaction ?: fragmentManager.beginTransaction().also { pendingTransaction = it }

        (item as? TabbedFragment)?.takeIf { it.isAdded }?.also {
            // State is saved only while the fragment is still added, and before its removal is
            // queued, since saveFragmentInstanceState needs a fragment that the manager still
            // holds.
            savedStateMap.put(it.tabId, fragmentManager.saveFragmentInstanceState(it))
        }

        (item as? Fragment)?.let { transaction.remove(it) }
    }

    override fun finishUpdate(container: ViewGroup) {
        super.finishUpdate(container)

        // Commits at once and allows state loss, so removals queued after the activity saved its
        // state do not throw. Clearing the field makes the next cycle open a fresh transaction.
        pendingTransaction?.commitNowAllowingStateLoss()
        pendingTransaction = null
    }

    override fun notifyDataSetChanged() {
        // Saved states and fragment references for the old list are dropped before the pager asks
        // for new positions.
        savedStateMap.clear()
        fragmentsMap.clear()
        super.notifyDataSetChanged()
    }

    override fun saveState(): Parcelable? {
        // The ViewPager saves no adapter state, so savedStateMap lives only as long as this
        // adapter.
        return null
    }
}
