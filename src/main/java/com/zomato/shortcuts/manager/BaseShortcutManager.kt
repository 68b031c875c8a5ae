/*
 * Filters, stores and converts shortcut models for the system shortcut service. Models are kept as
 * one JSON string in private preferences. Eligibility is checked against each model's dependency
 * names before icons are loaded or system shortcuts are built. Subclasses run the slow steps on
 * threads from the helper here, so an exception ends that run and is printed instead of crashing
 * the app.
 */
package com.zomato.shortcuts.manager

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.support.annotation.RequiresApi
import com.zomato.commons.image.ImageLoader
import com.zomato.shortcut.ShortcutManager2
import com.zomato.shortcut.ShortcutModel

@RequiresApi(25)
abstract class BaseShortcutManager(context: Context) {
    /**
     * Requires API 25 or higher, which matches the class annotation.
     */
    protected val shortcutManager: ShortcutManager = context.getSystemService(ShortcutManager::class.java) as ShortcutManager
    private val preferences: SharedPreferences = context.getSharedPreferences("zomato_shortcuts", Context.MODE_PRIVATE)
    private val shortcutsKey = "shortcuts"

    /**
     * Returns true for a null model or a null dependency list. For dependencies ["WISHLIST",
     * "ORDER"], the result is false as soon as either matching ShortcutManager2 check returns
     * false. Unknown names are ignored.
     */
    protected fun isEligible(model: ShortcutModel?): Boolean {
        model?.dependency?.let { dependencies ->
            for (dependency in dependencies) {
                if (dependency == "WISHLIST" && !ShortcutManager2.isWishlistEnabled()) {
                    return false
                }
                if (dependency == "LOGIN" && !ShortcutManager2.isLoginRequired()) {
                    return false
                }
                if (dependency == "ORDER" && !ShortcutManager2.isOrderEnabled()) {
                    return false
                }
            }
        }
        return true
    }

    protected fun toShortcutInfos(modelList: MutableList<ShortcutModel>): List<ShortcutInfo> {
        var shortcutInfos: MutableList<ShortcutInfo> = ArrayList()
        // Removes ineligible models from the caller's own list, so the list passed in is shorter
        // afterwards.
        modelList.removeIf{!isEligible(it)}
        for (model in modelList) {
            shortcutInfos.add(ShortcutFactory.toShortcutInfo(model))
        }
        return shortcutInfos;
    }

    /**
     * Loads icons only for eligible models that have a non-empty URL. Models without a URL keep
     * whatever bitmap they had. In the code shown, it is called only inside background threads.
     */
    protected fun fetchBitmaps(modelList: List<ShortcutModel>) {
        val models = ArrayList<ShortcutModel>()
        for (model in modelList) {
            if (isEligible(model) && !model.iconUrl.isNullOrEmpty()) {
                models.add(model)
            }
        }

        for (model in models) {
            val bitmap = ImageLoader.loadBitmapBlocking(model.iconUrl)
            model.bitmap = bitmap
        }
    }

    protected fun saveModels(shortcutModels: List<ShortcutModel>) {
        // Locks on the class object rather than an instance, so saves and loads from every manager
        // instance take turns.
        synchronized (BaseShortcutManager::class.java) {
            val json = ShortcutFactory.toJson(shortcutModels)
            // When serialization fails, toJson returns null, nothing is written and the previous
            // stored value stays.
            json?.let {
                preferences.edit()
                    .putString(shortcutsKey, it)
                    .apply()
            }
        }
    }

    protected fun loadModels(): MutableList<ShortcutModel>?{
        synchronized (BaseShortcutManager::class.java) {
            val modelsJson = preferences.getString(shortcutsKey, "")
            modelsJson?.let {
                return ShortcutFactory.fromJson(it)
            }
        }
        return null
    }

    /**
     * Only non-default arguments change the thread. For example, the default priority of -1 fails
     * the check below, so the new thread keeps the priority it inherits.
     */
    protected fun thread(
        start: Boolean = true,
        daemon: Boolean = false,
        contextClassLoader: ClassLoader? = null,
        name: String? = null,
        priority: Int = -1,
        block: () -> Unit
    ): Thread {
        val thread = BlockThread(block)
        if (daemon) {
            thread.isDaemon = true
        }
        if (priority > 0) {
            thread.priority = priority
        }
        if (name != null) {
            thread.name = name
        }
        if (contextClassLoader != null) {
            thread.contextClassLoader = contextClassLoader
        }
        if (start) {
            thread.start()
        }
        return thread
    }

    /**
     * Thread that runs the block and prints, rather than propagates, any exception.
     */
    class BlockThread(private val block: () -> Unit) : Thread() {
        override fun run() {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
