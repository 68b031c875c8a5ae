/*
 * Serializable group id and title that Gson maps from the JSON keys id and title. The secondary
 * constructor copies both fields from another instance.
 */
package com.application.zomato.search2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class SearchVisualGroupInfo(@Expose @SerializedName("id") val groupId: Int, @Expose @SerializedName("title") val title: String?) : Serializable {

    constructor(searchVisualGroupInfo: SearchVisualGroupInfo) : this(searchVisualGroupInfo.groupId, searchVisualGroupInfo.title) {}
}
