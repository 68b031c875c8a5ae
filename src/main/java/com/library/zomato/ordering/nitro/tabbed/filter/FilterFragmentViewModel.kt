/*
 * Holds the state of a filter dialog built from a serialized FilterData passed in the bundle.
 * initialize() clones that data as a snapshot, then flattens its categories into dataList for the
 * main FilterDialogAdapter: one AllFilterData header per category, plus separate
 * FilterInnerItemData rows when the cuisines category is expanded. Adapter callbacks copy each
 * row's selection back into filterData's FilterParams. The apply button is enabled only while
 * filterData differs from the snapshot. Setting selectedFilterData switches to a collapsed view of
 * one category, which getExpandedData() builds into list for the second adapter.
 */
package com.library.zomato.ordering.nitro.tabbed.filter

import android.os.Bundle
import android.text.Editable
import android.view.View
import com.library.zomato.ordering.BR
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.data.FilterParams
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.nitro.tabbed.filter.data.TempFilterData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterDialogAdapter
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterData as ListFilterData
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

/**
 * Acts as the AdapterListener for both adapters, so row events from the main list and the
 * collapsed list reach the same methods and mutate the same shared filterData.
 */
class FilterFragmentViewModel(bundle: Bundle?, private val filterDialogFragmentListener: FilterDialogFragmentListener) : BaseViewModel(), FilterDialogAdapter.AdapterListener {

    /**
     * Position in dataList where the cuisine rows began when a non-empty search last removed them;
     * -1 until such a search finds rows.
     */
    private var lastCuisineIndex = -1

    fun getLastCuisineIndex(): Int {
        return lastCuisineIndex
    }

    fun setLastCuisineIndex(lastCuisineIndex: Int) {
        this.lastCuisineIndex = lastCuisineIndex
    }

    /**
     * Swaps the cuisine rows in dataList for the cuisineData entries whose text contains the
     * query, ignoring case, or for all of cuisineData when the query is empty. For example, with
     * cuisineData [Italian, Indian, Chinese] and query "in", the rows become [Indian, Chinese].
     * Both branches read cuisineData, which initialize sets only when the cuisines category is
     * expanded.
     */
    override fun afterTextChanged(s: Editable?, data: AllFilterData) {
        val length = s?.length ?: 0
        if (length == 0) {
            val sortByList = dataList.filterIsInstance<FilterInnerItemData>().filter {
                it.categoryType == data.categoryType
            }
            var elementFirstIndex = -1
            // map is used only for its side effect; count() equals the number of rows removed, and
            // the index is taken before the first removal, so it is the start of the block that
            // initialize inserted contiguously.
            val count = sortByList.map {
                if (elementFirstIndex == -1) {
                    elementFirstIndex = dataList.indexOf(it)
                }
                dataList.remove(it)
            }.count()
            if (elementFirstIndex != -1) {
                filterDialogAdapter.notifyItemRangeRemoved(elementFirstIndex, count)
                dataList.addAll(elementFirstIndex,cuisineData)
                filterDialogAdapter.notifyItemRangeInserted(elementFirstIndex,cuisineData.size)
            } else {
                dataList.addAll(lastCuisineIndex,cuisineData)
                filterDialogAdapter.notifyItemRangeInserted(lastCuisineIndex,cuisineData.size)
            }
        } else {
            val sortList = mutableListOf<FilterInnerItemData>()
            cuisineData.map {
                if (it.text.contains(s!!, true)) {
                    sortList.add(it)
                }
            }
            val sortByList = dataList.filterIsInstance<FilterInnerItemData>().filter {
                it.categoryType == data.categoryType
            }
            var index = -1
            val count = sortByList.map {
                if (index == -1) {
                    index = dataList.indexOf(it)
                    // Remembered so that if this query matches nothing, a later query can still
                    // find where to put cuisine rows back.
                    lastCuisineIndex = index
                }
                dataList.remove(it)
            }.count()
            if (index != -1) {
                filterDialogAdapter.notifyItemRangeRemoved(index, count)
                dataList.addAll(index, sortList)
                filterDialogAdapter.notifyItemRangeInserted(index,sortList.size)
            } else if (lastCuisineIndex != -1) {
                dataList.addAll(lastCuisineIndex, sortList)
                filterDialogAdapter.notifyItemRangeInserted(lastCuisineIndex, sortList.size)
            }
        }
    }

