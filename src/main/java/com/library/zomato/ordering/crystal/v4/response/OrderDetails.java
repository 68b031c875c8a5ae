/*
 * Holds the restaurant heading of one tracked tab, which Gson reads from title, button and phone
 * and Room stores in order_details keyed by tabId. equals and hashCode cover all four fields and
 * leave the button comparison to CrystalTextButton.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The restaurant heading of a tracked order: its name, a call button and the phone number.
 */
@Entity(tableName = "order_details")
public class OrderDetails extends CrystalOperations {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("button")
    private CrystalTextButton button;
    /**
     * Kept as a string, so a number with a leading + or 0 keeps it; nothing here checks the
     * format.
     */
    @Expose
    @SerializedName("phone")
    private String phone;
    @PrimaryKey
    private Integer tabId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CrystalTextButton getButton() {
        return button;
    }

    public void setButton(CrystalTextButton button) {
        this.button = button;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderDetails that = (OrderDetails) o;
        return ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(button, that.button)
                && ObjectsCompat.equals(phone, that.phone)
                && ObjectsCompat.equals(tabId, that.tabId);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(title, button, phone, tabId);
    }
}
