/*
 * Declares the hooks that supply a default drawable icon and build a shortcut's launch intent,
 * which may be null.
 */
package com.zomato.shortcuts.config

import android.content.Context
import android.content.Intent
import android.support.annotation.DrawableRes

abstract class ShortcutConfig {
    @DrawableRes
    abstract fun getDefaultIcon(): Int

    abstract fun createIntent(context: Context, trackingId: String, deeplink: String): Intent?
}
