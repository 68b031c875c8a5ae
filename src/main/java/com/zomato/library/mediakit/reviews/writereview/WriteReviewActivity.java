/*
 * Hosts the review editor. createViewModel builds a WriteReviewViewModel from the launch extras
 * and a listener through which the view model drives this screen: it opens the photo picker, the
 * selected-photo viewer and the preview, shows messages and enables the submit action. Text and
 * tags live in the binding's review text field, so each path that needs them (menu click, tag
 * save, back press) reads the editable text and tag map from it and hands both to the view model.
 * Photo screens return the new photo list through onActivityResult, and an OK result from the
 * preview closes this screen as well.
 */
package com.zomato.library.mediakit.reviews.writereview;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.binding.ReviewWriteBinding;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.library.mediakit.photos.photos.view.SelectedMediaActivity;
import com.zomato.library.mediakit.reviews.writereview.preview.PreviewReviewActivity;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;

/**
 * Writing or editing a review of a restaurant: the rating, the text with tagged people and photos.
 * It keeps a draft as the text changes; "Preview" opens the preview screen, from where the review
 * is submitted ("Save" sends an edit straight away).
 */
public class WriteReviewActivity extends ViewModelActivity {

    /**
     * Implemented only by the anonymous listener in createViewModel; several of its methods read
     * binding, so the view model must not call them before createBindingClass has set it.
     */
    public interface ViewModelListener {
        void showTagSuggestions(int count);

        void requestTagSave();

        void openSelectedMedia(ArrayList<SelectedPhoto> selectedPhotos, int position);

        void openMediaPicker(ArrayList<SelectedPhoto> selectedPhotos);

        void showLoadError();

        void showMessageDialog(String message, String actionText);

        void showToast(String message);

        void closeScreen();

        void openPreview(Bundle bundle);

        void setSubmitEnabled(boolean enabled);
    }

    /**
     * Both photo screens use this code, so an OK result from either one is read as the new
     * selected-photo list.
     */
    private static final int REQUEST_PHOTOS = 21;
    /**
     * An OK result for this code finishes the editor as well.
     */
    private static final int REQUEST_PREVIEW = 22;

    private WriteReviewViewModel viewModel;
    private ReviewWriteBinding binding;

    /**
     * A new review of the restaurant, or an edit of the user's own review when one is given.
     */
    public static void start(Activity activity, Restaurant2 restaurant, Review review) {
        // The view model reads these extras back by key; user_review and user_rating are added
        // only when a review is given, so their absence marks a new review.
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", restaurant.getId());
        bundle.putInt("res_city_id", restaurant.getCityId());
        bundle.putString("res_name", restaurant.getName());
        bundle.putString("res_image", restaurant.getThumbimage());
        bundle.putString("res_location", restaurant.getLocalityVerbose());
        if (review != null) {
            bundle.putSerializable("user_review", review);
            bundle.putDouble("user_rating", review.getRating());
        }
        Intent intent = new Intent(activity, WriteReviewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Goes on with a saved draft.
     */
    public static void start(Activity activity, MediaItem draft) {
        // Sets only the draft extra and none of the restaurant keys that the other start method
        // writes.
        Intent intent = new Intent(activity, WriteReviewActivity.class);
        intent.putExtra("draft", draft);
        activity.startActivity(intent);
    }

    @Override
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        // Falls back to an empty Bundle so the view model always gets a non-null argument bundle.
        Bundle arguments = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        viewModel = new WriteReviewViewModel(arguments, new ViewModelListener() {
            @Override
            public void showTagSuggestions(int count) {
                // The suggestion list is shown only while there is at least one suggestion; a
                // count of zero or less hides it.
                binding.reviewList.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void requestTagSave() {
                // Passes the current editable text and tag map so the view model can recompute
                // whether submit is allowed.
                viewModel.updateSubmitEnabled(binding.reviewText.getEditableText(), binding.reviewText.getTagMap());
            }

            @Override
            public void openSelectedMedia(ArrayList<SelectedPhoto> selectedPhotos, int position) {
                Intent intent = new Intent(WriteReviewActivity.this, SelectedMediaActivity.class);
                // The source marks the viewer as opened from the photo row, and scroll_index is
                // the tapped photo's position.
                intent.putExtra("source", PickerSource.WRITE_REVIEW_PHOTO_ROW);
                intent.putExtra(SelectMediaActivity.SELECTED_PHOTOS, selectedPhotos);
                intent.putExtra("scroll_index", position);
                startActivityForResult(intent, REQUEST_PHOTOS);
            }

            @Override
            public void openMediaPicker(ArrayList<SelectedPhoto> selectedPhotos) {
                Intent intent = new Intent(WriteReviewActivity.this, SelectMediaActivity.class);
                intent.putExtra("source", PickerSource.WRITE_REVIEW);
                intent.putExtra(SelectMediaActivity.SELECTED_PHOTOS, selectedPhotos);
                startActivityForResult(intent, REQUEST_PHOTOS);
            }

            @Override
            public void showLoadError() {
                // The screen is finished right after the toast is shown; the toast stays on screen
                // after the activity closes.
                Toast.makeText(WriteReviewActivity.this, R.string.something_went_wrong_generic, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void showMessageDialog(String message, String actionText) {
                // The button has no listener, so pressing it only dismisses the dialog.
                new AlertDialog.Builder(WriteReviewActivity.this)
                        .setMessage(message)
                        .setPositiveButton(actionText, null)
                        .show();
            }

            @Override
            public void showToast(String message) {
                Toast.makeText(WriteReviewActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void closeScreen() {
                finish();
            }

            @Override
            public void openPreview(Bundle bundle) {
                Intent intent = new Intent(WriteReviewActivity.this, PreviewReviewActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_PREVIEW);
            }

            @Override
            public void setSubmitEnabled(boolean enabled) {
                // Enables or disables menu group 0, which is the group that onCreateOptionsMenu
                // adds the submit item to.
                binding.toolbar.getMenu().setGroupEnabled(0, enabled);
            }
        });
        return viewModel;
    }

    @Override
    protected ViewDataBinding createBindingClass() {
        // Stores the binding that the listener callbacks and the menu handler read.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_review);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        binding.setViewModel(viewModel);
        setUpNewActionBarFromXml(binding.toolbar, getString(R.string.review_write_title), true, 0);
        // Any menu item click, whatever its id, hands the current text and tag map to the view
        // model and is reported as handled.
        binding.toolbar.setOnMenuItemClickListener(new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                viewModel.onReviewTextChanged(binding.reviewText.getEditableText(), binding.reviewText.getTagMap());
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The label comes from the view model, so viewModel must already exist when the menu is
        // created.
        menu.add(0, R.id.write_review_submit, 0, viewModel.getActionLabel())
                .setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from either screen are ignored, leaving the current photos and the
        // editor as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PHOTOS && data != null) {
            // The list comes back under the same key it was sent with; if that extra is absent,
            // null is passed on to the view model as is.
            @SuppressWarnings("unchecked")
            ArrayList<SelectedPhoto> photos =
                    (ArrayList<SelectedPhoto>) data.getSerializableExtra(SelectMediaActivity.SELECTED_PHOTOS);
            viewModel.setSelectedPhotos(photos);
        } else if (requestCode == REQUEST_PREVIEW) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The draft is saved before super.onBackPressed, which finishes the activity, while the
        // text field still holds the user's input.
        viewModel.saveDraft(binding.reviewText.getEditableText(), binding.reviewText.getTagMap());
        super.onBackPressed();
    }
}
