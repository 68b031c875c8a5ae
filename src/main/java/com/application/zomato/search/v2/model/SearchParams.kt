/*
 * Carries the inputs of one search: query, title, source, table finder and filter data,
 * suggestion, tracking strings and an optional entity. It can be built directly with named
 * arguments, or rebuilt from an Android Bundle using the key constants in its companion object.
 * hasValidEntity then tells callers whether the entity id and type together are usable.
 */
package com.application.zomato.search.v2.model

import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.zomato.android.book.models.TableFinderData

/**
 * The filter and suggestion fields are vars and can be replaced after construction; the other
 * fields are fixed once built.
 */
class SearchParams(
    private val type: String? = "",
    val query: String? = "",
    val title: String? = "",
    private val source: String? = "",
    val tableFinderInfo: TableFinderData? = null,
    var filterData: FilterData? = null,
    var mapFilterData: FilterData? = null,
    var suggestion: SuggestionItem? = null,
    val params: String? = "",
    val surgeAdsSource: String? = "",
    val triggerPage: String? = "",
    val triggerIdentifier: String? = "",
    val genericParams: String? = "",
    val entityId: Int? = null,
    val entityType: String? = null
) {

    /**
     * True only when the id is non-null and not 0 and the type is non-empty. For example, id 42
     * with type "city" passes, while id 42 with an empty type fails. The bundle constructor stores
     * 0 when entity_id is missing, so such a bundle always yields false here.
     */
    fun hasValidEntity(): Boolean {
        return entityId != null && entityId != 0 && (!TextUtils.isEmpty(entityType))
    }

    /**
     * Each field is read by its key. With a null bundle every field becomes null rather than the
     * empty-string defaults. A serializable entry of another type becomes null through as?. String
     * getters fall back to their default only when the key is missing.
     */
    constructor(bundle: Bundle?) : this(
        type = bundle?.getString(KEY_TYPE, ""),
        query = bundle?.getString(KEY_SEARCH_QUERY, ""),
        title = bundle?.getString(KEY_SEARCH_TITLE)?.trim(),
        source = bundle?.getString(KEY_SOURCE),
        tableFinderInfo = bundle?.getSerializable(KEY_TABLE_FINDER_INFO) as? TableFinderData?,
        filterData = bundle?.getSerializable(KEY_FILTER_DATA) as? FilterData?,
        mapFilterData = bundle?.getSerializable(KEY_FILTER_DATA) as? FilterData?,
        suggestion = bundle?.getSerializable(KEY_SEARCH_SUGGESTION) as? SuggestionItem?,
        params = bundle?.getString(KEY_SEARCH_PARAMS, ""),
        surgeAdsSource = bundle?.getString("SURGE_ADS_SOURCE", ""),
        triggerPage = bundle?.getString("trigger_page", ""),
        triggerIdentifier = bundle?.getString("trigger_identifier", ""),
        genericParams = bundle?.getString("generic_params", ""),
        entityId = bundle?.getInt("entity_id", 0),
        entityType = bundle?.getString("entity_type", "")
    )

    // Constants
    companion object {
        const val KEY_FILTER_DATA = "BUNDLE_KEY_FILTER_DATA"
        const val KEY_SOURCE = "BUNDLE_KEY_SOURCE"
        const val KEY_MAP_FILTERS = "BUNDLE_KEY_MAP_FILTERS"
        const val KEY_TABLE_FINDER_INFO = "TABLE_FINDER_INFO"
        const val KEY_SEARCH_SUGGESTION = "BUNDLE_KEY_SEARCH_SUGGESTION "
        const val KEY_SEARCH_PARAMS = "EXTRA_SEARCH_PARAMS"
        const val KEY_FROM_TR_FLOW = "from_tr_flow"
        const val KEY_SEARCH_QUERY = "search_query"
        const val KEY_SEARCH_TITLE = "search_title"
        const val KEY_TYPE = "type"
        const val KEY_IS_NEARBY = "IS_NEARBY"
        const val NEARBY_LABEL = "Nearby"
        const val SEARCH_LABEL = "Search"
        const val BOOK_A_TABLE_LABEL = "book a table"
        const val CATEGORY_FILTER_QUERY = "category=7"
        const val DEFAULT_LIMIT = 100

        const val RESTAURANT_LIST_FRAGMENT_TAG = "RESTAURANT_LIST_FRAGMENT"
        const val MAP_FRAGMENT_TAG = "MAP_FRAGMENT"
        const val SEARCH_SUGG_FRAGMENT_TAG = "SEARCH_SUGG_FRAGMENT_TAG"
    }
}
