/*
 * Holds one restaurant list entry's display state, fixed at construction, plus a mutable tag and
 * an action that only this class can set.
 */
package com.zomato.restaurantkit.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.items.common.ItemAction
import com.zomato.zdatakit.restaurantModals.Photo
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner

class RestaurantListItemData(val restaurantId: Int, val resName: String, val categoryType: Int, val categoryId: String, val items: List<Photo>?, val source: String, val position: Int, val clickable: Boolean, val spanCount: Int, val visible: Boolean, val expanded: Boolean, val maxLines: Int, val shown: Boolean, val placeHolderImageUrl: String, val loading: Boolean, val restaurantData: FakeReviewsHeaderBanner?) {
    var action: ItemAction? = null
        private set
    var tag: String? = null

    /**
     * Image-only form: the URL becomes placeholderImageUrl, with id -1, empty name and category
     * id, no photos, not clickable, one span, visible, collapsed, zero maxLines and not loading.
     */
    constructor(imageUrl: String, position: Int, source: String) : this(-1, "", 1, "", null, source, position, false, 1, true, false, 0, false, imageUrl, false, null)

}
