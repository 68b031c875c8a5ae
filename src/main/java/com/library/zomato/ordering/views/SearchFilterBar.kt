/*
 * Inflates a search snippet whose edit text is disabled, so taps are caught by its container and
 * by the filter icon. Both taps are forwarded to the optional Interaction, and when none is set
 * they do nothing. The filter icon gets a rounded background once at construction. After that,
 * only its text color changes, through toggleFilterIconState.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.library.zomato.ordering.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.util.ViewUtils
import kotlinx.android.synthetic.main.search_snippet.view.*

/**
 * A view made of a search bar and a filter button.
 * Clicks on either of them are reported to the [Interaction].
 */
class SearchFilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.search_snippet, this, true)
        search_edit_text.disable()
        search_edit_text.isClickableSearchEditText()
        // The background uses the padding_regular dimension as its corner radius.
        ViewUtils.setSimpleBackground(filter_icon,
            ResourceUtils.getColor(R.color.color_background_new),
            ResourceUtils.getDimensionOffset(R.dimen.padding_regular).toFloat())
        search_edit_text_container.setOnClickListener {
            interaction?.onSearchEditTextClicked()
        }
        filter_icon.setOnClickListener {
            interaction?.onFilterClicked()
        }
    }

    // Read inside each click listener at tap time, so it can be assigned after construction.
    var interaction: Interaction? = null

    interface Interaction {
        fun onSearchEditTextClicked()
        fun onFilterClicked()
    }

    fun toggleFilterIconState(shouldTurnOn: Boolean) {
        // On gives color_green and off gives text_shadow; the icon's background is left unchanged.
        val stateColor = ResourceUtils.getColor(if (shouldTurnOn)
            R.color.color_green else R.color.text_shadow)

        filter_icon.setTextColor(stateColor)
    }
}
