/*
 * An icon-font filter button whose glyph color shows whether a filter is applied: setFilterApplied
 * switches the glyph between green and dark grey, and setOnClickListener sends every click through
 * DebouncedClickListener.
 */
package com.zomato.ui.android.buttons

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.IconFonts.IconFont
import com.zomato.ui.android.internal.debounce.DebouncedClickListener

class FilterButton : IconFont {

    private var filterApplied: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        text = ResourceUtils.getString(R.string.icon_filters)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionOffset(R.dimen.iconfont_size_big).toFloat())
        // filterApplied is still false here, so a new button starts in the dark grey, not-applied
        // color.
        setFilterApplied(filterApplied)
        setBackgroundResource(R.drawable.rounded_grey_drawable)
        val padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_10)
        setPadding(padding, padding, padding, padding)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Stores the flag and recolors the glyph at once; nothing else updates the color, so callers
     * must call this whenever the filter state changes.
     */
    fun setFilterApplied(filterApplied: Boolean) {
        this.filterApplied = filterApplied
        if (filterApplied) {
            setTextColor(ResourceUtils.getColor(R.color.sushi_color_green))
        } else {
            setTextColor(ResourceUtils.getColor(R.color.sushi_color_dark_grey))
        }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Any listener, null included, is wrapped, so clicks pass through DebouncedClickListener
        // and ClickListenerWrapper before reaching l; a null l gives a listener that does nothing.
        super.setOnClickListener(DebouncedClickListener(ClickListenerWrapper(l)))
    }
}
