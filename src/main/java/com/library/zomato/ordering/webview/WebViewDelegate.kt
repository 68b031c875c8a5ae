package com.library.zomato.ordering.webview

import android.graphics.Bitmap
import android.webkit.WebView

/**
 * What a ZomatoWebView reports to its screen: a page starting, failing and finishing, each link
 * before it is followed (true keeps the web view from loading it), mail links, and in-app links
 * the page asks to open in place.
 */
interface WebViewDelegate {

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageError()

    fun onPageFinished(view: WebView?, url: String?)

    fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean

    fun newEmailIntent(address: String?, subject: String?, message: String?, cc: String?)

    fun loadCustomUrl(url: String?)
}
