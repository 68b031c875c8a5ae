/*
 * A checkbox row for ZCheckLabel that carries a group id, a title, a checked state and a separator
 * flag, with a fixed type code. Of the interface methods, only checked can be changed; the image
 * URL and subtitle always come back null from this class. Fields are written after the TypedItem
 * data in the same order the private Parcel constructor reads them.
 */
package com.application.zomato.settings.generic.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.model.TypedItem;

public class SubtitleCheckItem extends TypedItem implements ZCheckLabel.CheckLabelItem {
    private int groupId;
    private CharSequence title;
    private boolean checked;
    private boolean showSeparator = false;

    private SubtitleCheckItem(Parcel parcel) {
        super(parcel);
        this.groupId = parcel.readInt();
        // The title goes through TextUtils parceling, so a styled CharSequence keeps its
        // parcelable spans when sent and received.
        this.title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Booleans are single bytes, and any non-zero byte reads back as true.
        this.checked = parcel.readByte() != 0;
        this.showSeparator = parcel.readByte() != 0;
    }

    /**
     * Gives type 13; showSeparator keeps its default of false.
     */
    public SubtitleCheckItem(String title, boolean checked, int groupId){
        this.title = title;
        this.checked = checked;
        this.groupId = groupId;
        setType(13);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.groupId);
        TextUtils.writeToParcel(this.title, dest, flags);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeByte((byte) (this.showSeparator ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGroupId() {
        return groupId;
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
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    @Override
    public CharSequence getSubTitle() {
        // Delegates to getSubtitleText, which returns null here, so a subclass can supply a
        // subtitle by overriding just that method.
        return getSubtitleText();
    }

    public String getSubtitleText() {
        return null;
    }

    public static final Parcelable.Creator<SubtitleCheckItem> CREATOR = new Parcelable.Creator<SubtitleCheckItem>() {
        @Override
        public SubtitleCheckItem createFromParcel(Parcel source) {
            return new SubtitleCheckItem(source);
        }

        @Override
        public SubtitleCheckItem[] newArray(int size) {
            return new SubtitleCheckItem[size];
        }
    };
}
