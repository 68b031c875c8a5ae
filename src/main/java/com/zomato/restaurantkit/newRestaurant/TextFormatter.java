package com.zomato.restaurantkit.newRestaurant;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.model.CostInfo;

/**
 * Formats the cost of a restaurant for the details section.
 */
public class TextFormatter {

    /**
     * A numeric cost is its cost text (the search variant when forSearch is set). A non-numeric
     * cost is its symbol repeated max relative value times, the first relative value of them in
     * the text colour and the rest grey, followed by the cost text when there is one. Symbol "$",
     * relative value 2 of 4 and text "for two" give "$$$$ for two" with "$$" dark.
     */
    public static CharSequence getFormattedText(CostInfo costInfo, boolean forSearch) {
        String text = forSearch ? costInfo.getCostTextSearch() : costInfo.getCostText();
        if (text == null) {
            text = "";
        }
        String symbol = costInfo.getNonNumericSymbol();
        if (costInfo.isNumericValue() || TextUtils.isEmpty(symbol)) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int max = costInfo.getMaxRelativeValue();
        for (int i = 0; i < max; i++) {
            builder.append(symbol);
        }
        int highlighted = Math.min(costInfo.getRelativeValue(), max) * symbol.length();
        if (highlighted > 0) {
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.z_text_color)), 0, highlighted, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (highlighted < builder.length()) {
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_text_grey)), highlighted, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(text)) {
            builder.append(' ').append(text);
        }
        return builder;
    }
}
