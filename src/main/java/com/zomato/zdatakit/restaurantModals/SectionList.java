/*
 * Gson holder for the list under the JSON key "sections"; getSections returns that same list, or
 * null when the key is absent.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SectionList implements Serializable {
    @Expose
    @SerializedName("sections")
    ArrayList<ScoreCard> sections;

    public ArrayList<ScoreCard> getSections()
    {
        return this.sections;
    }
  }
