/*
 * Both ValueListener callbacks have empty bodies, so review value changes passed to it are
 * dropped.
 */
package com.zomato.library.mediakit.reviews.display.view

import com.zomato.zdatakit.interfaces.ValueListener

/**
 * A no-op review callback.
 */
class NoOpReviewCallback : ValueListener {

    override fun onValueChanged(reviewId: Int) {

    }

    override fun onValueChanged(value: Any?) {

    }
}
