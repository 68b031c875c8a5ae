package com.application.zomato.model;

import com.zomato.library.mediakit.model.DeviceInfo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Post holder with public fields and no Gson annotations. Text fields default to empty strings,
 * collections other than tags default to null, and numbers default to zero.
 */
public class PostDetails implements Serializable {

    public String name = "";
    public int rating;
    public String summary = "";
    public String caption = "";
    public String description = "";
    public String source = "";
    public String url;
    public int height;
    public double ratio;
    public int duration;
    public String thumbnailUrl;
    public ArrayList<DeviceInfo> mediaItems;
    public int mediaType;
    public long timestamp;
    public int position;
    public int index;
    public int votes;

    /**
     * Two separate integer-keyed label maps. Both stay null until assigned.
     */
    public HashMap<Integer, String> labelsByKey;
    public HashMap<Integer, String> labelsById;
    public ArrayList<String> tags = new ArrayList<>();
    public boolean selected = false;
    public String title;
    public String subtitle;
    public boolean featured = false;
    public Restaurant2 restaurant;
    /**
     * A photo upload's (PhotoUploader2) picture: the file on the device, or the id of a photo
     * already on the server; its filter name and the users tagged in it.
     */
    public String filePath;
    public String photoId;
    public String filter;
    public String taggedUsers;
    /**
     * Private, unlike the other fields, so it is read and written only through getTag and setTag.
     */
    private String tag;

    //Getters and Setters


    public String getName() {
        return name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

}
