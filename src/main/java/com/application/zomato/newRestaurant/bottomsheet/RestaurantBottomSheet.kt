/*
 * Hosts a map fragment inside a plain FrameLayout whose id is generated once and carried through
 * saved state. After recreation, the child fragment manager restores the map into that same
 * container instead of a second map being added. Without a RestaurantData argument, the sheet
 * stays empty.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.model.RestaurantData
import com.application.zomato.restaurant.MapFragmentBuilder

/**
 * A post's restaurant in a bottom sheet (SinglePostPage): its map, address and phone, from the
 * "restaurant" argument (a RestaurantData).
 */
class RestaurantBottomSheet : BaseBottomSheetFragment() {

    /**
     * NO_ID means no id has been assigned yet; the fragment instance keeps its id when only its
     * view is recreated.
     */
    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (containerId == View.NO_ID) {
            // After recreation the saved id is reused, so restored child fragments find their
            // container.
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        }
        if (containerId == View.NO_ID) {
            // The generated id does not clash with the ids defined in resources.
            containerId = View.generateViewId()
        }
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (containerId != View.NO_ID) {
            outState.putInt(KEY_CONTAINER_ID, containerId)
        }
    }

    private companion object {
        private const val KEY_CONTAINER_ID = "restaurant_sheet_container_id"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val restaurant = arguments?.getSerializable("restaurant") as? RestaurantData ?: return
        // A map restored by the child fragment manager already sits in the container; adding
        // another would stack a duplicate.
        if (childFragmentManager.findFragmentById(view.id) == null) {
            val map = MapFragmentBuilder(requireContext(), restaurant)
                    .build(restaurant.phone, restaurant.statusText, restaurant.numOutletsStr, restaurant.locality, restaurant.chainDeeplink)
            // commitNow attaches the map before onViewCreated returns; the state-loss variant does
            // not throw when the state has already been saved.
            childFragmentManager.beginTransaction().replace(view.id, map).commitNowAllowingStateLoss()
        }
    }
}
