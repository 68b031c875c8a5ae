/*
 * Shows the search interstitial for one entity: the arguments give the entity type, id and search
 * query, and onAttach wraps the host activity in an InterstitialActionHandler. onViewCreated then
 * builds a SearchInterstitialRepository from those values, creates a presenter (imported under an
 * alias) and sets it as the layout's view model. Because onAttach and onCreate run before
 * onViewCreated, the presenter receives the handler and the repository receives the arguments
 * already read.
 */
package com.application.zomato.search.interstitial.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.databinding.SearchInterstitialBinding
import com.application.zomato.search.interstitial.data.SearchInterstitialRepository
import com.application.zomato.search.interstitial.util.SearchInterstitialActivity as SearchInterstitialPresenter
import com.zomato.ui.android.baseClasses.BaseFragment

class SearchInterstitialFragment : BaseFragment() {

    private var binding: SearchInterstitialBinding? = null
    private var presenter: SearchInterstitialPresenter? = null
    private var hostHelper: InterstitialActionHandler? = null
    private var searchQuery: String = ""
    private var entityId: String = ""
    private var entityType: String = ""
    private var repository: SearchInterstitialRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, the same value createIntent stores for
        // null inputs.
        searchQuery = arguments?.getString(KEY_SEARCH_QUERY) ?: ""
        entityId = arguments?.getString(KEY_ENTITY_ID) ?: ""
        entityType = arguments?.getString(KEY_ENTITY_TYPE) ?: ""
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // hostHelper stays null when the context is not an Activity, and the presenter then
        // receives null.
        hostHelper = (context as? Activity)?.let { InterstitialActionHandler(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchInterstitialBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter?.onDestroy()
        // Each new view gets its own repository and presenter, built from the same arguments.
        repository = SearchInterstitialRepository(entityType, entityId, searchQuery)
        repository?.let {
            presenter =
                    SearchInterstitialPresenter(
                        this,
                        hostHelper,
                        it
                    )
            binding?.setViewModel(presenter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current presenter is released in onDestroy rather than onDestroyView; a previous one
        // is released when the view is recreated.
        presenter?.onDestroy()
    }

    companion object {
        const val KEY_SEARCH_QUERY = "search_query"
        const val KEY_ENTITY_ID = "entity_id"
        const val KEY_ENTITY_TYPE = "entity_type"

        /**
         * The bundle is used as-is for the arguments, so it must hold values under the KEY_
         * constants above.
         */
        fun newInstance(bundle: Bundle): SearchInterstitialFragment {
            val fragment = SearchInterstitialFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
