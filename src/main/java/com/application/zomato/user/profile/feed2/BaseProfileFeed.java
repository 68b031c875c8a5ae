/*
 * Loads, stores and updates a list of profile feed items and turns them into row view models for a
 * FeedListener. Each page is appended to the shared `items` list, converted through the subclass's
 * `toViewModel`, and pushed to the listener. Each instance registers with UploadManager3 when it
 * is constructed. Upload results arrive through the seven-argument `onEvent`, which maps the
 * request code to a kind. The feed then either clears and reloads when `shouldRefresh` agrees, or
 * builds a key, finds matching items with `findMatches`, patches them with `applyUpdate` and
 * re-renders each changed row. Static helpers schedule like uploads and status changes on
 * UploadManager3, picking the request code from a boolean.
 */
package com.application.zomato.user.profile.feed2;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.application.zomato.app.AppUtils;
import com.application.zomato.model.ActivityItem;
import com.application.zomato.model.FeedItem;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.upload.UploadManager3;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The `listener` used throughout is inherited from BaseListViewModel and typed as FeedListener.
 */
public abstract class BaseProfileFeed extends BaseListViewModel<FeedListener> implements EventListener {

    /**
     * Review type that marks a blog post. `getItemType` and ProfileFeed's `toViewModel` compare
     * against it.
     */
    protected final String postType = "BLOG_POST";
    /**
     * Holds every loaded page in arrival order, and FeedItemRef indexes point into it. As a
     * copy-on-write list, its iterators see a snapshot while `onItemsLoaded` appends.
     */
    protected CopyOnWriteArrayList<Identifiable> items = new CopyOnWriteArrayList<>();

    /**
     * Display categories that `getItemType` picks from a FeedItem's action.
     */
    public enum ItemType {
        REVIEW,
        PHOTO,
        RATING,
        BEEN_HERE,
        SUBZONE_EXPERT,
        BLOG,
        MERCHANT_PROMO,
        SPECIAL_MENU,
        MERCHANT_EVENT
    }

    /**
     * Both constructors register with UploadManager3 at once, so upload events can reach the
     * instance until `unregister` is called.
     */
    public BaseProfileFeed() {
        register();
    }

    public BaseProfileFeed(Bundle args) {
        super(args);
        register();
    }

    /**
     * Overrides must call super, or the UploadManager3 listener is never added.
     */
    @CallSuper
    protected void register() {
        UploadManager3.addListener(this);
    }

    /**
     * Call this when the feed is discarded so that upload events stop reaching it. Overrides must
     * call super.
     */
    @CallSuper
    public void unregister(){
        UploadManager3.removeListener(this);
    }

    /**
     * Returns the live backing list, not a copy, so callers and `clearItems` change the same store
     * that `findMatches` indexes into.
     */
    public List<Identifiable> getItems(){
        return items;
    }

    /**
     * Only the shared first step of a fetch: it merges locale parameters into the caller's map and
     * signals the start. ProfileFeed sends the actual request after calling this.
     */
    @CallSuper
    @Override
    protected void fetchFromNetwork(String url, Map<String, String> queryMap) {
        if (queryMap == null) {
            if (DebugLogger.enabled)
                new RuntimeException("query map should not be null");
            else {
                // Without debug logging, a null map is reported as a failed fetch and nothing more
                // happens.
                if (listener != null)
                    listener.onDataFetchFailed();
                return;
            }
        }

        // Locale parameters are merged into the caller's map, so the same map carries them into
        // the request the subclass builds.
        queryMap.putAll(NetworkUtils.getLocaleParamsMap());

        // The start is signalled before any request is sent. The matching finished or failed
        // callback comes from the subclass's response handling.
        if (listener != null)
            listener.onDataFetchStarted();

    }

    @Override
    protected void fetchFromCache(String cache_key, Map<String, String> queryMap) {
        // not implemented
    }

