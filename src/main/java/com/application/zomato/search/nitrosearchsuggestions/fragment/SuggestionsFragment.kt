/*
 * Hosts the search type-ahead list: it inflates a binding around a SearchSuggestionsViewModel,
 * passes the search bar's text events to it, and fills it with suggestions from a parent
 * SuggestionListProvider. It does this when the view is created and again whenever the query
 * becomes empty. onAttach builds a SuggestionsPresenter with this fragment as all three of its
 * listeners, so presenter callbacks come back here. They are then handed on through getFromParent
 * to whichever parent implements the matching interface. While attached, the fragment is also
 * registered with a parent CallbackRegistry, and it unregisters on detach.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.application.zomato.databinding.SearchTypeAheadBinding
import com.application.zomato.search.nitrosearchsuggestions.model.SearchSuggestionTracker
import com.application.zomato.search.nitrosearchsuggestions.model.SuggestionCallback
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SearchBarCard
import com.application.zomato.search.nitrosearchsuggestions.model.viewmodel.SearchPresenter
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.SearchSuggestionsViewModel
import com.application.zomato.search.v2.CallbackRegistry
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewModelFragment
import com.zomato.ui.android.nitroSearch.SearchTextListener

class SuggestionsFragment :
    BaseViewModelFragment(),
    SearchSuggestionToggleListener,
    TextSelectionListener,
    SuggestionCallback,
    SearchTextListener {

    /**
     * Set only in onAttach, and only when the context is an Activity. Every use goes through a
     * safe call, so nothing happens while it is null.
     */
    private var presenter: SuggestionsPresenter? = null

    override fun createViewModel(savedState: BaseViewModel.SavedState?): BaseViewModel = createSearchViewModel(savedState)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SearchTypeAheadBinding.inflate(inflater, container, false)
        // createViewModel always builds a SearchSuggestionsViewModel, which is what this cast and
        // the later casts rely on.
        binding.setViewModel(viewModel as SearchSuggestionsViewModel)
        return binding.root
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which onEditorAction later hands to
         * performSearch.
         */
        fun newInstance(bundle: Bundle? = null): SuggestionsFragment {
            return SuggestionsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context !is Activity) {
            return
        }
        // The fragment fills the toggle, text-selection and suggestion-callback slots, so the
        // presenter's events return here before they are forwarded to a parent.
        presenter = SuggestionsPresenter(context, this, this, this)
        getFromParent(CallbackRegistry::class.java)?.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        getFromParent(CallbackRegistry::class.java)?.unregister(this)
        presenter?.let { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSuggestions()
    }

    /**
     * The presenter is handed over only if onAttach has already set it; otherwise the view model
     * receives null in its place.
     */
    protected fun createSearchViewModel(savedState: BaseViewModel.SavedState?): SearchSuggestionsViewModel {
        return SearchSuggestionsViewModel(
            SearchPresenter(),
            presenter as? SearchSuggestionsViewModel.SearchSuggestionsView,
            createTouchListener()
        )
    }

    private fun createTouchListener(): View.OnTouchListener {
        return object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                KeyboardHelper.hideKeyboard(activity as Activity?)
                // Returning false leaves the touch unconsumed, so the touched view still handles
                // it; hiding the keyboard is only a side effect.
                return false
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        (viewModel as SearchSuggestionsViewModel).onTextChanged(sequence ?: "", start, before, count)
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable becomes the text "null" through Kotlin's toString on a nullable
        // receiver, so that case does not count as empty below.
        val string = editable.toString()
        (viewModel as SearchSuggestionsViewModel).onQueryChanged(string)
        // Clearing the query, for example by deleting its last letter, reloads the parent's
        // default suggestions.
        if (TextUtils.isEmpty(string)) {
            refreshSuggestions()
        }
    }

    override fun onCrossClicked() {
        SearchSuggestionTracker.trackCancelSearch()
    }

    override fun onStateChanged(open: Boolean) {
        getFromParent(SearchSuggestionToggleListener::class.java)?.onStateChanged(open)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search key triggers navigation: filterText goes in as the query string and
        // searchQuery as the search id, with an empty trigger identifier. True is returned for
        // that key even without a presenter; any other action returns false and is left to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter?.apply {
                performSearch(
                    "",
                    (viewModel as SearchSuggestionsViewModel?)?.filterText ?: "",
                    (viewModel as SearchSuggestionsViewModel?)?.searchQuery ?: "",
                    arguments
                )
            }
            return true
        }
        return false
    }

    /**
     * Uses the same filterText and searchQuery pairing as onEditorAction, and does nothing before
     * onAttach has set the presenter.
     */
    fun trackCloseEvent() {
        presenter?.apply {
            trackCancelEvent(
                (viewModel as SearchSuggestionsViewModel?)?.filterText ?: "",
                (viewModel as SearchSuggestionsViewModel?)?.searchQuery ?: ""
            )
        }
    }

    override fun onTextSelected(identifier: String) {
        // The received identifier is not passed on; the parent always gets the fixed string
        // "SearchTypeAheadFragment".
        getFromParent(TextSelectionListener::class.java)?.onTextSelected("SearchTypeAheadFragment")
    }

    override fun onComplete() {
        getFromParent(SuggestionCallback::class.java)?.onComplete()
    }

    /**
     * Null when no parent implements SuggestionListProvider, and the view model is then given null
     * to show.
     */
    fun getParentSuggestions(): ArrayList<SearchBarCard>? = getFromParent(SuggestionListProvider::class.java)?.getSuggestionItems()

    fun refreshSuggestions() {
        (viewModel as SearchSuggestionsViewModel?)?.showSuggestions(getParentSuggestions())
    }
}
