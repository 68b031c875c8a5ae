/*
 * Builds a TextItem row whose optional title becomes a bold, padded hint; the init block copies
 * the given visibility value into iconResId, sets actionUrl to a newline and stores the styled
 * title as the hint.
 */
package com.application.zomato.newRestaurant.editorialReview.model

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.common.TextItem
import com.zomato.ui.android.markup.MarkupTag
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView

class BoldTextItem(text: CharSequence, listLogoVisibility: Int, title: String?): TextItem(text,
            13, 0, 0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding)), MarkupTag {
    init {
        iconResId = listLogoVisibility
        actionUrl = "\n"

        var suffixHint: CharSequence? = title
        // A null or empty title skips styling and is stored as the hint unchanged.
        if (!TextUtils.isEmpty(suffixHint)) {
            val spannedSuffixHint = SpannableString(suffixHint)
            // Both spans cover the whole title, from 0 to its length, so bold and padding apply to
            // every character.
            spannedSuffixHint.setSpan(StyleSpan(Typeface.BOLD), 0, spannedSuffixHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannedSuffixHint.setSpan(NitroTextView.PaddingSpan(ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_8)), 0,
                    spannedSuffixHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            suffixHint = spannedSuffixHint
        }
        hint = suffixHint
    }
}
