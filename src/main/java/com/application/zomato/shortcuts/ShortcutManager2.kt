/*
 * Wraps the library's ShortcutManager2, imported as AppShortcutManager, and its three setup and
 * push calls do nothing below API 25. initialize hands the library the context,
 * ShortcutStateProvider as its filter factory and ShortcutIntentFactory as its UI factory.
 * createShortcuts builds four shortcut models and pushes them through the private
 * registerShortcuts.
 */
package com.application.zomato.shortcuts

import android.content.Context
import android.os.Build
import com.application.zomato.R
import com.zomato.commons.logging.jumbo.JumboPayload
import com.zomato.shortcut.ShortcutManager2 as AppShortcutManager
import com.zomato.shortcut.ShortcutModel

/**
 * Manager for Both AppShortcutManager as well as Analytics Mapping
 */
object ShortcutManager2 {

    //Inits Shortcut Manager with In Built Handler Logic
    fun initialize(context : Context) {
        // API 25 (N_MR1) is the first level with the platform's app shortcuts, so older devices
        // skip setup entirely.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            AppShortcutManager.initialize(context);
            AppShortcutManager.setFilterFactory(ShortcutStateProvider())
            AppShortcutManager.setUiFactory(ShortcutIntentFactory())
        }
    }

    //pushes shortcuts dynamically
    private fun registerShortcuts(shortcutModels : ArrayList<ShortcutModel>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Its only caller is createShortcuts, which passes the finished list.
            AppShortcutManager.pushShortcuts(shortcutModels)
        }
    }

    //updates context.
    fun removeShortcuts(context : Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Passes the new context to the library through updateContext, and no shortcut list is
            // built or pushed here.
            AppShortcutManager.updateContext(context)
        }
    }

    //create list of Shortcuts and push them.
    fun createShortcuts(context : Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutModels = ArrayList<ShortcutModel>()

            //Order
            shortcutModels.add(ShortcutModel.Companion.Builder(context)
                    .setId(context.getString(R.string.shortcut_id_order))
                    .setLabel(context.getString(R.string.shortcut_label_order))
                    .setLongLabel(context.getString(R.string.shortcut_label_order))
                    .setIconResource(R.drawable.ic_shortcut_online_order)
                    .setPriority(4)
                    .setTrackingId("3dtouch_orderonline")
                    .addDependencies(*arrayOf("ORDER"))
                    .setDeeplink("zomato://order")
                    .build())

            //Nearby
            shortcutModels.add(ShortcutModel.Companion.Builder(context)
                    .setId(context.getString(R.string.shortcut_id_nearby))
                    .setLabel(context.getString(R.string.shortcut_label_nearby))
                    .setLongLabel(context.getString(R.string.shortcut_label_nearby))
                    .setIconResource(R.drawable.ic_shortcut_nearby)
                    .addDependencies(*arrayOf("NONE"))
                    .setPriority(3)
                    .setTrackingId("3dtouch_nearby")
                    .setDeeplink("zomato://nearby")
                    .build())

            //Share
            shortcutModels.add(ShortcutModel.Companion.Builder(context)
                    .setId(context.getString(R.string.shortcut_id_share))
                    .setLabel(context.getString(R.string.shortcut_label_share) + " " + context.getString(R.string.app_name))
                    .setLongLabel(context.getString(R.string.shortcut_label_share) + " " + context.getString(R.string.app_name))
                    .setIconResource(R.drawable.ic_shortcut_share_thick)
                    .setPriority(2)
                    .setTrackingId("3dtouch_share")
                    .addDependencies(*arrayOf("NONE"))
                    .setDeeplink("zomato://share")
                    .build())
            //Bookmark
            shortcutModels.add(ShortcutModel.Companion.Builder(context)
                    .setId(context.getString(R.string.shortcut_id_bookmark))
                    .setLabel(context.getString(R.string.shortcut_label_bookmark))
                    .setLongLabel(context.getString(R.string.shortcut_label_bookmark))
                    .addDependencies(*arrayOf("WISHLIST"))
                    .setIconResource(R.drawable.ic_shortcut_bookmarks)
                    .setPriority(1)
                    .setTrackingId("3dtouch_bookmarks")
                    .setDeeplink("zomato://bookmark")
                    .build())

            // Register shortcuts.
            registerShortcuts(shortcutModels)
        }
    }

    //Shortcut Analytics Tracker
    fun logShortcutTap(shortcutID : String) {
        JumboPayload.builder()
                .setTag(shortcutID)
                .build()

    }

}
