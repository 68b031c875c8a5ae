/*
 * Loads the feedback form for a visit and submits the user's rating and reasons.
 * fetchDetailsIfNeeded reads visit_id from the bundle. fetchRatingDetails requests the form,
 * stores it in visitForm and reports progress through ReviewCallback. The text getters fall back
 * to empty strings when no form is loaded. Selected reason ids and tags are kept as duplicate-free
 * lists. submitReview joins the ids with commas and posts them along with the form's visit id.
 * Every callback is null-checked, so detachListener silences requests still in flight.
 */
package com.application.zomato.red.nitro.goldRating;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.application.zomato.red.feedback.VisitFeedbackForm;
import com.application.zomato.red.data.VisitFeedbackOption;
import com.application.zomato.red.nitro.goldRating.network.GoldRatingApiService;
import com.application.zomato.red.nitro.goldRating.network.SubmitReviewResponse;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Map;

public class GoldRatingModel extends BaseListViewModel<GoldRatingModel.ReviewCallback> {

    /**
     * A submit counts as successful only when the response status equals this string exactly.
     */
    private final String statusSuccess = "success";
    private ReviewCallback reviewCallback;
    private ArrayList<Integer> selectedReasonIds;
    private VisitFeedbackForm visitForm;

    /**
     * Titles of the checked reasons, kept alongside selectedReasonIds.
     */
    private ArrayList<String> selectedTags;

    public GoldRatingModel(Bundle bundle, ReviewCallback callback) {
        super();
        // bundle is an inherited field, and provideData reads it later.
        this.bundle = bundle;
        reviewCallback = callback;
        selectedReasonIds = new ArrayList<>();
        selectedTags = new ArrayList<>();
    }

    @Override
    public void provideData() {
        fetchDetailsIfNeeded();
    }

    private void fetchDetailsIfNeeded() {
        // Without a bundle no request is made; the callback is told the visit is missing.
        if (bundle == null) {
            if (reviewCallback != null) {
                reviewCallback.onMissingVisit();
            }
            return;
        }
        // visit_id is stored as a string and parsed twice. "17" fetches visit 17. "0" or a
        // negative value does nothing and fires no callback. A non-numeric, non-empty value makes
        // Integer.parseInt throw NumberFormatException.
        if (bundle.containsKey("visit_id") && !TextUtils.isEmpty(bundle.getString("visit_id")) && (Integer.parseInt(bundle.getString("visit_id")) > 0)) {
            fetchRatingDetails(Integer.parseInt(bundle.getString("visit_id")));
        }
    }

