/*
 * Shows a restaurant search screen to logged-in users. Once a restaurant is picked, it acts on the
 * Target2 value carried in the launching intent: it opens the media picker, opens the review
 * writer, or hands the restaurant back to the caller. The view model does the searching and calls
 * back through ResultListener, which this activity implements inline. setViewModelToBinding reads
 * both the binding and viewModel fields, so it relies on createBindingClass and createViewModel
 * having set them first.
 */
package com.application.zomato.chooserestaurant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.databinding.SearchRestaurantBinding;
import com.application.zomato.model.RestaurantData;
import com.zomato.commons.resources.KeyboardHelper;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.photos.photos.items.PickerSource;
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class ChooseRestaurantActivity extends ViewModelActivity {

    private SearchRestaurantBinding binding;
    private ChooseRestaurantViewModel viewModel;

    /**
     * Chosen by the launcher and passed through the intent; ChooseRestaurantViewModel maps each
     * value to one ResultListener method.
     */
    public enum Target2 {
        TARGET_PHOTOS,
        TARGET_REVIEW,
        TARGET_PHOTOS_RESULT
    }

    public interface ResultListener {
        void onDismiss();

        void onPhotosRestaurantChosen(RestaurantData data);

        void onReviewRestaurantChosen(RestaurantData data);

        void onResultRestaurantChosen(RestaurantData data);
    }

    /**
     * Users who are not logged in never reach this screen: they are sent to
     * AppUtils.openZomatoActivity instead, and the target is dropped.
     */
    public static void launch(Activity activity, Target2 target) {
        if (UiUtils.isLoggedIn()) {
            activity.startActivity(createIntent(activity, target));
        } else {
            AppUtils.openZomatoActivity(false, activity);
        }
    }

    public static Intent createIntent(Context context, Target2 target) {
        Intent intent = new Intent(context, ChooseRestaurantActivity.class);
        // The view model reads this same "target" key from the extras to decide what a selection
        // does, so the two keys must stay in step.
        intent.putExtra("target", target);
        return intent;
    }

    @NonNull
    @Override
    protected BaseViewModel createViewModel(Bundle bundle) {
        // Stays null when there is no intent, and the view model then ignores every selection.
        Bundle extras = null;

        Intent intent = getIntent();
        if (intent != null) {
            extras = intent.getExtras();
        }

        viewModel = new ChooseRestaurantViewModel(new ResultListener() {
            @Override
            public void onDismiss() {
                KeyboardHelper.hideKeyboard(ChooseRestaurantActivity.this);
            }

            @Override
            public void onPhotosRestaurantChosen(RestaurantData data) {
                onDismiss();

                Intent intent = new Intent(ChooseRestaurantActivity.this, SelectMediaActivity.class);
                intent.putExtra("res_id", data.getId());
                intent.putExtra("res_name", data.getName());
                intent.putExtra("source", PickerSource.PHOTO_UPLOAD);
                startActivity(intent);
            }

            @Override
            public void onReviewRestaurantChosen(RestaurantData data) {
                onDismiss();
                WriteReviewActivity.start(ChooseRestaurantActivity.this, data, null);
            }

            @Override
            public void onResultRestaurantChosen(RestaurantData data) {
                onDismiss();
                // The result intent uses the same "res_id" and "res_name" keys as the photo picker
                // path; finish hands it back to whatever started this screen for a result.
                Intent intent = new Intent();
                intent.putExtra("res_id", data.getId());
                intent.putExtra("res_name", data.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, extras);

        return viewModel;
    }

    @NonNull
    @Override
    protected ViewDataBinding createBindingClass() {
        // The binding is assigned before applyCornerStyle runs, because that method reads the
        // binding's search field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_restaurant);
        applyCornerStyle();
        return binding;
    }

    @NonNull
    @Override
    protected void setViewModelToBinding() {
        binding.setViewModel(viewModel);
        setUpNewActionBar("");
    }

    @Override
    public void onBackPressed() {
        // A back press with text in the search field only clears the field; the screen closes only
        // from an empty field, and hides the keyboard first.
        if (!TextUtils.isEmpty(binding.searchEditText.getText())) {
            binding.searchEditText.clearText();
        } else {
            KeyboardHelper.hideKeyboard(this);
            super.onBackPressed();
        }
    }

    private void applyCornerStyle() {
        ViewUtils.setSimpleBackground(binding.searchEditText,
                ResourceUtils.getColor(R.color.color_background_new),
                ResourceUtils.getDimensionOffset(R.dimen.corner_radius));
    }

}
