/*
 * Hosts a web view for a URL taken from the fragment's arguments, loading it with extra headers
 * the first time the fragment is shown and showing the load state in an overlay. ZomatoWebView
 * reports page events through the delegate callbacks. onPageStarted hides the page and shows
 * progress, onPageError flags the error and shows the no-content view, and onPageFinished reveals
 * the page only if no error was flagged since the last start. Link loads go through a lazily
 * created ParsingHandler, and the fragment supplies callbacks that open deeplinks, copy text,
 * share, compose email and load other URLs. Scroll offsets are passed on to a host that implements
 * WebViewInteraction.
 */
package com.library.zomato.ordering.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Guideline
import android.view.View
import android.webkit.WebView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.KeyboardHelper
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.ScrollView.OnScrollChangedCallback
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.utils.AppUtils

open class WebViewFragment : BaseViewStubFragment(), ParsingHandler.ParsingInteraction,
    WebViewDelegate, OnScrollChangedCallback {

    protected var webView: ZomatoWebView? = null
    protected var rootView: ConstraintLayout? = null
    protected var url: String? = null
    private var nitroOverLay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Set by onPageError and cleared by each onPageStarted, so it covers only the page currently
     * loading.
     */
    var isError = false
    /**
     * Makes the first load happen once per view; onDestroyView resets it so a recreated view loads
     * the URL again.
     */
    private var isUrlLoaded = false
    private var parsingHandler: ParsingHandler? = null
    private var keyboardUtil :KeyboardHelper?=null

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_base_web_view
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.zomato_web_view)
        nitroOverLay = view.findViewById(R.id.nitro_overlay)
        nitroOverLay?.setOverlayClickInterface(object : NitroOverlay.OverlayClickListener<NitroOverlayData> {
            override fun onRetryClicked(nitroOverlayData: NitroOverlayData?) {
                reloadWebView()
            }
        })

        view.run {
            webView?.setOnScrollChangedCallback(this@WebViewFragment)
            hideNcv()
            // A missing "url" key gives an empty string; with no arguments at all, url stays null.
            arguments?.let { url = it.getString("url", "") }
            webView?.setWebViewDelegate(this@WebViewFragment)
            this@WebViewFragment.rootView = findViewById(R.id.container_root)
        }
        activity?.let { activity ->
            rootView?.let {
                // The keyboard helper is created only in immersive mode; otherwise keyboardUtil
                // stays null and the later resume and destroy calls do nothing.
                if (ViewUtils.isImmersiveMode(activity)) {
                    keyboardUtil = KeyboardHelper(activity, it)
                }
            }
        }
        keyboardUtil?.resume()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is WebViewInteraction) {
            interaction = context
        }
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // Loading waits until the fragment is first shown rather than when its view is inflated.
        if (!isUrlLoaded) {
            reloadWebView()
            isUrlLoaded = true
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        KeyboardHelper.hideKeyboard(activity)
    }

    override fun fireDeeplink(deeplink: String?) {
        context?.let {
            AppUtils.openUrl(it, deeplink)
        }
    }

    override fun copyToClipBoard(text: String) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("", text)
        clipboard?.setPrimaryClip(clip)
    }

    override fun shareMessage(message: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(sharingIntent, ResourceUtils.getString(R.string.share_via)))
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        isUrlLoaded = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        webView?.destroy()
        keyboardUtil?.destroy()

        super.onDestroy()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        webView?.visibility = View.GONE
        showProgressView()
        isError = false
    }

    override fun onPageError() {
        isError = true
        showNcv()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // If an error arrives after the start, for example, the web view stays GONE and the
        // overlay keeps the error state even after the page finishes.
        if (!isError) {
            webView?.visibility = View.VISIBLE
            hideNcv()
            fixWebViewPadding()
        }
    }

    // A negative bottom padding on the root is compensated by moving the bottom guideline up
    private fun fixWebViewPadding() {
        rootView?.post {
            rootView?.let { contentView ->
                val navigationBarHeight = contentView.paddingBottom
                // For example, paddingBottom -48 gives guideEnd 48, so the bottom guideline sits
                // 48 px above the bottom edge. The work is posted to the root view's queue so it
                // runs after the current layout work.
                if (navigationBarHeight < 0) {
                    contentView.findViewById<Guideline>(R.id.guideline_bottom)?.let {
                        val params = it.layoutParams as ConstraintLayout.LayoutParams
                        params.guideEnd = navigationBarHeight * -1
                        it.layoutParams = params
                    }
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returns true only when the URL is non-null and parseUrl accepts it; the handler is built
        // on the first call and reused after that.
        return if (url != null) {
            if (parsingHandler == null) {
                parsingHandler = ParsingHandler(this)
            }
            parsingHandler.let {
                (it != null && it.parseUrl(url))
            }
        } else false
    }

    override fun newEmailIntent(address: String?, subject: String?, message: String?, cc: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // A null cc puts a null extra rather than an empty array.
        intent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
        // The message/rfc822 type limits the receivers to apps that handle email messages.
        intent.type = "message/rfc822"
        startActivity(intent)
    }

    override fun loadCustomUrl(url: String?) {
        loadWebViewWithCustomHeaders(url)
    }

    open fun reloadWebView() {
        loadWebViewWithCustomHeaders(url)
    }

    /**
     * Set in onAttach only when the context implements WebViewInteraction; otherwise onScroll has
     * nowhere to send offsets.
     */
    private var interaction: WebViewInteraction? = null

    interface WebViewInteraction {
        fun finishActivity()
        fun onWebViewScroll(l: Int, t: Int)
    }

    fun showProgressView() {
        nitroOverLay?.setItem(NitroOverlayData().apply {
            setSizeType(1)
            setProgressBarType(1)
            setVisibilityState(2)
        })
    }

    fun showNcv() {
        nitroOverLay?.setItem(NitroOverlayData().apply {
            setSizeType(1)
            setVisibilityState(1)
            // The empty state type follows connectivity: 1 when a network is connected and 0 when
            // not.
            setEmptyStateType(
                if (NetworkUtils.isNetworkConnected(context))
                    1
                else
                    0
            )
        })
    }

    fun hideNcv() {
        nitroOverLay?.setItem(NitroOverlayData().apply {
            setSizeType(1)
            setVisibilityState(0)
        })
    }

    private fun loadWebViewWithCustomHeaders(url: String?) {
        // Starts from the web view's current header map and adds X-DSZ-Id when a place id is
        // known. If that map is null, nothing is added and null is assigned back.
        var headers = webView.let { it?.headers }
        LocationKit.place?.placeId?.let { dsz ->
            headers?.put("X-DSZ-Id", dsz)
        }
        webView?.headers = headers
        webView?.loadUrl(url)
    }

    override fun onScroll(l: Int, t: Int) {
        interaction?.onWebViewScroll(l, t)
    }

    companion object {
        /**
         * The URL goes in under the "url" key, which onViewInflated reads back.
         */
        fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            val args = Bundle().apply {
                putString("url", url)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
