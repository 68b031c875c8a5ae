/*
 * Screen that lists a restaurant's merchant posts in a recycler view driven by a BasePostsActivity
 * view model. The view model is built from the intent extras with this activity as its callback,
 * and it calls back here to share a link, open the photo gallery, dial a phone number or open a
 * selected post. The last call dialer is kept in a field so that, once the phone permission is
 * granted, the same dialog can be shown again.
 */
package com.application.zomato.newRestaurant.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.newRestaurant.i.RestaurantEvents;
import com.application.zomato.newRestaurant.viewmodel.BasePostsActivity;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.dialog.PermissionHelper;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.simpleRvActivity.RecyclerViewViewModelActivity;
import com.zomato.ui.android.util.call.CallDialer;
import com.zomato.zdatakit.permissions.PermissionHelper.PermissionInfo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.ZMerchantPost;

public class MerchantPostPage extends RecyclerViewViewModelActivity implements BasePostsActivity.PostsCallback {
    /**
     * Null until the first onItemAction; onRequestPermissionsResult reuses it to reshow the call
     * dialog after a grant.
     */
    private CallDialer dialog;

    @Override
    @NonNull
    protected BaseViewModel createViewModel(Bundle extras) {
        return createMerchantPostViewModel(extras);
    }

    @NonNull
    protected BasePostsActivity createMerchantPostViewModel(Bundle extras) {
        // Reads getIntent().getExtras() and ignores the extras argument.
        return new BasePostsActivity(getIntent().getExtras(), this);
    }

    @Override
    public void onLinkClicked(String finalString) {
        // The isFinishing guard keeps a share chooser from being started by a late callback on a
        // closing screen.
        if (!isFinishing()) {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.TEXT", finalString);
            startActivity(Intent.createChooser(sendIntent, ResourceUtils.getString(R.string.toast_share_longpress)));
        }
    }

    @Override
    public void openGallery(String[] imgs, int currentPos, String title) {
        if (!isFinishing()) {
            trackGalleryOpen();
            Intent intent = new Intent(this, MenuGallery.class);
            intent.putExtra("photos", imgs);
            intent.putExtra("position", currentPos);
            intent.putExtra("type", "menu");
            intent.putExtra("EXTRA_TITLE", title);
            startActivity(intent);
        }
    }

    /**
     * Subclasses override this to log a different event; the null check covers a view model that
     * has not been created yet.
     */
    protected void trackGalleryOpen() {
        BasePostsActivity vm = (BasePostsActivity) getViewModel();
        if (vm != null) {
            RestaurantEvents.tracker.trackMerchantGalleryOpen(vm.getRestaurantId());
        }
    }

    @Override
    public void onItemAction(int position, String phone) {
        if (!isFinishing()) {
            this.dialog = new CallDialer(this, phone, position);
            this.dialog.showCallDialog();
        }
    }

    @Override
    public void onPostSelected(Restaurant2 restaurant, ZMerchantPost model) {
        SinglePostPage.startWithPost(this, restaurant, model, false);
    }

    @Override
    public void onDataRefreshed() {
        AppUtils.openZomatoActivity(false, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass handling above.
        if (requestCode != 6) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED; an empty result array, for example a cancelled
        // request, counts as a denial, and the explanation dialog is shown only when there is a
        // permission name to put in it.
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            if (permissions.length > 0) {
                PermissionHelper.showPermissionDialog(new PermissionInfo(permissions[0], this), this, requestCode, true, null);
            }
            return;
        }
        // After a grant, the dialer saved in onItemAction is shown again; any failure is logged
        // instead of crashing the screen.
        try {
            if (this.dialog != null) {
                this.dialog.showCallDialog();
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }
}
