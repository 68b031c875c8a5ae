/*
 * Carries a thumbnail's photo id and url, filled by Gson from JSON and passed between Android
 * components as a Parcel. writeToParcel and the Parcel constructor must use the same field order,
 * photoId then url, or each value is read into the other field.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoThumbnail() : Parcelable, Serializable {
    @SerializedName("photo_id")
    @Expose
    var photoId: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null

    constructor(parcel: Parcel) : this() {
        photoId = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances, and the slots from
     * newArray start as null.
     */
    companion object CREATOR : Parcelable.Creator<VideoThumbnail> {
        override fun createFromParcel(parcel: Parcel): VideoThumbnail {
            return VideoThumbnail(parcel)
        }

        override fun newArray(size: Int): Array<VideoThumbnail?> {
            return arrayOfNulls(size)
        }
    }
}