    private void fetchRatingDetails(int visitId) {
        if (reviewCallback != null) {
            // The loading callback fires synchronously, before the request is queued.
            reviewCallback.onDetailsLoading();
        }
        GoldRatingApiService service = RetrofitProvider.createService(GoldRatingApiService.class);
        Call<VisitFeedbackForm.FeedbackResponseWrapper> feedbackResponse = service.getRatingDetails(visitId, NetworkUtils
                .getLocaleParamsMap());
        feedbackResponse.enqueue(new LoggingCallback<VisitFeedbackForm.FeedbackResponseWrapper>() {
            @Override
            public void onResponseImpl(@NonNull Call<VisitFeedbackForm.FeedbackResponseWrapper> call,
                                       @NonNull Response<VisitFeedbackForm.FeedbackResponseWrapper> response) {
                // Success needs an HTTP success code, a body and a form inside it. Anything else
                // goes through onFailure, so the callback sees the same onDetailsError as for a
                // network error.
                if (response.isSuccessful() && response.body() != null && response.body().getFeedbackForm() != null) {
                    visitForm = response.body().getFeedbackForm();
                    if (reviewCallback != null) {
                        reviewCallback.onDetailsReady();
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<VisitFeedbackForm.FeedbackResponseWrapper> call,
                                      @NonNull Throwable error) {
                if (reviewCallback != null) {
                    reviewCallback.onDetailsError();
                }
            }
        });
    }

    void submitReview(int ratingValue, @NonNull String reviewText) {
        if (reviewCallback != null) {
            reviewCallback.onSubmitting();
        }

        // Joins the ids with commas and no spaces: [3, 7, 9] becomes "3,7,9", and an empty list
        // gives "".
        StringBuilder reasons = new StringBuilder();
        if (!ListUtils.isNullOrEmpty(selectedReasonIds)) {
            int i = 0;
            for (int reasonId : selectedReasonIds) {
                if (i == 0) {
                    reasons.append(reasonId);
                } else {
                    reasons.append(",");
                    reasons.append(reasonId);
                }
                i++;
            }
        }


        // The first argument is the visit id from the loaded form (0 if none is loaded); the
        // second is the star rating.
        Call<SubmitReviewResponse.SubmitReviewData> callback = RetrofitProvider.createService(GoldRatingApiService.class).postVisitReview(getRatingValue(), ratingValue, reasons.toString(), reviewText, NetworkUtils.getLocaleParamsMap());
        callback.enqueue(new LoggingCallback<SubmitReviewResponse.SubmitReviewData>() {
            @Override
            public void onResponseImpl(@NonNull Call<SubmitReviewResponse.SubmitReviewData> call,
                                       @NonNull Response<SubmitReviewResponse.SubmitReviewData> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                    String status = response.body().getResponse().getStatus();
                    // Calling equals on the constant means a null status counts as failure rather
                    // than throwing.
                    if (!statusSuccess.equals(status)) {
                        onFailure(call, new Throwable());
                    } else {
                        if (reviewCallback != null) {
                            reviewCallback.onSubmitSuccess(response.body().getResponse().getMessage(), response.body().getResponse().getExpiryText());
                        }
                    }
                } else {
                    onFailure(call, new Throwable());
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<SubmitReviewResponse.SubmitReviewData> call,
                                      @NonNull Throwable error) {
                if (reviewCallback != null) {
                    reviewCallback.onSubmitError();
                }
            }
        });
    }

    @Nullable
    ArrayList<VisitFeedbackOption> getReasons() {
        if (visitForm != null) {
            return visitForm.getFeedback();
        }
        return null;
    }

    /**
     * Despite its name, this returns the form's visit id, or 0 before a form has loaded.
     */
    public int getRatingValue() {
        if (visitForm != null) {
            return visitForm.getVisitId();
        }
        return 0;
    }

    @NonNull
    String getTitleText() {
        // These text getters never return null; a missing form or empty text gives "".
        if (visitForm != null && !TextUtils.isEmpty(visitForm.getDisplayText())) {
            return visitForm.getDisplayText();
        }
        return "";
    }

    @NonNull
    String getSubtitleText() {
        if (visitForm != null && !TextUtils.isEmpty(visitForm.getUseFeedbackText())) {
            return visitForm.getUseFeedbackText();
        }
        return "";
    }

    @NonNull
    String getPlaceholderText() {
        if (visitForm != null && !TextUtils.isEmpty(visitForm.getWhatWentWrong())) {
            return visitForm.getWhatWentWrong();
        }
        return "";
    }


    @Override
    protected void fetchFromCache(String url, Map<String, String> headers) {

    }

    @Override
    protected void fetchFromNetwork(String url, Map<String, String> headers) {

    }

    void addReason(Integer reasonId) {
        // Ids that are already selected are not added again, so each reason appears at most once.
        if (selectedReasonIds != null && !selectedReasonIds.contains(reasonId)) {
            selectedReasonIds.add(reasonId);
        }
    }

    void removeReason(Integer reasonId) {
        if (!ListUtils.isNullOrEmpty(selectedReasonIds)) {
            // The argument is a boxed Integer, so List.remove(Object) runs and removes that value,
            // not the element at that index.
            selectedReasonIds.remove(reasonId);
        }
    }

    void addTag(String tag) {
        if (selectedTags != null && !selectedTags.contains(tag)) {
            selectedTags.add(tag);
        }
    }

    void removeTag(String tag) {
        if (!ListUtils.isNullOrEmpty(selectedTags)) {
            selectedTags.remove(tag);
        }
    }

    /**
     * The view model uses this to decide whether submitting is allowed for low ratings.
     */
    boolean hasReasons() {
        return !ListUtils.isNullOrEmpty(selectedReasonIds);
    }


    /**
     * Clears both listeners so that responses arriving later find null and are dropped.
     */
    public void detachListener() {
        listener = null;
        reviewCallback = null;
    }

    /**
     * Load-phase callbacks (missing visit, loading, error, ready) come from provideData;
     * submit-phase callbacks come from submitReview.
     */
    interface ReviewCallback extends BaseListViewModel.ListListener {

        void onMissingVisit();

        void onDetailsLoading();

        void onDetailsError();

        void onDetailsReady();

        void onSubmitting();

        void onSubmitSuccess(String message, String expiryText);

        void onSubmitError();
    }
}
