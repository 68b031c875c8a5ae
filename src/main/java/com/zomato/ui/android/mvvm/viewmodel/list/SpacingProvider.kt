/*
 * Supplies spacing for each side; top, bottom and start default to -Integer.MAX_VALUE, while
 * endSpacing has no default.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

interface SpacingProvider {
    val topSpacing: Int
        get() = -Integer.MAX_VALUE

    val bottomSpacing: Int
        get() = -Integer.MAX_VALUE

    val startSpacing: Int
        get() = -Integer.MAX_VALUE

    val endSpacing: Int
}
