/*
 * Holds filter categories, fixed params and a table-booking flag, and derives from them a request
 * parameter map, a debug string, a tracking string and whether any non-default filter is selected.
 * Every derived value is rebuilt from the current state on each read. Because clone deep-copies
 * the categories, edits to a clone's selections stay separate. Equality looks only at the
 * selection state of params that share the same text.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.data

import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.data.FilterParams
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.logging.CrashlyticsLogger
import java.io.Serializable

open class FilterData(filterCategories: ArrayList<FilterCategory>) : Serializable, Cloneable {

    var isFromOrder = false
    var isPickup = false
    var tableBooking: Boolean = false
    var hardcodedParams: HashMap<String, String> = HashMap()
    /**
     * ArrayList(...) copies only the list, so the category objects stay shared with the caller
     * until clone deep-copies them.
     */
    var filterCategories: ArrayList<FilterCategory> = ArrayList(filterCategories)

    /**
     * The shallow clone is made first, then its categories are swapped for a deep copy while
     * hardcodedParams stays shared. If cloning fails, the exception is logged and a plain Any, not
     * a FilterData, is returned.
     */
    public override fun clone(): Any = try {
        (super.clone() as FilterData).apply {
            filterCategories = ZUtil.deepCopy<ArrayList<FilterCategory>>(filterCategories)
        }
    } catch (e: CloneNotSupportedException) {
        CrashlyticsLogger.logException(e)
        Any()
    }

    // Values of selected params sharing a key are joined with commas
    val selectedMap: Map<String, String>
        get() {
            // Hardcoded params seed the map, so a selected param with the same key appends to
            // them: hardcoded k=a plus selected k=b gives k="a,b".
            val map = HashMap<String, String>()
            map.putAll(hardcodedParams)
            for (category in filterCategories) {
                for (params in category.paramsList) {
                    if (params.isSelected) {
                        params.filterParams?.entries?.forEach {
                            if (map.containsKey(it.key)) {
                                map[it.key] = "${map[it.key]},${it.value}"
                            } else {
                                map[it.key] = it.value
                            }
                        }
                    }
                }
            }
            // This is set last, so it overrides any table_booking value from hardcoded or selected
            // params.
            if (tableBooking) {
                map["table_booking"] = "1"
            }

            return map
        }

    val selectedString: String
        get() {
            val builder = StringBuilder()
            // Lines follow HashMap order, which is not fixed.
            for (entry in selectedMap.entries) {
                builder.append(entry.key).append(" = ").append(entry.value).append("\n")
            }
            return builder.toString()
        }

    val isAnyFilterApplied: Boolean
        get() {
            for (category in filterCategories) {
                val paramsListFilter = category.paramsList
                for (params in paramsListFilter) {
                    // A category whose only selection is its default param does not count as
                    // applied.
                    if (params.isSelected && !params.isDefault) {
                        return true
                    }
                }
            }
            return false
        }

    override fun equals(other: Any?): Boolean {
        // Each param is checked against every param with the same text in the other data, across
        // all categories. Only a differing selection fails, and params with no text match are
        // ignored, so data with disjoint filters compares equal.
        val otherFilterData = other as? FilterData ?: return false
        for(thisFilterCategory in this.filterCategories){
            for (thisParams in thisFilterCategory.paramsList){
                for(otherFilterCategory in otherFilterData.filterCategories){
                    for(otherParams in otherFilterCategory.paramsList ){
                        if(thisParams.filterText == otherParams.filterText){
                            if(thisParams.isSelected!= otherParams.isSelected){
                                return false
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    // equals ignores params with no match, so no content-based hash can agree with it.
    override fun hashCode(): Int = 0

    val selectedFiltersStringForTracking: String
        get() {
            val builder = StringBuilder()
            for (category in filterCategories) {
                val paramsListFilter = category.paramsList
                for (params in paramsListFilter) {
                    // Selected params without text are skipped, and the rest are joined with ", ".
                    if (params.isSelected && params.filterText != null) {
                        if (builder.length > 0) {
                            builder.append(", ")
                        }
                        builder.append(params.filterText)
                    }
                }
            }
            return builder.toString()
        }
}
