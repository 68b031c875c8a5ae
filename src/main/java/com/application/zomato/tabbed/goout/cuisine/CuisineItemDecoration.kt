/*
 * Adds a fixed top gap above every item in the cuisine list and keeps whatever other offsets the
 * base decoration sets.
 */
package com.application.zomato.tabbed.goout.cuisine

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.RecyclerView.BaseItemDecoration

class CuisineItemDecoration : BaseItemDecoration() {

    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(out, view, parent, state)
        // Set after the super call so that it replaces any top offset the base class set.
        out.top = ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8)
    }
}
