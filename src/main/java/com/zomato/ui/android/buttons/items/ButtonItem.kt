/*
 * A list row model for a single button, carrying its title, subtitle, action, count, enabled and
 * hidden flags, deeplink and spacing.
 */
package com.zomato.ui.android.buttons.items

import com.zomato.ui.android.RecyclerView.SpacingProvider
import com.zomato.ui.android.mvvm.view.ListItem

class ButtonItem constructor(
    val buttonTitle: String,
    val subtitle: String?,
    val buttonAction: String,
    val count: Int,
    val enabled: Boolean,
    val hidden: Boolean,
    val deeplink: String,
    private val span: Int

    ) : ListItem, SpacingProvider {
    /**
     * Spacing is exposed through SpacingProvider from the private span constructor value.
     */
    override val spacing: Int
        get() = span

    /**
     * Every ButtonItem reports the same fixed type value, 1016.
     */
    override fun getType(): Int {
        return 1016
    }
}
