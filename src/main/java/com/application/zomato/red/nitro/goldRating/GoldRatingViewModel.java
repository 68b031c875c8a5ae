/*
 * Bindable state for the gold rating screen. It owns a GoldRatingModel and turns the model's
 * callbacks into flags such as canSubmit, hasError, isLoading and shouldShowSkip. Each setter
 * notifies data binding under its own property id. Loading starts in the constructor. Once the
 * form is ready, a 5-star ReviewInputViewModel is built with a checkbox group of reasons. Each
 * rating change shows or hides the reasons and recomputes isLoading. Final outcomes go to the
 * RatingListener, which is cleared in onDestroy.
 */
package com.application.zomato.red.nitro.goldRating;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.red.data.VisitFeedbackOption;
import com.zomato.android.book.checklabel.CheckLabelItem;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ZCheckboxGroup;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupViewModel;
import com.zomato.ui.android.nitro.reviewinput.ReviewInputViewModel;
import com.zomato.ui.android.rating.DeliveryRating;

import java.util.ArrayList;

public class GoldRatingViewModel extends BaseViewModel {

    private RatingListener listener;
    private GoldRatingModel reviewModel;

    private ReviewInputViewModel ratingDialog;
    private boolean isLoading;
    private boolean canSubmit;
    private boolean hasError;
    private View.OnClickListener retryListener;
    /**
     * Separate from the dialog's rating; it is set only to 1 when no visit is present, and
     * submitting reads the dialog's rating instead.
     */
    private int rating = 0;
    private View.OnClickListener submitListener;
    private boolean shouldShowSkip;

