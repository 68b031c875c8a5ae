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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val restaurant = arguments?.getSerializable("restaurant") as? RestaurantData ?: return
        if (childFragmentManager.findFragmentById(view.id) == null) {
            val map = MapFragmentBuilder(requireContext(), restaurant)
                    .build(restaurant.phone, restaurant.statusText, restaurant.numOutletsStr, restaurant.locality, restaurant.chainDeeplink)
            childFragmentManager.beginTransaction().replace(view.id, map).commitNowAllowingStateLoss()
        }
    }
}
