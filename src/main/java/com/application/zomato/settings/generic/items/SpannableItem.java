/*
 * A parcelable item that holds a SpannableString and an int level, with a fixed type code.
 * writeToParcel calls super and then writes the text and level. The private Parcel constructor
 * reads the type, text and level back through the setters.
 */
package com.application.zomato.settings.generic.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.zomato.ui.android.model.TypedItem;

public class SpannableItem extends TypedItem implements Parcelable {

    private SpannableString text;
    private int level;

    public SpannableItem(SpannableString text) {
        this.text = text;
        // The text is kept exactly as passed, even null; new items have level 0 and type 12.
        setLevel(0);
        setType(12);
    }

    private SpannableItem(Parcel parcel) {
        // The type is read before the text, so the text lines up only if super.writeToParcel
        // writes exactly one int first.
        setType(parcel.readInt());
        setText((SpannableString) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel));
        setLevel(parcel.readInt());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(getText(), parcel, i);
        parcel.writeInt(getLevel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SpannableString getText() {
        return text;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public final static Parcelable.Creator<SpannableItem> CREATOR = new Parcelable.Creator<SpannableItem>() {
        @Override
        public SpannableItem createFromParcel(Parcel parcel) {
            return new SpannableItem(parcel);
        }

        @Override
        public SpannableItem[] newArray(int i) {
            return new SpannableItem[i];
        }
    };
}
