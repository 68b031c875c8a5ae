/*
 * Contract for a type that exposes one spacing value as an Int.
 */
package com.zomato.ui.android.RecyclerView

interface SpacingProvider {

    val spacing: Int
}
