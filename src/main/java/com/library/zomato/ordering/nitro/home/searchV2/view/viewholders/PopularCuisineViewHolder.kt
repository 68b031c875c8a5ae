/*
 * Shows one cuisine tile and reports its impressions. Each call to bind sends a tile impression,
 * using the home event or the search event as chosen by fromHome. It also sends the
 * search-tracking impression once per data object, using a flag kept on that object. It then fills
 * the title and subtitle, sizes the image to a share of the screen width, loads it with a
 * placeholder and clips it to rounded corners.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Outline
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.ViewUtils

class PopularCuisineViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = view.findViewById<ImageView>(R.id.image)!!
    private val title: NitroTextView = view.findViewById<NitroTextView>(R.id.title)!!
    private val subtitle: NitroTextView = view.findViewById<NitroTextView>(R.id.subtitle)!!
    /**
     * Lateinit, so it is set only through the secondary constructor; reading it on a holder built
     * with the primary constructor alone throws UninitializedPropertyAccessException.
     */
    lateinit var triggerDeeplink: (String?, String?, String?) -> Boolean
    /**
     * Defaults to false, so a holder built without the secondary constructor reports the search
     * tile event.
     */
    private var fromHome: Boolean = false

    constructor(view: View, triggerDeeplink: (String?, String?, String?) -> Boolean, fromHome: Boolean) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.fromHome = fromHome
    }

    companion object {
        fun create(parent: ViewGroup,
                   triggerDeeplink: (String?, String?, String?) -> Boolean, fromLandingScreen: Boolean): PopularCuisineViewHolder {
            // Inflates with attachToRoot false, because RecyclerView attaches the item view
            // itself.
            return PopularCuisineViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_popular_cuisine_item, parent, false), triggerDeeplink, fromLandingScreen)

        }
    }

    fun bind(data: PopularCuisineData?) {

        // The home event receives the position as a String and the search event as an Int; both
        // fire on every bind, including rebinds after scrolling.
        if(fromHome){
            ZTracker.trackPopularCuisineImpression(data?.title, data?.deeplink, LocationKit.place?.placeId,adapterPosition.toString(),data?.subtitle)

        }
        else {
            ZTracker.trackO2SearchCuisinesTileImpression(data?.title,data?.deeplink,LocationKit.place?.placeId,adapterPosition, data?.subtitle)
        }
        data?.let {
            // The flag lives on the data object rather than the holder, so rebinding the same
            // object sends nothing more, while a fresh object for the same cuisine is reported
            // again.
            if(!it.impressionTracked) {
                SearchTrackingHelper.trackImpression(it.searchTrackingData)
                it.impressionTracked = true
            }
        }

        // Null data or null fields set empty text, so a recycled holder never keeps the previous
        // tile's words.
        title.setText(data?.title ?: "")
        subtitle.setText(data?.subtitle ?: "")
        val layoutParams = image.layoutParams
        // Width is 35% of the screen, truncated: a 1080 px wide screen gives 378 px.
        layoutParams.width = ViewUtils.getScreenWidth().times(0.35).toInt()
        image.layoutParams = layoutParams

        ImageLoader.load(image, null, data?.image, 0, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder)
        // getOutline uses the view's size when the outline is built, so the rounded corners follow
        // the measured image rather than a fixed size.
        image.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, ResourceUtils.getDimension(R.dimen.corner_radius_small))
            }
        }
        // Without clipToOutline the outline would only shape shadows, and the image would draw
        // square corners.
        image.clipToOutline = true
    }
}
