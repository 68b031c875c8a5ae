/*
 * Gson-mapped, serializable response carrying aerobar items under the data key and subscriber
 * channel names.
 */
package com.zomato.ui.android.aerobar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ChannelResponse implements Serializable {

    /**
     * Defaults to an empty list; channelNames has no default and stays null when its key is
     * absent.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<AerobarItem> channels = new ArrayList<>();

    @Expose
    @SerializedName("subscriber_channel_name")
    private ArrayList<String> channelNames;

    public ArrayList<AerobarItem> getChannels() {
        return channels;
    }

    public ArrayList<String> getChannelNames() {
        return channelNames;
    }
}
