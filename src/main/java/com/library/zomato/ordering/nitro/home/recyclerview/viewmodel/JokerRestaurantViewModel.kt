/*
 * Backs one restaurant tile with a joker thumbnail. `setItem` must run before any getter, because
 * every getter reads the `lateinit` data. A tap goes to whichever listener the constructor
 * supplied: the joker listener first, then the rails listener. The no-argument constructor leaves
 * both unset, so taps report false.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.JokerMenuRestaurantData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel
import com.zomato.zdatakit.restaurant.Rating

class JokerRestaurantViewModel : BaseViewModel<JokerMenuRestaurantData> {
    /**
     * Reading this before `setItem` throws `UninitializedPropertyAccessException`.
     */
    internal lateinit var data: JokerMenuRestaurantData
    var listener: JokerRestaurantInteractionListener? = null
    var listener2: RailsTileInteractionListener? = null

    override fun setItem(item: JokerMenuRestaurantData?) {
        // A null item throws here instead of clearing the tile.
        data = item!!
        notifyChange()
    }

    constructor()
    constructor(listener: JokerRestaurantInteractionListener) : this() {
        this.listener = listener
    }

    constructor(listener: RailsTileInteractionListener) : this() {
        this.listener2 = listener
    }

    val imageUrl: String
        get() = data.imageUrl
    val jokerThumbnail: String
        get() = data.jokerThumnbnail
    val deliveryTime: String?
        get() = data.deliveryTimeEstimationInfo
    val cuisine: String
        get() = data.cuisine

    val title: String
        get() = data.title

    val subtext: String
        get() = data.subtext

    val userRating: Rating
        get() = data.userRating

    val deeplink: String
        get() = data.deeplink

    val magicMargin: Int
        get() = margin

    /**
     * The subtext is hidden when it is null or empty.
     */
    val subtextVisibility: Int
        get() = if (!TextUtils.isEmpty(subtext)) View.VISIBLE else View.GONE

    /**
     * Applies only while the exclusive tag is visible (`View.VISIBLE` is 0). It scales the
     * exclusive-tag width by 31/474, truncates the result and subtracts the image border. For
     * example, a width of 948 gives 62 minus the border.
     */
    private val margin: Int
        get() = if (exclusiveTagVisibility == 0) (ResourceUtils.getDimensionSize(R.dimen.zomato_exclusive_width) / 474f * 31).toInt() - ResourceUtils.getDimensionSize(R.dimen.restaurant_image_border) else 0

    val exclusiveTagVisibility: Int
        get() {
            // The `else` branch also hides the tag when `isExclusive` is null.
            when (data.isExclusive) {
                false -> {
                    return View.GONE
                }
                true -> {
                    return View.VISIBLE
                }
                else -> return View.GONE
            }
        }

    /**
     * Returns the joker listener's result (false if it returns null), true after notifying the
     * rails listener, or false when neither listener is set.
     */
    fun onTileClicked(): Boolean {
        when {
            listener != null -> {
                return listener?.onJokerRestaurantClicked(data.resID, data.position) ?: false
            }
            listener2 != null -> {
                // The rails listener gets a `Restaurant` with only its id set, plus the tile
                // position.
                val resData = RailNewData(Restaurant().apply { id = data.resID }, data.position)
                listener2?.onRailsTileClicked(resData, data.position)
                return true
            }
            else -> return false
        }
    }

    interface JokerRestaurantInteractionListener {
        fun onJokerRestaurantClicked(resID: Int, position: Int): Boolean
    }

    interface RailsTileInteractionListener {
        fun onRailsTileClicked(data: RailNewData, position: Int)
    }


    /**
     * Lets one object take both callbacks.
     */
    interface JokerRailsInteractionListener : JokerRestaurantInteractionListener, RailsTileInteractionListener
}
