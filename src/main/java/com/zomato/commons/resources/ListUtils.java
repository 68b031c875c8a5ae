/*
 * Null-tolerant list helpers: emptiness and bounds checks, two string joins, and element-wise list
 * equality.
 */
package com.zomato.commons.resources;

import android.text.TextUtils;

import com.zomato.commons.callbacks.PairPredicate;

import java.util.List;

public class ListUtils {
    public static boolean isNullOrEmpty (List list){
        return list == null || list.isEmpty();
    }

    /**
     * The item at index, or null when the list is null or the index is outside it.
     */
    public static <T> T getItemAt(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static String joinForDisplay(final List<String> list) {
        StringBuilder sb = new StringBuilder("");
        if (!isNullOrEmpty(list)) {
            int i = 0;
            // Stops one short so the last item is appended without a trailing separator; ["a",
            // "b", "c"] gives "a, b, c", and a null or empty list gives an empty string.
            for (; i < list.size() - 1; i++) {
                sb.append(list.get(i)).append(", ");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static boolean areEqual(List one, List two) {
        return areEqual(one, two, null);
    }

    public static boolean areEqual(List one, List two, PairPredicate matcher) {
        // The same reference, including both null, counts as equal; exactly one null does not.
        if (one == two) {
            return true;
        }
        if (one == null || two == null) {
            return false;
        }
        if (one.size() != two.size()) {
            return false;
        }

        boolean result = true;
        for (int i = 0; i < one.size(); i++) {
            // With no matcher, elements are compared in order by equals; the loop returns at the
            // first mismatch.
            if (matcher == null) {
                result &= one.get(i).equals(two.get(i));
            } else {
                result &= matcher.test(one.get(i), two.get(i));
            }
            if (!result)
                return false;
        }
        return result;
    }

    public static String joinWithCommas(final List<String> items) {
        if (ListUtils.isNullOrEmpty(items)) return "";

        // The separator is a bare comma, unlike the ", " of joinForDisplay.
        return TextUtils.join(",", items);
    }
}
