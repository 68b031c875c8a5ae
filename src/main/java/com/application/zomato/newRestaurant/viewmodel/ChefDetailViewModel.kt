/*
 * Holds a chef's name and description from a ChefDetailItem for a card with a read-more link, and
 * forwards read-more taps to an optional RetryListener. bindItem copies both texts and sets the
 * read-more and ripple flags from the item's selected and visible states. It then calls
 * notifyChange.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.graphics.drawable.Drawable
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.model.chef.ChefDetailItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ChefDetailViewModel : BaseViewModel() {
    /**
     * Reading chefName or chefDescription before the first bindItem throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chefName: String
    lateinit var chefDescription: String
    val readMoreText: String = ResourceUtils.getString(R.string.read_more_all_small)
    val maxLines: Int = 160
    private var listener: RetryListener? = null
    var showReadMore: Boolean = false; private set
    private var showRipple: Boolean = true
    /**
     * Looked up again on each read; null when the bound item was not visible, so no ripple is
     * drawn.
     */
    val rippleDrawable: Drawable?
        get() = if (showRipple) ResourceUtils.getDrawable(R.drawable.universal_foreground_ripple) else null

    override fun setItem(item: Any?) {
        bindItem(item as ChefDetailItem)
    }

    /**
     * Read-more taps go to the listener's onChefReadMore and do nothing while no listener is set.
     */
    val clickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            dispatchReadMore()
        }
    }

    fun bindItem(item: ChefDetailItem) {
        chefName = item.chefDetail.chefName
        chefDescription = item.chefDetail.chefDescription
        showReadMore = item.isSelected()
        showRipple = item.isVisible()
        notifyChange()
    }

    fun setListener(listener: RetryListener?) {
        this.listener = listener
    }

    private fun dispatchReadMore() {
        listener?.onChefReadMore()
    }
}
