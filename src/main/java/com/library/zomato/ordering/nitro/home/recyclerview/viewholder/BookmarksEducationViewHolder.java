/*
 * Shows a fixed hint message in which a bookmark icon glyph takes the place of a placeholder. The
 * bound item is not read, so every bind gives the same text.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.font.FontLoader;

public class BookmarksEducationViewHolder extends BindableViewHolder {

    NitroTextView messageTextView;

    public BookmarksEducationViewHolder(View itemView) {
        super(itemView);
        messageTextView = itemView.findViewById(R.id.message_text_view);
    }

    @Override
    public void bind(@NonNull TypedItem item) {

        SpannableString bookmarkIcon = new SpannableString(ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick));
        // Styles the whole glyph with the icon typeface, grey colour and body subtext size, so it
        // renders as an icon inside normal text.
        bookmarkIcon.setSpan(new FontSpan(FontLoader.getTypeface(OrderSDK.getInstance().getMainApplicationContext(),
                FontLoader.FontType.IconFont), ResourceUtils.getColor(R.color.z_color_grey), ResourceUtils.getDimension(R.dimen.textview_bodysubtext)),
                0, bookmarkIcon.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String tapOnBookmarkIcon = ResourceUtils.getString(R.string.tap_the);

        SpannableStringBuilder drawableSpanString = new SpannableStringBuilder(tapOnBookmarkIcon);
        // The tap_the string must contain '$'; only its first occurrence is replaced by the styled
        // glyph, and the text around it stays unstyled.
        int index = tapOnBookmarkIcon.indexOf("$");

        drawableSpanString.replace(index, index+1, bookmarkIcon);

        messageTextView.setText(drawableSpanString);
    }
}
