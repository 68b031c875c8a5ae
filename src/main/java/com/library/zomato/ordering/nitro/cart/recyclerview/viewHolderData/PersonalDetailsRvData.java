/*
 * Holds the contact details row of the cart: a delivery alias and a phone number, each with a
 * verified flag. It is built through the constructor and refreshed in place through update, which
 * replaces all four values; getType is fixed to ITEM_PERSONAL_DETAILS.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.ui.android.model.TypedItem;

public class PersonalDetailsRvData extends TypedItem {

    private String phone;
    private boolean isPhoneVerfied;
    private String deliveryAlias;
    private boolean deliveryAliasVerified;

    /**
     * Callers pass the alias pair before the phone pair, even though the body assigns the phone
     * first.
     */
    public PersonalDetailsRvData(String deliveryAlias,boolean deliveryAliasVerified,String phone,boolean isPhoneVerified){
        this.phone = phone;
        this.isPhoneVerfied = isPhoneVerified;
        this.deliveryAlias = deliveryAlias;
        this.deliveryAliasVerified = deliveryAliasVerified;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPhoneVerfied() {
        return isPhoneVerfied;
    }

    public String getDeliveryAlias() {
        return deliveryAlias;
    }

    public boolean isDeliveryAliasVerified() {
        return deliveryAliasVerified;
    }

    /**
     * Takes arguments in the same order as the constructor and overwrites every field.
     */
    public void update(String deliveryAlias,boolean deliveryAliasVerified,String phone,boolean isPhoneVerified){
        this.phone = phone;
        this.isPhoneVerfied = isPhoneVerified;
        this.deliveryAlias = deliveryAlias;
        this.deliveryAliasVerified = deliveryAliasVerified;
    }

    @Override
    public int getType() {
        return BaseCartAdapter.ITEM_PERSONAL_DETAILS;
    }
}
