/*
 * Holds one order info banner row. On construction it finds its title, subtitle, image and inner
 * container views. In bind, it fills them from an OrderInfoRvData and sets a click that hands the
 * item's deeplink to triggerDeeplink. The create factory inflates the layout and uses the
 * two-argument constructor, which is the path that sets triggerDeeplink, so a holder made with the
 * view alone must have the callback assigned before any click.
 */
package com.library.zomato.ordering.nitro.home.recyclerview

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.OrderInfoRvData
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.model.TypedItem
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.util.UiUtils

class OrderInfoVH(val view: View) : RecyclerView.ViewHolder(view) {

    var title: TextView
    var subtitle: TextView
    var image: ImageView
    private var internalContainer : RelativeLayout

    lateinit var triggerDeeplink: (String) -> Boolean

    init {
        // Each lookup uses !!, so a layout that lacks any of these ids fails with a
        // NullPointerException while the holder is being constructed.
        title = view.findViewById<TextView>(R.id.tv_title_banner)!!
        subtitle = view.findViewById<TextView>(R.id.tv_subtitle_banner)!!
        image = view.findViewById<ImageView>(R.id.iv_banner)!!
        internalContainer = view.findViewById<RelativeLayout>(R.id.oder_info_inner_container)!!
    }

    constructor(
        view: View,
        triggerDeeplink: (String) -> Boolean
    ) : this(view) {
        this.triggerDeeplink = triggerDeeplink
    }

    companion object {
        fun create(
            parent: ViewGroup,
            triggerDeeplink: (String) -> Boolean
        ): OrderInfoVH {
            return OrderInfoVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.order_info_view,
                    parent,
                    false
                ), triggerDeeplink
            )
        }

    }

    fun bind(data: TypedItem) {
        data?.let {
            // Items of any other type leave the views and the click listener as they were.
            if (data is OrderInfoRvData) {
                val deeplink = data?.data?.deeplink
                // A null or empty deeplink leaves the view with no click listener.
                view.setOnClickListener(null)
                // The listener is cleared first because the holder is reused, and a previous
                // item's listener would otherwise survive a bind that has no deeplink.
                deeplink?.let {
                    if (deeplink.isNotEmpty()) {
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(clickedView: View?) {
                                // Captures the deeplink from this bind, so a click opens the link
                                // of the item bound last.
                                this@OrderInfoVH.triggerDeeplink(deeplink)
                            }
                        })
                    }
                }
                // If any call in this block throws, the remaining styling and text steps are
                // skipped and the exception is logged instead of propagating.
                try {
                    val bgColor = UiUtils.parseColorSafe(data?.data?.bgColor)
                    val titleTextColor = UiUtils.parseColorSafe(data?.data?.title?.color)
                    val subtitleTextColor = UiUtils.parseColorSafe(data?.data?.subtitle?.color)
                    title?.setTextColor(titleTextColor)
                    internalContainer?.let {
                        it.setBackgroundColor(bgColor)
                        // Clips the container to a rounded rectangle using the small corner radius
                        // dimension.
                        ViewBindingAdapters.bindRoundRectClip(it,
                            ResourceUtils.getDimension(R.dimen.corner_radius_small)
                        )
                    }
                    subtitle?.setTextColor(subtitleTextColor)
                    title?.text = data?.data?.title?.text
                    subtitle?.text = data?.data?.subtitle?.text
                    ImageLoader.load(image, null, data.data?.image)
                } catch (ex: Exception) {
                    CrashlyticsLogger.logException(ex)
                }
            }
        }
    }

}
