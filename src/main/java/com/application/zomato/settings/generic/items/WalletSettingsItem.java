/*
 * Wraps a payment method entry as a parcelable settings row with type 10. It parcels only the
 * title, subtitle and type, and the private Parcel constructor rebuilds the item from those three
 * values.
 */
package com.application.zomato.settings.generic.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.zomato.library.payments.wallets.model.PaymentMethodItem;

public class WalletSettingsItem extends PaymentMethodItem implements Parcelable {

    public WalletSettingsItem(String title, String subtitle) {
        super(title, subtitle);
        setType(10);
    }

    private WalletSettingsItem(Parcel parcel) {
        // Java evaluates arguments left to right, so the first string read becomes the title and
        // the second the subtitle, matching the write order.
        super(parcel.readString(), parcel.readString());
        setType(parcel.readInt());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getTitle());
        parcel.writeString(getSubtitle());
        parcel.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<WalletSettingsItem> CREATOR = new Parcelable.Creator<WalletSettingsItem>() {
        @Override
        public WalletSettingsItem createFromParcel(Parcel parcel) {
            return new WalletSettingsItem(parcel);
        }

        @Override
        public WalletSettingsItem[] newArray(int i) {
            return new WalletSettingsItem[i];
        }
    };
}
