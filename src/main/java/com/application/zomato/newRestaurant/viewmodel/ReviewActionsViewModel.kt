/*
 * Drives a row of review actions (write or edit review, bookmark, been-here, share) for a
 * UtilityItem. Each bindable getter picks a tint, title, icon, offset or count from one flag or
 * from the index of that item. bindItem, reached through setItem, must run before any getter or
 * handler, because item is lateinit. The click handlers run the press animation when a tracker is
 * set, and two of them call ReviewActionsListener. toggleBookmark and toggleBeenHere change flags
 * on the shared item itself and notify individual property ids.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.databinding.Bindable
import android.view.View
import com.application.zomato.R
import com.application.zomato.animation.PressAnimator
import com.application.zomato.newRestaurant.items.UtilityItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.BookmarkConstants
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ReviewActionsViewModel : BaseViewModel() {

    /**
     * Each pair below is chosen between by one item flag: the filled or edit version shows when
     * the flag is set.
     */
    private var bookmarkFilledIcon: String? = BookmarkConstants.BOOKMARK_FILLED_ICON
    private var bookmarkEmptyIcon: String? = BookmarkConstants.BOOKMARK_ICON
    private var beenHereEmptyIcon: String? = null
    private var beenHereFilledIcon: String? = null
    private var bookmarkTitle: String? = BookmarkConstants.BOOKMARK_LABEL
    private var bookmarkedTitle: String? = BookmarkConstants.BOOKMARKED_LABEL
    private var reviewTitle: String? = ResourceUtils.getString(R.string.action_add_review)
    private var editReviewTitle: String? = ResourceUtils.getString(R.string.action_edit_review)
    private var selectedValue: Int = 0
    private var unselectedValue: Int = 0
    private lateinit var item: UtilityItem
    private var tracker: PressAnimator? = null
    private var listener: ReviewActionsListener? = null

    /**
     * The flags that pick the tints also gate the click handlers: isExpanded for review, isLoading
     * for bookmark and isDismissed for been-here.
     */
    val reviewTint: Int
        @Bindable
        get() = if (item.isExpanded()) selectedValue else unselectedValue

    val bookmarkTint: Int
        @Bindable
        get() = if (item.isLoading()) selectedValue else unselectedValue

    val beenHereTint: Int
        @Bindable
        get() = if (item.isDismissed()) selectedValue else unselectedValue

    /**
     * isVisible picks the edit-review title; otherwise the add-review title shows.
     */
    val reviewTitleText: String?
        @Bindable
        get() = if (item.isVisible()) editReviewTitle else reviewTitle

    /**
     * The offset is always negative: the nitro_vertical_padding_36 size when isEnabled is set,
     * otherwise padding_bigger, each times -1.
     */
    val reviewOffset: Int
        @Bindable
        get() = if (item.isEnabled())
            ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_36) * -1
        else
            ResourceUtils.getDimensionSize(R.dimen.padding_bigger) * -1

    /**
     * isEnabled drives both the bookmark title and the bookmark icon, and toggleBookmark flips it.
     */
    val bookmarkTitleText: String?
        @Bindable
        get() = if (item.isEnabled()) bookmarkedTitle else bookmarkTitle

    val beenHereIcon: String?
        @Bindable
        get() = if (item.isSelected()) beenHereFilledIcon else beenHereEmptyIcon

    val bookmarkIcon: String?
            @Bindable
            get() = if (item.isEnabled()) bookmarkFilledIcon else bookmarkEmptyIcon

    /**
     * The count is the item's index; for example, 0 gives "0", which reviewCountVisibility then
     * hides.
     */
    val reviewCountText: String
        @Bindable
        get() = Integer.toString(item.index)

    /**
     * An index of zero or less hides the count.
     */
    val reviewCountVisibility: Int
        @Bindable
        get() = if (item.index > 0) View.VISIBLE else View.GONE

    override fun setItem(model: Any?) {
        // The cast is to a non-null type, so a null or mistyped model throws.
        bindItem(model as UtilityItem)
    }

    fun bindItem(item: UtilityItem) {
        this.item = item
        notifyChange()
    }

    fun setListener(listener: ReviewActionsListener?) {
        this.listener = listener
    }

    fun onReviewClicked(view: View) {
        // When isExpanded is false the tap does nothing, not even the animation.
        if (!item.isExpanded()) {
            return
        }
        if (tracker != null) {
            tracker!!.animatePressWithOvershoot(view, true)
        }
    }

    fun onBookmarkClicked(view: View) {
        if (!item.isLoading()) {
            return
        }
        if (tracker != null) {
            tracker!!.animatePressWithOvershoot(view, true)
        }
    }

    fun onBeenHereClicked(view: View) {
        if (!item.isDismissed()) {
            return
        }
        if (tracker != null) {
            tracker!!.animatePressWithOvershoot(view, true)
        }
        // The listener is called only after the isDismissed check above has passed.
        if (listener != null) {
            listener!!.onEditRequested()
        }
    }

    fun onWriteReviewClicked(view: View) {
        if (tracker != null) {
            tracker!!.animatePressWithOvershoot(view, true)
        }
        if (listener != null) {
            listener!!.onReviewRequested()
        }
    }

    fun onShareClicked(view: View) {
        if (tracker != null) {
            tracker!!.animatePressWithOvershoot(view, true)
        }
    }

    /**
     * The flag is flipped first, then the index follows it: an index of 3 becomes 4 when the
     * bookmark turns on, and 3 again when it turns off. Turning it off from 0 gives -1, which
     * hides the count.
     */
    fun toggleBookmark() {
        item.setEnabled(!item.isEnabled())

        if (item.isEnabled()) {
            item.index = item.index + 1
        } else {
            item.index = item.index - 1
        }
        notifyPropertyChanged(58)
        notifyPropertyChanged(59)
        notifyPropertyChanged(53)
        notifyPropertyChanged(54)
        notifyPropertyChanged(55)
    }

    fun toggleBeenHere() {
        // Flipping isSelected switches beenHereIcon between its filled and empty versions.
        item.setSelected(!item.isSelected())
        notifyPropertyChanged(39)
    }

    interface ReviewActionsListener {
        fun onReviewRequested()

        fun onEditRequested()
    }
}
