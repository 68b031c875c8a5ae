/*
 * Publishes dynamic app shortcuts, either from a new model list or from the list saved earlier.
 * Each call first checks the system rate limit. It then returns at once while a background thread
 * loads icons and replaces the whole dynamic shortcut set.
 */
package com.zomato.shortcuts.manager

import android.content.Context
import android.support.annotation.RequiresApi
import com.zomato.shortcut.ShortcutModel

@RequiresApi(25)
class ShortcutPublisher (context: Context): BaseShortcutManager(context) {
    fun refreshShortcuts(context: Context): Boolean {
        // Returns false only when rate limited. Otherwise it returns true even if nothing is
        // stored or the background work fails.
        if (shortcutManager.isRateLimitingActive) {
            return false
        }

        val models = loadModels()
        models?.let {
            for (model in it) {
                // The context is set before building, because toShortcutInfo reads it for the
                // builder, the intent and the icon.
                model.context = context
            }
        }
        models?.let {
            thread (block = {
                fetchBitmaps(it)
                shortcutManager.dynamicShortcuts = toShortcutInfos(it)
            })
        }
        return true
    }

    fun publishShortcuts(shortcutModels: ArrayList<ShortcutModel>): Boolean{
        if (shortcutManager.isRateLimitingActive) {
            return false
        }
        thread (block = {
            saveModels(shortcutModels)
            fetchBitmaps(shortcutModels)
            shortcutManager.dynamicShortcuts = toShortcutInfos(shortcutModels)
        })
        return true
    }
}
