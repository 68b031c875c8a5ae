/*
 * Sets up a search text field on top of SecondarySearchEditText. It hides the subtext view,
 * applies a rounded grey background, sets the search IME action and applies fixed padding. It
 * sends text changes, editor actions and cross-button clicks to an optional SearchTextListener.
 * Each listener reads `callback` only when an event fires, so the listener can be set or replaced
 * at any time after construction.
 */
package com.zomato.ui.android.nitro.editText

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.nitroSearch.SearchTextListener

class SearchEditText : SecondarySearchEditText {
    /**
     * Nullable: while it is null, text and cross-click events are dropped and editor actions
     * report not handled.
     */
    var callback: SearchTextListener? = null

    /**
     * JvmOverloads generates the Java overloads for the trailing default parameters, including the
     * (Context, AttributeSet) form that layout inflation calls.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, textStyle: Int = 0) : super(context, attrs, defStyle, textStyle) {
        val subtextView = zEditTextFinalViewHolder.subtextTextView
        // GONE rather than INVISIBLE, so the subtext takes no layout space under the search field.
        subtextView.visibility = View.GONE
        setBackgroundResource(R.drawable.rounded_grey_drawable)
        // Only onTextChanged and afterTextChanged are forwarded; beforeTextChanged is left empty.
        addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (callback != null) {
                    callback!!.onTextChanged(s, start, before, count)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                if (callback != null) {
                    callback!!.afterTextChanged(s)
                }
            }
        }, true)

        setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
                // Returning false when no callback is set leaves the action unconsumed, so the
                // default IME handling still runs.
                return if (callback != null) {
                    callback!!.onEditorAction(textView, i, keyEvent)
                } else false
            }
        })

        setOnCrossClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (callback != null) {
                    callback!!.onCrossClicked()
                }
            }
        })
        // Shows a search key on the soft keyboard, and editor actions then arrive with
        // IME_ACTION_SEARCH.
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The left and right padding both use the 8 vertical-padding dimension, so the sides match
        // the bottom while the top uses the smaller 4 value.
        val horizontalPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8)
        setPadding(horizontalPadding,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_4),
                horizontalPadding,
                ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_8))
    }
}
