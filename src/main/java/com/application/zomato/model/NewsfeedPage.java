/*
 * Gson model of one newsfeed page: paging values, ad placement numbers, feed entries wrapped in
 * FeedItem.FeedItemEnvelope, and suggested friends. getFeedItems unwraps the entries and keeps
 * only the first entry per group id. setFeedItems goes the other way and replaces the wrapped list
 * with new envelopes.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsfeedPage implements Serializable {

    @SerializedName("more")
    @Expose
    int more;

    @SerializedName("min_score")
    @Expose
    String minScore;

    @SerializedName("remove_old")
    @Expose
    int removeOld;

    @SerializedName("show_ad_mob")
    @Expose
    int showAdMob = 0;

    @SerializedName("ad_mob_interval")
    @Expose
    int adMobInterval = 0;

    @SerializedName("ad_mob_offset")
    @Expose
    int adMobOffset = 0;

    @SerializedName("newsfeed")
    @Expose
    ArrayList<FeedItem.FeedItemEnvelope> newsfeed = new ArrayList<FeedItem.FeedItemEnvelope>();

    @SerializedName("suggested_friends")
    @Expose
    ArrayList<UserProfile.UserResponse> suggestedFriends = new ArrayList<UserProfile.UserResponse>();

    // Unwraps the feed items, skipping repeated group ids
    public ArrayList<FeedItem> getFeedItems() {
        // Each envelope is checked against every item kept so far, so the work grows with the
        // square of the page size. For group ids [a, b, a], the result holds the first a and then
        // b.
        ArrayList<FeedItem> feedItems = new ArrayList<FeedItem>();
        if (newsfeed != null) {
            for (FeedItem.FeedItemEnvelope f : newsfeed) {
                boolean exists = false;
                for (FeedItem existingFeed : feedItems) {
                    // Every envelope and its feed must be non-null, since getFeed and getGroupId
                    // are called on them.
                    if (existingFeed.getGroupId().equals(f.getFeed().getGroupId())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    feedItems.add(f.getFeed());
                }
            }
        }
        return feedItems;
    }

    public void setFeedItems(ArrayList<FeedItem> feedList) {
        // Relies on newsfeed being non-null, which the initializer provides. A null argument
        // leaves the page with no entries.
        newsfeed.clear();
        if (feedList != null) {
            for (FeedItem f : feedList) {
                FeedItem.FeedItemEnvelope envelope = new FeedItem.FeedItemEnvelope();
                envelope.setFeed(f);
                newsfeed.add(envelope);
            }
        }
    }

    public int getMore() {
        return this.more;
    }

    public void setMore(int value) {
        this.more = value;
    }


    public String getMinScore() {
        return this.minScore;
    }

    public int getRemoveOld() {
        return this.removeOld;
    }

}
