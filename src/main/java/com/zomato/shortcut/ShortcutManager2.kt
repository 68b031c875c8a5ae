/*
 * Keeps process-wide shortcut state in a singleton: a publisher created by initialize, plus a
 * feature gate and a UI config that the app injects through setters. Publishing and refreshing go
 * through the nullable publisher and do nothing before initialize has run. Gate checks and the
 * intent and icon lookups instead throw IllegalAccessException until the matching setter has been
 * called, so startup must call the setters first. The object is marked for API level 25 (N_MR1)
 * and above.
 */
package com.zomato.shortcut

import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.annotation.RequiresApi
import com.zomato.shortcuts.config.ShortcutConfig
import com.zomato.shortcuts.config.ShortcutFeatureGate
import com.zomato.shortcuts.manager.ShortcutPublisher

@RequiresApi(Build.VERSION_CODES.N_MR1)
object ShortcutManager2 {

    private var publisher: ShortcutPublisher? = null
    private var filterFactory: ShortcutFeatureGate? = null
    private var uiFactory: ShortcutConfig? = null


    /**
     * Throws IllegalAccessException until setFilterFactory has been called, so the three
     * gate checks (isWishlistEnabled, isLoginRequired, isOrderEnabled) throw too.
     */
    private val checkedFilterFactory: ShortcutFeatureGate?
        get() {
            if (filterFactory == null) {
                throw IllegalAccessException("You forgot to set the " + ShortcutFeatureGate::class.java.simpleName + " in ShortcutClient")
            }
            return filterFactory
        }
        
    /**
     * Same rule as checkedFilterFactory for the UI config: it throws until setUiFactory has run,
     * which makes createIntent and getIconResource throw as well.
     */
    private val checkedUiFactory: ShortcutConfig?
        get() {
            if (uiFactory == null)
                throw IllegalAccessException("You forgot to set the " + ShortcutConfig::class.java.simpleName + " in ShortcutClient")
            return uiFactory
        }

    fun initialize(context: Context) {
        // Stores the application context rather than the passed one, so the singleton does not
        // keep a short-lived Activity alive.
        publisher = ShortcutPublisher(context.applicationContext)

    }

    fun setFilterFactory(filterFactory: ShortcutFeatureGate) {
        ShortcutManager2.filterFactory = filterFactory
    }

    fun setUiFactory(uiFactory: ShortcutConfig) {
        ShortcutManager2.uiFactory = uiFactory
    }

    fun updateContext(context: Context) {
        // Returns without refreshing if the application context is null.
        val applicationContext = context.applicationContext ?: return
        publisher?.refreshShortcuts(applicationContext)
    }

    fun pushShortcuts(shortcuts: ArrayList<ShortcutModel>) {
        publisher?.publishShortcuts(shortcuts)
    }

    fun isLoginRequired() = checkedFilterFactory?.isLoginRequired() ?: false

    fun isWishlistEnabled() = checkedFilterFactory?.isWishlistEnabled() ?: false

    fun isOrderEnabled() = checkedFilterFactory?.isOrderEnabled() ?: false

    fun createIntent(context: Context, trackingID: String, deepLink: String): Intent? = checkedUiFactory?.createIntent(context, trackingID, deepLink)

    @DrawableRes
    fun getIconResource(): Int = checkedUiFactory?.getDefaultIcon() ?: 0
    
}
