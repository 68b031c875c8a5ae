/*
 * Holds a scratch card's server-sent states and its current status. It indexes the states by their
 * status so the getters can return the title, subtitle and coins for the current status, or the
 * texts of the expired state.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScratchCardDetails : CrystalOperations() {

    @Expose
    @SerializedName(
        "states"
    )
    var states: ArrayList<ScratchCardState>? = null
        set(value) {
            field = value
            val size = if (value != null) value.size else 0
            // Rebuilds the index on every assignment. If two states share a status, the later one
            // wins, because put overwrites.
            map = HashMap(size)
            value?.forEach { map?.put(it.status, it) }
        }

    @Expose
    @SerializedName(
        "status"
    )
    var status: String? = null

    var tabId: Int? = null

    private var map: HashMap<String?, ScratchCardState>? = null
        get() {
            val list = states
            // Gson fills the backing field reflectively without running the setter, so the index
            // is built lazily here on first read. Once built, it is not rebuilt from the list.
            if (field == null && list != null) {
                field = HashMap<String?, ScratchCardState>(list.size).apply {
                    list.forEach { put(it.status, it) }
                }
            }
            return field
        }

    fun getTitle(): String {
        // The lookup is exact and case-sensitive. A null map or an unmatched status gives an empty
        // string.
        val state = map?.get(this.status)
        return state?.title ?: ""
    }

    fun getSubTitle(): String {
        val state = map?.get(this.status)
        return state?.subtitle ?: ""
    }

    fun getExpiredTitle(): String {
        // Reads the expired state's texts whatever the current status is.
        val state = map?.get(ScratchCardState.EXPIRED)
        return state?.expiredTitle ?: ""
    }

    fun getExpiredSubTitle(): String {
        val state = map?.get(ScratchCardState.EXPIRED)
        return state?.expiredSubtitle ?: ""
    }

    fun getCoinsEarned(): String {
        val state = map?.get(this.status)
        return state?.coins ?: ""
    }

    fun isExpired(): Boolean {
        // Case-insensitive, unlike the map lookups. A null status returns false.
        return this.status.equals(ScratchCardState.EXPIRED, true)
    }

    fun isScratched(): Boolean {
        return this.status.equals(ScratchCardState.SCRATCHED, true)
    }
}
