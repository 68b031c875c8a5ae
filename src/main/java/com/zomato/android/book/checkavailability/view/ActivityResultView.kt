/*
 * Adds activity-result handling and finishing with a result to CheckAvailabilityView.
 */
package com.zomato.android.book.checkavailability.view

import android.content.Intent

interface ActivityResultView : CheckAvailabilityView {

    fun handleActivityResult(requestCode: Int, data: Intent?)

    fun finishWithResult()
}
