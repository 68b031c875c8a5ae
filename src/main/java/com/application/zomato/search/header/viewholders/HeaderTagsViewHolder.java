/*
 * Renders a search header block: a title, an optional coloured glyph and a horizontal row of
 * hero-search tag chips built from a SearchQueryModel's results. bind stores the query and source
 * and fills the title and icon. It then wraps each result in a SearchHeroItem and hands them to a
 * new HeroTagAdapter; with no results the tag row is hidden. When the view attaches to the window,
 * the stored query logs its render event through trackRender, which marks it rendered.
 */
package com.application.zomato.search.header.viewholders;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.header.HeroTagAdapter;
import com.application.zomato.search.hero.models.HeroSearchResult;
import com.application.zomato.search.models.SearchHeroItem;
import com.application.zomato.search.models.SearchQueryModel;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.view.WindowAttachListener;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class HeaderTagsViewHolder extends RecyclerView.ViewHolder implements WindowAttachListener {
    private Context context;
    private SearchQueryModel query;
    private String sourceName;
    private HeroTagAdapter tagsAdapter;
    private RecyclerView tagsRecyclerView;
    private IconFont titleIcon;
    private NitroTextView titleText;

    public HeaderTagsViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.tagsRecyclerView = (RecyclerView) itemView.findViewById(R.id.header_tags_recycler_view);
        this.titleText = (NitroTextView) itemView.findViewById(R.id.header_tags_title);
        this.titleIcon = (IconFont) itemView.findViewById(R.id.header_tags_title_icon);
    }

    /**
     * Stores query and source for onAttachToWindow. When results are null or empty only the tag
     * row is hidden, and the title and icon keep whatever they showed before.
     */
    public void bind(SearchQueryModel query, String sourceName) {
        this.query = query;
        this.sourceName = sourceName;
        if (!ListUtils.isNullOrEmpty(query.getResults())) {
            if (!TextUtils.isEmpty(query.getDisplayText())) {
                this.titleText.setText(query.getDisplayText());
            }
            if (!TextUtils.isEmpty(query.getDisplayGlyph())) {
                int color;
                // Example: a missing glyph colour string leaves color at 0, and a parse that
                // yields 0 is treated the same, so both fall back to black.
                if (!TextUtils.isEmpty(query.getDisplayGlyphColor())) {
                    color = UiUtils.parseColorSafe(query.getDisplayGlyphColor());
                } else {
                    color = 0;
                }
                this.titleIcon.setText(query.getDisplayGlyph());
                IconFont iconFont = this.titleIcon;
                if (color == 0) {
                    color = ResourceUtils.getColor(R.color.color_black);
                }
                iconFont.setTextColor(color);
                // 0 is View.VISIBLE and 8 is View.GONE.
                this.titleIcon.setVisibility(0);
            } else {
                this.titleIcon.setVisibility(8);
            }
            setupTagsList(toHeroItems(query.getResults()), sourceName);
            this.tagsRecyclerView.setVisibility(0);
        } else {
            this.tagsRecyclerView.setVisibility(8);
        }
    }

    private void setupTagsList(List<TypedItem> data, String source) {
        // 0 is the horizontal orientation, and false keeps the layout unreversed.
        this.tagsRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        // A fresh layout manager and adapter are built on every bind, so a recycled holder never
        // keeps the previous query's tags.
        this.tagsAdapter = new HeroTagAdapter(this.context, source);
        this.tagsAdapter.setData((List) data);
        this.tagsRecyclerView.setAdapter(this.tagsAdapter);
    }

    private List<TypedItem> toHeroItems(List<HeroSearchResult> results) {
        // Keeps the results in order and makes every entry a type-1 item, the only type
        // HeroTagAdapter binds.
        List<TypedItem> searchData = new ArrayList();
        for (HeroSearchResult result : results) {
            searchData.add(new SearchHeroItem(result));
        }
        return searchData;
    }

    // Logs the render event only once per query
    @Override
    public void onAttachToWindow() {
        // query stays null until bind, so attaching an unbound holder logs nothing.
        if (this.query != null && this.query.isPending()) {
            this.query.trackRender(this.sourceName);
        }
    }

    /**
     * Nothing is undone on detach, because the rendered flag lives on the query, not on the
     * holder.
     */
    @Override
    public void onDetachFromWindow() {
    }
}
