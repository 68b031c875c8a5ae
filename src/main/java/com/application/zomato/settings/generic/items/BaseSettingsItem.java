/*
 * A parcelable settings row made of a styled text, an index and an int of flags. The type code is
 * passed to TypedItem. Subclasses add fields after these in the parcel, so the constructor and
 * writeToParcel must keep the same field order.
 */
package com.application.zomato.settings.generic.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.zomato.ui.android.model.TypedItem;

public class BaseSettingsItem extends TypedItem implements Parcelable {
    /**
     * Starts as an empty span, and setText turns a null argument into an empty string, so setters
     * never store null.
     */
    protected SpannableString text = new SpannableString("");
    protected int index = Integer.MIN_VALUE;
    protected int flags = 0;

    public BaseSettingsItem(int i) {
        super(i);
    }

    protected BaseSettingsItem(Parcel parcel) {
        super(parcel);
        // Read order matches writeToParcel: base data, text, index, flags. Changing one side alone
        // shifts every later field, including those added by subclasses.
        this.text = (SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.index = parcel.readInt();
        this.flags = parcel.readInt();
    }

    public SpannableString getText() {
        return text;
    }

    public void setText(String text) {
        this.text = new SpannableString(text != null ? text : "");
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getFlags() {
        return flags;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.text, parcel, i);
        parcel.writeInt(this.index);
        parcel.writeInt(this.flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<BaseSettingsItem> CREATOR = new Parcelable.Creator<BaseSettingsItem>() {
        @Override
        public BaseSettingsItem createFromParcel(Parcel parcel) {
            return new BaseSettingsItem(parcel);
        }

        @Override
        public BaseSettingsItem[] newArray(int i) {
            return new BaseSettingsItem[i];
        }
    };
}
