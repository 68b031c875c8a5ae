/*
 * Sets the outer spacing of each row in the gold unlock list according to the type of its list
 * item. It uses four dimension values that are read once, when the decoration is constructed. Each
 * branch writes only some sides of the rect, and the sides it leaves alone keep whatever was set
 * before applyItemOffsets ran. Item types that are not listed get no offsets from here. Most
 * content rows get sidePadding on the left and right plus a top gap chosen by type, while a few
 * rows set only a top gap and so keep the full list width.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.items.UnlockActionItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockColoredItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockHeaderItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockImageItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockInfoItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockLabelItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockNoteItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockRestaurantItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockSectionItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockTipItem
import com.application.zomato.red.nitro.unlockflow.items.UnlockTitleItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.ListCountItem
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem

class GoldUnlockItemDecoration: AdapterItemDecoration() {
    /**
     * All four are pixel values resolved at construction, so a decoration instance keeps them for
     * its whole lifetime.
     */
    private val sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding)
    private val mediumPadding = ResourceUtils.getDimensionSize(R.dimen.new_padding_size_18)
    private val betweenPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)
    private val smallBetweenPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding_small)

    /**
     * Every branch goes through rect?.apply or rect?.top, so a null rect makes the whole call do
     * nothing.
     */
    override fun applyItemOffsets(recyclerViewDataInterface: ListItem, rect: Rect?, view: View?, recyclerView: RecyclerView?, state: RecyclerView.State?) {
        when (recyclerViewDataInterface) {
            is NitroPageHeaderItem -> {
                // The page header gets only a small top gap and keeps its full width.
                rect?.top = smallBetweenPadding
            }
            is UnlockLabelItem -> {
                // Labels use sidePadding on the sides with the larger mediumPadding above.
                rect?.apply {
                    left = sidePadding
                    right = sidePadding
                    top = mediumPadding
                }
            }
            is UnlockTitleItem -> {
                // Title, section and note rows share one inset: sidePadding on the sides and
                // betweenPadding above.
                rect?.apply {
                    left = sidePadding
                    right = sidePadding
                    top = betweenPadding
                }
            }
            is UnlockTipItem -> rect?.apply {
                // Tips use the same side inset as titles but only smallBetweenPadding above.
                left = sidePadding
                right = sidePadding
                top = smallBetweenPadding
            }
            is UnlockHeaderItem -> rect?.apply {
                // Header rows reverse the usual pairing, using mediumPadding on the sides and
                // sidePadding on top.
                left = mediumPadding
                right = mediumPadding
                top = sidePadding
            }
            is UnlockSectionItem -> {
                rect?.apply {
                    left = sidePadding
                    right = sidePadding
                    top = betweenPadding
                }
            }
            is UnlockColoredItem -> rect?.apply {
                // Colored, info and wide button rows share one inset, with sidePadding on the top,
                // left and right.
                top = sidePadding
                left = sidePadding
                right = sidePadding
            }
            is WideButton.WideButtonData -> {
                rect?.apply {
                    left = sidePadding
                    right = sidePadding
                    top = sidePadding
                }
            }
            is ListCountItem -> rect?.apply {
                // Count, action and image rows set only a top gap, so they span the full list
                // width.
                top = sidePadding
            }
            is UnlockInfoItem -> rect?.apply {
                left = sidePadding
                right = sidePadding
                top = sidePadding
            }
            is UnlockRestaurantItem -> rect?.apply {
                // Restaurant rows are the only type given a bottom offset. Each one gets
                // betweenPadding below in addition to mediumPadding above.
                top = mediumPadding
                bottom = betweenPadding
            }
            is UnlockActionItem -> rect?.apply {
                top = mediumPadding
            }
            is UnlockImageItem -> rect?.apply {
                top = sidePadding
            }
            is UnlockNoteItem -> {
                rect?.apply {
                    left = sidePadding
                    right = sidePadding
                    top = betweenPadding
                }
            }
        }
    }
}