    /**
     * Synchronized so that pages arriving from concurrent responses are appended one whole page at
     * a time. A null page counts as empty, so the listener is still told the fetch finished. Only
     * the new page, not the whole list, is converted and sent to the view.
     */
    protected synchronized void onItemsLoaded(List<? extends Identifiable> items) {
        if (items == null) items = new ArrayList<>();

        DebugLogger.info("test_user_page", "new repodata  size = " + items.size());

        this.items.addAll(items);

        if (listener != null)
            listener.onDataFetchedFromNetwork();

        notifyView(items);
    }

    /**
     * Sends nothing for null input, but an empty list still produces an empty view-model list for
     * `listener.onItemsLoaded`.
     */
    protected final void notifyView(@SuppressWarnings("TypeMayBeWeakened") List<? extends Identifiable> items) {
        if (items == null) return;

        listener.onItemsLoaded(toViewModels(items));
    }

    /**
     * Skips null items and items whose `toViewModel` result is null. The output can therefore be
     * shorter than the input, and its positions need not line up with indexes in `items`.
     */
    private List<Keyed> toViewModels(List<? extends Identifiable> items) {
        List<Keyed> viewModels = new ArrayList<>();
        if (ListUtils.isNullOrEmpty(items)) {
            return viewModels;
        }

        for (Identifiable item : items) {
            if (item == null) continue;
            Keyed vm = toViewModel(item);
            if (vm == null) {
                DebugLogger.info("zfeed", "rv item null");
                continue;
            }

            viewModels.add(vm);
        }
        return viewModels;
    }

    /**
     * Maps one stored item to its row view model. `toViewModels` drops a null result, and
     * `handleUploadResult` calls this again to rebuild a single changed row.
     */
    @NonNull
    protected abstract Keyed toViewModel(@NonNull Identifiable item);

    /**
     * Always goes through `fetchFromNetwork` with an empty URL. Subclasses put their paging and
     * type parameters into `queryMap` before delegating here.
     */
    protected void fetchPage(Map<String, String> queryMap) {
        this.fetchFromNetwork("", queryMap);
    }

    /**
     * Starts a fetch with a fresh empty map. Both the first load and every reload after an upload
     * begin here.
     */
    @Override
    public void provideData() {
        DebugLogger.info("zfeed", "provide data");
        fetchPage(new HashMap<String, String>());
    }

    /**
     * Paging contract for subclasses: `hasMore` reports whether another page exists, and
     * `loadMore` requests it.
     */
    public abstract boolean hasMore();

    public abstract void loadMore();


    /**
     * Returns null for a null item, a null action or an action it does not recognise. Review and
     * user-tagged actions become BLOG when the first object's review type equals `postType`,
     * otherwise REVIEW. For example, a REVIEW_TYPE action whose first review has type BLOG_POST
     * yields BLOG.
     */
    protected ItemType getItemType(FeedItem feedItem) {
        if (feedItem == null || feedItem.getAction() == null) return null;
        if (feedItem.getAction().equals(AppUtils.REVIEW_TYPE) || feedItem.getAction().equals(AppUtils.USER_TAGGED_TYPE)) {
            // Only the first activity object decides between BLOG and REVIEW.
            if (!ListUtils.isNullOrEmpty(feedItem.getObjects()) && postType.equals(feedItem.getObjects().get(0).getReview().getReviewType()))
                return ItemType.BLOG;
            else
                return ItemType.REVIEW;
        } else if (feedItem.getAction().equals(AppUtils.PHOTO_ADDED_TYPE) || feedItem.getAction().equals(AppUtils.USER_TAGGED_PHOTO_TYPE))
            return ItemType.PHOTO;
        else if (feedItem.getAction().equals(AppUtils.VISITED_TYPE))
            return ItemType.BEEN_HERE;
        else if (feedItem.getAction().equals("RATE"))
            return ItemType.RATING;
        else {
            DebugLogger.info("TESTTEST", feedItem.getAction());
            if (feedItem.getAction().equals(AppUtils.SUBZONE_EXPERT_TYPE))
                return ItemType.SUBZONE_EXPERT;
            else
                return null;
        }
    }

