package com.zomato.ui.android.webviewhelpers

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * Receives a web view client's page events: a page started, finished or failed to load.
 */
interface WebViewHelper {

    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}

    fun onPageFinished(view: WebView?, url: String?)

    fun onWebError(code: Int, description: CharSequence?, url: String?, stringCode: String?)
}
