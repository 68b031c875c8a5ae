/*
 * Backs a table-booking row: it holds a TableFinderItem, loads its reservation slots into a
 * SlotTimeAdapter that is created only when first needed, and builds a summary from party size,
 * date and time. onSlotClick sends a tapped slot to TableFinderListener, and submitSelection sends
 * the item's table finder data there too. getAdapter and getSearchAdapter return the same single
 * instance after its first creation.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.support.v7.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.items.TableFinderItem
import com.application.zomato.search.SlotTimeAdapter
import com.zomato.android.book.models.TableFinderData
import com.zomato.android.book.util.DateFormatter
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.item.SavedStateAdapterProvider
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.zdatakit.restaurantModals.DealSlot

class TableFinderViewModel(private val listener: TableFinderListener?) : BaseViewModel(), SlotTimeAdapter.OnSlotClickListener, SavedStateAdapterProvider<SlotTimeAdapter, Any?> {

    private var item: TableFinderItem? = null

    private var searchAdapter: SlotTimeAdapter? = null

    override fun getAdapter(): SlotTimeAdapter = getSearchAdapter()

    override fun setItem(model: Any?) {
        updateItem(model as TableFinderItem)
    }

    fun updateItem(item: TableFinderItem) {
        this.item = item

        // The adapter is refilled only when both the table finder data and the reservations are
        // non-null; otherwise it keeps the slots it already had.
        val restaurantId = this.item?.tableFinderData
        val slots = this.item?.getReservations()

        if (restaurantId != null && slots != null) {

            getSearchAdapter().setData(slots, restaurantId)
        }
        notifyChange()
    }

    fun getSearchAdapter(): SlotTimeAdapter {
        // The adapter is created on the first call, and this object is attached as its slot click
        // listener once.
        if (searchAdapter == null) {
            searchAdapter = SlotTimeAdapter(R.dimen.nitro_side_padding)
            searchAdapter!!.setOnSlotClickListener(this)
        }
        return searchAdapter!!
    }

    override fun onSlotClick(dealSlot: DealSlot?) {
        listener?.onTableDataSelected(item?.tableFinderData, dealSlot)
    }

    fun submitSelection() {
        listener?.onTableDataChanged(item?.tableFinderData)
    }

    fun getSummaryText(): String {
        var result = ""
        try {
            val partySizeText = item?.tableFinderData?.partySize
            // A non-numeric party size throws here and is caught below, so result stays "" with no
            // trailing ", ". A size of 0 or less gives ", ", and "2" gives the plural guests text
            // followed by ", ".
            val partySize = partySizeText?.toInt() ?: 0;
            result = if (partySize <= 0) {
                ""
            } else if (partySize == 1) {
                ResourceUtils.getFormattedString(R.string.guest, partySize)
            } else {
                ResourceUtils.getFormattedString(R.string.guests, partySize)
            }
            result += ", "
        } catch (e: NumberFormatException) {
            CrashlyticsLogger.logException(e)
        }

        val date = item?.tableFinderData?.selectedDate
        // The stored date is read with the dd/MM/yyyy pattern and written with EEE d MMM, then
        // followed by ", ".
        val displayDate = DateFormatter.formatDate("EEE d MMM", DateFormatter.parseDate("dd/MM/yyyy", date)) + ", "
        // A null display time is appended as the text "null" by Kotlin string concatenation.
        return displayDate + result + item?.tableFinderData?.selectedDisplayTime
    }

    interface TableFinderListener {
        fun onTableDataChanged(model: TableFinderData?)

        fun onTableDataSelected(model: TableFinderData?, slot: DealSlot?)
    }
}
