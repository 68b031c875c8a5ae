/*
 * Holds the settings for opening a link: a required URL, an optional title, texts and color
 * strings, and three display flags. It travels between Android components as a Parcelable.
 * Instances come from the defaulted constructor, the six-argument one, or CREATOR, which calls the
 * Parcel constructor. A Parcel is read back by position, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order with the same types.
 */
package com.application.zomato.red.deeplink

import android.os.Parcel
import android.os.Parcelable

class LinkData : Parcelable {
    /**
     * This is the only non-null field, and every constructor requires it. The Parcel constructor
     * substitutes an empty string if it reads a null.
     */
    val url: String
    val title: String?
    val dismissible: Boolean
    val transparent: Boolean
    val fullscreen: Boolean
    val primaryColor: String?
    val primaryColorDark: String?
    val textColor: String?
    val subtitle: String?
    val buttonText: String?
    val footerText: String?

    @JvmOverloads
    constructor(url: String,
                title: String? = null,
                dismissible: Boolean = false,
                transparent: Boolean = false,
                fullscreen: Boolean = false,
                primaryColor: String? = null,
                primaryColorDark: String? = null,
                textColor: String? = null,
                subtitle: String? = null,
                buttonText: String? = null,
                footerText: String? = null) {
        this.url = url
        this.title = title
        this.dismissible = dismissible
        this.transparent = transparent
        this.fullscreen = fullscreen
        this.primaryColor = primaryColor
        this.primaryColorDark = primaryColorDark
        this.textColor = textColor
        this.subtitle = subtitle
        this.buttonText = buttonText
        this.footerText = footerText
    }

    /**
     * Takes the title and the three colors as non-null values. It leaves transparent and
     * fullscreen false and subtitle, buttonText and footerText null, the same defaults the other
     * constructor uses.
     */
    constructor(url: String, title: String, dismissible: Boolean,
                primaryColor: String, primaryColorDark: String, textColor: String) {
        this.url = url
        this.title = title
        this.dismissible = dismissible
        this.primaryColor = primaryColor
        this.primaryColorDark = primaryColorDark
        this.textColor = textColor
        transparent = false
        fullscreen = false
        subtitle = null
        buttonText = null
        footerText = null
    }

    /**
     * Reads in the order writeToParcel writes: url, title, the three flag bytes, then the six
     * optional strings. Any byte other than 0 reads back as true.
     */
    constructor(parcel: Parcel) {
        url = parcel.readString() ?: ""
        title = parcel.readString()
        dismissible = parcel.readByte().toInt() != 0
        transparent = parcel.readByte().toInt() != 0
        fullscreen = parcel.readByte().toInt() != 0
        primaryColor = parcel.readString()
        primaryColorDark = parcel.readString()
        textColor = parcel.readString()
        subtitle = parcel.readString()
        buttonText = parcel.readString()
        footerText = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(title)
        // Each Boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((if (dismissible) 1 else 0).toByte())
        dest.writeByte((if (transparent) 1 else 0).toByte())
        dest.writeByte((if (fullscreen) 1 else 0).toByte())
        dest.writeString(primaryColor)
        dest.writeString(primaryColorDark)
        dest.writeString(textColor)
        dest.writeString(subtitle)
        dest.writeString(buttonText)
        dest.writeString(footerText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinkData> = object : Parcelable.Creator<LinkData> {
            override fun createFromParcel(`in`: Parcel): LinkData {
                return LinkData(`in`)
            }

            override fun newArray(size: Int): Array<LinkData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
