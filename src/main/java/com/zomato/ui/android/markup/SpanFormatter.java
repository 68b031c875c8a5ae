package com.zomato.ui.android.markup;

import android.text.SpannableStringBuilder;

/**
 * {@link SpanFormatter} provides with an interface to provide
 * formatting support to {@link MarkupParser}.
 *
 * <p>Implement {@link SpanFormatter} to provide support for a new style
 * of formatting on text.
 */
public  interface SpanFormatter {
    /**
     * Apply the formatting to the input {@link SpannableStringBuilder}
     * from start to end.
     * @param in The {@link SpannableStringBuilder} to format
     * @param start Starting index to apply the format.
     * @param end Ending index to apply the format.
     * @return The formatted {@link SpannableStringBuilder}.
     */
    SpannableStringBuilder apply(SpannableStringBuilder in, int start, int end);

    /**
     * Get the marker associated with applying the formatting.
     * @return Marker that is used for applying the formatting.
     */
    String getMarker();
}
