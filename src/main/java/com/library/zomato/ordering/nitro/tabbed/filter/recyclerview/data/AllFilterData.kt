/*
 * Models one filter category row in the filter list. It holds the category name, its type key and
 * its inner option items, and maps that key and the expanded flag to a view-type code from
 * FilterData. Rows are built from a FilterCategory or by the dummy factory, and clone lets callers
 * copy a row.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data

import com.library.zomato.ordering.data.FilterCategory
import com.zomato.ui.android.model.TypedItem

class AllFilterData(
    var categoryName: String,
    var categoryType: String,
    var isExpanded: Boolean,
    var showInnerData: Boolean,
    var innerDataList: ArrayList<FilterInnerItemData>
) : TypedItem(), FilterData, Cloneable {

    override val id: String; get() = categoryType

    override val content: String; get() = categoryName

    /**
     * Collapsed rows always get FILTER_ITEM_TYPE_COLLAPSED, whatever their category. Expanded rows
     * map by categoryType: several keys share a layout, for example "establishment_type" uses the
     * CFT code. Unknown keys fall back to the dummy spacer type.
     */
    override fun getType(): Int {
            if (!isExpanded)
                return FilterData.FILTER_ITEM_TYPE_COLLAPSED

            return when (categoryType) {
                "other" -> FilterData.FILTER_ITEM_TYPE_QUICK_FILTERS
                "cuisines" -> FilterData.FILTER_ITEM_TYPE_CUISINE
                "restaurant_offers" -> FilterData.FILTER_ITEM_TYPE_CUISINE
                "sort" -> FilterData.FILTER_ITEM_TYPE_SORT
                "cft" -> FilterData.FILTER_ITEM_TYPE_CFT_FILTERS
                "dummy" -> FilterData.FILTER_ITEM_TYPE_DUMMY_SPACE_FILTERS
                "establishment_type" -> FilterData.FILTER_ITEM_TYPE_CFT_FILTERS
                "other_filters" -> FilterData.FILTER_ITEM_TYPE_CUISINE
                else -> {
                    FilterData.FILTER_ITEM_TYPE_DUMMY_SPACE_FILTERS
                }
            }
        }

    constructor(
        filterCategory: FilterCategory,
        paramsList: ArrayList<FilterInnerItemData>,
        showInnerData: Boolean
    ) :
        this(
            filterCategory.getCategoryName(),
            filterCategory.getCategoryType(),
            filterCategory.isExpanded(),
            showInnerData,
            paramsList
        )

    companion object {
        // Builds an expanded "dummy" row with an empty name and no inner items, so getType returns
        // FILTER_ITEM_TYPE_DUMMY_SPACE_FILTERS for it.
        fun addDummydata(): AllFilterData {
            return AllFilterData("", "dummy", true, false, ArrayList<FilterInnerItemData>())
        }
    }

    /**
     * Delegates to super.clone() and is made public so other classes can copy a row; callers must
     * cast the result back to AllFilterData.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
