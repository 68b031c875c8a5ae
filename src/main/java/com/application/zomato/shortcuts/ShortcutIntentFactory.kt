/*
 * Configures the shortcut library so that each shortcut opens its deep link as an ACTION_VIEW
 * intent, with extras carrying source "shortcuts" and the shortcut's tracking id.
 */
package com.application.zomato.shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zomato.shortcuts.config.ShortcutConfig

class ShortcutIntentFactory : ShortcutConfig() {
    override fun createIntent(context: Context, trackingID: String, deepLink: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
        val bundle = Bundle()
        bundle.putString("source", "shortcuts")
        bundle.putString("shortcut_tracking_id", trackingID)
        intent.putExtras(bundle)
        return intent
    }

    override fun getDefaultIcon(): Int {
        return 0
    }
}
