package com.application.zomato.red.nitro.unlockflow.list

import android.databinding.h

/**
 * Bindable text block. textSize is a Float, not a resource id.
 */
interface UnlockTextBindings : h {
    val heading: String
    val body: String
    val footer: String
    val textSize: Float
}
