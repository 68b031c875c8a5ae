package com.library.zomato.ordering.nitro.menu.customisation;

import com.library.zomato.ordering.nitro.menu.customisation.data.GroupNavigationDetails;
import com.zomato.ui.android.model.TypedItem;

/**
 * One tab of the combo customisation screen, one per group of the combo: its title and subtitle,
 * whether its pick is made (a tick shows), whether it is the current tab and whether it can be
 * tapped, and the colours of the tab states.
 */
public class ComboCustomizationTabData extends TypedItem {
    private final String title;
    private final String subtitle;
    private final boolean showIconfont;
    private final boolean selected;
    private final boolean clickable;
    private final GroupNavigationDetails groupNavigationDetails;

    public ComboCustomizationTabData(String title, String subtitle, boolean isComplete, boolean isActive,
                                     boolean isClickable, GroupNavigationDetails groupNavigationDetails) {
        this.title = title;
        this.subtitle = subtitle;
        this.showIconfont = isComplete;
        this.selected = isActive;
        this.clickable = isClickable;
        this.groupNavigationDetails = groupNavigationDetails;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isShowIconfont() {
        return showIconfont;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isClickable() {
        return clickable;
    }

    public GroupNavigationDetails getGroupNavigationDetails() {
        return groupNavigationDetails;
    }
}
