package com.application.zomato.zomaland.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import android.os.AsyncTask
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a ticket's QR code (size x size pixels, black on white) off the main thread and hands the
 * bitmap to the callback. Blank content or content that can't be encoded gives no bitmap.
 */
class QrCodeTask(
        private val size: Int,
        private val content: String?,
        private val callback: QrCodeCallback
) : AsyncTask<Void, Void, Bitmap?>() {

    interface QrCodeCallback {
        fun onBitmapLoaded(qrBitmap: Bitmap)
    }

    override fun doInBackground(vararg params: Void?): Bitmap? {
        if (content.isNullOrBlank() || size <= 0) return null
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    override fun onPostExecute(result: Bitmap?) {
        result?.let { callback.onBitmapLoaded(it) }
    }
}
