/*
 * Supplies sub-tab fragments to a view pager from a list of SubTab items, using each item's
 * hashCode as its id so a fragment survives list updates while its item is still present. setItems
 * replaces the list and triggers a refresh. During the refresh, getItemPosition moves matching
 * fragments to their new index and drops the rest. destroyItem queues removals that finishUpdate
 * commits in one transaction.
 */
package com.application.zomato.tabbed.fragment

import android.annotation.SuppressLint
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.FragmentTransaction
import android.util.SparseArray
import android.view.ViewGroup

import com.application.zomato.tabbed.model.SubTab
import com.zomato.ui.android.Tabs.customtablayout.TabItem
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment

class TabsPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val trackId: String
) : FragmentPagerAdapter(fragmentManager), TabItem.TabItemProvider {

  /**
   * Holds fragments created by getItem since the last refresh, indexed by position, and is cleared
   * on every notifyDataSetChanged.
   */
  private val fragmentsMap: SparseArray<Fragment> by lazy {
    SparseArray<Fragment>()
  }
  private var pendingTransaction: FragmentTransaction? = null
  private var items: List<SubTab>? = null

  fun setItems(items: List<SubTab>?) {
    this.items = items
    notifyDataSetChanged()
  }

  fun getFragment(i: Int): Fragment? {
    return fragmentsMap.get(i)
  }

  override fun getItem(i: Int): Fragment? {
    val subTab: SubTab? = items?.get(i)

    return subTab?.let {
      val fragment = TabFragmentFactory.createSubtabFragment(subTab, trackId, i)
      val itemId = getItemId(i)
      (fragment as? BaseViewStubFragment)?.let {
        // Stamps the item id into the fragment's arguments so getItemPosition can later match the
        // fragment against the current list.
        it.setArguments(it.updateHashCodeInBundle(fragment.arguments, itemId))
      }
      fragmentsMap.put(i, fragment)
      fragment
    }
  }

  override fun getItemId(position: Int): Long {
    // Falls back to the position when no list is set.
    return (items?.get(position)?.hashCode() ?: position).toLong()
  }

  override fun getCount(): Int {
    return items?.size ?: 0
  }

  override fun getTabItem(i: Int): TabItem {
    val subTab: SubTab? = items?.get(i)
    return TabItem(i, subTab?.title ?: "", subTab?.icon ?: "")
  }

  override fun getItemPosition(obj: Any): Int {
    when (obj) {
      is BaseViewStubFragment -> {
        // Example: the list [A, B] is replaced by [B]. B's fragment matches index 0 and stays,
        // while A's gets POSITION_NONE and is destroyed.
        val itemIndex = items?.indexOfFirst { it.hashCode().toLong() == obj.stubHashCode } ?: -1
        if (itemIndex > -1) {
          obj.shouldInvalidate()
          return itemIndex
        }
      }
    }
    return POSITION_NONE
  }

  @SuppressLint("CommitTransaction")
  override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
    super.destroyItem(container, i, obj)
    // Removals are collected and committed together in finishUpdate
    pendingTransaction = pendingTransaction ?: fragmentManager.beginTransaction()
    (obj as? Fragment)?.let { pendingTransaction?.remove(it) }
  }

  override fun finishUpdate(container: ViewGroup) {
    super.finishUpdate(container)
    pendingTransaction?.apply {
      // Commits synchronously, so the removed fragments are gone before the pager continues;
      // resetting the field makes the next update start a fresh transaction.
      commitNowAllowingStateLoss()
    }
    pendingTransaction = null
  }

  override fun notifyDataSetChanged() {
    fragmentsMap.clear()
    super.notifyDataSetChanged()
  }

  override fun saveState(): Parcelable? {
    return null
  }
}
