/*
 * Declares five listener callbacks for review actions, review deletion, and comment addition or
 * deletion, all keyed by String ids.
 */
package com.zomato.library.mediakit.reviews.listeners

interface ReviewActionCallback {
    fun onReviewAction(resId: String, action: String)
    fun onReviewActionWithFlag(resId: String, action: String, flag: Boolean)
    fun onReviewDelete(resId: String, action: String)
    fun onCommentAdded(resId: String, action: String)
    fun onCommentDeleted(resId: String, commentId: String)
}
