/*
 * Extends User2 with delivery data: saved addresses, phone verification, delivery alias and phone
 * country code read from JSON, plus a country code and bio set only in code. Addresses are stored
 * as the containers the JSON nests them in, while getAddresses and setAddresses convert to and
 * from plain UserAddress lists. clone builds its copy through those two methods, and the nested
 * Container wraps a User under the user key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;

public class User  extends User2 implements Serializable, Cloneable {


    @Expose
    @SerializedName("addresses")
    private ArrayList<UserAddress.Container> addresses = new ArrayList<>();

    @Expose
    @SerializedName("is_phone_verified")
    boolean isPhoneVerified;

    @Expose
    @SerializedName("delivery_alias")
    String deliveryAlias = "";

    @Expose
    @SerializedName("phone_country_code")
    String phoneCountryCode;

    private String countryCode = "";

    private String bio;

    /**
     * Copies fields through Object.clone, then replaces the shared address list: the addresses
     * pass through ZUtil.deepCopy and setAddresses, which builds a new containers list, so adding
     * or removing addresses on the clone leaves the original's list unchanged. On
     * CloneNotSupportedException it logs and returns a plain Object instead of a User.
     */
    @Override
    public Object clone() {
        try {
            User user = (User) super.clone();
            ArrayList<UserAddress> compactAddress = ZUtil.deepCopy(user.getAddresses());
            user.setAddresses(compactAddress);
            return user;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }
        return new Object();
    }

    /**
     * Returns a new list of the UserAddress held by each container, in order; the address objects
     * are the ones the containers hold.
     */
    public ArrayList<UserAddress> getAddresses() {
        ArrayList<UserAddress> userAddresses = new ArrayList<>();
        for (UserAddress.Container container : addresses) {
            UserAddress address = new UserAddress();
            address = container.getUserAddress();
            userAddresses.add(address);
        }

        return userAddresses;
    }

    /**
     * Replaces the containers list with a fresh one, wrapping each address in a new Container in
     * the given order.
     */
    public void setAddresses(ArrayList<UserAddress> userAddresses) {
        addresses = new ArrayList<>();
        for (UserAddress address : userAddresses) {
            UserAddress.Container contianer = new UserAddress.Container();
            contianer.setUserAddress(address);
            addresses.add(contianer);
        }
    }

    public static class Container implements Serializable, Cloneable {

        @Expose
        @SerializedName("user")
        private User userInfo;

        /**
         * Starts with an empty User, so userInfo is not null until it is set or replaced by Gson.
         */
        public Container() {
            userInfo = new User();
        }

        /**
         * Shallow copy: the clone shares the same User object with the original.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            return new Object();
        }

        public User getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(User userInfo) {
            this.userInfo = userInfo;
        }


    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        isPhoneVerified = phoneVerified;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    public void setDeliveryAlias(String deliveryAlias) {
        this.deliveryAlias = deliveryAlias;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }


    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }
}
