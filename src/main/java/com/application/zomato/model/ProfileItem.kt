/*
 * Serializable Gson model for a profile entry whose id string names a UserProfileTab constant.
 */
package com.application.zomato.model

import com.application.zomato.user.profile.tabs.UserProfileTab
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProfileItem(
        @Expose @SerializedName("title")
        val title: String? = null,

        @Expose @SerializedName("id")
        val id: String? = null
) : Serializable {
    /**
     * The id must match an enum constant name exactly, so a null id or an unmatched name, such as
     * one in different case, gives INVALID instead of throwing.
     */
    fun getType(): UserProfileTab {
        if (id == null) return UserProfileTab.INVALID
        return try {
            UserProfileTab.valueOf(id)
        } catch (e: IllegalArgumentException) {
            UserProfileTab.INVALID
        }
    }
}
