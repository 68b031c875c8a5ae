package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;

/**
 * A meal card of the combos page (COMBO_MENU_ITEM): the menu item's row data plus its place among
 * the meals and the line counts that keep the cards of a grid the same height.
 */
public class ComboMenuItemVHData extends MenuPageMenuItemRvData {
    private int position;
    private int maxDescriptionLines;
    private int maxTitleLines;
    private boolean removeCustomizationText;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMaxDescriptionLines() {
        return maxDescriptionLines;
    }

    public void setMaxDescriptionLines(int maxDescriptionLines) {
        this.maxDescriptionLines = maxDescriptionLines;
    }

    public int getMaxTitleLines() {
        return maxTitleLines;
    }

    public void setMaxTitleLines(int maxTitleLines) {
        this.maxTitleLines = maxTitleLines;
    }

    /**
     * True when no meal shows the customisation badge, so its line can be dropped instead of kept
     * empty.
     */
    public boolean isRemoveCustomizationText() {
        return removeCustomizationText;
    }

    public void setRemoveCustomizationText(boolean removeCustomizationText) {
        this.removeCustomizationText = removeCustomizationText;
    }
}