    /**
     * Master list of every cuisine row. It keeps rows that the search currently hides, so
     * selection changes applied here survive when the filter is cleared.
     */
    private lateinit var cuisineData :ArrayList<FilterInnerItemData>
    /**
     * The row has already toggled isSelected before this call, and the flag only picks which
     * method copies it into filterData.
     */
    override fun onCuisineChecked(data: FilterInnerItemData) {
        if(data.isSelected){
            onItemSelected(data)
        }else{
            onItemUnSelected(data)
        }
    }

    /**
     * Deselects every cuisine in three places: the master cuisineData, the cuisines header's inner
     * rows and the source params. Rows hidden by a search are cleared too. Apply and clear state
     * are recomputed afterwards.
     */
    override fun clearCuisine() {
        if (::cuisineData.isInitialized) {
            cuisineData.forEach { it.isSelected = false }
        }
        dataList.filterIsInstance<AllFilterData>().filter {
            it.categoryType == "cuisines"
        }.map {
            it.innerDataList.map { innerData ->
                innerData.isSelected = false
            }
        }
        filterData.filterCategories.filter {
            it.categoryType == "cuisines"
        }.map {
            it.paramsList.map { innerData ->
                innerData.isSelected = false
            }
        }
        notifyChange()
        applyEnabled = selectedDataChanged()
        notifyPropertyChanged(BR.applyEnabled)
    }

    override fun openClock(hour: Int, min : Int) {
        filterDialogFragmentListener.showTimePickerFragment(hour, min)
    }

    /**
     * getExpandedData runs before notifyChange, so the collapsed adapter's bindings read the
     * rebuilt list.
     */
    override fun onCollapsedClicked(filterData: AllFilterData) {
        selectedFilterData = filterData
        showCollapsedRV = true
        getExpandedData()
        notifyChange()
    }

    private var showCollapsedRV = false

    fun getShowCollapsedRV(): Boolean {
        return showCollapsedRV
    }

    fun setShowCollapsedRV(showCollapsedRV: Boolean) {
        this.showCollapsedRV = showCollapsedRV
    }

    /**
     * Construction throws unless the bundle is non-null and holds a FilterData under "filters".
     */
    private val filterData = bundle!!.getSerializable("filters") as FilterData

    fun getFilterData(): FilterData {
        return filterData
    }

    /**
     * Clone taken at the start of initialize; selectedDataChanged compares filterData to it with
     * FilterData's equality, and onCloseClicked uses it to tell which params were selected before
     * the collapsed view opened.
     */
    private var preSelectedfilterData: FilterData? = null

    fun getPreSelectedfilterData(): FilterData? {
        return preSelectedfilterData
    }

    fun setPreSelectedfilterData(preSelectedfilterData: FilterData?) {
        this.preSelectedfilterData = preSelectedfilterData
    }

    private var filterDialogAdapter =  FilterDialogAdapter(this)

    fun getFilterDialogAdapter(): FilterDialogAdapter {
        return filterDialogAdapter
    }

    fun setFilterDialogAdapter(filterDialogAdapter: FilterDialogAdapter) {
        this.filterDialogAdapter = filterDialogAdapter
    }

    /**
     * Same body as onItemSelected: finds params in the row's category whose filter text equals the
     * row text and copies the row's flag onto them, then refreshes apply and clear state.
     */
    override fun onItemUnSelected(filterInnerItemData: FilterInnerItemData) {

        filterData.filterCategories.filter {
            it.categoryType == filterInnerItemData.categoryType
        }.map {
            it.paramsList.map { innerData ->
                if (innerData.getFilterText() == filterInnerItemData.text) {
                    innerData.isSelected = filterInnerItemData.isSelected
                }
            }
        }

        applyEnabled = selectedDataChanged()
        notifyPropertyChanged(BR.applyEnabled)

    }

    override fun onQuickSelected(data: FilterInnerItemData) {

    }

