/*
 * Shows a single restaurant post page as a two-column grid. It reuses the base posts list but with
 * an EventPostsViewModel presenter and without the section header and spacer. When content is
 * shown or read from cache, refreshContent looks at the first merchant post: an Event is laid out
 * as a detail page, and anything else becomes the base detail-and-posts list. Overlay methods
 * switch between loading, content and error states. Clicks go to a PostsUiCallback, which also
 * learns the event's bookmark state after each refresh.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.newRestaurant.viewHolders.RestaurantViewHolderFactory;
import com.application.zomato.newRestaurant.ui.ItemSpacingDecoration;
import com.application.zomato.newRestaurant.items.IconTextItem;
import com.application.zomato.newRestaurant.items.PhotoItem;
import com.application.zomato.newRestaurant.items.RestaurantSnippetItem;
import com.application.zomato.newRestaurant.items.TagsListItem;
import com.application.zomato.newRestaurant.presenter.EventPostsViewModel;
import com.application.zomato.newRestaurant.presenter.RestaurantPostsContract;
import com.application.zomato.newRestaurant.posts.RestaurantPostsViewModel;
import com.application.zomato.newRestaurant.posts.WishlistStateListener;
import com.apsalar.sdk.ApSingleton;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.PlaceholderItem;
import com.zomato.ui.android.RecyclerView.SpacingProvider;
import com.zomato.ui.android.text.items.TextItem;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Shareable;

import java.util.ArrayList;
import java.util.List;

public class RestaurantPostsActivity extends BasePostsActivity
        implements RestaurantPostsContract, RoundedImageViewModel.ImageClickListener, SmallRestaurantSnippetViewModel.SnippetClickListener, CounterViewModel.ActionListener {

    /**
     * The list that last got the extra bottom padding, so setupRecyclerView pads each list only
     * once.
     */
    private RecyclerView paddedRecyclerView;

    public RestaurantPostsActivity(Bundle bundle, PostsUiCallback postsCallback) {
        super(bundle, postsCallback);
    }

    @Override
    protected RestaurantPostsViewModel createPresenter(WishlistStateListener listener, Bundle bundle) {
        // Called from the base constructor with this as the listener, so passing this gives the
        // same object.
        return new EventPostsViewModel(this, bundle);
    }

    @Override
    protected RestaurantViewHolderFactory createAdapter() {
        return super.createAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The grid has two spans per row, so any item that is not a SpacingProvider takes the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items are looked up through the adapter from createAdapter. A SpacingProvider's
                // getSpacing must be 1 or 2, because GridLayoutManager rejects a span size larger
                // than its span count.
                Object listItem = ((RestaurantViewHolderFactory) getAdapter()).getItems().get(position);
                if (listItem instanceof SpacingProvider) {
                    return ((SpacingProvider) listItem).getSpacing();
                }
                return 2;
            }
        });
        return layoutManager;
    }

    @Override
    public void setupRecyclerView(RecyclerView rv) {
        super.setupRecyclerView(rv);
        // Adding the spacing decoration only when none exists keeps repeated setup calls from
        // stacking spacing.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new ItemSpacingDecoration(ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding)));
        }
        // The extra bottom padding is added once per list, on top of the padding it already had.
        // With clipToPadding off, items scroll into that padding instead of being cut off at it.
        if (paddedRecyclerView != rv) {
            rv.setPadding(rv.getPaddingLeft(), rv.getPaddingTop(), rv.getPaddingRight(), rv.getPaddingBottom() +
                    ResourceUtils.getDimensionOffset(R.dimen.height85));
            paddedRecyclerView = rv;
        }
        rv.setClipToPadding(false);
    }

    @Override
    public void showLoading() {
        nitroOverlayData.setVisibilityState(2);
        setOverlayData(nitroOverlayData);
    }

    /**
     * Clears the overlay state and rebuilds the list, unless the presenter has not been created
     * yet.
     */
    @Override
    public void showContent() {
        nitroOverlayData.setVisibilityState(0);
        setOverlayData(nitroOverlayData);
        if(presenter == null)
            return;
        refreshContent();
    }

    @Override
    public void showError() {
        nitroOverlayData.setVisibilityState(1);
        // The retry handler asks the presenter to load the data again.
        nitroOverlayData.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                presenter.provideData();
            }
        });
        setOverlayData(nitroOverlayData);
    }

    /**
     * Goes through refreshContent, which hands the adapter a whole list with setData, instead of
     * the base version's addDataList calls.
     */
    @Override
    public void onDataFetchedFromCache() {
        refreshContent();
    }

    /**
     * The constructor only accepts a PostsUiCallback, so this cast holds; it returns null after
     * onDestroy.
     */
    protected PostsUiCallback getPostsCallback(){
        return (PostsUiCallback) getCallback();
    }

    /**
     * Both branches hand the adapter a complete list through setData. In the list branch
     * createItems adds no header or spacer, because both hooks return false here.
     */
    private void refreshContent(){
        if(isEventPost()){
            populateEvent((Event) getPrimaryPost());
        }else{
            List dataList = new ArrayList<>();
            dataList.addAll(presenter.getDetailItems());
            dataList.addAll(createItems(presenter.getMerchantPosts()));
            ((RestaurantViewHolderFactory) getAdapter()).setData(dataList);
        }
        if(getPostsCallback() != null){
            getPostsCallback().setBookmarked(isEventBookmarked());
        }
    }

    private boolean isEventPost(){
        return getPrimaryPost() instanceof Event;
    }

    /**
     * False for any non-event post; for an event, isShareable is used as the bookmark state.
     */
    private boolean isEventBookmarked(){
        return isEventPost() ? getPrimaryPost().isShareable(): false;
    }

    /**
     * The first merchant post's content, or null when there is no presenter or the list is empty.
     */
    private Shareable getPrimaryPost(){
        if(presenter == null)
            return null;

        if(presenter.getMerchantPosts().size() == 0)
            return null;

        return presenter.getMerchantPosts().get(0).post;
    }

    /**
     * Rows are added in a fixed order: title, timing row, restaurant snippet, tags, description,
     * booking link, photos, then a trailing text item. The timing row appears when the restaurant
     * has a phone list or the event has long timing text, and it carries the call icon only when
     * the phone list exists. The snippet depends on the presenter, and tags and the link appear
     * only when present. The callback's showLoading runs after the data is set.
     */
    private void populateEvent(Event event){
        if(event == null)
            return;
        List<TagsListItem.Tag2> tagItems = new ArrayList<>();
        for (Event.EventType eventType : event.getTypes()) {
            tagItems.add(new TagsListItem.Tag2(eventType.name, AppUtils.parseColor(eventType.color)));
        }

        List dataList = new ArrayList<>();
        dataList.add(new PlaceholderItem(event.getTitle(), ""));
        if (presenter.getRestaurant().getPhoneList() != null || !TextUtils.isEmpty(event.getFriendlyTimingLong())) {
            dataList.add(new IconTextItem(ResourceUtils.getString(R.string.icon_calendar),
                    ResourceUtils.getColor(R.color.sushi_color_light_red), event.getFriendlyTimingLong(),
                    presenter.getRestaurant().getPhoneList() == null ? null : ResourceUtils.getDrawable(R.drawable.ic_res_call),
                    13));
        }

        if(((EventPostsViewModel)presenter).showsResSnippet()){
            dataList.add(new RestaurantSnippetItem(presenter.getRestaurant(), ResourceUtils.getColor(R.color.sushi_color_dodgy_grey)));
        }

        if (!tagItems.isEmpty()) {
            dataList.add(new TagsListItem(tagItems));
        }

        dataList.add(new com.zomato.restaurantkit.newRestaurant.items.common.TextItem(event.getDescription(), 23, 1, 0, 0, 0, 20));

        if (event.getBookLinkObj() != null) {
            com.zomato.restaurantkit.newRestaurant.items.common.TextItem bookLinkItem = new com.zomato.restaurantkit.newRestaurant.items.common.TextItem(buildFooterText(event), 4, 1, 0, 0, 0, 20);
            bookLinkItem.setUnderlined(true);
            dataList.add(bookLinkItem);
        }


        int itemCount = event.getPhotos().size();
        PhotoItem item;
        for (int i = 0; i < itemCount; i++) {
            item = new PhotoItem((Photo) event.getPhotos().get(i));
            // Each photo's index comes from computeSpan, given the photo count and the photo's
            // position.
            item.setIndex(computeSpan(itemCount, i));
            dataList.add(item);
        }
        dataList.add(new TextItem());
        ((RestaurantViewHolderFactory) getAdapter()).setData(dataList);
        if(getPostsCallback() != null){
            getPostsCallback().showLoading();
        }
    }

    @Override
    public void onRestaurantClick(@Nullable Photo photo) {
        if(photo == null)
            return;
        // Needs at least one merchant post. Only an "event" post opens the gallery, starting at
        // the first photo equal to the clicked one, or at 0 if none matches.
        List<ZMerchantPost> posts = presenter.getMerchantPosts();
        ZMerchantPost zMerchantPost = posts.get(0);
        if(zMerchantPost.postType.equals("event")){
            Event event = (Event) zMerchantPost.post;
            List<Photo> images = event.getPhotos();
            int index = 0;
            for(int i = 0; i < images.size(); i++){
                if(images.get(i).equals(photo)){
                    index = i;
                    break;
                }
            }
            if(getPostsCallback() != null){
                getPostsCallback().openMenuGallery(AppUtils.extractPhotoUrls(event.getPhotos()), index, event.getTitle());
            }
        }
    }

    @Override
    public void onAction() {
        if(getPostsCallback() != null){
            getPostsCallback().openMap(presenter.getRestaurant());
        }
    }

    @Override
    public void onSnippetClick() {
        if(getPostsCallback() != null){
            getPostsCallback().openRestaurant(presenter.getRestaurant());
        }
    }

    public void onDeepLinkClicked(){
        if(getPostsCallback() != null){
            // Falls back to an empty string when there is no primary post.
            getPostsCallback().showDeepLink(getPrimaryPost() != null? getPrimaryPost().getShareText(): "");
        }
    }

    // Photos take the full width when alone, half when paired, otherwise every third one is full width
    private int computeSpan(int size, int i) {
        // Four photos give 2, 1, 1, 2, which in the two-column grid is a full row, a shared row,
        // then a full row; five photos give 2, 1, 1, 2, 1.
        if (size == 1) return 2;
        if (size == 2) return 1;
        if (i % 3 == 0) return 2;
        return 1;
    }

    /**
     * The link title becomes a blue clickable span that opens the link through the callback. A
     * space and the open icon follow, drawn in the icon font in dusty grey at the small button
     * text size.
     */
    private CharSequence buildFooterText(final Event post) {
        SpannableStringBuilder footerText = new SpannableStringBuilder();
        footerText.append(post.getBookLinkObj().title, UiUtils.createClickableSpan(ResourceUtils.getColor(R.color.sushi_color_blue), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPostsCallback() != null) {
                    // Reads the link at click time from the event captured when the footer was
                    // built.
                    getPostsCallback().openPhotoLink(post.getBookLinkObj().link);
                }
            }
        }), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        footerText.append(" ").append(ResourceUtils.getString(R.string.icon_open),
                new FontSpan(FontLoader.getTypeface(ApSingleton.getContext().getApplicationContext(), FontLoader.FontType.IconFont), ResourceUtils.getColor(R.color.sushi_color_dusty_grey), ResourceUtils.getDimensionSize(R.dimen.textview_smalltextbutton)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return footerText;
    }

    /**
     * Both hooks return false, so createItems adds only post rows and, when there are no posts,
     * the placeholder.
     */
    @Override
    protected boolean shouldAddSpacer() {
        return false;
    }

    @Override
    protected boolean shouldAddHeader() {
        return false;
    }

    /**
     * Extra screen actions for the post page; getPostsCallback casts the base callback to this
     * type.
     */
    public interface PostsUiCallback extends PostsCallback{
        void openRestaurant(Restaurant2 restaurant);
        void setBookmarked(boolean val);
        void openMap(Restaurant2 restaurant);
        void showDeepLink(String link);
        void openMenuGallery(String[] val1, int val2, String val3);
        void openPhotoLink(String val);
        void showLoading();
    }

}
