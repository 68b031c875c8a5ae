/*
 * Shortens counts above 999 with a K or M suffix, keeping one decimal only when the fraction is
 * greater than 0.1.
 */
package com.zomato.commons.resources

import java.text.DecimalFormat

object NumberFormatter {
    /**
     * Created on first use; the pattern allows at most one fraction digit and drops a trailing
     * zero.
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("#.#")
    }

    @JvmStatic
    fun formatCount(value: Int): String {
        // Example: 1,500,000 becomes 1.5, giving 1.5M; 1,050 becomes 1.05, whose fraction of 0.05
        // is not above 0.1, giving 1K. Zero and negative values fall through to plain toString.
        return if (value > 999999) {
            formatWithSuffix(value.toFloat() / 1000000, "M")
        } else if (value > 999) {
            formatWithSuffix(value.toFloat() / 1000, "K")
        } else {
            value.toString()
        }
    }

    private fun formatWithSuffix(value: Float, suffix: String): String {
        val intValue = value.toInt()
        // Example: 2.34 has a fraction of 0.34, so DecimalFormat gives 2.3; 7.08 has a fraction
        // under 0.1, so the integer part alone gives 7.
        return if (value - intValue > 0.1) "${decimalFormat.format(value)}$suffix" else "$intValue$suffix"
    }
}
