/*
 * Base view contract: loading toggle, error by resource id, launching activities for results,
 * finishing and setting a result code.
 */
package com.zomato.android.book.checkavailability.view

import android.content.Intent

interface CheckAvailabilityView {
    fun setLoading(shouldShow: Boolean)

    fun showErrorRes(errorId: Int)

    fun startActivityForResult(intent: Intent, requestCode: Int)

    fun finishView()

    fun setResult(resultCode: Int)
}
