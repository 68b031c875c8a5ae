/*
 * Holds the state behind the write-review screen: it seeds a review draft from a Bundle, a stored
 * draft or a fetched review, tracks the rating and the selected photos, and turns edited text back
 * into a stored draft or a result Bundle. Call setListener before loadFromBundle, because loading
 * can start a review fetch that reports through the listener. The two asynchronous loads, the
 * user's review and the review limit, write into the shared draft, rating and limit fields and
 * then notify the listener. The draft's MediaItem fields carry review data: photo id holds the
 * restaurant id, title the review text, labels the tags and status the review id number.
 */
package com.zomato.library.mediakit.reviews.writereview;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.library.mediakit.MediaTextUtils;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.model.DeviceInfo;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.snippets.network.ReviewsService;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.VoteResult;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Rating events reach this model through the two onEvent overloads below.
 */
public class WriteReviewModel implements EventListener {

    /**
     * Every call site checks for a null listener first, so once the listener is cleared these
     * callbacks are dropped.
     */
    public interface Listener {
        void onRefreshRequired();
        void onRatingChanged(int rating);
        void onReviewFetchStarted();
        void onReviewFetched();
        void onReviewFetchFailed();
        void onReviewLimitLoaded();
    }

    // Review data
    private int restaurantId;
    private String restaurantName;
    private String restaurantLocation;
    /**
     * The rating the screen opened with, or the rating from a fetched review; isDirty compares it
     * with savedRating.
     */
    private double rating;
    /**
     * The rating the user last picked, set through setSavedRating. Saved drafts and the built
     * review use this value, not rating.
     */
    private double savedRating;
    /**
     * True when an existing review is being edited. It is set when only a review id is given, or
     * when the draft status is positive.
     */
    private boolean editMode;

    // Draft data
    private MediaItem draft;
    /**
     * True when the draft came from the bundle or from the store for this restaurant; the screen
     * fields are then read back from the draft.
     */
    private boolean fromDraft;
    private ArrayList<SelectedPhoto> selectedPhotos;

    /**
     * Hash of the review text and tags, taken after loading or fetching. isDirty compares the
     * current text against it.
     */
    private int originalHash;
    /**
     * Becomes true when saveDraft stores a draft and false when it removes an empty one. It does
     * not change when nothing was dirty.
     */
    private boolean saved;

    // Extra data
    private String restaurantImage;
    private int restaurantCityId;

    // Review limit data
    private ReviewLimit reviewLimitInfo;

    // Edit data
    private String userReviewId;

    private Listener listener;

    /**
     * Passes this model to ServiceHolder as an EventListener.
     */
    WriteReviewModel() {
        ServiceHolder.getInstance().setAnalytics(this);
    }

