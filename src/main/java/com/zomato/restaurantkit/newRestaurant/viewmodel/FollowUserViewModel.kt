/*
 * Backs a row that shows one review's author from a FollowerItem and routes the row's clicks and
 * follow changes to an optional RestaurantPageListener. Setting restaurant rebuilds userSnippet
 * from the review's user and then notifies bound views. The userSnippet setter styles the snippet
 * but does not notify. applyFollowStatus writes a follow Indicator onto that user and rebuilds the
 * snippet through setSnippetData, which does notify.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.view.View
import com.zomato.restaurantkit.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.buttons.FollowButton
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.restaurantkit.newRestaurant.items.FollowerItem
import com.zomato.zdatakit.interfaces.ClickHandler
import com.zomato.zdatakit.interfaces.ItemClickListener
import com.zomato.zdatakit.interfaces.ValueListener
import com.zomato.zdatakit.restaurant.Indicator
import com.zomato.zdatakit.restaurantModals.Review

class FollowUserViewModel(val listener: RestaurantPageListener?) : BaseViewModel(), FollowButton.FollowButtonClickInterface, ItemClickListener, ValueListener {
    var userSnippet: UserSnippetData? = null
        set(value) {
            // apply changes the incoming object and returns it, so the caller's snippet gets these
            // settings too. A null value stays null.
            field = value?.apply {
                sidePadding = ResourceUtils.getDimensionSize(R.dimen.review_start_margin_big)
                setReviewsVisible(true)
                setTextLines(0)
                padding = 0
            }
        }
    var restaurant: FollowerItem? = null
        set(value) {
            field = value
            userSnippet = UserSnippetData.fromUser(value?.review?.user)
            notifyChange()
        }

    val restaurantModel: Review?
        get() = restaurant?.review

    override fun setItem(item: Any?) {
        restaurant = item as FollowerItem?
    }

    val followClickListener = object : ClickHandler{
        override fun onClick(view: View?) {
            // The null check on review comes just before the !! on the same review.
            if(null != restaurant?.review) listener?.onReviewAdded(restaurant!!.review)
        }
    }

    val unfollowClickListener = object : ClickHandler{
        override fun onClick(view: View?) {
            if(null != restaurant?.review) listener?.onReviewClicked(restaurant?.review)
        }
    }


    fun setSnippetData(data: UserSnippetData) {
        userSnippet = data
        notifyChange()
    }

    fun applyFollowStatus(indicator: Indicator?){
        // Does nothing when the indicator, the review or the user is null. Otherwise it changes
        // the user object itself, so anything else holding that user sees the new followed flag
        // and count.
        indicator?.let { status ->
            restaurant?.review?.user?.let { user ->
                user.followedByBrowser = status.active
                user.followersCount = status.count
                setSnippetData(UserSnippetData.fromUser(user))
            }
        }
    }
    fun updateFollowState () {
        // When there is no user id, -1 is sent as the id.
        val id = restaurant?.review?.user?.id ?: -1
        listener?.onUserAction(id, this.restaurant?.review?.user)
    }

    override fun onFollowChanged(following: Boolean) {
        listener?.onItemUpdated(restaurant?.review?.user, following)
    }

    override fun onValueChanged(value: Any?) {

    }

    /**
     * Only the id reaches the listener here; the user argument is null.
     */
    override fun onValueChanged(id: Int) {
        listener?.onUserAction(id, null)
    }

    override fun onItemClick(position: Int, view: View?) {
        listener?.onReviewRated(restaurant?.review, position)
    }

}
