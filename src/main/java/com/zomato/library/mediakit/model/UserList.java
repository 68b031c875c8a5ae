/*
 * Wraps a JSON "users" array whose entries each nest a profile under "user", and can flatten it
 * into a plain list of profiles.
 */
package com.zomato.library.mediakit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserList implements Serializable {

  public ArrayList<UserProfile.UserWrapper> getUsers() {
    return users;
  }

  /**
   * Builds a new list on each call. Returns null when users is null, and a wrapper without a user
   * adds a null entry.
   */
  public ArrayList<UserProfile> getProfiles() {
    if (users != null) {
      ArrayList<UserProfile> profiles = new ArrayList<UserProfile>();
      for (UserProfile.UserWrapper userWrapper : users) {
        profiles.add(userWrapper.getUser());
      }
      return profiles;
    }
    return null;
  }

  @Expose @SerializedName("users") ArrayList<UserProfile.UserWrapper> users;
}
