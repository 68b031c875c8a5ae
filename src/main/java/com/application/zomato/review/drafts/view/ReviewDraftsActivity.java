/*
 * Hosts the drafts list screen and serves as its navigator. The base activity asks for a view
 * model, which is a DraftsPresenter bound to this activity. The presenter calls back here to
 * confirm a delete, open the review editor or close the screen. When a delete is confirmed, the
 * call goes back to the presenter through getViewModel.
 */
package com.application.zomato.review.drafts.view;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.review.drafts.viewmodel.DraftsPresenter;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.simpleRvActivity.RecyclerViewViewModelActivity;

public class ReviewDraftsActivity extends RecyclerViewViewModelActivity implements DraftsPresenter.DraftsNavigator {

    @NonNull
    @Override
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        return createDraftsPresenter(savedInstanceState);
    }

    @NonNull
    protected DraftsPresenter createDraftsPresenter(Bundle savedInstanceState) {
        // A subclass can override this to supply another presenter; the saved state bundle is not
        // passed on.
        return new DraftsPresenter(this);
    }

    @Override
    public void showDeleteConfirmation(final MediaItem item) {
        // Any confirmation still on screen is dismissed first, so two delete prompts never stack
        // and the field tracks the one that is visible.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        deleteDialog = new CustomDialog.Builder(this)
                .setMessage(ResourceUtils.getString(R.string.ask_delete_draft)).setPositiveButtonText(ResourceUtils.getString(R.string.yes))
                .setNegativeButtonText(ResourceUtils.getString(R.string.no))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    // Yes hands the item to the presenter for deletion and then closes the dialog;
                    // No only closes it.
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        ((DraftsPresenter) ReviewDraftsActivity.this.getViewModel()).deleteDraft(item);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The most recent confirmation dialog, kept so that a new request can dismiss it.
     */
    CustomDialog deleteDialog;

    @Override
    public void openWriteReview(MediaItem item) {
        // Nothing opens while the activity is finishing, and a null item opens nothing either.
        if (isFinishing()) {
            return;
        }
        if (item != null) {
            WriteReviewActivity.start(this, item);
        }
    }

    @Override
    public void close() {
        // The presenter calls this once no draft rows are left.
        finish();
    }
}
