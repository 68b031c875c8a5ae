/*
 * An accept or reject button row with a label, list view type 1003 and spacing 1; ButtonType maps
 * integer codes to buttons.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import com.zomato.ui.android.RecyclerView.SpacingProvider
import com.zomato.ui.android.mvvm.view.ListItem

class AcceptRejectItem(val buttonType: ButtonType, val text: String): SpacingProvider, ListItem {

    override val spacing: Int
        get() = 1

    override fun getType(): Int {
        return 1003
    }

    enum class ButtonType(val value: Int) {

        REJECT(0),
        ACCEPT(1);

        companion object {

            /**
             * Codes other than 0 or 1 give null, not an exception.
             */
            fun fromCode(value: Int) = when (value) {
                0 -> REJECT
                1 -> ACCEPT
                else -> null
            }
        }
    }
}
