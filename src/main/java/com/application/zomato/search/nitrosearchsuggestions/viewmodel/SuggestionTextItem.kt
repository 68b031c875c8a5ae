/*
 * A list row read by Gson, holding a title model, plain text and a deeplink, with view type 6.
 * position has no serialization annotations and starts at 0. The class is open, so other row types
 * can extend it.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import com.application.zomato.search.nitrosearchsuggestions.model.data.models.TextColorModel
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SuggestionViewType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SuggestionTextItem : SuggestionViewType {
    @SerializedName("title") @Expose var title: TextColorModel? = null
    @SerializedName("text") @Expose var text: String? = null
    @SerializedName("deeplink") @Expose var deeplink: String? = null
    var position: Int = 0

    override fun getType() = 6
}
