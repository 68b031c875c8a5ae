/*
 * Builds and drives a recycler list of a restaurant's merchant posts, and passes user actions on
 * to a PostsCallback. The constructor gets a RestaurantPostsViewModel from the overridable
 * createPresenter and asks it for data at once. The presenter then calls back into the wishlist
 * and data-fetch methods here, and onDataFetchedFromCache turns its detail items and posts into
 * list items for the RestaurantViewHolderFactory adapter. Adapter clicks become PostsCallback
 * calls only until onDestroy, which clears the listener and sets the destroyed flag that
 * isListenerActive checks.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.os.Bundle;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.newRestaurant.viewHolders.RestaurantViewHolderFactory;
import com.application.zomato.newRestaurant.model.info.RestaurantInfoItem2;
import com.application.zomato.newRestaurant.model.info.RestaurantMenuItem;
import com.application.zomato.newRestaurant.model.info.RestaurantPhotoItem;
import com.application.zomato.newRestaurant.posts.RestaurantPostsViewModel;
import com.application.zomato.newRestaurant.posts.WishlistStateListener;
import com.application.zomato.user.profile.feed.PlaceholderFeedItem;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.GenericPostItem;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.Menu2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.ReviewPost;
import com.zomato.zdatakit.restaurantModals.Shareable;

import java.util.ArrayList;
import java.util.List;

public class BasePostsActivity extends AbstractRecyclerViewModel implements RestaurantViewHolderFactory.RestaurantViewCallbacks, WishlistStateListener {

    /**
     * Created in the constructor and shared with subclasses; it supplies the restaurant, the
     * detail items and the merchant posts.
     */
    protected RestaurantPostsViewModel presenter;
    private PostsCallback listener;
    /**
     * Set once by onDestroy and never reset, so after that every guarded callback returns early.
     */
    private boolean destroyed = false;

    public BasePostsActivity(Bundle bundle, PostsCallback postsCallback) {
        super();
        listener = postsCallback;
        // createPresenter runs inside this constructor, before any subclass field initializer or
        // constructor body, so an override cannot rely on subclass state; presenter stays null
        // until it returns.
        presenter = createPresenter(this, bundle);
        presenter.provideData();
    }

    /**
     * Posts become list items first, then the optional header goes to index 0 and the optional
     * spacer right after it, with offset counting the inserts. With both on and two usable posts
     * the result is header, spacer, post, post; with no posts it is header, spacer, placeholder.
     * The placeholder depends on the raw posts list, so a non-empty list whose entries all convert
     * to nothing gets no placeholder.
     */
    protected List<ListItem> createItems(List<ZMerchantPost> posts) {
        List<ListItem> items = buildItems(getRestaurant(), posts);
        boolean isEmpty = ListUtils.isNullOrEmpty(posts);
        int offset = 0;
        if(shouldAddHeader()){
            // The header starts with the presenter's current wishlist state; setWishlisted later
            // updates it in place.
            items.add(offset++, new RestaurantViewHolderFactory.PostsSectionHeaderItem(presenter.isWishlisted()));
        }
        if(shouldAddSpacer()){
            items.add(offset++, new RestaurantViewHolderFactory.SpacerItem());
        }
        if(isEmpty){
            PlaceholderFeedItem item = new PlaceholderFeedItem();
            item.setEmptyStateType(2);
            item.setVisibilityState(1);
            items.add(item);
        }
        return items;
    }

    /**
     * Hook for subclasses to supply another presenter type; the base passes itself as the wishlist
     * listener.
     */
    protected RestaurantPostsViewModel createPresenter(WishlistStateListener listener, Bundle bundle){
        return new RestaurantPostsViewModel(listener, bundle);
    }

    @Override
    protected RestaurantViewHolderFactory createAdapter() {
        return new RestaurantViewHolderFactory(this);
    }

    /**
     * Maps each supported post subtype to its list item, and the first three get priority 0. Any
     * other type, including null, yields null, which buildItems skips. A ReviewPost reads the
     * restaurant's id, so it needs a non-null restaurant.
     */
    private static ListItem createItem(Restaurant2 restaurant, Shareable shareable) {

        if (shareable instanceof Event) {
            RestaurantInfoItem2 infoItem = new RestaurantInfoItem2(restaurant, (Event) shareable);
            infoItem.setPriority(0);
            return infoItem;
        }

        if (shareable instanceof Offer2) {
            RestaurantMenuItem item = new RestaurantMenuItem(restaurant, (Offer2) shareable);
            item.setPriority(0);
            return item;
        }

        if (shareable instanceof Menu2) {
            RestaurantPhotoItem photoItem = new RestaurantPhotoItem(restaurant, (Menu2) shareable);
            photoItem.setPriority(0);
            return photoItem;
        }

        if (shareable instanceof ReviewPost) {
            return new GenericPostItem((ReviewPost) shareable, restaurant.getId());
        }

        return null;
    }

    /**
     * Null while the presenter has not been assigned yet.
     */
    private Restaurant2 getRestaurant() {
        if (presenter == null)
            return null;
        return presenter.getRestaurant();
    }

    /**
     * Keeps the order of posts and drops null entries and posts whose content maps to no item. A
     * null or empty list gives an empty mutable list that createItems can still insert into.
     */
    private static List<ListItem> buildItems(Restaurant2 restaurant, List<ZMerchantPost> posts) {
        List<ListItem> list = new ArrayList<>();

        if (ListUtils.isNullOrEmpty(posts))
            return list;

        for (ZMerchantPost post : posts) {

            if (post == null)
                continue;

            ListItem item = createItem(restaurant, post.getPost());
            if (item == null)
                continue;

            list.add(item);

        }

        return list;

    }

    @Override
    public void onPrimaryClick(HeaderData2 data) {
        if(!isListenerActive())
            return;
        // data is already typed HeaderData2, so this test only screens out null.
        if(data instanceof HeaderData2){
            // Passes on the header's count and subtitle.
            listener.onItemAction(data.getHeaderCount(), ((HeaderData2)data).getHeaderSubtitle());
        }
    }

    @Override
    public void onSecondaryClick(HeaderData2 data) {
        if(!isListenerActive())
            return;
        if(data instanceof HeaderData2){
            // Passes on the header title as the link value.
            listener.onLinkClicked(data.getHeaderTitle());
        }

    }

    @Override
    public void onItemChanged(int position, ListItem item) {
        if(!isListenerActive())
            return;
        if (listener == null)
            return;
        // Each supported item opens the gallery at the clicked position. A MediaItem passes the
        // names extracted from its highlight's pages with the Menu title, a ReviewItem passes its
        // event's photo URLs with the Event title, and a GenericPostItem passes its post's photo
        // URLs and title. Other item types, and media or review items without data, do nothing.
        if (item instanceof MediaItem) {
            Menu2 highlight = ((MediaItem) item).highlight;
            if (highlight == null)
                return;
            listener.openGallery(AppUtils.extractCuisineNames(highlight.getPages()), position,
                    ResourceUtils.getString(R.string.Menu));

        } else if (item instanceof ReviewItem) {
            Event review = ((ReviewItem) item).review;
            if (review == null)
                return;
            listener.openGallery(AppUtils.extractPhotoUrls(review.getPhotos()), position,
                    ResourceUtils.getString(R.string.Event));

        } else if (item instanceof GenericPostItem) {
            listener.openGallery(AppUtils.extractPhotoUrls(((GenericPostItem) item).getGenericPost().getPhotos()), position,
                    ((GenericPostItem) item).getGenericPost().getTitle());
        }
    }

    @Override
    public void onItemChangedWithFlag(int i, ListItem listItem, boolean b) {

    }

    @Override
    public void onRestaurantClicked(RestaurantSnippetData restaurantSnippetData) {

    }

    @Override
    public void onRestaurantWishlistChanged(RestaurantSnippetData restaurantSnippetData, boolean b) {

    }

    @Override
    public void onUserClicked(UserSnippetData userSnippetData) {

    }

    @Override
    public void onUserFollowChanged(UserSnippetData userSnippetData, boolean b) {

    }

    private boolean isListenerActive() {
        return !destroyed && listener != null;
    }

    @Override
    public void onDestroy() {
        // The presenter is shut down first, then the flag and listener are cleared so late adapter
        // or presenter callbacks find no listener, and only then does the base teardown run.
        presenter.onDestroy();
        destroyed = true;
        listener = null;
        super.onDestroy();
    }

    /**
     * A logged-in user's new value goes to the presenter as a wishlist update; otherwise the
     * listener is asked to refresh.
     */
    @Override
    public void onBookmarkChanged(boolean newVal) {
        if(!isListenerActive())
            return;
        if(AppUtils.isLoggedIn()){
            presenter.updateWishlist(newVal);
        } else{
            listener.onDataRefreshed();
        }
    }

    /**
     * Called by the presenter with the new wishlist state. It sets the enabled flag of the first
     * section header in the adapter and redraws only that row; stopping at the first match is
     * enough because createItems inserts at most one header.
     */
    @Override
    public void setWishlisted(boolean isWishlisted) {
        if(!isListenerActive())
            return;
        if(presenter == null)
            return;

        List list = ((RestaurantViewHolderFactory) getAdapter()).getItems();

        if(ListUtils.isNullOrEmpty(list)){
            return;
        }

        for(int i = 0; i < list.size(); i++){
            if ((list.get(i) instanceof RestaurantViewHolderFactory.PostsSectionHeaderItem)) {
                ((RestaurantViewHolderFactory.PostsSectionHeaderItem) list.get(i)).enabled = isWishlisted;
                ((RestaurantViewHolderFactory) getAdapter()).notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Hands the adapter the presenter's detail items first, then the post list built by
     * createItems.
     */
    @Override
    public void onDataFetchedFromCache() {
        if(presenter == null)
            return;
        ((RestaurantViewHolderFactory) getAdapter()).addDataList(presenter.getDetailItems());
        ((RestaurantViewHolderFactory) getAdapter()).addDataList(createItems(presenter.getMerchantPosts()));
    }

    @Override
    public void onDataFetchFailed() {

    }

    @Override
    public void onDataFetchStarted() {

    }

    @Override
    public void onDataFetchedFromNetwork() {

    }

    /**
     * Checks only for a listener, which onDestroy also clears, and wraps the shareable in a new
     * ZMerchantPost for the callback.
     */
    @Override
    public void onDataSelected(Shareable shareable) {
        if(listener == null || shareable == null)
            return;
        listener.onPostSelected(presenter.getRestaurant(), new ZMerchantPost(shareable));
    }

    /**
     * Returns 0 when there is no presenter or no restaurant yet.
     */
    public int getRestaurantId(){
        return presenter == null || presenter.getRestaurant() == null? 0 : presenter.getRestaurant().getId();
    }

    /**
     * Read by createItems together with shouldAddHeader; both default to true and a subclass can
     * turn them off.
     */
    protected boolean shouldAddSpacer(){
        return true;
    }

    protected boolean shouldAddHeader(){
        return true;
    }

    /**
     * Gives subclasses the callback passed to the constructor; null after onDestroy.
     */
    protected PostsCallback getCallback(){
        return listener;
    }

    /**
     * Actions the hosting screen carries out for this list.
     */
    public interface PostsCallback{
        void onPostSelected(Restaurant2 restaurant, ZMerchantPost post);
        void onLinkClicked(String val);
        void openGallery(String[] urls, int index, String title);
        void onItemAction(int val1, String val2);
        void onDataRefreshed();
    }

}
