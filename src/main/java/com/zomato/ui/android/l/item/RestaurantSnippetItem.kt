/*
 * RestaurantSnippetData made into a LayoutItem with type 2, the number RestaurantSnippetFactory
 * uses.
 */
package com.zomato.ui.android.l.item

import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData

open class RestaurantSnippetItem : RestaurantSnippetData(), LayoutItem {
    override fun getType(): Int = 2
}
