/*
 * Declares a single read-only integer height that implementing types expose.
 */
package com.zomato.ui.android.measure

interface HeightProvider {
    val height: Int
}
