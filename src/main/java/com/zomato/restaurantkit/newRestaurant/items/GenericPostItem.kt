/*
 * Presents a ReviewPost as a keyed list item serving both snippet and header roles; the header
 * getters delegate to the snippet getters, so both always show the same title and count.
 */
package com.zomato.restaurantkit.newRestaurant.items

import com.zomato.restaurantkit.newRestaurant.model.SnippetData
import com.zomato.zdatakit.restaurantModals.ReviewPost

class GenericPostItem(val genericPost: ReviewPost, private val sortOrder: Int) : NitroItem,
    Keyed, SnippetData, HeaderData2 {

    override fun getKey(): String? = this.genericPost.postId

    override fun getSnippetTitle(): String? {
        return genericPost.title
    }

    /**
     * Reports the sortOrder given at construction, not a count derived from the post.
     */
    override val snippetCount: Int
        get() = this.sortOrder

    override val snippetSubtitle: String
        get() {
            return ""
        }

    override fun getType(): Int = 1006

    override fun getHeaderTitle(): String? = getSnippetTitle()

    override fun getHeaderCount(): Int = snippetCount

    override fun getHeaderSubtitle(): String = snippetSubtitle

}
