/*
 * Holds one point of a snapped path: its location, the index it had in the input list and a place
 * id. Gson fills these fields from the annotated JSON keys, and the Parcelable methods move the
 * point between Android components. The parcel constructor and writeToParcel have to handle the
 * fields in the same order.
 */
package com.library.zomato.ordering.crystal.data.runnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnappedPoint implements Parcelable {

    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("original_index")
    private int originalIndex;

    @Expose
    @SerializedName("place_id")
    private String placeId;

    /**
     * Reads in the order writeToParcel writes: int, string, then the nested Location. If one side
     * changes and the other does not, every field after the change is read wrongly.
     */
    protected SnappedPoint(Parcel in) {
        originalIndex = in.readInt();
        placeId = in.readString();
        location = in.readParcelable(Location.class.getClassLoader());
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location mLocation) {
        location = mLocation;
    }

    public int getOriginalIndex() {
        return originalIndex;
    }

    public void setOriginalIndex(int originalIndex) {
        this.originalIndex = originalIndex;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(originalIndex);
        dest.writeString(placeId);
        // The nested Location is written last, with the same flags, so its own writeToParcel runs
        // inside this parcel.
        dest.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this creator to rebuild a point from a parcel and to allocate typed arrays of
     * a given size.
     */
    public static final Creator<SnappedPoint> CREATOR = new Creator<SnappedPoint>() {
        @Override
        public SnappedPoint createFromParcel(Parcel in) {
            return new SnappedPoint(in);
        }

        @Override
        public SnappedPoint[] newArray(int size) {
            return new SnappedPoint[size];
        }
    };
}
