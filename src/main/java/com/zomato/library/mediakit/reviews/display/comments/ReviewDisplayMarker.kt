/*
 * Declares an empty marker interface; implementing it adds no members or behaviour.
 */
package com.zomato.library.mediakit.reviews.display.comments

interface ReviewDisplayMarker {
}
