/*
 * Links styled tag spans in text to user ids, and formats elapsed time as a localized label.
 * mapSpansToIds matches the text under each StyleSpan against id-to-name entries to build the
 * span-to-id map that mapUidsToText and replaceSpansWithUids then read. mapUidsToText collects
 * each id's tagged text, and replaceSpansWithUids writes "{uid:N}" placeholders over the tagged
 * words. The span methods work on a copy of the given builder, leaving the caller's text
 * unchanged. timeAgo picks a wording bucket from the seconds elapsed.
 */
package com.zomato.library.mediakit

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.zomato.commons.logging.DebugLogger
import com.zomato.commons.resources.ResourceUtils

public class MediaTextUtils {

    //Methods for supporting text tagging
    public companion object {
        /**
         * Null or empty bspans returns the text unchanged, as a plain string.
         */
        @JvmStatic
        fun replaceSpansWithUids(
            ssb: SpannableStringBuilder,
            bspans: HashMap<StyleSpan, Int>?
        ): String {
            // The copy holds the same span objects as ssb, which is what lets the bspans key
            // lookups below match.
            val builder = SpannableStringBuilder(ssb)
            val len = builder.length
            val spans = builder.getSpans(0, len, StyleSpan::class.java)
            val susp = LinkedHashMap<Int?, String>()
            if (bspans != null && !bspans.isEmpty()) {
                for (span in spans) {
                    if (bspans.containsKey(span)) {
                        val uid = bspans[span]
                        val tagged = builder.subSequence(
                            builder.getSpanStart(span),
                            builder.getSpanEnd(span)
                        ).toString()
                        // Start and end are reread just before replacing, so shifts from earlier
                        // replacements are accounted for; "Hi Ann" with uid 7 on "Ann" becomes "Hi
                        // {uid:7}".
                        builder.replace(
                            builder.getSpanStart(span),
                            builder.getSpanEnd(span),
                            "{uid:$uid}"
                        )
                        susp[uid] = tagged
                    }
                }
                return builder.toString()
            }
            return builder.toString()
        }

        /**
         * Null or empty bspans yields an empty map.
         */
        @JvmStatic
        fun mapUidsToText(
            ssb: SpannableStringBuilder,
            bspans: HashMap<StyleSpan, Int>?
        ): HashMap<Int, String> {
            val builder = SpannableStringBuilder(ssb)
            val len = builder.length
            val spans = builder.getSpans(0, len, StyleSpan::class.java)
            val susp = LinkedHashMap<Int?, String>()
            if (bspans != null && !bspans.isEmpty()) {
                for (span in spans) {
                    if (bspans.containsKey(span)) {
                        // If two spans carry the same id, the later span's text is kept.
                        susp[bspans[span]] = builder.subSequence(
                            builder.getSpanStart(span),
                            builder.getSpanEnd(span)
                        ).toString()
                    }
                }
            }
            // LinkedHashMap extends HashMap, so this cast holds, and entries keep the order in
            // which spans were visited.
            @Suppress("UNCHECKED_CAST")
            return susp as HashMap<Int, String>
        }

        /**
         * Spans whose text matches no name are left out of the result.
         */
        @JvmStatic
        fun mapSpansToIds(
            spannableStringBuilder: SpannableStringBuilder,
            taggedUsers: Map<Int, String>?
        ): HashMap<StyleSpan, Int> {
            val builder = SpannableStringBuilder(spannableStringBuilder)
            val len = builder.length
            val spans = builder.getSpans(0, len, StyleSpan::class.java)
            val bspans = HashMap<StyleSpan, Int>()
            if (taggedUsers != null && !taggedUsers.isEmpty()) {
                for (span in spans) {
                    val tagged = builder.subSequence(
                        builder.getSpanStart(span),
                        builder.getSpanEnd(span)
                    ).toString()
                    for (entry in taggedUsers.entries) {
                        // Names match ignoring case, and the first matching entry wins, so
                        // duplicate names resolve by the map's iteration order.
                        if (entry != null && entry.value.equals(tagged, ignoreCase = true)) {
                            bspans[span] = entry.key
                            break
                        }
                    }
                }
            }
            return bspans
        }

        /**
         * Takes then in epoch seconds, since now is the current time in milliseconds divided by
         * 1000.
         */
        @JvmStatic
        fun timeAgo(then: Long): String {

            val MINUTE = 60
            // MINUTE * MINUTE gives 3600 seconds; DAY is 86400 and MONTH is 30 days, or 2592000.
            val HOUR = MINUTE * MINUTE
            val DAY = HOUR * 24
            val MONTH = DAY * 30

            var timeAgo = 0
            val now = System.currentTimeMillis() / 1000L

            val delta: Long = now - then
            // Under 60 seconds, including a negative delta for a future then, returns the now
            // string.
            if (delta < 1 * MINUTE) {
                return if (delta < 60) ResourceUtils.getString(R.string.now) else ResourceUtils.getString(
                    R.string.x_seconds,
                    delta
                )
            }

            if (delta < 2 * MINUTE) {
                return ResourceUtils.getString(R.string.one_minute)
            }

            if (delta < 60 * MINUTE) {
                // Long division already rounds down, so 150 seconds gives 2 minutes.
                timeAgo = Math.floor((delta / MINUTE).toDouble()).toInt()
                return ResourceUtils.getString(R.string.x_minutes, timeAgo)
            }

            if (delta < 120 * MINUTE) {
                return ResourceUtils.getString(R.string.one_hour)
            }

            if (delta < 24 * HOUR) {
                timeAgo = Math.floor((delta / HOUR).toDouble()).toInt()
                return ResourceUtils.getString(R.string.x_hours, timeAgo)
            }

            if (delta < 48 * HOUR) {
                return ResourceUtils.getString(R.string.one_day)
            }

            if (delta < 7 * DAY) {
                timeAgo = Math.floor((delta / DAY).toDouble()).toInt()
                return ResourceUtils.getString(R.string.x_days, timeAgo)
            }

            if (delta < MONTH) {
                if (delta < 14 * DAY) {
                    return ResourceUtils.getString(R.string.one_week)
                }
                // 14 to 29 days counts whole weeks, so 20 days gives 2.
                timeAgo = Math.floor((delta / DAY / 7).toDouble()).toInt()
                return ResourceUtils.getString(R.string.x_weeks, timeAgo)
            }

            if (delta < 12 * MONTH) {
                // Months are 30-day blocks up to 360 days, so 45 days gives 1 (one_month) and 100
                // days gives 3.
                timeAgo = Math.floor((delta / DAY / 30).toDouble()).toInt()
                return if (timeAgo <= 1) ResourceUtils.getString(R.string.one_month) else ResourceUtils.getString(
                    R.string.x_months,
                    timeAgo
                )
            } else {
                // Years are 360-day blocks, so 400 days gives 1 and 800 days gives 2.
                timeAgo = Math.floor((delta / DAY / 30 / 12).toDouble()).toInt()
                return if (timeAgo <= 1) ResourceUtils.getString(R.string.one_year) else ResourceUtils.getString(
                    R.string.x_years,
                    timeAgo
                )
            }

        }

        @JvmStatic
        fun log(tag: String, message: String?) {
            DebugLogger.info(tag, message)
        }

    }
}
