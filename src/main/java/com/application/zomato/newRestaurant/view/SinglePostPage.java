/*
 * Screen for one merchant post, built on the list screen so that it reuses its sharing, gallery
 * and permission handling. It replaces the view model with a RestaurantPostsActivity and adds UI
 * callbacks for the toolbar, the restaurant page, a map bottom sheet, deep links and back presses.
 * It can be started with full restaurant and post objects, or only with ids through
 * buildPostIntent. Analytics events are sent as JumboPayload records, each tagged with the action
 * and carrying pageName as its body.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.newRestaurant.bottomsheet.RestaurantBottomSheet;
import com.application.zomato.newRestaurant.presenter.OnItemActionListener;
import com.application.zomato.newRestaurant.i.RestaurantEvents;
import com.application.zomato.newRestaurant.viewmodel.BasePostsActivity;
import com.application.zomato.newRestaurant.viewmodel.RestaurantPostsActivity;
import com.zomato.ui.android.util.FragmentUtils;
import com.zomato.commons.logging.jumbo.JumboPayload;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Helpers.UrlLauncher;
import com.zomato.ui.android.baseClasses.BackPressConsumer;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.util.call.CallCallback;
import com.zomato.ui.android.util.call.CallDialer;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

public class SinglePostPage extends MerchantPostPage implements OnItemActionListener, RestaurantPostsActivity.PostsUiCallback, BackPressConsumer {
    /**
     * Body sent with all four tracking events at the end of this class.
     */
    private static String pageName = "event_details_page";

    /**
     * Passes the objects themselves as extras, so the screen has the post without loading it by
     * id.
     */
    public static void startWithPost(Context context, Restaurant2 model, ZMerchantPost post, boolean postLocation) {
        Intent intent = new Intent(context, SinglePostPage.class);
        intent.putExtra("show_res_snippet", postLocation);
        intent.putExtra("merchant_post", post);
        intent.putExtra("res_detail", model);
        context.startActivity(intent);
    }

    public static void startWithPostId(Context context, int resId, String postId, String postType, boolean postLocation) {
        context.startActivity(buildPostIntent(context, resId, postId, postType, postLocation));
    }

    /**
     * Always asks for the restaurant snippet to be shown (postLocation true).
     */
    public static Intent buildIntent(Context context, int resId, String postId, String postType) {
        return buildPostIntent(context, resId, postId, postType, true);
    }

    /**
     * Carries only ids and the post type, with no post object, unlike startWithPost.
     */
    public static Intent buildPostIntent(Context context, int resId, String postId, String postType, boolean postLocation) {
        Intent intent = new Intent(context, SinglePostPage.class);
        intent.putExtra("res_id", resId);
        intent.putExtra("post_id", postId);
        intent.putExtra("post_type", postType);
        intent.putExtra("show_res_snippet", postLocation);
        return intent;
    }

    /**
     * Left empty because the toolbar is built later, in setBookmarked.
     */
    @Override
    protected void setUpActionBar() {
    }

    /**
     * The toolbar is built only once the bookmark status is known: when true it gets a share icon
     * whose click asks the view model for the deep link, and when false it gets a plain toolbar.
     */
    @Override
    public void setBookmarked(boolean status) {
        if (status) {
            setUpNewActionBarFromXml((Toolbar) findViewById(R.id.toolbar), "", ResourceUtils.getString(R.string.iconfont_share), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RestaurantPostsActivity) SinglePostPage.this.getViewModel()).onDeepLinkClicked();
                }
            });
        } else {
            setUpNewActionBarFromXml((Toolbar) findViewById(R.id.toolbar), "", true, 0);
        }
    }

    @Override
    @NonNull
    protected BaseViewModel createViewModel(Bundle extras) {
        // Same result as the inherited method, since the call already dispatches to this class's
        // createMerchantPostViewModel.
        return createMerchantPostViewModel(extras);
    }

    @Override
    public void showLoading() {
        // Posting the work to the recycler view runs it after the current UI-thread work, and the
        // view is looked up again at run time.
        findViewById(R.id.recycler_view).post(new Runnable() {
            @Override
            public void run() {
                ((RecyclerView) SinglePostPage.this.findViewById(R.id.recycler_view)).invalidateItemDecorations();
            }
        });
    }

    @Override
    @NonNull
    protected BasePostsActivity createMerchantPostViewModel(Bundle extras) {
        // Must stay a RestaurantPostsActivity, because setBookmarked casts the view model to that
        // type.
        return new RestaurantPostsActivity(getIntent().getExtras(), this);
    }

    @Override
    protected void trackGalleryOpen() {
        // Logs the single-post gallery event instead of the merchant-gallery event.
        BasePostsActivity vm = (BasePostsActivity) getViewModel();
        if (vm != null) {
            RestaurantEvents.tracker.trackSinglePostGalleryOpen(vm.getRestaurantId());
        }
    }

    /**
     * Left empty, so selecting a post here does not open another SinglePostPage as the parent
     * would.
     */
    @Override
    public void onPostSelected(Restaurant2 restaurant, ZMerchantPost model) {
    }

    /**
     * Opens the same gallery as openGallery, but has no isFinishing guard and logs photos_viewed.
     */
    @Override
    public void openMenuGallery(String[] imgs, int currentPos, String title) {
        trackPhotosViewed();
        Intent intent = new Intent(this, MenuGallery.class);
        intent.putExtra("photos", imgs);
        intent.putExtra("position", currentPos);
        intent.putExtra("type", "menu");
        intent.putExtra("EXTRA_TITLE", title);
        startActivity(intent);
    }

    /**
     * The restaurant screen reads its id and a stripped-down restaurant from the "Init" bundle.
     */
    @Override
    public void openRestaurant(Restaurant2 rst) {
        Bundle resdata = new Bundle();
        resdata.putInt("res_id", rst.getId());
        resdata.putSerializable("Restaurant", rst.getStrippedDownRestaurantObject());
        Intent i = new Intent(this, TabbedRestaurantActivity.class);
        i.putExtra("Init", resdata);
        startActivity(i);
    }

    @Override
    public void openMap(Restaurant2 rst) {
        // Logs the restauarant_called event, not a map event, before showing the sheet.
        trackRestaurantCalled();
        Bundle data = new Bundle();
        data.putSerializable("restaurant", new RestaurantData(rst));
        RestaurantBottomSheet resBottomSheet = new RestaurantBottomSheet();
        resBottomSheet.setArguments(data);
        // The class name is used as the tag, and onBackPress finds the sheet by that same tag.
        resBottomSheet.show(getSupportFragmentManager(), RestaurantBottomSheet.class.getName());
    }

    @Override
    public void showDeepLink(String finalString) {
        // Same share chooser as onLinkClicked, but it logs event_shared and has no isFinishing
        // guard.
        trackEventShared();
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", finalString);
        startActivity(Intent.createChooser(sendIntent, ResourceUtils.getString(R.string.toast_share_longpress)));
    }

    @Override
    public void openPhotoLink(String deeplink) {
        UrlLauncher.openUrl(deeplink, this, null);
    }

    @Override
    public boolean onBackPress() {
        // Logs every back tap, including one that only closes the sheet. Returns true when the
        // back press was used up to dismiss an open bottom sheet, and false to let normal back
        // handling go on.
        trackBackTapped();
        RestaurantBottomSheet resBottomSheet = (RestaurantBottomSheet) FragmentUtils.findFragmentByTag(this, RestaurantBottomSheet.class.getName());
        if (resBottomSheet == null) {
            return false;
        }
        resBottomSheet.dismiss();
        return true;
    }

    @Override
    public void onItemAction(int pos, String phoneNo) {
        if (!isFinishing()) {
            // Dials at once with no callback and does not store the dialer in the parent's field,
            // so a later permission grant does not reshow a dialog for this call.
            new CallDialer(this, phoneNo, pos).callWithCallback((CallCallback) null);
        }
    }

    /**
     * Each helper builds one payload, tags it with the action name and sends it at once.
     */
    private void trackBackTapped() {
        JumboPayload.builder().setTag("back_tapped").setBody(pageName).send();
    }

    private void trackPhotosViewed() {
        JumboPayload.builder().setTag("photos_viewed").setBody(pageName).send();
    }

    private void trackEventShared() {
        JumboPayload.builder().setTag("event_shared").setBody(pageName).send();
    }

    private void trackRestaurantCalled() {
        JumboPayload.builder().setTag("restauarant_called").setBody(pageName).send();
    }
}
