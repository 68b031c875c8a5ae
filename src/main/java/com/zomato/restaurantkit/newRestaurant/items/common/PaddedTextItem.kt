/*
 * TextItem preset with top and bottom padding from nitro_padding_8 and right padding from
 * nitro_side_padding, all read as dimension offsets.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R

class PaddedTextItem(text: CharSequence) : TextItem(text, 37, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8), ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8), ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding))
