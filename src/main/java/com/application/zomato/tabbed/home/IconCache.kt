/*
 * Keeps one process-wide map from icon id to its name and URL, fills it from tab image data, and
 * saves it as JSON in app preferences under "icons_cache". The lazy map reloads that JSON the
 * first time any method touches it, so icons cached in one run are still there in the next.
 * cacheIcons adds entries for both active and inactive images and then writes the whole map back.
 * getIconUrl and getIconMap read from that same map. Bad stored JSON is logged and replaced by an
 * empty map.
 */
package com.application.zomato.tabbed.home

import android.support.annotation.WorkerThread
import android.text.TextUtils
import com.application.zomato.tabbed.model.IconInfo
import com.application.zomato.tabbed.model.TabImages
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network.ResponseParser
import com.zomato.commons.resources.AppPreferences
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class IconCache {

    companion object {

        // Icons by id, each as [name, url]; restored from preferences on first use
        private val map: ConcurrentHashMap<String, Array<String>> by lazy {
            val source: String? = AppPreferences.getString("icons_cache", null)
            // Missing JSON, JSON that fails to parse, and JSON whose value is null all start the
            // cache empty.
            if (source != null) parseJson(source) ?: ConcurrentHashMap() else ConcurrentHashMap()
        }
        private val gson: Gson by lazy { ResponseParser.getGson() } // Google's JSON library.
        /**
         * The TypeToken captures the full generic type, so Gson builds a ConcurrentHashMap with
         * String arrays instead of raw types.
         */
        private val type: Type by lazy { object : TypeToken<ConcurrentHashMap<String, Array<String>>>() {}.type }

        /**
         * Index 1 holds the URL; an unknown id gives "" rather than null.
         */
        fun getIconUrl(id: String) = map[id]?.get(1) ?: ""

        /**
         * Builds a new HashMap of id to name (index 0), so changing it never touches the cache.
         */
        fun getIconMap(): Map<String, String> = map.mapValuesTo(HashMap<String, String>()) { it.value[0] }

        /**
         * Serialises the whole map on every call, so the saved copy holds every icon cached so
         * far, not only this batch; null images and null active or inactive icons are skipped.
         */
        @WorkerThread
        fun cacheIcons(images: List<TabImages?>) {
            for (image in images) {
                image?.active?.let { cacheIcon(it) }
                image?.inactive?.let { cacheIcon(it) }
            }
            AppPreferences.putString("icons_cache", toJson(map))
        }

        private fun cacheIcon(iconInfo: IconInfo) {
            // Drops an icon lacking any of id, name or url, so the !! below cannot throw; a
            // repeated id overwrites the earlier entry.
            if(TextUtils.isEmpty(iconInfo.id) || TextUtils.isEmpty(iconInfo.name) || TextUtils.isEmpty(iconInfo.url)) {
                return
            }
            map[iconInfo.id!!] = arrayOf(iconInfo.name!!, iconInfo.url!!)
        }

        private fun parseJson(jsonString: String?): ConcurrentHashMap<String, Array<String>>? {
            return try { gson.fromJson(jsonString, type) }
            catch (e: JsonSyntaxException) {
                // Only JsonSyntaxException is caught here.
                CrashlyticsLogger.logException(e)
                null
            }
        }

        private fun toJson(map: ConcurrentHashMap<String, Array<String>>): String {
            return gson.toJson(map, type)
        }
    }
}
