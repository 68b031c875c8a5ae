/*
 * Parcelable holder of a trigger's identifier, page and optional integer value, so it can travel
 * through a Parcel.
 */
package com.application.zomato.tabbed.model

import android.os.Parcel
import android.os.Parcelable

class TriggerInfo(
    val triggerIdentifier: String,
    val triggerPage: String,
    val triggerValue: Int?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string read here throws
     * from the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(triggerIdentifier)
        parcel.writeString(triggerPage)
        // writeValue records the value's type, so a null Int comes back as null.
        parcel.writeValue(triggerValue)
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TriggerInfo> {
        override fun createFromParcel(parcel: Parcel): TriggerInfo {
            return TriggerInfo(parcel)
        }

        override fun newArray(size: Int): Array<TriggerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
