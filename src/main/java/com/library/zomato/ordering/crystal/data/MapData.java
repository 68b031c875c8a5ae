/*
 * Parcelable map-screen item that holds the customer, restaurant, rider, rider path and an
 * optional error message. writeToParcel and the Parcel constructor use the same order: customer,
 * restaurant, rider, rider path, then message. A Parcel is read in sequence, so reordering one
 * side without the other misreads every later field. CREATOR lets Android rebuild instances from a
 * parcel.
 */
package com.library.zomato.ordering.crystal.data;

import android.os.Parcel;

import com.library.zomato.ordering.crystal.data.runnr.Customer;
import com.library.zomato.ordering.crystal.data.runnr.Restaurant;
import com.library.zomato.ordering.crystal.data.runnr.Rider;
import com.library.zomato.ordering.crystal.data.runnr.RiderPath;

public class MapData implements CrystalMapsActivityData {

    Customer customer;
    private Restaurant restaurant;
    private Rider rider;
    private RiderPath riderPath;

    private String mapErrorMessage;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * No-argument constructor for building an instance through setters; every field starts null.
     */
    public MapData() {

    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public RiderPath getRiderPath() {
        return riderPath;
    }

    public void setRiderPath(RiderPath riderPath) {
        this.riderPath = riderPath;
    }

    @Override
    public int getType() {
        return TYPE_MAP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeParcelable records each nested object's class name, or a null marker, so null
        // fields come back as null.
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(restaurant, flags);

        dest.writeParcelable(rider, flags);

        dest.writeParcelable(riderPath, flags);

        dest.writeString(mapErrorMessage);
    }

    protected MapData(Parcel in) {
        // Each read passes that type's class loader, so the nested Parcelable classes can be found
        // while unparcelling. The reads follow the write order exactly.
        customer = in.readParcelable(Customer.class.getClassLoader());
        restaurant = in.readParcelable(Restaurant.class.getClassLoader());

        rider = in.readParcelable(Rider.class.getClassLoader());
        riderPath = in.readParcelable(RiderPath.class.getClassLoader());

        mapErrorMessage = in.readString();
    }

    public static final Creator<MapData> CREATOR = new Creator<MapData>() {
        @Override
        public MapData createFromParcel(Parcel in) {
            return new MapData(in);
        }

        @Override
        public MapData[] newArray(int size) {
            return new MapData[size];
        }
    };

    public Rider getRider() {
        return rider;
    }

    public void setRider(Rider rider) {
        this.rider = rider;
    }

    public String getMapErrorMessage() {
        return mapErrorMessage;
    }

    public void setMapErrorMessage(String mapErrorMessage) {
        this.mapErrorMessage = mapErrorMessage;
    }
}
