/*
 * Adapts a bank offer entry for a restaurant-style home card: it supplies fixed image and text
 * layout values, a background colour taken from the offer, and click handling. A click reaches the
 * host through BankOfferClickListener only if the adapter listener passed in implements it, while
 * trackClick separately logs the offer's location.
 */
package com.application.zomato.nitro.home.cardviewmodels

import android.widget.ImageView
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.app.AppUtils
import com.application.zomato.nitro.home.card.BankOfferModel
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel

class BankOfferViewModel(clickListener: AdapterInteractionListener?) : RestaurantViewModel<BankOfferModel>() {
    private var listener: BankOfferClickListener? = null

    interface BankOfferClickListener {
        fun onBankOfferClicked(bankOffer: BankOfferModel?)
    }

    init {
        // A safe cast, so a host that does not implement BankOfferClickListener leaves listener
        // null and clicks are then ignored.
        this.listener = (clickListener as? BankOfferClickListener)
    }

    override val imageScaleType: ImageView.ScaleType
        get() = ImageView.ScaleType.FIT_CENTER

    override val imageContainerBackground: Int
        get() {
            val backgroundColor = AppUtils.parseColor(data?.innerData?.getBackgroundColor())
            // A parsed value of 0 is treated as no colour here.
            if (backgroundColor != 0) {
                return backgroundColor
            }
            // Fall back to the default colour when the offer has no usable background colour
            return ResourceUtils.getColor(R.color.z_text_color)
        }

    override fun getImageTopRadius(): Int {
        return 0
    }

    override val imageWidth: Int
        get() = getCardWidth() - ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2

    override val imageHeight: Int
        get() = ResourceUtils.getDimensionOffset(R.dimen.app_home_bank_offer_height)

    override val locationMaxLines: Int
        get() = 0

    override val descriptionMaxLines: Int
        get() = 2

    override fun trackClick() {
        val location: String? = data?.innerData?.getLocation()
        JumboEventTracker.logLocationEvent(location)
    }

    override val bottomMargin: Int
        get() = 0

    override fun onClicked() {
        if (listener != null) {
            listener?.onBankOfferClicked(data?.innerData)
        }
    }
}
