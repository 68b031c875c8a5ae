/*
 * Describes an ETA as Gson reads it from JSON: display text and subtext, units and an optional
 * numeric value. Instances come from Gson, the Builder or the setters. They move between
 * components through writeToParcel and the Parcel constructor, which must agree on field order.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Eta implements Parcelable, Serializable{

    @Expose
    @SerializedName("display_subtext")
    private String mDisplaySubtext;
    @Expose
    @SerializedName("display_text")
    private String mDisplayText;
    @Expose
    @SerializedName("units")
    private String mUnits;
    /**
     * Boxed, so a missing or null JSON value stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("value")
    private Long mValue;

    public Eta() {
    }

    /**
     * Each setter overwrites one field with no check on the argument, so null is accepted.
     */
    public void setmDisplaySubtext(String mDisplaySubtext) {
        this.mDisplaySubtext = mDisplaySubtext;
    }

    public void setmDisplayText(String mDisplayText) {
        this.mDisplayText = mDisplayText;
    }

    public void setmUnits(String mUnits) {
        this.mUnits = mUnits;
    }

    public void setmValue(Long mValue) {
        this.mValue = mValue;
    }

    protected Eta(Parcel in) {
        mDisplaySubtext = in.readString();
        mDisplayText = in.readString();
        mUnits = in.readString();
        // A 0 byte means no value was written; any other byte means a long follows. Example:
        // writeToParcel with value 15 writes byte 1 then 15, and this branch restores 15.
        if (in.readByte() == 0) {
            mValue = null;
        } else {
            mValue = in.readLong();
        }
    }

    public String getDisplaySubtext() {
        return mDisplaySubtext;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    public String getUnits() {
        return mUnits;
    }

    public Long getValue() {
        return mValue;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDisplaySubtext);
        dest.writeString(mDisplayText);
        dest.writeString(mUnits);
        // The presence byte is what lets null survive: writeLong cannot encode null, and unboxing
        // a null Long would throw NullPointerException.
        if (mValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mValue);
        }
    }

    public static class Builder {
        private String mDisplaySubtext;
        private String mDisplayText;
        private String mUnits;
        private Long mValue;

        public Builder withDisplaySubtext(String displaySubtext) {
            mDisplaySubtext = displaySubtext;
            return this;
        }

        public Builder withDisplayText(String displayText) {
            mDisplayText = displayText;
            return this;
        }

        public Builder withUnits(String units) {
            mUnits = units;
            return this;
        }

        public Builder withValue(Long value) {
            mValue = value;
            return this;
        }

        /**
         * Copies all four fields, so a built Eta matches one filled through the setters.
         */
        public Eta build() {
            Eta eta = new Eta();
            eta.mDisplaySubtext = mDisplaySubtext;
            eta.mDisplayText = mDisplayText;
            eta.mUnits = mUnits;
            eta.mValue = mValue;
            return eta;
        }

    }


    public static final Parcelable.Creator<Eta> CREATOR = new Parcelable.Creator<Eta>() {
        @Override
        public Eta createFromParcel(Parcel source) {
            return new Eta(source);
        }

        @Override
        public Eta[] newArray(int size) {
            return new Eta[size];
        }
    };
}
