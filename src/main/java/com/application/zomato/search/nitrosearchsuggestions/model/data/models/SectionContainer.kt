/*
 * Gson model holding the list of sections under the sections key, possibly null.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SectionContainer {
    @SerializedName("sections") @Expose
    val sections: List<SearchSection>? = null

}