    override fun onRadioCheckChange(data: FilterInnerItemData) {

    }

    override fun onSortSelected(data: FilterInnerItemData) {

    }

    /**
     * Forwards to the fragment listener, which decides visibility from the given value.
     */
    override fun isViewVisible(sortSelected: Int): Boolean {
        return filterDialogFragmentListener.isViewVisible(sortSelected)
    }


    override fun onItemSelected(filterInnerItemData: FilterInnerItemData) {
        filterData.filterCategories.filter {
            it.categoryType == filterInnerItemData.categoryType
        }.map {
            it.paramsList.map { innerData ->
                if (innerData.getFilterText() == filterInnerItemData.text) {
                    innerData.isSelected = filterInnerItemData.isSelected
                }
            }
        }

        applyEnabled = selectedDataChanged()
        notifyPropertyChanged(BR.applyEnabled)

    }

    /**
     * Bound through BR.applyEnabled; it is recomputed after each selection change, but applyTime
     * leaves it untouched.
     */
    private var applyEnabled: Boolean = false

    fun getApplyEnabled(): Boolean {
        return applyEnabled
    }

    /**
     * True when any row is selected and is not its default, meaning there is something for Clear
     * to reset.
     */
    private var clearVisibility = false

    fun getClearVisibility(): Boolean {
        return clearVisibility
    }

    /**
     * The return inside map is a non-local return, because map is inline, so the first selected
     * non-default row ends the whole scan with true. A row that is selected and also default does
     * not count.
     */
    private fun refreshClearVisibility():Boolean{
        val filterDatas = dataList.filterIsInstance<AllFilterData>()

        filterDatas.forEach {
            it.innerDataList.map { data ->
                if(data.isSelected && !data.isDefault){
                    return true
                }
            }
        }

        dataList.filterIsInstance<FilterInnerItemData>().forEach {
            if(it.isSelected && !it.isDefault){
                return true
            }
        }

        return false

    }

    /**
     * The getter builds a new listener on each access. In the main view it hands filterData to the
     * fragment and tracks the apply when from order. In the collapsed view it only leaves that
     * view, keeping the selections made there, unlike onCloseClicked.
     */
    val applyClickListener : View.OnClickListener
        get() = object : View.OnClickListener {
        override fun onClick(v: View?) {

            if (selectedFilterData == null) {
                filterDialogFragmentListener.setResults(getFilterData())
                if (getFilterData().isFromOrder) {
                    ZTracker.trackO2FiltersApplied(LocationKit.place?.placeId,getFilterData().selectedString)
                }
            } else {
                selectedFilterData  = null
                showCollapsedRV = false
                notifyChange()
            }

        }
    }

    /**
     * Splits a comma-separated string into a set, so "a,b,a" gives {a, b}. An empty string gives
     * null instead of an empty set.
     */
    private fun getSetFromString(borough: String): HashSet<String>? {
        if (borough.isEmpty()) {
            return null
        }
        val boroughList = java.util.HashSet<String>()
        val boroughs = borough.split(",")
        boroughs.forEach { boroughList.add(it) }
        return boroughList
    }

    /**
     * Rows backing the main adapter; afterTextChanged edits it in place and sends explicit range
     * notifications to keep the adapter consistent.
     */
    var dataList = ArrayList<ListFilterData>()

    /**
     * Must run before the main adapter shows dataList. The clone comes first so the snapshot holds
     * the selections that arrived in the bundle. Each category becomes one header, which holds its
     * rows unless it is an expanded cuisines category. In that case the header's list is empty and
     * the rows follow it directly in dataList.
     */
    fun initialize() {
        preSelectedfilterData = filterData.clone() as FilterData
        filterData.filterCategories.forEach {
            val list : java.util.ArrayList<FilterInnerItemData> =
                if(showInnerData(it)){ //inner data
                    ArrayList()
                } else {// no inner data
                    convertToInnerData(it.paramsList, it.categoryType)
                }
            val data = AllFilterData(it, list,it.categoryType != "cuisines")
            dataList.add(data)

            if(showInnerData(it)){
                cuisineData = convertToInnerData(it.paramsList, it.categoryType)
                dataList.addAll(cuisineData)
            }

        }

        // dummy entry at the end of the list
        dataList.add(AllFilterData.addDummydata())

        // Also computes clearVisibility for the starting selection; right after the clone, the
        // comparison normally returns false.
        applyEnabled = selectedDataChanged()
    }

