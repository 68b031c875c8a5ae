/*
 * Parcelable base for list items carrying an int type that serves as the RecyclerView view type.
 * Only that int is written to and read from the parcel.
 */
package com.zomato.ui.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedItem implements Parcelable{

    public static final Creator<TypedItem> CREATOR = new Creator<TypedItem>() {
        @Override
        public TypedItem createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        @Override
        public TypedItem[] newArray(int size) {
            return newTypedArray(size);
        }

        public TypedItem parseParcel(Parcel parcel) {
            return new TypedItem(parcel);
        }

        public TypedItem[] newTypedArray(int size) {
            return new TypedItem[size];
        }

    };
    protected int type;

    /**
     * Reads fields in the order writeToParcel writes them, which here is just type.
     */
    protected TypedItem(Parcel in) {
        type = in.readInt();
    }

    public int getType() { return type; }

    public void setType(int mType) { type = mType; }

    public TypedItem() {}

    public TypedItem(int mType) { type = mType; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
