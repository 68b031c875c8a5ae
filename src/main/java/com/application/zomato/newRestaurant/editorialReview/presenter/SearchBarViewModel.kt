/*
 * Exposes a SearchItemData as bindable search-bar values and feeds text, focus and keyboard events
 * back into it. Replacing the item refreshes every binding. Typing writes the query into the item
 * and notifies only selected property ids, while submitSearch marks the item submitted and passes
 * it to the SearchBarListener.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.red.screens.search.contract.SearchItemData
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * View model that maps the property changes from [SearchItemData] to the search bar's bindable attributes.
 */
class SearchBarViewModel(val listener: SearchBarListener?) : BaseViewModel() {

    override fun setItem(item: Any?) {
        // Accepts only a SearchItemData or null; any other type makes the cast throw.
        searchItem = item as SearchItemData?
    }

    /**
     * The internal search item that holds the data for the search bar
     */
    var searchItem: SearchItemData? = null
        set(value) {
            // Notifies all bindings, because every exposed value reads through this item.
            field = value
            notifyChange()
        }

    /**
     * Binding for the properties
     */
    val text get() = searchItem?.text

    val placeholder get() = RestaurantUtils.parseIconCode(searchItem?.iconCode)

    val clearButtonVisibility get() = if (searchItem?.clearVisible == true) View.VISIBLE else View.GONE

    val isExpanded get() = searchItem?.expanded ?: false

    val hintVisibility get() = if (isExpanded) View.GONE else View.VISIBLE

    /**
     * Falls back to a generic error string when the item has no error text.
     */
    val errorText get() = searchItem?.errorText ?: ResourceUtils.getString(R.string.chatsdk_something_went_wrong_generic)

    /**
     * A non-empty query shows resultCount; an empty or null query shows emptyResultCount.
     */
    val resultCount get() = if (!searchItem?.query.isNullOrEmpty()) searchItem?.resultCount else searchItem?.emptyResultCount

    fun submitSearch() {
        // An empty query stops here. A null query is not equal to "" and still submits, reaching
        // the listener as "".
        if (searchItem?.query.equals("")) return
        // Only non-null items are flagged and handed to the listener, though both property
        // notifications fire either way.
        searchItem?.submitted = true
        // Data-binding property ids
        notifyPropertyChanged(352)
        notifyPropertyChanged(149)
        searchItem?.let {
            listener?.onSearchSubmitted(searchItem?.query ?: "", it)
        }
    }

    fun getFocusListener(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFocusGained()
        }
    }

    fun getEditorActionListener(): TextView.OnEditorActionListener? {
        // Only the Done action submits and consumes the event; any other action returns false and
        // keeps its default handling.
        return TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitSearch()
                return@OnEditorActionListener true
            } else return@OnEditorActionListener false
        }
    }

    fun getQuery() = searchItem?.query

    fun getTextWatcher(): TextWatcher? {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            /**
             * The query is written before the checks, so readers see the new text. When count is
             * 0, characters were only removed, so the clear button is hidden. When before is 0 and
             * count is 1, one character was inserted without replacing any. Typing "a" into an
             * empty field hits this branch, but pasting "ab" notifies nothing.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchItem?.query = s.toString()
                if (count == 0) {
                    notifyPropertyChanged(293)
                    if (searchItem?.clearVisible == true) {
                        searchItem?.clearVisible = false
                        notifyPropertyChanged(201)
                    }
                } else if (before == 0 && count == 1) {
                    notifyPropertyChanged(293)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    interface SearchBarListener {
        fun onSearchSubmitted(query: String, searchItem: SearchItemData)
        fun onFocusGained()
    }
}
