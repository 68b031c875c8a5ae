/*
 * Holds the question of whether the order has arrived, parsed from JSON by Gson and stored by Room
 * in ask_if_delivered, one row per tabId. Besides the server fields it keeps showLoader as local
 * state. The button's JSON key is button, but its column is button_title. Equality covers every
 * field except the inherited operation.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks the user whether the order has reached them; showLoader is set while the answer is sent.
 */
@Entity(tableName = "ask_if_delivered")
public class AskIfDelivered extends CrystalOperations {
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * Has no Gson annotations, unlike the server fields. It starts false and is still compared in
     * equals, so turning it on makes the row differ from an otherwise identical copy.
     */
    private boolean showLoader;
    @PrimaryKey
    private Integer tabId;
    /**
     * The whole button object lives in the button_title column, so queries on this table refer to
     * that name, not to button.
     */
    @ColumnInfo(name = "button_title")
    @Expose
    @SerializedName("button")
    private CrystalTextButton button;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public boolean getShowLoader() {
        return showLoader;
    }

    public void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public CrystalTextButton getButton() {
        return button;
    }

    public void setButton(CrystalTextButton button) {
        this.button = button;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AskIfDelivered that = (AskIfDelivered) o;
        return ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && showLoader == that.showLoader
                && ObjectsCompat.equals(tabId, that.tabId)
                && ObjectsCompat.equals(button, that.button);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(image, title, subtitle, showLoader, tabId, button);
    }
}
