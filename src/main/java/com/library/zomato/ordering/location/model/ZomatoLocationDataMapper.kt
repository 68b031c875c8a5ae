/*
 * Builds a ZomatoLocation from a UserAddress by copying matching fields one by one. Coordinates,
 * the subzone alias id and the prompt are never set and stay at their defaults.
 */
package com.library.zomato.ordering.location.model

import android.text.TextUtils

import com.library.zomato.ordering.data.UserAddress

class ZomatoLocationDataMapper {

    companion object {

        fun mapUserAddressToZomatoLocation(userAddress: UserAddress): ZomatoLocation {
            val zomatoLocation = ZomatoLocation()
            zomatoLocation.entityId = userAddress.entityId
            // A null type becomes "", because entityType is non-null.
            zomatoLocation.entityType = userAddress.entityType ?: ""
            // The name is composed only when both parts are non-empty, for example alias "A" with
            // subzone "B" gives "A - B". Otherwise entityName stays "".
            if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.deliverySubzoneName)) {
                zomatoLocation.entityName = userAddress.alias + " - " + userAddress.deliverySubzoneName
            }
            zomatoLocation.entityNameAlias = userAddress.addressText
            zomatoLocation.addressId = userAddress.id
            zomatoLocation.isOrderLocation = userAddress.isOrderLocation
            zomatoLocation.place = userAddress.place

            // A new City is created with only the id. Its Boolean accessors return false and its
            // coordinates read 0.0.
            zomatoLocation.city = City()
            zomatoLocation.city!!.id = userAddress.cityId

            return zomatoLocation
        }
    }
}
