/*
 * Holds one image row's URL, deeplink, id and a mutable once-only impression flag.
 */
package com.application.zomato.red.screens.common

data class ImageVM(val imageUrl: String, val deeplink: String, val uniqueId: String, var shouldTrack: Boolean)
