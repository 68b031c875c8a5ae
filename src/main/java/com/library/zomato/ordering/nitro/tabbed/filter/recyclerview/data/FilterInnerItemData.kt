/*
 * Models one selectable option inside a filter category, with display text, an optional icon
 * glyph, selection flags, an image, hour and minute fields and a map of request params. Its view
 * type comes from the owning category key. The secondary constructor builds it from a
 * FilterParams, and paramString renders the params map as text.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data

import android.text.TextUtils
import com.library.zomato.ordering.data.FilterParams
import com.zomato.ui.android.model.TypedItem

class FilterInnerItemData(
    var text: String = "",
    var icon: String? = null,
    var isSelected: Boolean = false,
    var isDefault: Boolean = false,
    var isPick: Boolean = false,
    var isFromOrder: Boolean = false,
    var categoryType: String = "",
    var imageUrl: String = "",
    var hour: Int = 0,
    var min: Int = 0,
    var params: HashMap<String, String>
) : TypedItem(), FilterData, Cloneable {


    /**
     * The option text doubles as the item id, so two options with the same text share an id.
     */
    override val id: String
        get() = text

    override val content: String; get() = text


    /**
     * Parallels AllFilterData.getType for inner items, but "dummy" or any unknown category throws
     * here, so inner items are only valid under the listed category keys.
     */
    override fun getType(): Int {
        return when (categoryType) {
            "other" -> FilterData.FILTER_INNER_ITEM_TYPE_QUICK_FILTERS
            "cuisines" -> FilterData.CUISINE_INNER_ITEM_TYPE_CUISINE
            "restaurant_offers" -> FilterData.CUISINE_INNER_ITEM_TYPE_CUISINE
            "sort" -> FilterData.CUISINE_INNER_ITEM_TYPE_SORT
            "cft" -> FilterData.CUISINE_INNER_ITEM_TYPE_CFT
            "establishment_type" -> FilterData.CUISINE_INNER_ITEM_TYPE_CFT
            "other_filters" -> FilterData.CUISINE_INNER_ITEM_TYPE_CUISINE
            else -> {
                throw Exception("Illegal view type")
            }
        }
    }

    constructor(
        filterParams: FilterParams,
        type: String,
        pick: Boolean,
        isFromOrder: Boolean
    ) : this(
        filterParams.filterText,
        if (!TextUtils.isEmpty(filterParams.filterIcon))
            Integer.parseInt(filterParams.filterIcon, 16).toChar().toString()
        else
            "",
        filterParams.isSelected,
        filterParams.isDefault,
        pick,
        isFromOrder,
        type,
        if (filterParams.image == null) "" else filterParams.image,
        filterParams.hour,
        filterParams.min,
        filterParams.filterParams
    )

    /**
     * Emits one "key = value" line per map entry, each ending in a newline, and gives "" for an
     * empty map. Line order follows HashMap iteration, which is not fixed.
     */
    val paramString:String
        get() {

            val sb = StringBuilder()

            for (filterParamObj in params.entries) {
                sb.append(filterParamObj.key).append(" = ").append(filterParamObj.value).append("\n")
            }
            return sb.toString()
        }

    /**
     * Delegates to super.clone() and is exposed publicly; callers cast the result back to
     * FilterInnerItemData.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
