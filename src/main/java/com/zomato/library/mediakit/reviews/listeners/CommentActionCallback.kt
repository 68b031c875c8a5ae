/*
 * Declares four listener callbacks for like and follow toggles and for item selection or removal.
 */
package com.zomato.library.mediakit.reviews.listeners

interface CommentActionCallback {
    fun onCommentToggled(clientId: Int, croId: Int, like: Boolean)
    fun onFollowToggled(clientId: Int, follow: Boolean)
    fun onItemSelected(id: Int )
    fun onItemRemoved(id: Int)
}
