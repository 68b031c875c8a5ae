package com.application.zomato.red.histroy

import com.library.zomato.ordering.webview.WebViewActivity

/**
 * The user's Gold visit history: the page at the "url" extra, shown in the app's web view screen.
 */
class GoldHistoryActivity : WebViewActivity()
