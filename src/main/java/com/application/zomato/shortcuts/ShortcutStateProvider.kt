/*
 * Answers the shortcut gate from stored preferences: order needs a non-empty access_token,
 * wishlist also needs bookmark_count above zero, and login-required follows online-ordering
 * availability.
 */
package com.application.zomato.shortcuts

import com.application.zomato.app.AppUtils
import com.library.zomato.ordering.common.PreferencesManager
import com.zomato.shortcuts.config.ShortcutFeatureGate

class ShortcutStateProvider : ShortcutFeatureGate() {

    override fun isOrderEnabled(): Boolean {
        return PreferencesManager.getString("access_token", "").isNotEmpty()
    }

    override fun isWishlistEnabled(): Boolean {
        return isOrderEnabled() && PreferencesManager.getInt("bookmark_count", 0) > 0
    }

    override fun isLoginRequired(): Boolean {
        return AppUtils.isOnlineOrderingAvailable()
    }
}
