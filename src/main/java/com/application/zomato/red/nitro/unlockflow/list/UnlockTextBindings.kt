/*
 * A data-binding contract for a heading, body, footer and text size.
 */
package com.application.zomato.red.nitro.unlockflow.list

import android.databinding.Observable

interface UnlockTextBindings : Observable {
    val heading: String
    val body: String
    val footer: String
    val textSize: Float
}
