/*
 * Shows one QR code row: each bind sets the title and subtitle text and starts a background
 * QrCodeTask that renders the model content into a bitmap, sized by a dimension resource. Every
 * bind bumps a generation counter, and a finished task may reach the image callback only while its
 * generation is still current. This stops a recycled holder from showing a code left over from an
 * earlier item.
 */
package com.application.zomato.zomaland

import android.graphics.Bitmap
import android.os.AsyncTask
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.application.zomato.zomaland.qrcode.QrCodeTask
import com.application.zomato.zomaland.items.QrCodeData
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class QrCodeViewHolder(parent: ViewGroup, private val resourceManager: ResourceProvider)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(ZomalandResources.Layout2.item_qr_code_view, parent, false)) {

    private val qrImage = itemView.findViewById<ImageView>(ZomalandResources.ViewIds.qr_image)!!

    /**
     * Counts binds on this holder; only the task started by the latest bind may set the image.
     */
    private var bindGeneration = 0

    fun bind(model: QrCodeData) {
        val resourceProvider = resourceManager
        val height = resourceProvider.getDimensionPixelSize(ChatConfig.Dimen.menu_grid_layout_height)
        // For example, item A binds as 1 and the holder is reused for item B as 2; when A's task
        // finishes, 1 != 2 and its bitmap is dropped.
        val generation = ++bindGeneration
        QrCodeTask(height, model.content, object : QrCodeTask.QrCodeCallback {
            override fun onBitmapLoaded(qrBitmap: Bitmap) {
                if (generation == bindGeneration) imageCallback.onBitmapLoaded(qrBitmap)
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        itemView.findViewById<NitroTextView>(ZomalandResources.ViewIds.qr_title)!!.text = model.title
        itemView.findViewById<NitroTextView>(ZomalandResources.ViewIds.qr_subtitle)!!.text = model.subtitle
    }

    /**
     * Declared below bind but set up while the holder is built, so it is ready before any bind can
     * run.
     */
    private val imageCallback = object : QrCodeTask.QrCodeCallback {
        override fun onBitmapLoaded(qrBitmap: Bitmap) {
            qrImage.setImageBitmap(qrBitmap)
        }
    }
}
