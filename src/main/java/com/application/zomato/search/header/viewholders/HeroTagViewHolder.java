/*
 * Binds one hero-search result to a tag text view with a rounded border. When the result has no
 * text the view is hidden. Otherwise the view shows the text, takes the click listener passed in
 * and uses a text colour parsed from the result, with a fallback colour.
 */
package com.application.zomato.search.header.viewholders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.hero.models.HeroSearchResult;
import com.application.zomato.search.models.SearchHeroItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class HeroTagViewHolder extends RecyclerView.ViewHolder {
    NitroTextView tagText;

    public HeroTagViewHolder(View itemView) {
        super(itemView);
        this.tagText = (NitroTextView) itemView.findViewById(R.id.tag_text);
    }

    public void bind(SearchHeroItem data, View.OnClickListener black) {
        HeroSearchResult result = data.getResult();
        // Returns early, so a hidden tag gets no new click listener; the other path sets
        // visibility back to visible because holders are recycled.
        if (TextUtils.isEmpty(result.getText())) {
            this.tagText.setVisibility(8);
            return;
        }
        ViewUtils.setRoundedBorder(this.tagText, ResourceUtils.getColor(R.color.color_white), ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small), ResourceUtils.getColor(R.color.white_feedback_color));
        this.tagText.setText(result.getText());
        this.tagText.setOnClickListener(black);
        this.tagText.setTextColor(parseTagColor(result.getTextColor()));
        this.tagText.setVisibility(0);
    }

    /**
     * Example: a null or empty string keeps 0, and so does a string that parses to 0; both return
     * z_text_color, while any other parsed value is used as is.
     */
    private int parseTagColor(String colorString) {
        int color = 0;
        if (!TextUtils.isEmpty(colorString)) {
            color = UiUtils.parseColorSafe(colorString);
        }
        if (color == 0) {
            return ResourceUtils.getColor(R.color.z_text_color);
        }
        return color;
    }
}
