/*
 * Hosts the review preview screen: it builds a PreviewReviewViewModel from the launching intent's
 * extras, binds it to the preview layout, and turns the view model's callbacks into activity
 * actions. onDone ends the screen with RESULT_OK. onLaunchPicker starts a Twitter access request
 * with request code 2, and the result of that request makes the view model recheck sharing access.
 */
package com.zomato.library.mediakit.reviews.writereview.preview;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.binding.WriteReviewPreviewBinding;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

public class PreviewReviewActivity extends ViewModelActivity {

	private WriteReviewPreviewBinding binding;
	private PreviewReviewViewModel viewModel;

	public interface PreviewListener {
		void onDone();

		void onLaunchPicker();
	}

	@NonNull
	@Override
	protected BaseViewModel createViewModel(Bundle bundle) {
		Intent intent = getIntent();
		// This listener is the only path from the view model back to the activity, and request
		// code 2 here must match the check in onActivityResult.
		PreviewListener listener = new PreviewListener() {
			@Override
			public void onDone() {
				setResult(Activity.RESULT_OK);
				finish();
			}

			@Override
			public void onLaunchPicker() {
				ServiceHolder.getInstance().requestTwitterAccess(PreviewReviewActivity.this, 2);
			}
		};
		Bundle args = null;
		if (intent != null) {
			args = intent.getExtras();
		}
		viewModel = new PreviewReviewViewModel(args, listener);
		return viewModel;
	}

	@NonNull
	@Override
	protected ViewDataBinding createBindingClass() {
		binding = DataBindingUtil.setContentView(this, MediaKitR.LayoutResources.activity_preview_review);
		return binding;
	}

	@NonNull
	@Override
	protected void setViewModelToBinding() {
		binding.setPreviewModel(viewModel);
		setUpNewActionBar("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result code for request 2 triggers a refresh, so a declined request also re-reads
		// the sharing state.
		if (requestCode == 2) {
			viewModel.refreshSocialShare();
		}
	}
}
