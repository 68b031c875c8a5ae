/*
 * Hosts a web page in a fragment and turns the page's links into native actions. The fragment must
 * be built through newInstance, which stores the serialized init model that onViewInflated reads
 * back to set the tabbed-view header and the starting url. Link loads pass through
 * shouldOverrideUrlLoading to a UrlParsingHandler, which calls back into the listener methods here
 * (share, cart, tickets, chat, dismiss and others). Instances share a local "reg_success"
 * broadcast: the one that completes pre-registration notifies the others, which reload their page,
 * and it skips its own message by its creation-time id. A login listener on the parent reloads the
 * page after sign-in, and both registrations are undone in onDestroyView.
 */
package com.application.zomato.zomaland

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast
import com.application.zomato.zomaland.tickets.TicketId
import com.application.zomato.zomaland.viewcontroller.CartActivity
import com.application.zomato.zomaland.viewcontroller.TicketsListActivity
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.webview.IParsingHandler
import com.library.zomato.ordering.webview.WebViewActivity
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.commons.network.ApiHttpClient
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.chat.ChatHelper
import com.zomato.ui.android.chat.ChatType
import com.zomato.ui.android.measure.HeightProvider
import com.zomato.zdatakit.interfaces.DataKitProvider
import com.zomato.zdatakit.interfaces.LoginListener
import com.zomato.zdatakit.utils.AppUtils
import java.io.Serializable

