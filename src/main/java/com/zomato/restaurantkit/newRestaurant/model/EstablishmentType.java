/*
 * Gson-mapped establishment type with a name and numeric id. The two nested classes match a list
 * of objects, each keyed "establishment_type".
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EstablishmentType implements Serializable{

    @SerializedName("name")
    @Expose
    String typeName = "";

    @SerializedName("id")
    @Expose
    int typeId = 0;

    public static class EstablishmentTypeWrapper implements Serializable{

        @SerializedName("establishment_type")
        @Expose
        EstablishmentType establishmentType;

        public EstablishmentType getEstablishmentType() {
            return establishmentType;
        }
    }

    public static class EstablishmentTypeList implements Serializable{

        @SerializedName("establishment_types")
        @Expose
        ArrayList<EstablishmentTypeWrapper> establishmentTypes = new ArrayList<>();

        /**
         * Unwraps each entry into a new list, in order; a wrapper with no type adds null. If the
         * list is null, it is reset to empty and an empty list is returned.
         */
        public ArrayList<EstablishmentType> getEstablishmentTypes() {
            if (establishmentTypes != null) {
                ArrayList<EstablishmentType> typeList = new ArrayList<>();
                for (EstablishmentTypeWrapper typeWrapper : establishmentTypes) {
                    EstablishmentType type = new EstablishmentType();
                    type = typeWrapper.getEstablishmentType();
                    typeList.add(type);
                }
                return typeList;
            } else {
                establishmentTypes = new ArrayList<>();
                return new ArrayList<>();
            }
        }
    }
}
