/*
 * A list row model with an optional title, subtitle and action, and an expanded flag that defaults
 * to true.
 */
package com.zomato.ui.android.text.items

import com.zomato.ui.android.mvvm.view.ListItem

open class TextItem @JvmOverloads constructor(
    val title: String? = null,
    val subtitle: String? = null,
    val action: String? = null,
    val expanded: Boolean = true
    
    ) : ListItem {
    override fun getType(): Int {
        return 999
    }
}
