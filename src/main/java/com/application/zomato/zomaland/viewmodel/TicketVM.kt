/*
 * Builds the rows of a ticket detail screen from the TicketData held by a ZomalandSummaryView, and
 * passes the repository's location and availability through. itemsData is mapped from
 * repository.ticket. A ticket triggers bindTicket, which clears the shared list and calls the bind
 * helpers in display order, while null empties the list. The same mapping posts the presence flag.
 * Nothing here starts a load, so rows appear only once the repository emits a ticket and itemsData
 * is observed.
 */
package com.application.zomato.zomaland.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.application.zomato.zomaland.ZomalandResources.ColorIds
import com.application.zomato.zomaland.ChatConfig.Dimen
import com.application.zomato.zomaland.ZomalandResources.StringIds
import com.application.zomato.zomaland.cart.ZomalandSummaryView
import com.application.zomato.zomaland.tickets2.TicketData
import com.application.zomato.zomaland.items.IconFontTextItem
import com.application.zomato.zomaland.items.QrCodeData
import com.application.zomato.zomaland.items.TextData
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.l.item.DualDataItemImpl
import com.zomato.ui.android.l.item.SpacingItem
import com.zomato.ui.android.l.item.TextButtonItem
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.tablecell.NitroTableCellItem
import com.zomato.ui.android.nitro.tablecell.ZListItem
import com.zomato.ui.android.util.UiUtils

/**
 * Builds the ticket detail rows from repository.ticket and exposes a flag that is true while a
 * ticket is present.
 */
class TicketVM(
    private val repository: ZomalandSummaryView,
    private val resourceManager: ResourceProvider
) : ViewModel() {

    /**
     * Reused across emissions, and itemsData always hands out this same instance.
     */
    private val items = mutableListOf<ListItem>()

    /**
     * Written only inside the itemsData mapping, so it stays unset until itemsData has an
     * observer. postValue defers the update to the main thread, so loadingData observers can see
     * it after the matching itemsData emission.
     */
    private val loading = MutableLiveData<Boolean>()
    val loadingData: LiveData<Boolean> get() = loading
    val itemsData: LiveData<List<ListItem>>

    init {
        itemsData = Transformations.map(repository.ticket) {
            if (it != null) {
                loading.postValue(true)
                bindTicket(it)
            } else {
                loading.postValue(false)
                items.clear()
            }
            items
        }
    }

    /**
     * Row order is: QR code, space, date with icon, time, space, venue with icon, address,
     * directions button, space, the label pair, the value pair, then the optional description and
     * note blocks. One SpacingItem, with start 0 and equal top and bottom spacing, is added at up
     * to five positions.
     */
    private fun bindTicket(ticket: TicketData) {
        items.clear()
        val space = SpacingItem().apply {
            start = 0
            bottom = resourceManager.getDimensionPixelSize(Dimen.nitro_side_padding)
            top = resourceManager.getDimensionPixelSize(Dimen.nitro_side_padding)
        }
        //QR
        items.add(
            QrCodeData(
                null,
                StringUtils.nullToEmpty(ticket.qrCode),
                repository.title,
                StringUtils.nullToEmpty(ticket.ticketCode)
            )
        )
        items.add(space)
        bindPriceAndDate(ticket)
        items.add(space)
        bindVenue(ticket)
        items.add(space)

        //TICKET NUMBER AND PRICE
        val number = TextData(
            resourceManager.getString(StringIds.zomaland_ticket_number),
            4
        ).apply {
            setAlignment(1)
            setBottomPadding(0)
            setSidePadding(resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_4))
        }
        val price = TextData(resourceManager.getString(StringIds.total_price), 4)
            .apply {
                setAlignment(1)
                setBottomPadding(0)
                setSidePadding(resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_4))
            }
        // Both label cells come from string resources. The next DualDataItemImpl places the
        // ticket's category and seat beneath them.
        items.add(DualDataItemImpl(number, price))
        //TICKET CATEGORY AND ASSIGNED SEAT
        val category = TextData(ticket.category ?: "", 7).apply {
            setBottomPadding(0)
        }
        val assignSeat = TextData(StringUtils.nullToEmpty(ticket.seat), 7).apply {
            setBottomPadding(0)
        }
        items.add(DualDataItemImpl(category, assignSeat))
        // Each helper adds its own leading space only when it adds content. A ticket with neither
        // info nor note therefore ends on the value row.
        bindDescription(ticket, space)
        bindSubtitle(ticket, space)
    }

    private fun bindPriceAndDate(ticket: TicketData) {
        items.add(
            IconFontTextItem(
                "\$ " + ticket.date,
                resourceManager.getString(StringIds.icon_calendar)
            )
        )

        // A null time shows as an empty cell, but the row still takes its top and bottom padding.
        items.add(
            TextData(ticket.time ?: "", 4).apply {
                setAlignment(1)
                setTopPadding(resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_4))
                setBottomPadding(resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_16))
            }
        )

    }

    private fun bindVenue(ticket: TicketData) {
        items.add(
            IconFontTextItem(
                "\$ " + ticket.venue,
                resourceManager.getString(StringIds.iconfont_t_map_pin_line)
            )
        )
        // A null address gives an empty cell above the directions button, with the same paddings
        // as the time row.
        items.add(
            TextData(ticket.address ?: "", 4).apply {
                setAlignment(1)
                setTopPadding(resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_4))
                setBottomPadding(resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_16))
            }
        )
        items.add(TextButtonItem(resourceManager.getString(StringIds.zomaland_get_directions)).apply {
            gravity = (resourceManager.getDimensionPixelSize(Dimen.nitro_padding_8))
            padding = (resourceManager.getDimensionPixelSize(Dimen.nitro_vertical_padding_16))
            backgroundColor = 2
        })
    }

    /**
     * Both infoTitle and infoText must be non-blank. If either is null or blank nothing is added,
     * not even the leading space.
     */
    private fun bindDescription(ticket: TicketData, space: SpacingItem) {
        val title = ticket.infoTitle
        if (title.isNullOrBlank()) return
        val desc = ticket.infoText
        if (desc.isNullOrBlank()) return
        items.add(space)
        items.add(
            NitroTableCellItem().apply {
                viewType = 9
                titleText = ticket.infoTitle
                backgroundColor = resourceManager.getColor(ColorIds.z_text_color)
                applyTitleStyle()
                footerText = ticket.infoText
                imageSize = ZListItem.ListItemSize.MEDIUM
            }
        )
    }

    /**
     * Adds a space and the note only when the note is non-blank. noteColor is parsed with
     * parseColorSafe only when it is non-blank; otherwise the text keeps its default color.
     */
    private fun bindSubtitle(ticket: TicketData, space: SpacingItem) {
        val subtitle = ticket.note
        if (subtitle.isNullOrBlank()) return
        items.add(space)
        TextData(StringUtils.nullToEmpty(ticket.note), 4).apply {
            val color = ticket.noteColor
            if (!color.isNullOrBlank()) {
                setTextColor(UiUtils.parseColorSafe(ticket.noteColor))
            }
        }.also { items.add(it) }
    }

    /**
     * Read from the repository on each call rather than cached here.
     */
    fun getLatitude() = repository.latitude
    fun getLongitude() = repository.longitude
    /**
     * True only when availabilityStatus equals exactly 1.
     */
    fun isAvailable() = repository.availabilityStatus == 1

    class Factory(
        private val repository: ZomalandSummaryView,
        private val resourceManager: ResourceProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always creates a TicketVM whatever modelClass is passed.
            return TicketVM(repository, resourceManager) as T
        }
    }
}
