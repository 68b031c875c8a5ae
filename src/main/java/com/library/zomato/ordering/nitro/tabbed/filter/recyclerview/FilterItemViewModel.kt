/*
 * Backs one category row of a filter dialog: it holds the category's option list, keeps the
 * selection state consistent and reports each selection change to the dialog's AdapterListener.
 * Option clicks arrive from the inner adapter through InnerDataCallback. Radio and sort options
 * deselect their siblings in the same category, while cuisine and quick options toggle on their
 * own, and tracking fires only for selections from the order flow. setItem must run before
 * anything reads data or mainData, since both are lateinit. A search text watcher filters the
 * visible list against the full copy in mainData and keeps selections across queries.
 */
package com.library.zomato.ordering.nitro.tabbed.filter.recyclerview

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher

import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerItemAdapter
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.InnerDataCallback
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel
import com.zomato.ui.android.util.FontSpan
import com.zomato.ui.android.util.font.FontLoader

class FilterItemViewModel(val adapterListener: FilterDialogAdapter.AdapterListener) :
    BaseViewModel<AllFilterData>(),
    InnerDataCallback {

    /**
     * The list currently shown, which can be a search-filtered subset of mainData.
     */
    internal lateinit var data: AllFilterData

    // Unfiltered copy of data, used to restore or re-filter the list while searching
    internal lateinit var mainData: AllFilterData

    /**
     * Created with this view model as its callback, so option clicks come back to the methods
     * below.
     */
    var filterInnerItemAdapter: FilterInnerItemAdapter? = FilterInnerItemAdapter(this)

    // Ids selected before the current search filter was applied
    private var selectedData: ArrayList<String> = ArrayList()

    /**
     * Single choice within a category: each option with the clicked category type is selected only
     * if its id matches, and each one is reported. Example: with options A and B and B selected,
     * clicking A reports A as selected and B as unselected.
     */
    override fun onRadioCheckChange(innerData: FilterInnerItemData) {
        for (adapterData in data.innerDataList) {
            if (adapterData.categoryType == innerData.categoryType) {
                adapterData.isSelected = adapterData.id == innerData.id
                addData(adapterData)
            }
        }
        notifyChange()
    }

    /**
     * The item's isSelected already holds its new state, so it is only reported and tracked.
     */
    override fun onCuisineChecked(data: FilterInnerItemData) {
        addData(data)
        if (data.isFromOrder && data.isSelected) {
            TrackerHelper.trackO2FiltersCuisinesSelected(
                LocationKit.place?.placeId,
                data.isPick,
                data.paramString
            )
        }
    }

    override fun onQuickSelected(data: FilterInnerItemData) {
        addData(data)

        if (data.isFromOrder && data.isSelected) {
            TrackerHelper.trackQuickFiltersSelected(
                LocationKit.place?.placeId,
                data.isPick,
                data.paramString
            )
        }
    }

    /**
     * Uses the same exclusive selection loop as onRadioCheckChange, comparing ids with
     * contentEquals, then tracks the chosen sort.
     */
    override fun onSortSelected(innerData: FilterInnerItemData) {
        for (adapterData in data.innerDataList) {
            if (adapterData.categoryType == innerData.categoryType) {
                adapterData.isSelected = adapterData.id.contentEquals(innerData.id)
                addData(adapterData)
            }
        }

        if (innerData.isFromOrder && innerData.isSelected) {
            TrackerHelper.trackSortBySelected(
                LocationKit.place?.placeId,
                innerData.isPick,
                innerData.paramString
            )
        }

        notifyChange()
    }

    override fun openClock(hour: Int, minute: Int) {
        adapterListener.openClock(hour, minute)
    }

    /**
     * Maps the item's isSelected flag to the matching listener call.
     */
    private fun addData(adapterData: FilterInnerItemData) {
        if (adapterData.isSelected) {
            adapterListener.onItemSelected(adapterData)
        } else {
            adapterListener.onItemUnSelected(adapterData)
        }
    }

    /**
     * Gives the last selected option's text when exactly one is selected, "N Selected" when more
     * are selected, and an empty string when none are. Example: three selected options give "3
     * Selected".
     */
    val selectedText: String
        get() {
            var str = ""
            var count = 0
            for (innerData in data.innerDataList) {
                if (innerData.isSelected) {
                    str = innerData.text
                    count++
                }
            }
            return if (count > 1) "$count Selected" else str
        }

    /**
     * The "$" placeholder in the template is swapped for the cross glyph, which is styled with the
     * icon font, grey colour and dimension size, so the label ends with a cross icon.
     */
    fun getTextForSelection(): CharSequence {

        val cross =
            SpannableString(ResourceUtils.getString(R.string.iconfont_cross))

        val textFontSize =
            ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_6)

        cross.setSpan(
            FontSpan(
                FontLoader.getTypefaceFromAssets(FontLoader.FontType.IconFont),
                ResourceUtils.getColor(R.color.color_text_grey),

                textFontSize
            ),
            0, cross.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        val textForSelection = "$selectedText  $  "
        val builder = SpannableStringBuilder(textForSelection)
        val startPosition = textForSelection.indexOf("$")
        builder.replace(startPosition, startPosition + 1, cross)
        return builder
    }

    /**
     * True when selectedText is non-empty.
     */
    val selectedVisibility: Boolean
        get() = selectedText.length != 0

    /**
     * A null item throws here. mainData gets a new ArrayList holding the same item objects, so
     * filtering data's list leaves mainData whole, while isSelected changes are shared by both.
     */
    override fun setItem(item: AllFilterData?) {
        data = item!!
        mainData =
            AllFilterData(data.categoryName, data.categoryType, data.isExpanded, data.showInnerData, ArrayList(data.innerDataList))
        notifyChange()
    }

    /**
     * The search box is shown only for these two category types.
     */
    val searchVisibility: Boolean
        get() = data.categoryType.contentEquals("cuisines") ||
                data.categoryType.contentEquals("establishment_type")

    val separatorVisibility: Boolean
        get() = data.categoryType.contentEquals("sort")

    val searchBackgroundColor: Int
        get() = ResourceUtils.getColor(R.color.color_background_new)

    val searchCornerRadius: Float
        get() = ResourceUtils.getDimension(R.dimen.nitro_side_padding)

    fun clearSelectedData() {
        adapterListener.clearData(data)
    }

    val searchTextWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {

                // For cuisines with no full list loaded, the query goes to the listener and no
                // local filtering happens.
                if (data.categoryType == "cuisines") {
                    if (mainData.innerDataList.isEmpty()) {
                        adapterListener.afterTextChanged(s, data)
                        return
                    }
                }

                // An empty query restores a fresh copy of the full list.
                if (s.isEmpty()) {
                    data.innerDataList = ArrayList(mainData.innerDataList)
                } else {

                    ZTracker.trackO2FiltersCuisinesSearched(
                        LocationKit.place?.placeId,
                        s.toString()
                    )
                    // Before filtering, selectedData is synced with the visible items: selected
                    // ids are added once and deselected ids removed. Items hidden by an earlier
                    // query keep their recorded state.
                    for (adapterData in data.innerDataList) {
                        if (adapterData.isSelected) {
                            if (!selectedData.contains(adapterData.id)) selectedData.add(adapterData.id)
                        } else {
                            if (selectedData.contains(adapterData.id)) {
                                selectedData.remove(adapterData.id)
                            }
                        }
                    }

                    val list = ArrayList<FilterInnerItemData>()

                    // Reapplies the recorded selection to every item in the full list, then keeps
                    // items whose text contains the query, ignoring case. Example: "piz" matches
                    // "Pizza".
                    for (adapterData in mainData.innerDataList) {
                        adapterData.isSelected = selectedData.contains(adapterData.id)
                        if (adapterData.text.uppercase().contains(s.toString().uppercase())) {
                            list.add(adapterData)
                        }
                    }
                    data.innerDataList = list
                }
                notifyChange()
            }
        }

    /**
     * Expanding or collapsing is left to the listener, which gets this category's data.
     */
    fun onCollapsedClick() {
        adapterListener.onCollapsedClicked(data)
    }
}
