/*
 * Turns `{color|text}` markup into plain text coloured by a ForegroundColorSpan. Each match is
 * replaced in place, so the pattern is run again from the start of the changed builder. For
 * example, "Pay {red|now}" becomes "Pay now", with a span on "now" from index 4 to 7.
 */
package com.zomato.ui.android.markup

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.resources.ResourceUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * An implementation of [SpanFormatter2] which uses a [Pattern] to
 * format a given text: every `{color|text}` is replaced by `text` coloured with `color`.
 */
class PatternSpanFormatter : SpanFormatter2 {
    override fun format(charSequence: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(charSequence)
        var match: Matcher?
        while (PATTERN.matcher(builder).also { match = it }.find()) {
            var color = match?.group(2)

            var matchStartPos: Int
            var matchEndPos: Int
            try {
                matchStartPos = match!!.start(4)
                matchEndPos = match!!.end(4)
            } catch (ex: IllegalStateException) {
                matchEndPos = -1
                matchStartPos = -1
                CrashlyticsLogger.logException(ex);
            }
            if (matchStartPos != -1 && matchEndPos != -1) {
                val replaced = builder.subSequence(matchStartPos, matchEndPos)
                // Indices from the old match still apply after the replacement, because the text
                // before match.start() is not changed.
                builder.replace(match!!.start(), match!!.end(), replaced)
                builder.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColorByName(color)),
                    match!!.start(),
                    match!!.start() + replaced.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return builder
    }

    companion object {
        /**
         * Lazy groups stop at the nearest bar and brace. Because `.` does not match line breaks,
         * markup that spans lines is left as it is.
         */
        private val PATTERN = Pattern.compile("(\\{)(.+?)(\\|)(.+?)(\\})")
    }
}
