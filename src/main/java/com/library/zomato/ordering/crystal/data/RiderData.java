/*
 * Parcelable map-screen item for rider details: a name, an ETA and a Rider. One public constructor
 * fills only the name; the other fills only the ETA and rider. The fields that constructor does
 * not set stay null. getType reports TYPE_RIDER_DATA.
 */
package com.library.zomato.ordering.crystal.data;

import android.os.Parcel;

import com.library.zomato.ordering.crystal.data.runnr.Eta;
import com.library.zomato.ordering.crystal.data.runnr.Rider;

public class RiderData implements CrystalMapsActivityData {

    Eta eta;
    Rider rider;
    String name;

    /**
     * Reads the name, the ETA, then the rider, in the same order writeToParcel writes them;
     * changing the order on one side only would misread the fields.
     */
    protected RiderData(Parcel in) {
        name = in.readString();
        eta = in.readParcelable(Eta.class.getClassLoader());
        rider = in.readParcelable(Rider.class.getClassLoader());
    }

    public static final Creator<RiderData> CREATOR = new Creator<RiderData>() {
        @Override
        public RiderData createFromParcel(Parcel in) {
            return new RiderData(in);
        }

        @Override
        public RiderData[] newArray(int size) {
            return new RiderData[size];
        }
    };

    public RiderData(String name) {
        this.name = name;
    }

    public RiderData(Eta eta, Rider rider) {
        this.eta = eta;
        this.rider = rider;
    }

    public Eta getEta() {
        return eta;
    }

    public Rider getRider() {
        return rider;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null ETA or rider values are written as null markers, so they come back null.
        dest.writeString(name);
        dest.writeParcelable(eta, flags);
        dest.writeParcelable(rider, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getType() {
        return TYPE_RIDER_DATA;
    }
}