    public GoldRatingViewModel(final RatingListener listener, Bundle bundle) {
        super();
        this.listener = listener;
        reviewModel = new GoldRatingModel(bundle, new GoldRatingModel.ReviewCallback() {
            @Override
            public void onMissingVisit() {
                // A missing visit gives hasError false and canSubmit true, which hides the error
                // view because getErrorVisibility returns GONE.
                setHasError(false);
                setRating(1);
                setCanSubmit(true);
            }

            @Override
            public void onDetailsLoading() {
                // While loading, hasError is true and canSubmit is false, so getErrorVisibility is
                // GONE.
                setCanSubmit(false);
                setHasError(true);
            }

            @Override
            public void onDetailsError() {
                // A failed load gives the same flags as a missing visit, so the error view stays
                // GONE.
                setHasError(false);
                setCanSubmit(true);
            }

            @Override
            public void onDetailsReady() {
                // Only this path leaves both flags false, which makes getErrorVisibility return
                // VISIBLE, and only this path builds the rating dialog.
                setHasError(false);
                setCanSubmit(false);
                showRatingStep();
            }

            @Override
            public void onSubmitting() {
                setShouldShowSkip(true);
            }

            @Override
            public void onSubmitSuccess(String message, String expiryText) {
                if (GoldRatingViewModel.this.listener != null) {
                    String title = message;
                    // An empty or null server message is replaced by the fixed thanks string.
                    if (TextUtils.isEmpty(title)) {
                        title = ResourceUtils.getString(R.string.app_thanks_for_feedback);
                    }
                    GoldRatingViewModel.this.listener.onSubmitted(title, expiryText);
                }
            }

            @Override
            public void onSubmitError() {
                // Every submit failure, whether HTTP, a missing body or a non-success status, ends
                // up here.
                if (GoldRatingViewModel.this.listener != null) {
                    GoldRatingViewModel.this.listener.onFinish();
                }
            }

            @Override
            public void onDataFetchFailed() {
            }

            @Override
            public void onDataFetchStarted() {
            }

            @Override
            public void onDataFetchedFromCache() {
            }

            @Override
            public void onDataFetchedFromNetwork() {
            }

        });

        // Loading starts inside the constructor, so onMissingVisit or onDetailsLoading runs before
        // the constructor returns.
        reviewModel.provideData();
        setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit listener repeats provideData, which fetches the form again.
                reviewModel.provideData();
            }
        });
    }

    private void showRatingStep() {
        buildRatingDialog();
        // The retry listener is set only once the form is ready, and it submits the review.
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReview();
            }
        });
    }

    private void buildRatingDialog() {
        String title = ResourceUtils.getString(R.string.app_rate_gold_experience);
        String subtitle = reviewModel.getTitleText();
        String ratingHint = reviewModel.getSubtitleText();

        final ReviewInputViewModel dialog = new ReviewInputViewModel(title, subtitle, false);

        // The rating is capped at 5, which matches the 1–3 and 4-or-more thresholds used below.
        dialog.setMaxRating(5);
        dialog.setRatingListener(new DeliveryRating.RatingListener() {
            @Override
            public void onRatingClicked(int rating) {
                // The dialog's rating is stored first because updateSubmitState reads it back from
                // ratingDialog.
                dialog.setRating(rating);
                onRatingChanged(rating);
            }
        });
        dialog.setHintText(ratingHint);
        dialog.setCheckboxViewModel(buildReasonsList());
        // Reasons stay hidden until a rating from 1 to 3 is chosen.
        dialog.setContentVisible(false);

        setRatingDialog(dialog);

    }

    // ratings from 1 to 3 reveal the reasons section
    private void onRatingChanged(int rating) {
        // For example, 2 shows the reasons, while 4, 5 or 0 hides them.
        if (rating < 4 && rating >= 1) {
            ratingDialog.setContentVisible(true);
        } else {
            ratingDialog.setContentVisible(false);
        }
        updateSubmitState();
    }

    private CheckboxGroupViewModel buildReasonsList() {
        String reviewInputHint = reviewModel.getPlaceholderText();
        ArrayList<VisitFeedbackOption> options = reviewModel.getReasons();

        int size;
        ArrayList<CheckLabelItem> reasonList;
        if (!ListUtils.isNullOrEmpty(options)) {
            size = options.size();
            reasonList = new ArrayList<>(size);
            for (int i = 0; i < size; ++i) {
                CheckLabelItem item = new CheckLabelItem();
                item.setTitle(options.get(i).getFeedbackText());
                // The feedback id is stored in the item's icon-resource slot, and addReason reads
                // it back from there as the reason id.
                item.setIconRes(options.get(i).getFeedbackId());
                // Options of the "other" type are not highlighted. Checking one makes the group
                // clickable, and unchecking one makes it not clickable.
                item.setHighlighted(!options.get(i).isOtherType());
                reasonList.add(item);
            }

        } else {
            reasonList = new ArrayList<>(0);
        }

        final CheckboxGroupViewModel checkboxGroupViewModel = new CheckboxGroupViewModel<>(reviewInputHint, reasonList, true, null, false, null);
        checkboxGroupViewModel.setCheckboxListener(new ZCheckboxGroup.CheckListener() {
            @Override
            public void onChecked(Object selectedItem) {
                onItemChecked((CheckLabelItem) selectedItem);
            }

            @Override
            public void onUnchecked(Object deselectedItem) {
                onItemUnchecked((CheckLabelItem) deselectedItem);
            }

            public void onItemChecked(CheckLabelItem item) {
                addReason(item.getIconRes(), item.getTitle());
                updateSubmitState();

                if (!item.isHighlighted()) {
                    checkboxGroupViewModel.setClickable(true);
                }
            }

            public void onItemUnchecked(CheckLabelItem item) {
                removeReason(item.getIconRes(), item.getTitle());
                updateSubmitState();
                if (!item.isHighlighted()) {
                    checkboxGroupViewModel.setClickable(false);
                }
            }

        });
        // The group starts hidden; the dialog's content visibility is set separately in
        // onRatingChanged.
        checkboxGroupViewModel.setVisible(false);
        checkboxGroupViewModel.setSubtitle(ResourceUtils.getString(R.string.app_enter_your_reason_here));

        return checkboxGroupViewModel;
    }

    private void addReason(Integer value, CharSequence title) {
        reviewModel.addReason(value);
        // The cast assumes every item title is a String.
        reviewModel.addTag((String) title);
    }

    private void removeReason(Integer value, CharSequence title) {
        reviewModel.removeReason(value);
        reviewModel.removeTag((String) title);

    }


    private void updateSubmitState() {
        int rating = ratingDialog.getRating();
        // A rating of 5 with no reasons gives true, and so does a rating of 2 with one reason. A
        // rating of 2 with no reasons gives false.
        setLoading(reviewModel.hasReasons() || rating >= 4);
    }

    private void submitReview() {
        // Submits the dialog's rating with the text from the checkbox group; ratingDialog must
        // already exist, which holds once onDetailsReady has run.
        reviewModel.submitReview(ratingDialog.getRating(), getReviewText());
    }

    @NonNull
    private String getReviewText() {
        // Returns "" when the dialog or its checkbox group is not built yet, so the model never
        // gets a null review text.
        if (ratingDialog != null && ratingDialog.getCheckboxViewModel() != null) {
            return ratingDialog.getCheckboxViewModel().getText();
        }
        return "";
    }

    public ReviewInputViewModel getRatingDialog() {
        return ratingDialog;
    }

    public void setRatingDialog(ReviewInputViewModel ratingDialog) {
        this.ratingDialog = ratingDialog;
        // Each setter writes its field and then notifies binding under a fixed property id, so
        // views bound to that property refresh.
        notifyPropertyChanged(503);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(719);
    }

    public boolean canSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
        notifyPropertyChanged(655);
    }

    public boolean hasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
        notifyPropertyChanged(227);
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
        notifyPropertyChanged(718);
    }

    public int getErrorVisibility() {
        // VISIBLE only when hasError and canSubmit are both false, which after loading happens
        // only through onDetailsReady.
        return hasError || canSubmit ? View.GONE : View.VISIBLE;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        notifyPropertyChanged(403);
    }

    public View.OnClickListener getSubmitListener() {
        return submitListener;
    }

    public void setSubmitListener(View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        notifyPropertyChanged(393);
    }

    public boolean getShouldShowSkip() {
        return shouldShowSkip;
    }

    public void setShouldShowSkip(boolean shouldShowSkip) {
        this.shouldShowSkip = shouldShowSkip;
        notifyPropertyChanged(675);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the model first so late network responses cannot reach the cleared listener.
        reviewModel.detachListener();
        listener = null;
    }

    public interface RatingListener {
        void onFinish();

        void onSubmitted(String message, String expiryText);
    }
}
