/*
 * Wraps a HeroSearchResult as a typed list item of type 1, the only view type HeroTagAdapter
 * creates tag chips for.
 */
package com.application.zomato.search.models;

import com.application.zomato.search.hero.models.HeroSearchResult;
import com.zomato.ui.android.model.TypedItem;

public class SearchHeroItem extends TypedItem {
    private HeroSearchResult result;

    public HeroSearchResult getResult() {
        return this.result;
    }

    public SearchHeroItem(HeroSearchResult result) {
        this.type = 1;
        this.result = result;
    }
}
