/*
 * Holds the rider's path as the list of snapped points from JSON and parcels it as one list. The
 * list is written element by element with writeList and refilled with readList in the Parcel
 * constructor.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RiderPath implements Parcelable {

    @Expose
    @SerializedName("snapped_points")
    private List<SnappedPoint> snappedPoints = null;


    protected RiderPath(Parcel in) {
        // readList fills the given list, so it must exist first
        snappedPoints = new ArrayList<>();
        in.readList(snappedPoints, SnappedPoint.class.getClassLoader());
    }

    public List<SnappedPoint> getSnappedPoints() {
        return snappedPoints;
    }

    public void setSnappedPoints(List<SnappedPoint> snappedPoints) {
        this.snappedPoints = snappedPoints;
    }

    public static final Creator<RiderPath> CREATOR = new Creator<RiderPath>() {
        @Override
        public RiderPath createFromParcel(Parcel in) {
            return new RiderPath(in);
        }

        @Override
        public RiderPath[] newArray(int size) {
            return new RiderPath[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores a count and then each point via writeValue; a null list is written with
        // a negative count, so it reads back as an empty list rather than null.
        dest.writeList(snappedPoints);
    }
}
