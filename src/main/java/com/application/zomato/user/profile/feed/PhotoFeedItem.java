/*
 * Feed row holding a list of photos plus the restaurant and user for its header, built from an
 * explicit list or from a feed item's objects. Every constructor funnels into the first one, which
 * fills a new list of its own, so later changes to the caller's list are not seen here. getKey
 * prefers the caption, then the first photo's id, and typeFor always reports 1.
 */
package com.application.zomato.user.profile.feed;

import android.text.TextUtils;

import com.application.zomato.model.FeedItem;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.FeedHeaderItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;

public class PhotoFeedItem extends FeedHeaderItem {
    public ArrayList<Photo> photos;
    public String caption = "";
    public long timestamp;

    @Override
    protected FeedType getFeedSection() {
        return FeedType.PHOTO;
    }

    /**
     * Photos are copied one by one into a fresh list; a null list leaves photos empty rather than
     * null.
     */
    public PhotoFeedItem(Restaurant2 restaurant, User2 user, ArrayList<Photo> photos, long timestamp, FeedHeaderSnippet.SnippetType headerType) {
        super(restaurant, user, headerType);
        this.timestamp = timestamp;
        this.photos = new ArrayList<>();
        if (photos == null) {
            return;
        }
        for (int i = 0; i < photos.size(); i ++) {
            this.photos.add(photos.get(i));
        }
    }

    /**
     * Header data comes from the first photo. For a null or empty list the restaurant and user are
     * null, the timestamp is 0L and photos ends up empty.
     */
    public PhotoFeedItem(ArrayList<Photo> data, FeedHeaderSnippet.SnippetType headerType) {
        this(ListUtils.isNullOrEmpty(data) ? null : data.get(0).getRestaurant(), ListUtils.isNullOrEmpty(data)? null : data.get(0).getUser(), data, ListUtils.isNullOrEmpty(data)? 0L : data.get(0).getTimestamp(), headerType);
    }

    public PhotoFeedItem(FeedItem item, FeedHeaderSnippet.SnippetType headerType) {
        this(item != null && !ListUtils.isNullOrEmpty(item.getSubjects()) ? item.getSubjects().get(0).getRestaurant() : null,
                item != null && !ListUtils.isNullOrEmpty(item.getActors()) ? item.getActors().get(0).getUser(): null,
                extractPhotos(item), item.getTimestamp(), headerType);
        // The group id is kept as the caption, which takes precedence as the key in
        // getKey.
        caption = item.getGroupId();
    }

    public PhotoFeedItem(FeedItem item) {
        this(item, FeedHeaderSnippet.SnippetType.RESTAURANT_USER);
    }

    /**
     * Keeps only objects that carry a photo; a null item or one with no objects gives an empty
     * list.
     */
    private static ArrayList<Photo> extractPhotos(FeedItem item) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (item == null || ListUtils.isNullOrEmpty(item.getObjects())) {
            return photos;
        }

        for (int i=0 ; i < item.getObjects().size(); i++) {
            Photo photo = item.getObjects().get(i).getPhoto();
            if (photo != null) {
                photos.add(photo);
            }
        }

        return photos;
    }

    @Override
    public String getKey() {
        // TextUtils.isEmpty treats null as empty, so a null group id falls through to the first
        // photo's id, and with no photos either the key is "".
        if (!TextUtils.isEmpty(caption)) {
            return caption;
        } else if (!ListUtils.isNullOrEmpty(photos)) {
            return photos.get(0).getId();
        } else {
            return "";
        }
    }

    @Override
    protected int typeFor(FeedType feed, FeedHeaderSnippet.SnippetType headerType) {
        return 1;
    }
}
