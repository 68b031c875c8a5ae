/*
 * Converts inline markup such as **bold**, _italic_ and ~~strike~~ into a styled CharSequence.
 * parse walks the text once, copying ordinary characters to an output builder and dropping
 * markers. An opening marker pushes the current output offset onto a stack. The same marker on top
 * of the stack closes it, so its formatter spans the text in between. The result then passes
 * through each post-processor in list order, and both collections are built once when the class
 * loads.
 */
package com.zomato.ui.android.markup;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;

/**
 * {@link MarkupParser} can be used to apply the supported formatting on
 * a string to generate equivalent {@link SpannableStringBuilder}.
 *
 * <p>{@see MarkupParser#formatters} for a list of formatters that are supported.
 *
 * <p>Example canonical usage:
 *        CharSequence text = MarkupParser.parse("**Sample Text**");
 *
 */
public class MarkupParser {
    /**
     * Keyed by marker, so a later formatter with the same marker would replace an earlier one.
     */
    private static HashMap<String, SpanFormatter> formatters = buildFormatterMap(new BoldFormatter(), new ItalicFormatter(), new StrikethroughFormatter());
    private static List<SpanFormatter2> processors = createProcessors();

    public static CharSequence parse(@NonNull CharSequence text) {

        Deque<Pair<Integer, String>> entryStack = new ArrayDeque<>();
        int cursor = 0;

        SpannableStringBuilder output = new SpannableStringBuilder();

        String formatText = text.toString();
        List<String> keys = new ArrayList<>(formatters.keySet());

        final int textLength = text.length();

        while (cursor < textLength) {

            boolean hasMatch = false;
            for (int index = 0, size = keys.size(); index < size; index++) {
                // Markers are tried in HashMap key order, and the first one that starts at the
                // cursor wins.
                if (formatText.startsWith(keys.get(index), cursor)) {
                    cursor += keys.get(index).length();

                    Pair<Integer, String> peek = entryStack.peek();
                    // Only the top of the stack can close. For "**ab**", (0,"**") is pushed, "ab"
                    // is copied and the closing marker bolds 0..2. In mismatched nesting such as
                    // "**a _b** c_", every marker is pushed and none closes. Unclosed markers
                    // vanish without a span.
                    if (peek != null && peek.second.equals(keys.get(index))) {
                        Pair<Integer, String> match = entryStack.pop();
                        output = formatters.get(match.second).apply(output, match.first, output.length());
                    } else {
                        entryStack.push(new Pair<>(output.length(), keys.get(index)));
                    }

                    hasMatch = true;
                    break;
                }
            }

            if (!hasMatch) {
                output.append(text.charAt(cursor));
                cursor++;
            }
        }

        return applyProcessors(output);
    }

    private static CharSequence applyProcessors(CharSequence intermediate) {
        for (SpanFormatter2 processor : processors) {
            intermediate = processor.format(intermediate);
        }
        return intermediate;
    }

    private static HashMap<String, SpanFormatter> buildFormatterMap(SpanFormatter... formatters) {
        HashMap<String, SpanFormatter> result = new HashMap<>();
        for (SpanFormatter formatter : formatters) {
            result.put(formatter.getMarker(), formatter);
        }
        return result;
    }

    private static List<SpanFormatter2> createProcessors() {
        List<SpanFormatter2>  processors = new ArrayList<>();
        processors.add(new PatternSpanFormatter());
        return processors;
    }
}
