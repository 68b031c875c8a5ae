/*
 * Turns stored shortcut models into system ShortcutInfo objects and converts model lists to and
 * from JSON with the shared Gson instance. A ShortcutInfo gets its intent and icon from
 * ShortcutManager2 unless the model carries its own bitmap or icon resource. JSON errors are
 * logged and reported as null, not thrown.
 */
package com.zomato.shortcuts.manager

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.support.annotation.RequiresApi
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network.ResponseParser
import com.zomato.shortcut.ShortcutManager2
import com.zomato.shortcut.ShortcutModel

@RequiresApi(25)
internal object ShortcutFactory {
    /**
     * Keeps the generic element type so Gson builds ShortcutModel objects, despite type erasure.
     */
    private val listType = object : TypeToken<List<ShortcutModel>>(){}.type

    /**
     * A null label, long label or intent throws here. Inside BlockThread, this ends the run before
     * any shortcuts are published.
     */
    fun toShortcutInfo(model: ShortcutModel): ShortcutInfo {
        return ShortcutInfo.Builder(model.context, model.id)
            .setShortLabel(model.label!!)
            .setLongLabel(model.longLabel!!)
            .setIcon(buildIcon(model))
            .setCategories(buildCategories(model))
            .setRank(model.priority)
            .setIntent(buildIntent(model)!!)
            .build()
    }

    private fun buildIntent(model: ShortcutModel): Intent? {
        val intent = ShortcutManager2.createIntent(model.context, model.trackingId!!, model.deeplink!!)
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            // The system shortcut service rejects intents without an action, so the model id is
            // used when none is set.
            if (it.action == null || it.action?.isEmpty() == true) {
                it.action = model.id
            }
        }
        return intent
    }

    /**
     * Copies dependency names as categories. Duplicate names collapse into one entry.
     */
    private fun buildCategories(model: ShortcutModel): Set<String> {
        val categories = HashSet<String>()
        model.dependency?.let { dependencies ->
            for (dependency in dependencies) {
                categories.add(dependency)
            }
        }

        return categories
    }

    /**
     * Picks the icon in this order: the fetched bitmap first, then iconResource unless it is -1,
     * then the resource from ShortcutManager2.
     */
    private fun buildIcon(model: ShortcutModel): Icon {
        val bitmap = model.bitmap
        bitmap?.let {
            return Icon.createWithBitmap(bitmap)
        }
        if (model.iconResource != -1) {
            return Icon.createWithResource(model.context, model.iconResource)
        }

        return Icon.createWithResource(model.context, ShortcutManager2.getIconResource())
    }

    /**
     * Returns null on malformed JSON after logging it. loadModels passes that null on to its
     * caller.
     */
    fun fromJson(json: String): MutableList<ShortcutModel>?{
        return try {
            ResponseParser.gson.fromJson(json, listType)
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
            null
        }
    }

    fun toJson(shortcutModels: List<ShortcutModel>): String?{
        return try {
            ResponseParser.gson.toJson(shortcutModels, listType)
        } catch (e: Exception) {
            CrashlyticsLogger.logException(e)
            null
        }
    }
}
