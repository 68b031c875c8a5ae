/*
 * Defines how marked-up text is turned into a styled SpannableStringBuilder.
 */
package com.zomato.ui.android.markup

import android.text.SpannableStringBuilder

interface SpanFormatter2 {
    fun format(s: CharSequence): SpannableStringBuilder
}
