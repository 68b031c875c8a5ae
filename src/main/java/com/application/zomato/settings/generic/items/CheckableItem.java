/*
 * A parcelable item with a label, a hint, a priority and four booleans: selected, expanded,
 * enabled and required. The public constructor fixes the type code and the default flag values.
 * writeToParcel calls super first, then writes label, hint, priority and the flags as bytes. The
 * private Parcel constructor reads back in that order through the setters and is reached only
 * through CREATOR.
 */
package com.application.zomato.settings.generic.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.ui.android.model.TypedItem;

public class CheckableItem extends TypedItem implements Parcelable {

    private String label;
    private String hint;
    private int priority;
    private boolean selected;
    private boolean expanded;
    private boolean enabled;
    private boolean required;

    public CheckableItem(String label, String hint, int priority) {
        this.label = label;
        this.hint = hint;
        this.priority = priority;
        // New items have type 3, start selected and expanded, and start neither enabled nor
        // required.
        setType(3);
        setSelected(true);
        setExpanded(true);
        setEnabled(false);
        setRequired(false);
    }

    private CheckableItem(Parcel parcel) {
        // The type is read first, so the fields after it line up only if super.writeToParcel
        // writes exactly that one int ahead of the label.
        setType(parcel.readInt());
        setLabel(parcel.readString());
        setHint(parcel.readString());
        setPriority(parcel.readInt());
        // Each flag is one byte. Only 1 reads back as true, so 0 or any other byte gives false.
        setSelected(parcel.readByte() == 1);
        setExpanded(parcel.readByte() == 1);
        setEnabled(parcel.readByte() == 1);
        setRequired(parcel.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(getLabel());
        parcel.writeString(getHint());
        parcel.writeInt(getPriority());
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeByte((byte) (isExpanded() ? 1 : 0));
        parcel.writeByte((byte) (isEnabled() ? 1 : 0));
        parcel.writeByte((byte) (isRequired() ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Android looks up this field by name to rebuild items; it uses the private Parcel
     * constructor.
     */
    public final static Parcelable.Creator<CheckableItem> CREATOR = new Parcelable.Creator<CheckableItem>() {
        @Override
        public CheckableItem createFromParcel(Parcel parcel) {
            return new CheckableItem(parcel);
        }

        @Override
        public CheckableItem[] newArray(int i) {
            return new CheckableItem[i];
        }
    };
}
