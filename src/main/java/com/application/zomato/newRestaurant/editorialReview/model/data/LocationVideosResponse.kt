/*
 * Response for a list of location videos, parsed by Gson. It holds heading text, an image, a total
 * count and the videos as VerticalVideoSnippetData items, all nullable.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationVideosResponse {
    @Expose
    @SerializedName("heading")
    var heading: String? = null
    @Expose
    @SerializedName("heading_subtext")
    var headingSubtext: String? = null
    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null
    @Expose
    @SerializedName("total_count")
    var totalCount: Int? = null
    @Expose
    @SerializedName("videos")
    var videos: ArrayList<VerticalVideoSnippetData>? = null
}