class ZomalandWebViewFragment :
    WebViewFragment(),
    UrlParsingHandler.UrlActionListener,
    LoginListener {
  /**
   * Created on the first intercepted link, then reused for the rest of the fragment's life.
   */
  private var parsingHandler: IParsingHandler? = null
  private lateinit var initModel: InitModel2
  /**
   * Creation time in milliseconds, which forms the sender id that tells this instance's broadcasts
   * apart from those of other instances.
   */
  private val createdAt = System.currentTimeMillis()
  override fun onViewInflated(view: View, bundle: Bundle?) {
    super.onViewInflated(view, bundle)
    try {
      // An argument of another type becomes the RuntimeException below; the argument is put there
      // by newInstance.
      initModel = arguments?.getSerializable("init_model") as InitModel2
    } catch (e: ClassCastException) {
      throw RuntimeException("Need Bundle; Need InitModel => Call getInstance")
    }
    val headers = ApiHttpClient.getDefaultHeaders()
    // Tells the page whether it is shown in a tabbed view: "1" when the init model says so,
    // otherwise "0".
    headers["X-Tabbed-View"] = if (initModel.getTabbedView()) "1" else "0"
    webView?.setHeaders(headers)
    // Pins the text zoom at 100 percent.
    webView?.settings?.textZoom = 100
    url = initModel.getUrl()

    // adjust bottom margin
    val height = getFromParent(HeightProvider::class.java)?.height ?: 0
    // Only a positive height changes the margin, e.g. a provider height of 56 pixels gives a
    // 56-pixel bottom margin; with no provider the height is 0 and nothing changes.
    if (height > 0) {
      rootView?.run {
        val layoutParams = this.layoutParams
        if (layoutParams is FrameLayout.LayoutParams) {
          layoutParams.bottomMargin = height
        }
        // Assigning the params back makes the view lay itself out again with the new margin.
        this.layoutParams = layoutParams
      }
    }
    val context = context
    context?.let {
      // Receives broadcasts sent by onPreRegComplete of any instance, including this one.
      LocalBroadcastManager.getInstance(it).registerReceiver(receiver, IntentFilter("reg_success"))
    }
    getFromParent(DataKitProvider::class.java)?.addLoginListener(this)
  }

  /**
   * Undoes both registrations from onViewInflated before the base class tears down the view.
   */
  override fun onDestroyView() {
    val context = context
    context?.let {
      LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
    }
    getFromParent(DataKitProvider::class.java)?.removeLoginListener(this)
    super.onDestroyView()
  }

  /**
   * Returns true when the handler consumed the link as a native action, so the web view does not
   * load it; a null url is never consumed.
   */
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    var consumed = false
    url?.let { link ->
      if (parsingHandler == null) {
        parsingHandler = UrlParsingHandler(this)
      }
      parsingHandler?.let {
        consumed = it.parseUrl(link)
      }
    }
    return consumed
  }

  override fun onLoginUser() {
    val activity = activity
    if (activity != null && isAdded) OrderSDK.getInstance().openZomatoActivity(activity as Activity?, false)
  }

  override fun onShowMessage(msg: String) {
    if (isAdded && !TextUtils.isEmpty(msg)) {
      Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
  }

  override fun onShare(deeplink: String, shareMsg: String) {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    val shareBody = "$shareMsg $deeplink"
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
    // Request code 10 identifies the result of the share chooser.
    startActivityForResult(
        Intent.createChooser(
            sharingIntent,
            ResourceUtils.getString(R.string.toast_share_longpress)
        ),
        10
    )
  }

  override fun onDismiss() {
    if (isAdded) {
      // Prefers the parent fragment and falls back to the host context, closing whichever one
      // implements ZLWebViewInteraction; otherwise nothing happens.
      val parent = parentFragment ?: context
      if (parent is ZLWebViewInteraction) {
        (parent as ZLWebViewInteraction).close()
      }
    }
  }

  override fun shouldShowAerobarInFragment() = false

  override fun onOpenUrl(url: String) {
    if (isAdded) {
      url?.let { webView?.loadUrl(it) }
    }
  }

  override fun onPreRegComplete() {
    if (isAdded) {
      context?.let {
        val intent = Intent()
        intent.action = "reg_success"
        // The sender id lets this instance's own receiver ignore the broadcast.
        intent.putExtra("sender", buildSenderId())
        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
      }
    }
  }

  private fun buildSenderId() = "ZLWebViewFragment $createdAt"

  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      val sender = intent?.getStringExtra("sender")
      // Reloads the current url only for broadcasts sent by other instances.
      if (intent != null && sender != buildSenderId()) {
        url?.let { webView?.loadUrl(it) }
      }
    }
  }

  override fun userHasLoggedIn() {
    if (isAdded) {
      reloadWebView()
    }
  }

  /**
   * Rebuilds the default headers and the tabbed-view flag before reloading, so the reload sends
   * freshly fetched header values.
   */
  override fun reloadWebView() {
    val headers = ApiHttpClient.getDefaultHeaders()
    headers["X-Tabbed-View"] = if (initModel.getTabbedView()) "1" else "0"
    webView?.setHeaders(headers)
    url?.let { webView?.loadUrl(it) }
  }

  override fun onBuyTicket(ticketId: Int) {
    if (isAdded) {
      activity?.let {
        startActivity(CartActivity.createIntent(it, TicketId(ticketId)))
      }
    }
  }

  override fun onBuyGold(url: String) {
    if (isAdded) {
      activity?.let {
        AppUtils.openUrl(it, "zomato://redwebview?page_type=plan")
      }
    }
  }

  override fun onViewTickets() {
    if (isAdded) {
      activity?.let {
        startActivity(TicketsListActivity.createIntent(it))
      }
    }
  }

  override fun onChatSupport() {
    if (isAdded) {
      activity?.let {
        ChatHelper.startChat(it, ChatType.ZOMALAND)
      }
    }
  }

  override fun onOpenUrlWithTitle(
      url: String,
      title: String
  ) {
    if (isAdded) {
      activity?.let {
        startActivity(WebViewActivity.newIntent(it, url, title))
      }
    }
  }

  override fun onDeeplinkShowCollection(deeplink: String) {
    if (isAdded) {
      activity?.let {
        AppUtils.openUrl(it, deeplink)
      }
    }
  }

  /**
   * Serialized into the fragment arguments, which are kept when the fragment is recreated;
   * tabbedView defaults to false.
   */
  class InitModel2(
      private val url: String,
      private val tabbedView: Boolean = false,
  ) : Serializable {
    fun getUrl(): String {
      return url
    }

    fun getTabbedView(): Boolean {
      return tabbedView
    }
  }

  companion object {
    /**
     * This factory is what supplies the "init_model" argument that onViewInflated needs.
     */
    fun newInstance(initModel: InitModel2): ZomalandWebViewFragment {
      val args = Bundle()
      val fragment = ZomalandWebViewFragment()
      args.putSerializable("init_model", initModel)
      fragment.arguments = args
      return fragment
    }
  }
}
