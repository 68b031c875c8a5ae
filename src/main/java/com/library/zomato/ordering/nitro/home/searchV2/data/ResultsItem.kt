/*
 * Gson model for one titled group of search results, with its item list, optional tag line, type
 * and footer. id has no default, so the class has no no-argument constructor. Gson therefore
 * allocates instances without running Kotlin defaults, and a missing title key can leave title
 * null.
 */
package com.library.zomato.ordering.nitro.home.searchV2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultsItem(
    @field:Expose
    @field:SerializedName("id")
    val id: Int,

    @field:Expose
    @field:SerializedName("data")
    val data: List<DataItem>? = null,

    @field:Expose
    @field:SerializedName("title")
    val title: String = "",

    @field:Expose
    @field:SerializedName("tag_line_text")
    val tagLine: String? = null,

    @field:Expose
    @field:SerializedName("tag_line_color")
    val tagLineColor: String? = null,

    @field:Expose
    @field:SerializedName("type")
    val type: String? = null,

    @field:Expose
    @field:SerializedName("footer")
    val footer: Footer? = null

)