    /**
     * Schedules a review-like upload keyed by the review's numeric id. `updating` true sends code
     * 103 and false sends 104; the code comes back through `onEvent` and selects the branch in
     * `applyUpdate`.
     */
    public static void notifyRestaurantLike(Review data, String jsonBody, boolean updating) {
        int req = updating ? 103 : 104;
        UploadManager3.scheduleReviewLike(data.getReviewIdNumber(), req, jsonBody);
    }

    /**
     * Same pattern for photos: code 203 when updating, 204 otherwise, keyed by the photo id.
     */
    public static void notifyPhotoLike(Photo data, String jsonBody, boolean updating) {
        int req = updating ? 203 : 204;
        UploadManager3.schedulePhotoLike(data.getId(), req, jsonBody);
    }

    /**
     * Same pattern for subzones: code 150 when updating, 151 otherwise, keyed by the subzone's
     * unique id.
     */
    public static void notifyPhotoListLiked(ReviewData subzone, boolean updating) {
        int request = updating ? 150 : 151;
        UploadManager3.scheduleSubzoneLike(subzone.getUniqueId(), request);
    }

    /**
     * Passes the boolean to UploadManager3 as 1 or 0 for the given model type.
     */
    public static void notifyStatus(int modelType, boolean status) {
        UploadManager3.setStatus(modelType, status ? 1 : 0);
    }

    /**
     * Clears the status with the boolean passed as 1 or 0.
     */
    public static void notifyStatusCleared(int modelType, boolean status) {
        UploadManager3.clearStatus(modelType, status ? 1 : 0);
    }

    /**
     * This overload is left empty; upload results are handled by the seven-argument overload
     * below.
     */
    @Override
    public void onEvent(int requestCode, int statusCode, String rawResponse, Object conversionResult) {

    }

    /**
     * Declared final, so subclasses cannot override it. They adjust behaviour through
     * `shouldRefresh`, `findMatches`, `buildKey` and `applyUpdate`, which this reaches via
     * `handleUploadResult`.
     */
    @Override
    public final void onEvent(int requestCode, int statusCode, int enclosedCode, Object conversionResult, int
            errorCode, boolean isSuccess, String rawResponse) {

        DebugLogger.info("zfeedupfinish", "req=" + requestCode + " status = true");

        handleUploadResult(conversionResult, requestCode, enclosedCode, rawResponse, isSuccess);

    }

    /**
     * Locates one match inside `items`. `index` is the position in `items` and `target` is the
     * object `applyUpdate` mutates. `parent` holds the target, or is null when the item itself
     * matched. `subIndex` is a position in the target's photo list or objects, and is -1 from the
     * three-argument constructor.
     */
    protected class FeedItemRef {
        Object parent;
        Object target;
        int index;
        int subIndex;
        public FeedItemRef(Object parent, Object target, int index) {
            this(parent, target, index, -1);
        }

        public FeedItemRef(Object parent, Object target, int index, int subIndex) {
            this.parent = parent;
            this.target = target;
            this.index = index;
            this.subIndex = subIndex;
        }
    }

    /**
     * Request codes of kind 0 are ignored. A successful upload that `shouldRefresh` accepts
     * triggers a full reload, but only when a listener is attached. In that case the targeted
     * update is skipped either way.
     */
    private final void handleUploadResult(Object conversionResult, int requestCode, int enclosedCode, String rawResponse, boolean success) {
        int requestKind = getRequestKind(requestCode);
        if (requestKind == 0) return;

        if (success && shouldRefresh(requestCode, requestKind, conversionResult)) {
            if (listener != null) {
                // Clearing before `provideData` makes the reload start from an empty list and, in
                // ProfileFeed, from cursor "0", so pages are not duplicated.
                clearItems();
                listener.onItemsCleared();
                provideData();
            }

            return;
        }


        // The key must use the same form as the ids `findMatches` compares against: either the
        // enclosed code as text or the raw response.
        String ck = buildKey(requestCode, enclosedCode, rawResponse);

        List<FeedItemRef> refs = findMatches(requestKind, ck);

        if (refs == null) return;

        for (FeedItemRef ref: refs) {
            applyUpdate(ref, conversionResult, requestCode, success);

            // `instanceof` is false for a null listener, so this test also guards the call.
            if (listener instanceof FeedListener) {
                // Rebuilds the whole row from the item at `ref.index`, even when the match was
                // nested inside it.
                listener.onItemChanged(toViewModel(getItems().get(ref.index)));
            }
        }
    }

