package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.model.TypedItem;

/**
 * A collapsible category heading of the menu list: title, subtitle, how many of its items are in
 * the cart, and whether it is expanded. The identifier is the hash of menu name plus category name.
 */
public class MenuCategoryHeaderRvData extends TypedItem {
    private int indentifier;
    private int id;
    private String title;
    private String subtitle;
    private int itemsInCart;
    private boolean collapsibleMenuAvailable;
    private boolean expanded;

    public int getIndentifier() {
        return indentifier;
    }

    public void setIndentifier(int indentifier) {
        this.indentifier = indentifier;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getItemsInCart() {
        return itemsInCart;
    }

    public void setItemsInCart(int itemsInCart) {
        this.itemsInCart = itemsInCart;
    }

    public boolean isCollapsibleMenuAvailable() {
        return collapsibleMenuAvailable;
    }

    public void setCollapsibleMenuAvailable(boolean collapsibleMenuAvailable) {
        this.collapsibleMenuAvailable = collapsibleMenuAvailable;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
