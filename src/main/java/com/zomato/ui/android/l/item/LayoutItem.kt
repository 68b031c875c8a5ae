/*
 * Adds a background colour resource and span defaults to ListItem: transparent, span size 0 and
 * span index 0 unless a subtype overrides them.
 */
package com.zomato.ui.android.l.item

import android.support.annotation.ColorRes
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.view.ListItem

interface LayoutItem : ListItem {
	@get:ColorRes
	val backgroundColor: Int
		get() = R.color.color_transparent

	val spanSize: Int
		get() = 0

	val spanIndex: Int
		get() = 0

	companion object
}