    /**
     * Only the cuisines category, and only while its isExpanded flag is set, gets rows outside its
     * header.
     */
    private fun showInnerData(it: FilterCategory): Boolean {
        return it.categoryType == "cuisines" && it.isExpanded
    }

    /**
     * Has a side effect: it refreshes and notifies clearVisibility before returning whether
     * filterData differs from the snapshot.
     */
    private fun selectedDataChanged(): Boolean {
        clearVisibility = refreshClearVisibility()
        notifyPropertyChanged(BR.clearVisibility)
        return filterData != preSelectedfilterData
    }

    /**
     * A null params list gives an empty list. Each row also carries the pickup and from-order
     * flags of the whole filterData.
     */
    private fun convertToInnerData(list: ArrayList<FilterParams>?, categoryType: String): ArrayList<FilterInnerItemData> {
        val innerDataList = ArrayList<FilterInnerItemData>()
        list?.forEach {
            innerDataList.add(FilterInnerItemData(it, categoryType, filterData.isPickup, filterData.isFromOrder))
        }
        return innerDataList
    }

    /**
     * Resets every selection to its default, not to false, in header rows, cuisine rows, the
     * master cuisine list and the source params. For TempFilterData it also resets the time to
     * 0:00.
     */
    fun onClearClicked() {

        dataList.filterIsInstance<AllFilterData>().forEach {
            it.innerDataList.map { data ->
                data.isSelected = data.isDefault
            }
        }

        dataList.filterIsInstance<FilterInnerItemData>().forEach {
            it.isSelected = it.isDefault
        }

        if (::cuisineData.isInitialized) {
            cuisineData.forEach { it.isSelected = it.isDefault }
        }

        filterData.filterCategories.map {
            it.paramsList.map { data ->
                data.isSelected = data.isDefault
            }
        }

        // The smart cast works because filterData is a val.
        if(filterData is TempFilterData){
            filterData.hour = 0
            filterData.min = 0
        }

        if (filterData.isFromOrder) {
            ZTracker.trackO2FiltersCleared(LocationKit.place?.placeId)
        }

        notifyChange()
        applyEnabled = selectedDataChanged()
        notifyPropertyChanged(BR.applyEnabled)
    }

    /**
     * The label depends on whether the collapsed view is open; Back closes only that view.
     */
    fun getCloseText(): String {
        return if (selectedFilterData == null) {
            ResourceUtils.getString(R.string.drawer_close)
        } else {
            ResourceUtils.getString(R.string.order_back)
        }
    }

    fun getApplyText(): String {
        return if (selectedFilterData == null) {
            ResourceUtils.getString(R.string.apply)
        } else {
            ResourceUtils.getString(R.string.done)
        }
    }