    /**
     * Must run before the other methods, because they all read draft. It reads either a ready
     * draft under "draft" or the raw restaurant fields. It then fills the screen fields, the
     * selected photos, the edit flag, the limit fetch and the baseline for dirty checks.
     */
    public void loadFromBundle(Bundle bundle) {
        draft = (MediaItem) bundle.getSerializable("draft");
        if (draft == null) {
            restaurantId = bundle.getInt("res_id");
            restaurantCityId = bundle.getInt("res_city_id");
            userReviewId = bundle.getString("user_review_id");
            restaurantName = bundle.getString("res_name");
            restaurantImage = bundle.getString("res_image");
            restaurantLocation = bundle.getString("res_location");
            rating = bundle.getDouble("user_rating");

            // Looks up any stored draft for this restaurant. The check below treats a photo id
            // equal to restaurantId as an existing draft and reuses it.
            draft = ServiceHolder.getInstance().getMediaItem(restaurantId);
            String uuid = String.valueOf(UUID.randomUUID());
            // Uses epoch seconds. The same text is stored as the draft's url and later becomes the
            // review's friendly time.
            String timestamp = MediaTextUtils.timeAgo(System.currentTimeMillis() / 1000);

            // Create another review draft for this restaurant
            Review userReview = (Review) bundle.getSerializable("user_review");
            String text = "";
            Map<Integer, String> taggedUsers = null;
            int userReviewIdNumber = 0;
            // There is no stored draft for this restaurant, so a new one is built. Its text and
            // tags come from a passed review. When only a review id is given, the asynchronous
            // fetch fills them in later, writing into the draft created below rather than the one
            // looked up.
            if (draft.getPhotoId() != restaurantId) {
                if (userReview != null) {
                    text = userReview.getReviewText();
                    taggedUsers = userReview.getTags();
                    userReviewIdNumber = userReview.getReviewIdNumber();
                } else if (!TextUtils.isEmpty(userReviewId)) {
                    editMode = true;
                    fetchUserReview();
                }

                draft = new MediaItem(restaurantName, restaurantId, timestamp, (float) rating, text);
                // Status carries the review id number. 0 means a new review, and a positive value
                // turns on editMode further down.
                draft.setStatus(userReviewIdNumber);
                draft.setLabels(taggedUsers);
                draft.setSource(restaurantImage);
                draft.setCaption(restaurantLocation);
                draft.setPosition(restaurantCityId);
            } else {
                fromDraft = true;
            }

            // A random UUID is set only when the author is empty, so a reused draft keeps its id.
            // It is later sent as the review's extra.
            if (TextUtils.isEmpty(draft.getAuthor())) {
                draft.setAuthor(uuid);
            }

            // Refreshed on every load, so a reused draft also gets the current time text.
            draft.setUrl(timestamp);
        } else {
            fromDraft = true;
        }

        // Restaurant fields come from the draft's fields: position holds the city id, thumbnail
        // the name, source the image and caption the location.
        if (fromDraft) {
            restaurantId = (int) draft.getPhotoId();
            restaurantCityId = draft.getPosition();
            restaurantName = draft.getThumbnail();
            restaurantImage = draft.getSource();
            restaurantLocation = draft.getCaption();
            rating = draft.getRating();
        }

        // Add photos to the selected photos list
        ArrayList<DeviceInfo> variants = draft.getVariants();
        if (!ListUtils.isNullOrEmpty(variants)) {
            int size = variants.size();
            selectedPhotos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                DeviceInfo photo = variants.get(i);
                SelectedPhoto selectedPhoto = new SelectedPhoto(photo.getDeviceId());
                selectedPhoto.setCaption(photo.getToken());
                selectedPhoto.setSelected(true);
                selectedPhotos.add(selectedPhoto);
            }
        }

        // Check if its edit/update case
        if (draft.getStatus() > 0) {
            editMode = true;
        }

        // Fetch limit info
        if (restaurantCityId != 0 && TextUtils.isEmpty(userReviewId) && !editMode) {
            fetchReviewLimit();
        }