    /**
     * Chooses a full reload over an in-place patch. It is consulted only for successful uploads.
     */
    protected abstract boolean shouldRefresh(int requestCode, int requestKind, Object conversionResult);

    /**
     * The first item decides the search mode. FeedItems are searched by kind through their first
     * activity object, while lists of Reviews (kind 1) or Photos (kind 2) match by item id.
     * Returns null when `items` is empty and an empty list when nothing matches. Kind 5 finds
     * nothing in either mode.
     */
    protected List<FeedItemRef> findMatches(int kind, String ck) {
        if (ListUtils.isNullOrEmpty(items)) return null;

        boolean on_feed_r = false;
        boolean on_review_list_r = false;

        // Only element 0 is inspected, so the mode assumes every item has the same type.
        Identifiable base = items.get(0);


        if (base instanceof FeedItem)
            on_feed_r = true;
        else {
            switch (kind) {
                case 1:
                    if (base instanceof Review)
                        on_review_list_r = true;
                    break;
                case 2:
                    if (base instanceof Photo)
                        on_review_list_r = true;
                    break;
            }
        }

        ArrayList<FeedItemRef> l = new ArrayList<>();

        for (int i = 0; i < items.size(); i++ ) {
            Identifiable item = items.get(i);
            if (item == null) continue;
            if (on_feed_r) {
                FeedItem feedItem = (FeedItem)item;

                boolean on_review_r = getItemType(feedItem) == ItemType.REVIEW;
                // `on_subzone_r` starts true for reviews too, but the review branch is tested
                // first, so it only changes the path for SUBZONE_EXPERT items.
                boolean on_subzone_r = on_review_r;

                if (!on_subzone_r && getItemType(feedItem) == ItemType.SUBZONE_EXPERT)
                    on_subzone_r = true;

                // Only the first activity object of each feed item is examined.
                ActivityItem activityItem = ListUtils.isNullOrEmpty(feedItem.getObjects()) ? null : feedItem.getObjects().get(0);

                switch (kind) {
                    default:
                        break;

                    case 1:
                        // Kind 1 matches the activity's review id, with the activity as parent and
                        // the review as target.
                        if (activityItem == null || activityItem.getReview() == null)
                            break;
                        else if (ck.equals(activityItem.getReview().getId()))
                            l.add(new FeedItemRef(activityItem, activityItem.getReview(), i));

                        break;

                    case 2:
                        if (activityItem == null)
                            break;

                        // For example, a REVIEW item whose review has photos [A, B], with `ck`
                        // equal to B's id, yields a ref whose target is the review and whose
                        // subIndex is 1.
                        if (on_review_r) {
                            Review review1 = activityItem.getReview();
                            if (review1 != null && review1.getPhotoList() != null) {
                                for (int ii = 0; ii < review1.getPhotoList().size(); ii++) {
                                    Photo photo = review1.getPhotoList().get(ii);
                                    if (photo != null)
                                        if (ck.equals(photo.getId())) {
                                            l.add(new FeedItemRef(activityItem, review1, i, ii));
                                        }
                                }
                            }

                        }
                        else {
                            if (on_subzone_r) {
                                ReviewData subzone = activityItem.getSubzone();
                                if (subzone != null && subzone.getPhotos() != null) {
                                    for (int ii = 0 ; ii < subzone.getPhotos().size() ; ii++) {
                                        Photo photo = subzone.getPhotos().get(ii);
                                        if (photo != null)
                                            if (ck.equals(photo.getId())) {
                                                l.add(new FeedItemRef(activityItem, subzone, i, ii));
                                            }
                                    }
                                }

                            }
                            else if (activityItem.getPhoto() != null) {
                                if (ck.equals(activityItem.getPhoto().getId())) {
                                    l.add(new FeedItemRef(activityItem, activityItem.getPhoto(), i));
                                }
                            }
                        }
                        break;

                    case 3:
                        if (activityItem == null || activityItem.getSubzone() == null)
                            break;
                        else if (ck.equals(activityItem.getSubzone().getUniqueId())) {
                            // Records the feed item itself with subIndex 0 so `applyUpdate` can
                            // reach objects[0]. It returns at the first match, unlike the other
                            // kinds, which collect every match.
                            l.add(new FeedItemRef(null, feedItem, i, 0));
                            return l;
                        }

                        break;

                    case 4:
                        // The restaurant can match through the first actor, the first subject or
                        // both, which gives up to two refs for one feed item.
                        RestaurantData restaurant1 = ListUtils.isNullOrEmpty(feedItem.getActors()) ? null : feedItem.getActors().get(0).getRestaurant();
                        if (restaurant1 != null)
                            if (String.valueOf(restaurant1.getId()).equals(ck)) {
                                l.add(new FeedItemRef(feedItem.getActors().get(0), restaurant1, i, 0));
                            }

                        RestaurantData restaurant2 = ListUtils.isNullOrEmpty(feedItem.getSubjects()) ? null : feedItem.getSubjects().get(0).getRestaurant();
                        if (restaurant2 != null)
                            if (String.valueOf(restaurant2.getId()).equals(ck)) {
                                l.add(new FeedItemRef(feedItem.getSubjects().get(0), restaurant2, i, 0));
                            }

                        break;

                }

            } else if (on_review_list_r) {
                // In list mode an item matches by its own id. Under kind 2, a non-matching Review
                // is also searched for a photo with that id.
                if (item.getId() != null && item.getId().equals(ck))
                    l.add(new FeedItemRef(null, item, i));
                else if (item instanceof Review && kind == 2) {
                    Review review1 = (Review)item;
                    if (review1.getPhotoList() != null)
                        for (int ii = 0; ii < review1.getPhotoList().size(); ii++) {
                            Photo photo = review1.getPhotoList().get(ii);
                            if (photo != null)
                                if (ck.equals(photo.getId())) {
                                    l.add(new FeedItemRef(null, item, i, ii));
                                }
                        }

                }
            }
        }

        return l;
    }

