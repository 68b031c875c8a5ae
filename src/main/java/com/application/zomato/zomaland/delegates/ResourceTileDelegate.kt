/*
 * Shows QrCodeData items by creating QrCodeViewHolder instances with the shared ResourceProvider
 * and passing each item straight to bind.
 */
package com.application.zomato.zomaland.delegates

import android.view.ViewGroup
import com.application.zomato.zomaland.QrCodeViewHolder
import com.application.zomato.zomaland.items.QrCodeData
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.l.factory.AdapterDelegate

class ResourceTileDelegate(private val resourceManager: ResourceProvider) : AdapterDelegate<QrCodeData,  QrCodeViewHolder>(1001) {
    override fun createViewHolder(parent: ViewGroup?): QrCodeViewHolder {
        // A non-null parent is required; otherwise !! throws before the holder is built.
        return QrCodeViewHolder(parent!!, resourceManager)
    }

    override fun bindItem(item: QrCodeData,  holder: QrCodeViewHolder?) {
        holder?.bind(item)
    }

}
