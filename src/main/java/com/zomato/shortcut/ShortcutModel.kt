/*
 * Describes one app shortcut as Gson-serializable fields, plus a Context and a bitmap marked
 * @Transient so that serialization skips them. The nested Builder fills defaults, calls the
 * constructor and then copies its own Context into the model. The constructor copies every
 * argument into properties with private setters and rejects a model without dependencies. equals
 * and hashCode compare the nine serialized fields and ignore context and bitmap, so models built
 * from different contexts can still be equal.
 */
package com.zomato.shortcut

import android.content.Context
import android.graphics.Bitmap
import android.support.annotation.DrawableRes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShortcutModel(id: String, iconUrl: String, iconResource: Int, label: String, longLabel: String, deeplink: String, trackingID: String, priority: Int, dependency: Set<String>?) {

    /**
     * lateinit: reading it on a model that Builder did not create and nobody assigned throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var context: Context

    @Transient
    var bitmap: Bitmap? = null

    @SerializedName("id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = null
        private set

    @SerializedName("iconResource")
    @Expose
    var iconResource: Int = 0
        private set

    @SerializedName("label")
    @Expose
    var label: String? = null
        private set

    @SerializedName("longLabel")
    @Expose
    var longLabel: String? = null
        private set

    @SerializedName("deeplink")
    @Expose
    var deeplink: String? = null
        private set

    @SerializedName("trackingId")
    @Expose
    var trackingId: String? = null
        private set

    @SerializedName("priority")
    @Expose
    var priority: Int = 0
        private set

    @SerializedName("dependency")
    @Expose
    var dependency: Set<String>? = null
        private set

    init {
        this.id = id
        this.iconUrl = iconUrl
        this.iconResource = iconResource
        this.label = label
        this.longLabel = longLabel
        this.deeplink = deeplink
        this.trackingId = trackingID
        this.priority = priority
        this.dependency = dependency
        // The check runs after all fields are assigned; a null or empty set throws
        // RuntimeException, so Builder.build fails unless addDependencies added at least one
        // value.
        if (this.dependency == null || this.dependency!!.isEmpty()) {
            throw RuntimeException("At least one dependency is required in " + ShortcutModel::class.java.simpleName)
        }
    }

    override fun equals(obj: Any?): Boolean {
        return if (this === obj) {
            true
        } else {
            obj is ShortcutModel &&
                    id == obj.id &&
                    iconUrl == obj.iconUrl &&
                    iconResource == obj.iconResource &&
                    label == obj.label &&
                    longLabel == obj.longLabel &&
                    deeplink == obj.deeplink &&
                    trackingId == obj.trackingId &&
                    priority == obj.priority &&
                    dependency == obj.dependency
        }
    }

    /**
     * Uses the 31-multiplier pattern over the same fields as equals, with nulls counting as 0, so
     * equal models hash equally; models differing only in priority 1 versus 2 differ in hash by
     * exactly 31.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + iconResource
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (longLabel?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + (dependency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ShortcutModel(id=" + id + ", iconUrl=" + iconUrl + ", iconResource=" + iconResource + ", label=" + label +
                ", longLabel=" + longLabel + ", deeplink=" + deeplink + ", trackingID=" + trackingId + ", priority=" + priority +
                ", dependency=" + dependency + ")")
    }

    companion object {

        /**
         * Starts from empty strings, iconResource -1, priority 0 and an empty dependency set.
         */
        class Builder(private val context: Context) {
            private var id = ""
            private var iconUrl = ""
            @DrawableRes
            private var iconResource = -1
            private var label = ""
            private var longLabel = ""
            private var deeplink = ""
            private var trackingId = ""
            private var priority = 0
            /**
             * build hands this same set object to the model, not a copy, so later addDependencies
             * calls on this builder also show in models already built.
             */
            private var dependencies = HashSet<String>()


            fun setId(id: String): Builder {
                this.id = id
                return this
            }

            fun setIconResource(@DrawableRes iconResource: Int): Builder {
                this.iconResource = iconResource
                return this
            }

            fun setLabel(label: String): Builder {
                this.label = label
                return this
            }

            fun setLongLabel(longLabel: String): Builder {
                this.longLabel = longLabel
                return this
            }

            fun setDeeplink(deeplink: String): Builder {
                this.deeplink = deeplink
                return this
            }

            fun setTrackingId(trackingID: String): Builder {
                this.trackingId = trackingID
                return this
            }

            /**
             * The HashSet drops duplicates, so addDependencies("a", "a") stores one entry; a call
             * with no arguments adds nothing.
             */
            fun addDependencies(vararg dep: String): Builder {
                val set = this.dependencies
                dep.forEach {
                    set.add(it)
                }
                return this
            }

            /**
             * Negative values clamp to 0: setPriority(-3) stores 0, while 5 stays 5.
             */
            fun setPriority(priority: Int): Builder {
                this.priority = if (priority < 0) 0 else priority
                return this
            }

            /**
             * The constructor throws if no dependency was added; only after it succeeds does apply
             * set the lateinit context.
             */
            fun build(): ShortcutModel = ShortcutModel(id, iconUrl, iconResource, label, longLabel, deeplink, trackingId, priority, dependencies).apply {
                this.context = this@Builder.context
            }
        }
    }
}