    /**
     * The key is the enclosed code as text for every request code except 150, 151, 203 and 204,
     * which use the raw response. For example, request 104 with enclosed code 5521 gives "5521".
     */
    protected String buildKey(int requestCode, int enclosedCode, String rawResponse) {
        switch (requestCode) {
            default:
                return String.valueOf(enclosedCode);

            case 101:
            case 102:
            case 802:
            case 103:
            case 104:
                return enclosedCode + "";

            case 151:
            case 150:
                return rawResponse;

            case 203:
            case 204:
                return rawResponse;
        }
    }


    /**
     * Overrides must call super. On success the server's state is copied from `con_obj` into the
     * target. On failure the liked flag is set to the opposite of the request: a failed 103 leaves
     * `likedByUser` false and a failed 104 leaves it true. Targets of an unexpected type are left
     * untouched.
     */
    @CallSuper
    protected void applyUpdate(FeedItemRef ref, Object con_obj, int req, boolean success) {
        if (ref == null) return;
        switch (req) {
            case 103:
            case 104:
                if (success) {
                    if (!(con_obj instanceof Review))
                        break;

                    Review inner = (Review)con_obj;
                    if (ref.target instanceof Review) {
                        ((Review)ref.target).setLikedByUser(inner.isLikedByUser());
                        ((Review)ref.target).setLikes(inner.getLikes());
                    }

                } else {
                    if (ref.target instanceof Review) {
                        ((Review)ref.target).setLikedByUser(req != 103); // likedByUser
                        break;
                    }
                }

                break;

            case 600:
            case 601:
                if (!(ref.target instanceof RestaurantData))
                    break;

                RestaurantData restaurant = (RestaurantData)ref.target;

                // Request 600 sets the wishlist flag true on success and false on failure; 601
                // does the reverse.
                if (success)
                    restaurant.setWishlistFlag(req == 600);
                else
                    restaurant.setWishlistFlag(req != 600);

                break;


            case 150:
            case 151:
                if (!(ref.target instanceof FeedItem))
                    break;

                FeedItem item = (FeedItem)ref.target;
                ArrayList<ActivityItem> objects = item.getObjects();

                // `subIndex` must fall inside `objects`. `findMatches` sets it to 0 for these
                // codes.
                if (objects == null || objects.size() <= ref.subIndex)
                    break;

                if (success) {
                    if (con_obj instanceof ReviewData)
                        objects.get(ref.subIndex).setSubzone((ReviewData)con_obj);
                    else
                        break;
                } else {
                    ActivityItem objActivity = objects.get(ref.subIndex);
                    if (objActivity != null && objActivity.getSubzone() != null) {
                        objActivity.getSubzone().setLiked(req != 150);
                    }
                }

                // The list is written back after being changed in place.
                item.setObjects(objects);

                break;

            case 203:
            case 204:
                Photo photo = null;
                if (success) {
                    if (!(con_obj instanceof Photo))
                        break;

                    // A Photo target is patched directly. A Review or ReviewData target is patched
                    // through the photo at `subIndex`.
                    if (ref.target instanceof Photo)
                        photo = (Photo)ref.target;
                    else if (ref.target instanceof Review) {
                        List<Photo> list = ((Review)ref.target).getPhotoList();
                        if (list != null && list.size() > ref.subIndex) {
                            photo = list.get(ref.subIndex);
                        } else
                            break;
                    } else if (ref.target instanceof ReviewData) {
                        List<Photo> list = ((ReviewData)ref.target).getPhotos();
                        if (list != null && list.size() > ref.subIndex) {
                            photo = list.get(ref.subIndex);
                        } else
                            break;
                    } else
                        break;

                    if (photo == null)
                        break;

                    photo.setLikedByUser(((Photo)con_obj).isLikedByUser());
                    photo.setLikesCount(((Photo)con_obj).getLikesCount());

                } else {

                    if (ref.target instanceof Photo)
                        photo = (Photo)ref.target;
                    else if (ref.target instanceof Review) {
                        // On failure, a Review target is resolved through its PhotoItem list from
                        // `getPhotos`, and the photo is unwrapped from the entry at `subIndex`.
                        List<Photo.PhotoItem> list = ((Review)ref.target).getPhotos();
                        if (list != null && list.size() > ref.subIndex) {
                            photo = list.get(ref.subIndex).getPhoto();
                        } else
                            break;
                    } else if (ref.target instanceof ReviewData) {
                        List<Photo> list = ((ReviewData)ref.target).getPhotos();
                        if (list != null && list.size() > ref.subIndex) {
                            photo = list.get(ref.subIndex);
                        } else
                            break;
                    } else
                        break;

                    if (photo == null)
                        break;

                    // A failed 203 leaves the photo unliked, and a failed 204 leaves it liked.
                    photo.setLikedByUser(req != 203);
                }

                break;
        }
    }

    /**
     * Empties the shared list in place. ProfileFeed extends this to reset its cursor.
     */
    public void clearItems() {
        this.getItems().clear();
    }

    /**
     * Groups request codes by the search branch they use in `findMatches`: 1 for reviews, 2 for
     * photos, 3 for subzones and 4 for restaurants. Kind 5 has no search branch and matters only
     * through `shouldRefresh`. Any other code gives 0, which `handleUploadResult` ignores.
     */
    protected int getRequestKind(int requestCode) {
        switch (requestCode) {
            case 100:
            case 101:
            case 102:
            case 800:
            case 801:
            case 802:
            case 103:
            case 104:
            case 32:
                return 1;

            case 202:
            case 203:
            case 204:
                return 2;

            case 150:
            case 151:
                return 3;

            case 600:
            case 601:
                return 4;

            case 400:
            case 401:
            case 700:
            case 701:
                return 5;

        }

        return 0;
    }
}
