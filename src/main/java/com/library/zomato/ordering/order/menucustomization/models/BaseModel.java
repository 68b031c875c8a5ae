/*
 * Adapts a menu item into a checkable row whose title is the item's name and whose subtitle is its
 * formatted price. The choice view holders build one per menu item on every bind and pass in the
 * item's group and the currency settings. The check state shown comes from the item's own
 * selection flag.
 */
package com.library.zomato.ordering.order.menucustomization.models;

import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

public class BaseModel implements ZCheckLabel.CheckLabelItem {

    /**
     * Starts false in the constructor; only setShowSeparator changes it.
     */
    private boolean showSeparator;

    ZMenuItem zMenuItem;

    ZMenuGroup zMenuGroup;

    String currency = "";

    boolean isCurrencySuffix;

    private boolean isChecked = false;

    public BaseModel(ZMenuItem zMenuItem, ZMenuGroup zMenuGroup, String currency, boolean isCurrencySuffix, boolean isSelected) {
        this.showSeparator = false;
        this.zMenuItem = zMenuItem;
        this.zMenuGroup = zMenuGroup;
        this.currency = currency;
        this.isCurrencySuffix = isCurrencySuffix;
        this.isChecked = isSelected;
    }

    public void setTitle(CharSequence text) {

    }

    public void setSubTitle(CharSequence text) {

    }

    public void setImageUrl(String url) {

    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public boolean isChecked() {
        // Reads the live selection flag on the menu item, so a change to the item shows on the
        // next read without any call on this model.
        return this.zMenuItem.getIsSelected();
    }

    @Override
    public CharSequence getTitle() {
        return zMenuItem.getName();
    }

    @Override
    public CharSequence getSubTitle() {
        // A price of exactly 0.0 gives an empty subtitle, so free options show no price. Any other
        // value, for example 50.0, is formatted by ZUtil.getPriceString using the stored currency
        // and suffix flag.
        double price = zMenuItem.getPrice();
        if(price == 0.0) {
            return "";
        } else {
            return ZUtil.getPriceString(currency, price, isCurrencySuffix);
        }

    }

    @Override
    public String getImageUrl() {
        // These rows offer no image.
        return null;
    }

    public ZMenuItem getzMenuItem() {
        return zMenuItem;
    }

    public void setzMenuItem(ZMenuItem zMenuItem) {
        this.zMenuItem = zMenuItem;
    }

    public ZMenuGroup getzMenuGroup() {
        return zMenuGroup;
    }

    public void setzMenuGroup(ZMenuGroup zMenuGroup) {
        this.zMenuGroup = zMenuGroup;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }


}
