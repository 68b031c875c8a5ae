/*
 * Wraps one Category as a hygiene list row. Type 5 routes it to the category holder, whose
 * HygieneRatingDetailsVm reads the category.
 */
package com.library.zomato.ordering.hygiene.model.rvdata;

import com.library.zomato.ordering.hygiene.data.Category;

/**
 * One audited category with its rating.
 */
public class HygieneRatingDetailsRvData implements HygieneRvData {

    private Category category;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public int getType() {
        return 5;
    }
}
