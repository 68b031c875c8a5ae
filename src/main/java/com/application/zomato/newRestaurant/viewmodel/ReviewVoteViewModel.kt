/*
 * Shows like and dislike controls for an IndexedItem whose index holds the current vote, and
 * reports a tap as a new vote to ReviewVoteListener. The click listener runs the press animation,
 * then submits the vote only when the network is connected, and otherwise shows a toast.
 * submitVote works out the next vote from the tapped view id and the stored index, but it does not
 * change the display. Icons and colors change only when a caller invokes updateVoteState, which
 * also writes the vote back into item.index. bindItem must run first, because item is lateinit.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.databinding.Bindable
import android.support.annotation.IdRes
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.animation.PressAnimator
import com.application.zomato.newRestaurant.items.IndexedItem
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * Data:
 * title
 * vote
 *
 * Actions:
 * Set vote
 * On vote change
 */

class ReviewVoteViewModel(private var listener: ReviewVoteListener?) : BaseViewModel() {
    /**
     * The icon strings and colors are resolved once, when the object is built.
     */
    private val likeFilledIcon = ResourceUtils.getString(R.string.thumb_up_filled)
    private val likeEmptyIcon = ResourceUtils.getString(R.string.thumb_up_empty)
    private val dislikeFilledIcon = ResourceUtils.getString(R.string.iconfont_dislike_filled)
    private val dislikeEmptyIcon = ResourceUtils.getString(R.string.iconfont_dislike_outline)

    private val activeColor = ResourceUtils.getColor(R.color.color_green)
    private val inactiveColor = ResourceUtils.getColor(R.color.color_black)

    @get:Bindable
    var likeIcon: String = likeEmptyIcon
        private set

    @get:Bindable
    var dislikeIcon: String = dislikeEmptyIcon
        private set

    /**
     * The colors stay 0 until updateVoteState runs; bindItem calls it, so they are set from the
     * first bind on.
     */
    @get:Bindable
    var likeTextColor: Int = 0
        private set
    @get:Bindable
    var dislikeTextColor: Int = 0
        private set
    private lateinit var item: IndexedItem
    private val tracker: PressAnimator = PressAnimator(null)
    val clickListener = View.OnClickListener { view ->
        tracker.animatePress(view)
        val context = view.context.applicationContext
        if (NetworkUtils.isNetworkConnected(context)) {
            // The vote depends only on the view id; an id that matches neither icon produces a
            // vote of 0.
            submitVote(view.id)
        } else {
            Toast.makeText(context, ResourceUtils.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show()
        }
    }

    val itemTitle: String
        get() = item.getText().orEmpty()

    override fun setItem(item: Any?) {
        bindItem(item as IndexedItem)
    }

    // Vote values: 1 = like, 0 = no vote, -1 = dislike
    private fun submitVote(@IdRes id: Int) {
        // A tap on the control already chosen clears the vote: from 1, like gives 0; from 0, like
        // gives 1; from 1, dislike gives -1; from -1, dislike gives 0.
        var vote = 0
        val previousVote = item.index
        when (id) {
            R.id.iconfont_dislike -> {
                when (previousVote) {
                    0, 1 -> vote = -1
                }
            }
            R.id.iconfont_like -> {
                when (previousVote) {
                    0, -1 -> vote = 1
                }
            }
        }

        listener?.onVoteChanged(vote)
    }

    fun updateVoteState(vote: Int) {
        // A value other than -1, 0 or 1 leaves icons and colors unchanged, yet it is still stored
        // into item.index below.
        when (vote) {
            -1 -> {
                dislikeIcon = dislikeFilledIcon
                dislikeTextColor = activeColor
                likeIcon = likeEmptyIcon
                likeTextColor = inactiveColor
            }
            0 -> {
                dislikeIcon = dislikeEmptyIcon
                dislikeTextColor = inactiveColor

                likeIcon = likeEmptyIcon
                likeTextColor = inactiveColor
            }
            1 -> {
                dislikeIcon = dislikeEmptyIcon
                dislikeTextColor = inactiveColor
                likeIcon = likeFilledIcon
                likeTextColor = activeColor
            }
        }

        notifyPropertyChanged(330)
        notifyPropertyChanged(186)
        notifyPropertyChanged(329)
        notifyPropertyChanged(185)

        item.index = vote
    }

    fun bindItem(item: IndexedItem)  {
        this.item = item
        // The display starts from the vote already stored in the item's index.
        updateVoteState(item.index)
        notifyChange()
    }

    interface ReviewVoteListener {
        fun onVoteChanged(vote: Int)
    }
}
