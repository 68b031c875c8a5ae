/*
 * Models one comment as read from JSON through Gson: its text, timing, source, id, like count and
 * state, author and tagged users, plus a local pending flag that is not mapped to a JSON key. Two
 * comments count as the same comment when their ids match, and hashCode agrees with that.
 * CommentWrapper unwraps a single comment found under the "comment" key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;
import com.zomato.zdatakit.restaurant.User2;

import java.io.Serializable;
import java.util.Map;

public class Comment implements Serializable {

    // The value computed before hashCode was added, so stored comments still read.
    private static final long serialVersionUID = -8845091126159189838L;

    @Expose
    @SerializedName("text")
    String text;

    /**
     * No serialized-name annotation; only setTimestamp writes it, and no getter in this class
     * reads it.
     */
    long timestamp;

    @Expose
    @SerializedName("friendly_time")
    String friendlyTime;

    @Expose
    @SerializedName("source")
    String source;

    @Expose
    @SerializedName("id")
    int id;

    @Expose
    @SerializedName("likers")
    int likers;

    @Expose
    @SerializedName("is_liked")
    boolean isLiked;


    @Expose
    @SerializedName("user")
    User2 user;

    @Expose
    @SerializedName("tag_struct_array")
    UserDirectory tagStructArray;

    /**
     * Local state with no JSON key, changed only through setPending.
     */
    private boolean pending = false;

    /**
     * Fills the strings with "" and creates an empty author and tag holder, so getUser and
     * getTagMap return non-null values on a fresh comment.
     */
    public Comment() {
        text = "";
        timestamp = 0;
        friendlyTime = "";
        source = "";
        id = 0;
        user = new User2();
        tagStructArray = new UserDirectory();
        pending = false;
    }

    /**
     * Builds a comment from the author's details, with friendlyTime fixed at "just now".
     * tagStructArray stays null here, so getTagMap returns null on such a comment, and source,
     * likers and timestamp keep Java defaults.
     */
    public Comment(int userId, String name, String profileImage, String commentText, int id) {
        User2.ProfileImage profileImageObj = new User2.ProfileImage();
        profileImageObj.setThumb(profileImage);
        User2 commentUser = new User2();
        commentUser.setProfileImage(profileImageObj);
        commentUser.setId(userId);
        commentUser.setName(name);
        this.user = commentUser;
        this.text = commentText;
        this.friendlyTime = "just now";
        this.id = id;
    }

    /**
     * Returns null, not an empty map, when there is no tag holder.
     */
    public Map<Integer, String> getTagMap() {
        return tagStructArray != null ? tagStructArray.getUserNames() : null;
    }

    public void setTagMap(Map<Integer, String> tagMap) {
        tagStructArray.setUserNames(tagMap);
    }

    /**
     * Converts the stored text with StringUtils.htmlToText on every call, while setText stores its
     * argument unchanged.
     */
    public String getText() {
        return StringUtils.htmlToText(text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public User2 getUser() {
        return user;
    }

    public void setUser(User2 user) {
        this.user = user;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared, so any two comments with id 0, such as ones made with the default
        // constructor, are equal.
        if (o instanceof Comment) {
            return this.id == ((Comment) o).getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }


    public void setLikers(int likers) {
        this.likers = likers;
    }


    public void setLiked(boolean liked) {
        isLiked = liked;
    }


    public static class CommentWrapper implements Serializable {
        @Expose
        @SerializedName("comment")
        Comment comment;

        public Comment getComment() {
            return comment;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }
    }

}
