package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.android.model.TypedItem;

/**
 * The header of one choice group in the customisation list: the group's label and the rule
 * ("choose one", "up to n", "between n and m"). Its type is ChoiceAdapter.SECTION_HEADER (2).
 */
public class MenuSectionHeader extends TypedItem {

    private final String title;
    private final String subtitle;

    public MenuSectionHeader(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        type = 2;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
