/*
 * A search bar that switches between an inactive state, where a covering view takes taps, and an
 * editing state with the keyboard and close button shown. Taps on the cover or the close button
 * ask the Interaction whether to proceed before changing mode. The mode setter animates the change
 * and applies all view updates. The Interaction also supplies the text callback and hint for the
 * inner edit text. Filter visibility and close-button availability come from XML attributes read
 * once at construction.
 */
package com.library.zomato.ordering.views

import android.app.Activity
import android.content.Context
import android.support.v4.view.GravityCompat
import android.transition.ChangeBounds
import android.transition.Slide
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.library.zomato.ordering.R
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.ui.android.nitroSearch.SearchTextListener
import kotlinx.android.synthetic.main.layout_search_edit_text.view.*

class SearchEditTextLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // When false, setCloseButtonVisibility returns early, so the close view keeps whatever
    // visibility the layout gave it.
    private val closeEnabled: Boolean

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SearchEditTextLayout)
        // Both attributes default to true when they are absent from the XML.
        val filterEnabled = attributes?.getBoolean(R.styleable.SearchEditTextLayout_filter_enabled, true) ?: true
        closeEnabled = attributes?.getBoolean(R.styleable.SearchEditTextLayout_close_enabled, true) ?: true
        // The TypedArray has to be recycled once reading is done; both values are already copied
        // into locals and the field.
        attributes.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_search_edit_text, this, true)
        close.setOnClickListener {
            // With no interaction set, the result counts as approval, so closing still works
            // without a listener.
            val canProceed = interaction?.onCloseButtonClicked() ?: true
            if (canProceed) {
                mode = Mode.UNSELECTED
            }
        }
        dummy_view.setOnClickListener {
            // Taps while already selected are ignored, so onSearchClicked is only asked before a
            // real change to SELECTED.
            if (mode != Mode.SELECTED) {
                val canProceed = interaction?.onSearchClicked() ?: true
                if (canProceed) {
                    mode = Mode.SELECTED
                }
            }
        }
        filter.setOnClickListener {
            interaction?.onFilterClicked()
        }
        filter.visibility = if (filterEnabled) VISIBLE else GONE
    }

    // Slide enters from the end edge, resolved for right-to-left layouts, and runs together with
    // ChangeBounds, so views that appear slide in while the others resize.
    private val transitionSet = TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Slide(GravityCompat.getAbsoluteGravity(GravityCompat.END, resources.configuration.layoutDirection)))
        addTransition(ChangeBounds())
    }

    fun isEditTextSelected(): Boolean {
        return mode == Mode.SELECTED
    }

    fun setEditTextSelected(mode: Boolean) {
        this.mode = if (mode) Mode.SELECTED else Mode.UNSELECTED
    }

    fun setLoaderVisible(isLoading: Boolean) {
        et_search.setLoaderVisible(isLoading)
    }

    fun setImeOptions(imeOptions: Int) {
        et_search.setImeOptions(imeOptions)
    }

    internal var mode: Mode = Mode.UNSELECTED
        set(value) {
            // Assigning the current mode again returns early, so repeated calls neither re-run the
            // transition nor toggle the keyboard.
            if (value == field)
                return
            field = value
            // This must come before the visibility changes below so they are captured and
            // animated.
            TransitionManager.beginDelayedTransition(this, transitionSet)
            // The loader is cleared on every mode change, whichever direction it goes.
            et_search.setLoaderVisible(false)
            when (value) {
                Mode.SELECTED -> {
                    et_search.enableEditing()
                    // If the context is not an Activity, null is passed.
                    KeyboardHelper.toggleKeyboard(context as? Activity)
                    setCloseButtonVisibility(VISIBLE)
                    dummy_view.visibility = View.GONE
                    if (!et_search.text.isBlank()) {
                        // Re-set the existing text so the cursor can be placed at its end
                        val oldSearchText = et_search.text
                        et_search.setText(oldSearchText)
                        // For example, the text "pizza" puts the cursor at index 5.
                        et_search.setSelection(et_search.text.length)
                    }
                }
                Mode.UNSELECTED -> {
                    KeyboardHelper.hideKeyboard(context as? Activity)
                    et_search.disableEditing()
                    // The edit text is disabled before it is reset, so it is not editable while
                    // its state is being cleared.
                    et_search.resetEditing()
                    setCloseButtonVisibility(View.GONE)
                    dummy_view.visibility = View.VISIBLE
                }
            }
        }

    private fun setCloseButtonVisibility(closeVisibility:Int) {
        if(!closeEnabled)
            return
        close.visibility = closeVisibility
    }

    // Setting this immediately passes the callback and hint to the edit text; assigning null
    // passes null for both.
    var interaction: Interaction? = null
        set(value) {
            field = value
            et_search.callback = value?.searchEditTextCallback
            et_search.setHint(value?.hintText)
        }

    interface Interaction {
        val searchEditTextCallback: SearchTextListener?
        val hintText: String?
        fun onSearchClicked(): Boolean = true
        fun onFilterClicked()
        fun onCloseButtonClicked(): Boolean = true
    }

    fun setETSearchText(text: String) {
        et_search.setText(text)
    }

    enum class Mode {
        SELECTED, UNSELECTED
    }

    fun setFilterApplied(isFilterApplied: Boolean) {
        filter.setFilterApplied(isFilterApplied)
    }
}
