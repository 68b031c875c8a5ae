/*
 * Gson model of a user list that lazily turns the users into a cached id-to-name map.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurant.User2.UserWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserDirectory implements Serializable {
    @Expose
    @SerializedName("users")
    ArrayList<UserWrapper> users;
    Map<Integer,String> userNames;

    public Map<Integer,String> getUserNames()
    {
        // Built only on the first call; a null users list gives an empty map, and duplicate ids
        // keep the last name, e.g. ids 5, 7, 5 give two entries, 5 mapped to the third name.
        // setUserNames(null) forces a rebuild.
        if(userNames==null)
        {
            userNames=new HashMap<Integer,String>();
            if(users!=null)
                for (UserWrapper wrapper:users)
                {
                    int id=wrapper.getUser().getId();
                    String name= StringUtils.htmlToText(wrapper.getUser().get_name());
                    userNames.put(id,name);
                }
        }
        return this.userNames;
    }

    public void setUserNames(Map<Integer, String> userNames) {
        this.userNames = userNames;
    }
}
