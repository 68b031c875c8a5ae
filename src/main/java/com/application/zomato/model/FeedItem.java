/*
 * Models one newsfeed entry parsed by Gson, identified by its group id alone. equals, hashCode and
 * getId all rest on groupId, so two entries with the same group id count as one item in sets, maps
 * and equals-based list searches. Actor, subject and object parties arrive as lists of
 * ActivityItem.ActivityParties wrappers. The getters unwrap these into fresh ActivityItem lists,
 * and setObjects rewraps. getPrimaryUser picks the user for the entry from the first subject or
 * the first actor.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedItem implements Identifiable, Serializable {

    /** The serial id the class had before hashCode(), so copies cached earlier still read. */
    private static final long serialVersionUID = 5272134555918677492L;

    /**
     * Must stay non-null, because equals and hashCode call methods on it. The "" fallback covers
     * responses without the key.
     */
    @SerializedName("group_id")
    @Expose
    String groupId = "";

    @SerializedName("score")
    @Expose
    long score = 0;

    @SerializedName("action")
    @Expose
    String action = "";

    @SerializedName("summary")
    @Expose
    String summary = "";

    @SerializedName("timestamp")
    @Expose
    long timestamp = 0;

    @SerializedName("subject_count")
    @Expose
    int subjectCount = 0;

    @SerializedName("object_count")
    @Expose
    int objectCount = 0;

    @SerializedName("actor_count")
    @Expose
    int actorCount = 0;

    @SerializedName("subjects")
    @Expose
    ArrayList<ActivityItem.ActivityParties> subjects = new ArrayList<ActivityItem.ActivityParties>();

    @SerializedName("actors")
    @Expose
    ArrayList<ActivityItem.ActivityParties> actors = new ArrayList<ActivityItem.ActivityParties>();

    @SerializedName("objects")
    @Expose
    ArrayList<ActivityItem.ActivityParties> objects = new ArrayList<ActivityItem.ActivityParties>();

    @SerializedName("friendly_time")
    @Expose
    String friendlyTime = "";

    public PostDetails meta;

    public PaginatedPosts details;

    private int flags = 0;


    public String getFriendlyTime() {
        return this.friendlyTime;
    }

    @Override
    public boolean equals(Object o) {
        // Matches any FeedItem with an equal group id, ignoring score, timestamp, counts and
        // parties.
        if (o instanceof FeedItem) {
            if (o == null) {
                return false;
            }

            FeedItem other = (FeedItem) o;
            if (groupId.equals(other.getGroupId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: equal group ids give equal hashes.
        return groupId.hashCode();
    }

    public static class FeedItemEnvelope implements Serializable {
        @SerializedName("feed")
        @Expose
        FeedItem feed;

        public FeedItem getFeed() {
            return this.feed;
        }

        public void setFeed(FeedItem item) {
            feed = item;
        }
    }


    public FeedItem() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String id) {
        groupId = id;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getAction() {
        return this.action;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long updateTime) {
        timestamp = updateTime;
    }

    /**
     * Builds a new list on every call and skips wrappers whose subject is null. The result is
     * empty, never null, when subjects is null or holds no subjects.
     */
    public ArrayList<ActivityItem> getSubjects() {
        ArrayList<ActivityItem> subjectList = new ArrayList<ActivityItem>();
        if (subjects != null) {
            for (ActivityItem.ActivityParties p : subjects) {
                if (p.getSubject() != null) {
                    subjectList.add(p.getSubject());
                }
            }
        }
        return subjectList;
    }

    /**
     * Unlike getSubjects, this keeps null actors, so the returned list can contain nulls. It is
     * still an empty list when actors is null.
     */
    public ArrayList<ActivityItem> getActors() {
        ArrayList<ActivityItem> actorList = new ArrayList<ActivityItem>();
        if (actors != null) {
            for (ActivityItem.ActivityParties p : actors) {
                actorList.add(p.getActor());
            }
        }
        return actorList;
    }

    /**
     * Keeps null objects like getActors. After setObjects(items), this returns the same items in
     * the same order.
     */
    public ArrayList<ActivityItem> getObjects() {
        ArrayList<ActivityItem> objectsList = new ArrayList<ActivityItem>();
        if (objects != null) {
            for (ActivityItem.ActivityParties p : objects) {
                objectsList.add(p.getObject());
            }
        }
        return objectsList;
    }


    /**
     * Refills the existing list in place instead of assigning a new one. A null argument just
     * empties it. Each item gets its own wrapper with only the object set.
     */
    public void setObjects(ArrayList<ActivityItem> items) {
        if (objects != null) {
            objects.clear();
        }
        if (items != null && objects != null) {
            for (ActivityItem i : items) {
                ActivityItem.ActivityParties abc = new ActivityItem.ActivityParties();
                abc.setObject(i);
                objects.add(abc);
            }
        }
    }


    /**
     * Satisfies Identifiable with the group id, which also drives equals and hashCode.
     */
    @Override
    public String getId() {
        return this.getGroupId();
    }


    // First subject of type "user", else the first actor of type "user"
    public User2 getPrimaryUser() {
        // getSubjects has already dropped null subjects, so only the type needs testing, and that
        // type must be non-null.
        List<ActivityItem> subjectList = getSubjects();
        if (!ListUtils.isNullOrEmpty(subjectList)) {
            ActivityItem item = subjectList.get(0);
            if (item.getType().equals("user")) {
                return item.getUser();
            }
        }
        // Reached when there are no subjects or the first subject is not a user. Only index 0 of
        // each list is examined. For example, subjects [restaurant, user] with actors [user]
        // return the actor's user.
        List<ActivityItem> actorList = getActors();
        if (!ListUtils.isNullOrEmpty(actorList)) {
            ActivityItem item1 = actorList.get(0);
            // The null check is needed because getActors keeps null actors.
            if (item1 != null && item1.getType().equals("user")) {
                return item1.getUser();
            }
        }

        // null when neither list's first entry is of type "user".
        return null;
    }

}