    /**
     * In the collapsed view this backs out of the edits. Params matched by text to the category's
     * rows are deselected unless they were selected in the snapshot. For example, with A selected
     * in the snapshot and B picked in the collapsed view, Back clears B and keeps A. Matching uses
     * text only, across all categories. Params are only cleared here, never re-selected.
     */
    fun onCloseClicked() {
        if (selectedFilterData == null) {
            filterDialogFragmentListener.close()
            if (filterData.isFromOrder) {
                ZTracker.trackO2FiltersClosed(LocationKit.place?.placeId)
            }
        } else {
            // Texts of the collapsed category's params that were selected in the snapshot; these
            // survive the revert.
            var selectedFilter = ArrayList<String>()

            // collect the params of the collapsed category that were selected before it was opened
            if(preSelectedfilterData?.filterCategories != null){
                preSelectedfilterData?.filterCategories?.forEach({ filterCategory ->
                    filterCategory.paramsList.forEach({ paramsList ->
                        selectedFilterData!!.innerDataList.forEach({
                            if(it.text == paramsList.filterText && paramsList.isSelected){
                                selectedFilter.add(paramsList.filterText)
                            }
                        })
                    })
                })
            }
            // Reverts the source params, which filterData's equality check and the apply result
            // depend on.
            filterData.filterCategories.forEach({ filterCategory ->
                filterCategory.paramsList.forEach({ paramsList ->
                    selectedFilterData!!.innerDataList.forEach({
                        if(it.text == paramsList.filterText && !(selectedFilter.contains(paramsList.filterText))){
                            paramsList.isSelected = false
                        }
                    })
                })
            })


            // Reverts the header rows the main list displays, using the same text rule.
            dataList.filterIsInstance<AllFilterData>().forEach({ dataList ->
                dataList.innerDataList.forEach({
                    selectedFilterData!!.innerDataList.forEach({filterInnerData ->
                        if(filterInnerData.text == it.text && !(selectedFilter.contains(it.text))){
                            it.isSelected = false
                        }
                    })
                })
            })

            selectedFilterData = null
            showCollapsedRV = false
            notifyChange()
            applyEnabled = selectedDataChanged()
            notifyPropertyChanged(BR.applyEnabled)
        }
    }
    /**
     * Non-null while the collapsed view shows this category; the close and apply texts and both
     * click handlers branch on it.
     */
    var selectedFilterData: AllFilterData? = null

    /**
     * Reused backing list of the collapsed adapter; getExpandedData clears and refills it.
     */
    private val list = ArrayList<ListFilterData>()

    fun getList(): java.util.ArrayList<ListFilterData> {
        return list
    }

    /**
     * Adds a header copy, built with true in its third position, that shares the original
     * innerDataList, so selections made there change the main rows too. When the header has no
     * inner rows, as for expanded cuisines, it appends the cuisine rows now in dataList, so an
     * active search carries over. With no selection, the result is empty.
     */
    fun getExpandedData(): java.util.ArrayList<ListFilterData> {

       list.clear()

        selectedFilterData?.let {

            val alfilterData = AllFilterData(it.categoryName, it.categoryType, true,it.showInnerData,
                    it.innerDataList)

            list.add(alfilterData)

            if (it.innerDataList.isEmpty()){
                dataList.filterIsInstance<FilterInnerItemData>().filter { data ->
                    data.categoryType == it.categoryType
                }.forEach { data ->
                    list.add(data)
                }
            }
        }

        return list
    }

    /**
     * Sets the time on every header row whose text is "Open at", and on filterData when it is
     * TempFilterData.
     */
    fun applyTime(hour: Int, min: Int) {

        val sortList = dataList.filterIsInstance<AllFilterData>()

        sortList.forEach {
            it.innerDataList.forEach { time ->
                if(time.text == "Open at"){
                    time.hour = hour
                    time.min = min
                }
            }
        }

        if (filterData is TempFilterData) {
            filterData.hour = hour
            filterData.min = min
        }

        notifyChange()
    }

    override fun scrollTo(index: Int) {
        filterDialogFragmentListener.scrollTo(index)
    }

    /**
     * Unlike onClearClicked, this sets the category's selections to false rather than to their
     * defaults, in both the header rows and the source params.
     */
    override fun clearData(allFilterData: AllFilterData) {
        val list = dataList.filterIsInstance<AllFilterData>().filter {
            it.categoryType == allFilterData.categoryType
        }

        list.map {
            it.innerDataList.forEach { data ->

                data.isSelected = false

            }
        }
        this.filterData.filterCategories.filter {
            it.categoryType == allFilterData.categoryType
        }.map {
            it.paramsList.map { innerData ->

                innerData.isSelected = false

            }
        }

        notifyChange()
        applyEnabled = selectedDataChanged()
        notifyPropertyChanged(BR.applyEnabled)

    }


    /**
     * Second adapter for the collapsed view's list; with this as listener, its row events update
     * the same filterData.
     */
    private var collapsedDialogAdapter = FilterDialogAdapter(this)

    fun getCollapsedDialogAdapter(): FilterDialogAdapter {
        return collapsedDialogAdapter
    }

    fun setCollapsedDialogAdapter(collapsedDialogAdapter: FilterDialogAdapter) {
        this.collapsedDialogAdapter = collapsedDialogAdapter
    }
}
