/*
 * Binds one dish suggestion to a rounded tile sized to about a third of the screen width. create
 * inflates the tile and fills the callbacks through the secondary constructor. bind sets the name,
 * rounds and clips the corners and fixes the width. It also installs a click handler that logs and
 * tracks the tap, opens the dish's link and saves the dish as a search.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.graphics.Outline
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.DishesSuggestion
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.ViewUtils

class NewSingleDishViewHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {
    lateinit var triggerDeeplink: (String, String, String) -> Boolean
    lateinit var saveToDb: (DefaultSearch) -> Unit
    private lateinit var getCurrentSearchId: () -> String
    private lateinit var searchType: () -> String

    /**
     * The click handler reads triggerDeeplink, getCurrentSearchId and saveToDb, and only this
     * constructor can set the private one. A holder must therefore come from here or from create
     * before it is tapped.
     */
    constructor(view: View, triggerDeeplink: (String, String, String) -> Boolean, currentSearchId: () -> String, searchType: () -> String, saveToDb: (DefaultSearch) -> Unit) : this(view) {
        this.triggerDeeplink = triggerDeeplink
        this.getCurrentSearchId = currentSearchId
        this.searchType = searchType
        this.saveToDb = saveToDb
    }

    private val dishName = view.findViewById<View>(R.id.dish_name) as NitroTextView

    fun bind(dishesSuggestion: DishesSuggestion?) {
        view.setOnClickListener {
            // adapterPosition is read at tap time. The log gets it 1-based (position 0 is sent as
            // 1), while trackSearchDishClicked gets it 0-based. Null fields fall back to empty
            // strings.
            SearchTrackingHelper.sendAutoSuggestionLog(
                    SearchTrackingHelper.getJumboPayload(dishesSuggestion?.searchTitle?: "", "tap", adapterPosition + 1, dishesSuggestion?.name?: "", "dish", getCurrentSearchId.invoke(), "o2_autosuggest"))
            TrackerHelper.trackSearchDishClicked(dishesSuggestion?.name?: "", dishesSuggestion?.searchTitle?: "", adapterPosition)
            triggerDeeplink.invoke(dishesSuggestion?.link?: "", dishesSuggestion?.name?: "", dishesSuggestion?.alertMessage?: "")
            // Nothing is saved when the suggestion is null. Otherwise the dish is wrapped in a
            // Suggestions named after it, with both numeric fields 0, and saved with the flag
            // false.
            dishesSuggestion?.let { saveToDb.invoke(DefaultSearch(Suggestions(it.name, it, 0, 0), false)) }
        }
        dishName.text = dishesSuggestion?.name?: ""
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, ResourceUtils.getDimension(R.dimen.fourdp))
            }
        }
        val layoutParams = view.layoutParams
        // Sets the width to 32% of the screen width, truncated: a 1080-pixel screen gives 345.6,
        // stored as 345.
        layoutParams.width = (ViewUtils.getScreenWidth() * 0.32).toInt()
        view.layoutParams = layoutParams
        // Without clipping, the rounded outline would shape only the shadow, not the drawn
        // content.
        view.clipToOutline = true
    }

    companion object {
        fun create(parent: ViewGroup, triggerDeeplink: (String, String, String) -> Boolean, currentSearchId: () -> String, searchType: () -> String, saveToDb: (DefaultSearch) -> Unit): NewSingleDishViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context).inflate(R.layout.new_search_dish_item, parent, false)
            return NewSingleDishViewHolder(layoutInflater, triggerDeeplink, currentSearchId, searchType, saveToDb)
        }
    }
}