        // Both ratings start equal, so isDirty sees no rating change until the user picks one.
        savedRating = rating;
        originalHash = computeHash(draft.getTitle(), draft.getLabels());
    }

    /**
     * userReviewId must be a decimal integer, or Integer.parseInt throws NumberFormatException.
     * The request is enqueued, so the results arrive later on the callback.
     */
    private void fetchUserReview() {
        int reviewId = Integer.parseInt(userReviewId);
        if (listener != null) {
            listener.onReviewFetchStarted();
        }

        Call<Review> reviewApiCall = RetrofitProvider.createService(ReviewsService.class).getReview(reviewId, NetworkUtils.getLocaleParamsMap());
        reviewApiCall.enqueue(new LoggingCallback<Review>() {

            @Override
            public void onResponseImpl(Call<Review> call, Response<Review> response) {
                boolean success = true;
                // Success needs both a successful response and a non-null body.
                if (response.body() == null || !response.isSuccessful()) {
                    success = false;
                }

                if (success) {
                    // A cleared listener means the screen is gone, so the fetched data is dropped
                    // instead of being written to the draft.
                    if (listener == null) {
                        return;
                    }

                    Review userReview = response.body();
                    draft.setStatus(userReview.getReviewIdNumber());
                    draft.setLabels(userReview.getTags());
                    draft.setTitle(userReview.getReviewText());
                    // Resets the dirty-check baseline and both ratings to the fetched review, so
                    // an unedited fetched review does not count as dirty.
                    originalHash = computeHash(draft.getTitle(), draft.getLabels());
                    rating = savedRating = userReview.getRating();
                    listener.onReviewFetched();
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailureImpl(Call<Review> call, Throwable t) {
                if (listener != null) {
                    listener.onReviewFetchFailed();
                }
            }
        });
    }

    /**
     * Errors are ignored and leave reviewLimitInfo null, in which case buildResultBundle omits the
     * limit flag.
     */
    private void fetchReviewLimit() {
        ServiceHolder.getInstance().setMediaCallback(restaurantCityId, new ResultCallback2<ReviewLimit>(){

            @Override
            public void onSuccess(ReviewLimit model) {
                if (listener == null) {
                    return;
                }

                reviewLimitInfo = model;
                if (reviewLimitInfo != null) {
                    listener.onReviewLimitLoaded();
                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Combines text and tags with multiplier 31, counting null parts as 0. With both null, the
     * value goes 31, then 31*31 = 961, then 31*961 = 29791.
     */
    private int computeHash(String text, Map<Integer, String> labels) {
        int result = 31;
        result = 31 * result + ((text != null) ? text.hashCode() : 0);
        result = 31 * result + ((labels != null) ? labels.hashCode() : 0);
        return result;
    }

    /**
     * Sends type 0 when the rating is cleared (0) and type 1 otherwise; for example, rating 4
     * sends type 1.
     */
    public void updateRating(int rating) {
        // Handle 0 rating scenario.
        int type = 0;
        if (rating != 0) {
            type = 1;
        }

        ServiceHolder.getInstance().setItemRange(restaurantId, type, rating);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public double getRating() {
        return rating;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantLocation() {
        return restaurantLocation;
    }

    public MediaItem getDraft() {
        return draft;
    }

    public ReviewLimit getReviewLimitInfo() {
        return reviewLimitInfo;
    }

    public ArrayList<SelectedPhoto> getSelectedPhotos() {
        return selectedPhotos;
    }

    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    @Override
    public void onEvent(int type, int delta, String uid, Object detail) {
        if (type == ServiceHolder.getInstance().getRatingEventType() || type == ServiceHolder.getInstance().getRatingResetEventType()) {
            if (listener != null) {
                listener.onRefreshRequired();
            }
        }
    }

    @Override
    public void onEvent(int eventType, int dataType, int subEventType, Object detail, int delta, boolean success, String uid) {
        if (eventType == ServiceHolder.getInstance().getRatingEventType() || eventType == ServiceHolder.getInstance().getRatingResetEventType()) {
            int rating = -1;
            if (success && detail != null && detail instanceof VoteResult) {
                // Halves the vote value with integer division, so 8 and 9 both give 4. A failed
                // event, a missing detail or a detail that is not a VoteResult reports -1.
                rating = ((VoteResult) detail).getVoteValue().intValue() / 2;
            }

            if (listener != null) {
                listener.onRatingChanged(rating);
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The Editable must be a SpannableStringBuilder, or the cast throws ClassCastException. The
     * method stores the current text, tags, rating and photos as this restaurant's draft, or
     * removes the draft when text and photos are both empty.
     */
    public void saveDraft(Editable text, HashMap<StyleSpan, Integer> taggedUsers) {
        SpannableStringBuilder spannableString = (SpannableStringBuilder) text;
        String reviewText = MediaTextUtils.replaceSpansWithUids(spannableString, taggedUsers);
        HashMap<Integer, String> labels = MediaTextUtils.mapUidsToText(spannableString, taggedUsers);

        int restaurantId = (int) draft.getPhotoId();
        // Any non-null photo list, even an empty one, counts as a change. For a loaded draft, a
        // rating that differs from the stored one also counts.
        boolean isDirty = !reviewText.equals(draft.getTitle()) || !labels.equals(draft.getLabels()) || selectedPhotos != null;
        if (fromDraft) {
            isDirty = isDirty || savedRating != draft.getRating();
        }

        if (!isDirty) {
            return;
        }

        // Nothing is left worth keeping, so the stored draft is dropped rather than saved empty.
        if (TextUtils.isEmpty(reviewText) && ListUtils.isNullOrEmpty(selectedPhotos)) {
            ServiceHolder.getInstance().removeAt(restaurantId);
            saved = false;
            return;
        }

        // Save draft
        draft.setTimestamp(Calendar.getInstance().getTimeInMillis());
        draft.setRating((float) savedRating);
        draft.setTitle(reviewText);
        draft.setLabels(labels);

        if (!ListUtils.isNullOrEmpty(selectedPhotos)) {
            int size = selectedPhotos.size();
            ArrayList<DeviceInfo> variants = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                SelectedPhoto selectedPhoto = selectedPhotos.get(i);
                DeviceInfo variant = new DeviceInfo(selectedPhoto.getPath(), "TYPE_DEVICE", null, null);
                variant.setToken(selectedPhoto.getCaption());
                variants.add(variant);
            }

            draft.setVariants(variants);
        } else {
            // Clears the old variants when all photos were removed, so they do not come back on
            // the next load.
            draft.setVariants((ArrayList<DeviceInfo>)null);
        }

        ServiceHolder.getInstance().setMediaItem(restaurantId, draft);
        saved = true;
    }

    /**
     * Checks whether there is anything to submit. A loaded draft in edit mode is always dirty.
     * Otherwise a rating change or any selected photo is enough, and only when neither applies are
     * text and tags hashed against originalHash.
     */
    public boolean isDirty(Editable text, HashMap<StyleSpan, Integer> taggedUsers) {
        if (fromDraft && editMode) {
            return true;
        }
        if (savedRating != rating) {
            // Change in rating
            return true;
        }

        if (!ListUtils.isNullOrEmpty(selectedPhotos)) {
            // Selected photos available
            return true;
        }

        SpannableStringBuilder spannableString = (SpannableStringBuilder) text;
        String reviewText = MediaTextUtils.replaceSpansWithUids(spannableString, taggedUsers);
        Map<Integer, String> labels = MediaTextUtils.mapUidsToText(spannableString, taggedUsers);
        return (originalHash != computeHash(reviewText, labels));
    }

    public void setSavedRating(double newRating) {
        savedRating = newRating;
    }

    /**
     * Zero means no rating was picked or the rating was reset.
     */
    public boolean hasRating() {
        return (savedRating != 0);
    }

    /**
     * review_limit_reached is present only when limit info has loaded. It is true when written
     * reviews reach a non-zero limit: 5 of 5 gives true, and a limit of 0 gives false for any
     * count.
     */
    public Bundle buildResultBundle(Editable text, HashMap<StyleSpan, Integer> taggedUsers) {
        Bundle resultBundle = new Bundle();
        resultBundle.putSerializable("user_review", buildUserReview(text, taggedUsers));

        // Basic
        resultBundle.putInt("res_id", restaurantId);
        resultBundle.putString("res_name", restaurantName);
        resultBundle.putString("res_location", restaurantLocation);
        resultBundle.putString("res_image", restaurantImage);
        resultBundle.putBoolean("edit_review", editMode);

        // Submission related
        resultBundle.putSerializable("selected_photos", selectedPhotos);

        if (reviewLimitInfo != null) {
            int reviewsWritten = reviewLimitInfo.getReviewsWritten();
            int limit = reviewLimitInfo.getUserLimit();
            boolean limitReached = reviewsWritten >= limit && limit != 0;
            resultBundle.putBoolean("review_limit_reached", limitReached);
        }

        return resultBundle;
    }

    private Review buildUserReview(Editable text, HashMap<StyleSpan, Integer> taggedUsers) {
        // Review data
        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) text;
        String reviewText = MediaTextUtils.replaceSpansWithUids(spannableStringBuilder, taggedUsers);
        HashMap<Integer, String> labels = MediaTextUtils.mapUidsToText(spannableStringBuilder, taggedUsers);

        Review userReview = new Review();
        userReview.setReviewText(reviewText);
        userReview.setTags(labels);
        userReview.setRating(savedRating);

        userReview.setReviewIdNumber(draft.getStatus());
        userReview.setExtra(draft.getAuthor());
        userReview.setReviewTimeFriendly(draft.getUrl());
        userReview.setTimestamp(Calendar.getInstance().getTimeInMillis());

        if (!ListUtils.isNullOrEmpty(selectedPhotos)) {
            int size = selectedPhotos.size();
            List<Photo> selectedUserReviewPhotos = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                Photo photo = new Photo();
                photo.setThumbUrl("file://" + selectedPhotos.get(i).getPath());
                selectedUserReviewPhotos.add(photo);
            }
            userReview.setPhotos(selectedUserReviewPhotos);
        }

        userReview.setUser(ServiceHolder.getInstance().getSession());
        return userReview;
    }

    public boolean isSaved() {
        return saved;
    }
}
