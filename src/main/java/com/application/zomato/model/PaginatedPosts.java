/*
 * Plain holder for one page of posts with its paging cursor, page number, total, label and
 * timestamp. It has no JSON annotations and is filled through its setters.
 */
package com.application.zomato.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PaginatedPosts implements Serializable {

    private int page;
    private int total;
    private int postCount;
    private String cursor;
    private String label;
    private ArrayList<PostDetails> posts;
    private long timestamp;

    //Getters and Setters

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<PostDetails> getPosts() {
        return posts;
    }

    /**
     * posts must not be null, because postCount is taken from its size. A later setPostCount
     * overrides that count, and a later setPosts resets it, e.g. setPostCount(50) followed by
     * setPosts with 20 posts leaves 20.
     */
    public void setPosts(ArrayList<PostDetails> posts) {
        this.posts = posts;
        this.postCount = posts.size();
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
