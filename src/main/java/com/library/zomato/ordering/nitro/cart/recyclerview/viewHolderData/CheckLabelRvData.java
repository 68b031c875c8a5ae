/*
 * Mutable row data for a checkable extra, read and written through ZCheckLabel.CheckLabelItem.
 * Each getter returns the field its setter last stored, with no checks or side effects.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.model.TypedItem;

/**
 * A checkable cart extra (ITEM_EXTRAS row). The id is the add-to-cart id handed back to
 * extraClicked when the row is checked or unchecked.
 */
public class CheckLabelRvData extends TypedItem implements ZCheckLabel.CheckLabelItem {
    /**
     * Only the getter and setter touch this. Unlike the other fields, it is not part of the
     * CheckLabelItem interface.
     */
    private int id;
    private CharSequence title;
    private CharSequence subTitle;
    private String imageUrl;
    /**
     * The check state lives in this object. setChecked overwrites it and does nothing else.
     */
    private boolean checked;
    /**
     * Unlike MembershipItemData, this class sets no type itself in a constructor.
     */
    private boolean showSeparator;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    @Override
    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }
}
