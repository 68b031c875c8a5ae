/*
 * Styles text wrapped in ~~ as struck through for MarkupParser. It sets an exclusive-exclusive
 * StrikethroughSpan over the given range and returns the same builder it received.
 */
package com.zomato.ui.android.markup;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;

public class StrikethroughFormatter implements SpanFormatter {

    @Override
    public SpannableStringBuilder apply(SpannableStringBuilder in,
                                        int start,
                                        int end) {
        in.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return in;
    }

    @Override
    public String getMarker() {
        return "~~";
    }
}
