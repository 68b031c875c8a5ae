/*
 * Styles text wrapped in _ as italic for MarkupParser. It sets an exclusive-exclusive italic
 * StyleSpan over the given range and returns the same builder it received.
 */
package com.zomato.ui.android.markup;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class ItalicFormatter implements SpanFormatter {

    @Override
    public SpannableStringBuilder apply(SpannableStringBuilder in, int start, int end) {
        in.setSpan(new StyleSpan(Typeface.ITALIC), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return in;
    }

    @Override
    public String getMarker() {
        return "_";
    }
}
