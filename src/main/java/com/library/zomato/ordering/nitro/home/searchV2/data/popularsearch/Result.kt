/*
 * Gson model for one popular-search section. It groups a nullable list of PopularResultResponse
 * entries under an icon and a title text, with a type string that starts empty.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data.popularsearch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.TitleText

class Result {
    @field:SerializedName("data")
    @field:Expose
    var data: List<PopularResultResponse>? = null

    @field:SerializedName("icon")
    @field:Expose
    var icon: TitleText? = null

    @field:SerializedName("title")
    @field:Expose
    var title: TitleText? = null

    @field:SerializedName("type")
    @field:Expose
    var type: String = ""
}
