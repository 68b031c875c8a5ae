/*
 * Extends BaseSettingsItem with a title, a subtitle, a count, a position, a visibility flag, and a
 * limit and weight. The constructor sets a fixed type code and overwrites the inherited flags.
 * writeToParcel appends these fields after the base-class data, and the Parcel constructor reads
 * them back in the same order.
 */
package com.application.zomato.settings.generic.items;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsItem extends BaseSettingsItem implements Parcelable {
    protected int position = Integer.MIN_VALUE;
    protected int count;
    protected String title, subtitle;
    protected boolean visible;
    protected int limit = 1, weight = 1;

    public SettingsItem() {
        // Type 4 is passed up, then flags is set to 51. position starts at Integer.MIN_VALUE,
        // limit and weight at 1, and count at 0, until set or read from a parcel.
        super(4);
        flags = 51;
    }

    protected SettingsItem(Parcel parcel) {
        super(parcel);
        this.count = parcel.readInt();
        this.title = parcel.readString();
        this.position = parcel.readInt();
        this.limit = parcel.readInt();
        this.weight = parcel.readInt();
        // visible is sent as an int, so only 1 reads back as true; 0 or any other value gives
        // false.
        this.visible = parcel.readInt() == 1;
        this.subtitle = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        // After the base data come count, title, position, limit, weight, visible, subtitle, in
        // the order the Parcel constructor reads them; reordering only one side mixes up the
        // fields.
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeInt(this.position);
        parcel.writeInt(this.limit);
        parcel.writeInt(this.weight);
        parcel.writeInt(this.visible ? 1 : 0);
        parcel.writeString(this.subtitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public final static Parcelable.Creator<SettingsItem> CREATOR = new Parcelable.Creator<SettingsItem>() {
        @Override
        public SettingsItem createFromParcel(Parcel parcel) {
            return new SettingsItem(parcel);
        }

        @Override
        public SettingsItem[] newArray(int i) {
            return new SettingsItem[i];
        }
    };
}
