/*
 * Wraps a map screen for order tracking: it inflates its own layout and sets up the reset and
 * directions buttons, then passes rider, restaurant, customer, route and user-location data to a
 * CrystalMapFragment. The fragment is found by tag in the host Activity's fragment manager the
 * first time it is used. Most update methods do nothing when the data is null or the fragment says
 * the map is not ready. These updates are dropped, not queued, so callers must send data again
 * once the map is ready. The shrink and directions listeners are stored here and are called on a
 * DELIVERED status or a directions-button tap.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.v4.response.DirectionsButton
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails
import com.library.zomato.ordering.crystal.v4.response.MapRiderDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails
import com.library.zomato.ordering.crystal.v4.response.PathDetails
import com.library.zomato.ordering.crystal.view.MapTouchWrapper
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.util.ViewUtils

class CrystalMapView : FrameLayout {
    /**
     * Set by shrinkView and used only by toShrinkOrNot.
     */
    private var shrinkListener: OnShrinkListener? = null
    private var directionsButtonListener: OnDirectionsButtonClickListener? = null
    /**
     * Assigned in init only when the context is an Activity; in any other context it stays null.
     */
    private var directionsButtonView: View? = null

    /**
     * Every constructor calls init, so the layout is inflated however the view is created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Looked up on first access and then cached. The context must be an Activity whose fragment
     * manager already holds a CrystalMapFragment under this tag.
     */
    private val crystalMapFragment: CrystalMapFragment by lazy {
        (context as Activity).fragmentManager.findFragmentByTag("amazing") as CrystalMapFragment
    }

    /**
     * Order status values that can be compared with OrderMiscDetails.status; toShrinkOrNot checks
     * against DELIVERED.
     */
    companion object {
        val PLACED = "PLACED"
        val REJECTED = "REJECTED"
        val DELIVERED = "DELIVERED"

        val PLACED_CALLING_RESTAURANT = "PLACED_CALLING_RESTAURANT"
        val CONFIRMED = "CONFIRMED"
        val PAYMENT_INCOMPLETE = "PAYMENT_INCOMPLETE"
        val IN_KITCHEN = "IN_KITCHEN"
        val IN_KITCHEN_RIDER_ARRIVED = "IN_KITCHEN_RIDER_ARRIVED"
        val IN_KITCHEN_RIDER_NOT_ASSIGNED = "IN_KITCHEN_RIDER_NOT_ASSIGNED"
        val IN_KITCHEN_RIDER_ASSIGNED = "IN_KITCHEN_RIDER_ASSIGNED"
        val ON_THE_WAY = "ON_THE_WAY"
    }

    private fun init() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.crystal_v4_map_item, this, true)
        // In a context that is not an Activity, the buttons get no background or listeners and
        // directionsButtonView stays null.
        if (context is Activity) {
            val resetButton = findViewById<View>(R.id.reset_button)
            directionsButtonView = findViewById(R.id.directions_button)
            // Rounded, outlined backgrounds for both map buttons
            ViewUtils.setOutlinedRoundedBackground(resetButton!!, ResourceUtils.getColor(R.color.color_white),
                    ResourceUtils.getDimension(R.dimen.corner_radius_small),
                    ResourceUtils.getColor(R.color.color_light_grey),
                    ResourceUtils.getColor(R.color.white_feedback_color))

            ViewUtils.setOutlinedRoundedBackground(directionsButtonView!!, ResourceUtils.getColor(R.color.color_white),
                    ResourceUtils.getDimension(R.dimen.corner_radius_small),
                    ResourceUtils.getColor(R.color.color_light_grey),
                    ResourceUtils.getColor(R.color.white_feedback_color))

            // The fragment is looked up on the first tap, not during init.
            resetButton!!.setOnClickListener {
                crystalMapFragment.recenterMap()
            }

            directionsButtonView!!.setOnClickListener {
                directionsButtonListener?.onButtonTapped(it)
            }
            // Match the directions button's height to the measured reset button
            resetButton!!.afterMeasured {
                // The lambda's receiver is resetButton, so measuredHeight is the reset button's
                // height, not this view's.
                directionsButtonView?.setHeight(measuredHeight)
            }
        }

    }

    // Forwards map drag events to the listener
    fun addCallback(listener: MapTouchWrapper.OnDragListener) {
        crystalMapFragment.initMapTouchView(listener)
    }

    /**
     * A null rider or a map that is not ready leaves the marker unchanged, and the update is not
     * kept for later.
     */
    fun updateRider(riderData: MapRiderDetails?) {
        if (riderData != null && crystalMapFragment.isMapReady()) {
            crystalMapFragment.setRiderMarker(riderData)
        }
    }

    fun updateRestaurant(restaurantData: MapRestaurantDetails?) {
        if (restaurantData != null && crystalMapFragment.isMapReady()) {
            crystalMapFragment.setRestaurantMarker(restaurantData)
        }
    }

    fun updateDirectionsButton(directionsButton: DirectionsButton?) {
        // Gated on map readiness in the same way as the marker updates.
        if (directionsButton != null && crystalMapFragment.isMapReady()) {
            setDataAndShowButton(directionsButton)
        }
    }

    private fun setDataAndShowButton(directionsButton: DirectionsButton?) {
        // If the title or image is empty, the visibility is left as it was, so a button that is
        // already shown keeps its old text and image.
        if (directionsButton != null && !TextUtils.isEmpty(directionsButton.title)
                && !TextUtils.isEmpty(directionsButton.image)) {
            directionsButtonView!!.visibility = View.VISIBLE
            directionsButtonView!!.findViewById<TextView>(R.id.directionsText)!!.text = directionsButton.title
            ImageLoader.load(directionsButtonView!!.findViewById<ImageView>(R.id.directionsImage), null,
                    directionsButton.image, 5)
        }
    }


    fun showUserLocation(data: OrderMiscDetails?) {
        if (crystalMapFragment.isMapReady() && data != null) {
            crystalMapFragment.startShowingUserLocation(data.userLocation, data.latitude, data.longitude)
        }
    }

    fun updateCustomer(customerData: MapCustomerDetails?) {
        if (customerData != null && crystalMapFragment.isMapReady()) {
            crystalMapFragment.setCustomerMarker(customerData)
        }
    }

    fun updatePolyline(path: PathDetails?) {
        // A null or empty polyline is skipped. When a polyline is present, path.type must be
        // non-null because of the !! assertion.
        if (path != null && !TextUtils.isEmpty(path.polyline) && crystalMapFragment.isMapReady()) {
            crystalMapFragment.setPolyline(path.polyline!!, path.type!!)
        }
    }


    /**
     * Only stores the listener; toShrinkOrNot decides when it is called.
     */
    fun shrinkView(shrinkListener: OnShrinkListener) {
        this.shrinkListener = shrinkListener
    }

    fun addDirectionsListener(directionsButtonListener: OnDirectionsButtonClickListener) {
        this.directionsButtonListener = directionsButtonListener
    }

    fun toShrinkOrNot(order: OrderMiscDetails?) {
        // Fires only on an exact match with DELIVERED. For example, "ON_THE_WAY" or a null status
        // does nothing. The listener receives this view.
        if (order != null && !TextUtils.isEmpty(order.status) && DELIVERED == order.status && shrinkListener != null) {
            shrinkListener!!.onStatusChanged(this)
        }
    }

    /**
     * Unlike the other updates, this one has no isMapReady check and forwards whenever the data is
     * non-null.
     */
    fun setDeliveredState(customerData: MapCustomerDetails?) {
        if (customerData != null) {
            crystalMapFragment.setDeliveredState(customerData)
        }
    }
}
