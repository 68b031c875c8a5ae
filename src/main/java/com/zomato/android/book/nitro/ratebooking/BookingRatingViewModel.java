/*
 * Runs a booking-rating screen in three steps and holds the state that data binding reads. The
 * constructor creates a RateBookingPresenter whose callbacks drive the screen. onDataReady either
 * builds the sections or asks for an unrated booking, and the fetch callbacks switch the
 * submitting and submitted flags before a successful fetch builds the sections. Step 0 asks about
 * the visit and moves to step 2 or step 1. Reasons checked in either checkbox group are recorded
 * in the presenter, which decides whether submit is enabled, and the help click listener submits
 * the rating for the current step.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.BR;
import com.zomato.android.book.R;
import com.zomato.android.book.checklabel.CheckLabelItem;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.ButtonSet.ItemSelectionListener;
import com.zomato.ui.android.ButtonSet.ZCheckboxGroup;
import com.zomato.ui.android.identifier.SelectableItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupViewModel;
import com.zomato.ui.android.nitro.confirmation.ConfirmationViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.nitro.reviewinput.ReviewInputViewModel;
import com.zomato.ui.android.rating.DeliveryRating;

import java.util.ArrayList;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Each setter notifies one BR id so that bound views refresh. Sections are rebuilt from the
 * presenter whenever booking data arrives.
 */
public class BookingRatingViewModel extends BaseViewModel {

    /**
     * Host callbacks, cleared in onDestroy. Every use checks for null, so clicks and presenter
     * callbacks that arrive after destruction do nothing.
     */
    private BookingListener listener;
    /**
     * Presenter that owns the booking data and the selected reason ids and tags. It is created in
     * the constructor before anything else runs, so every callback and click handler can use it.
     */
    private RateBookingPresenter model;

    /**
     * Never reassigned here, so getProgress returns 0.
     */
    private int progress = 0;
    private String title;
    private String subtitle;
    // 0, 1 or 2; decides which sections are visible
    private int step;

    private View.OnClickListener primaryClickListener;

    private ConfirmationViewModel visitRestaurantItem;
    private NitroPageHeaderViewModel bookingDetailsItem;
    private ReviewInputViewModel ratingItem;
    private CheckboxGroupViewModel feedbackGroup;
    /**
     * True while a fetch is running; bound through BR.fetchingData and hides the action button.
     */
    private boolean submitting;
    /**
     * Set only when a fetch fails and cleared when a new fetch starts or succeeds. It is bound
     * through BR.showNCV, and while it is true the action button stays hidden.
     */
    private boolean submitted;
    private View.OnClickListener footerClickListener;
    private View.OnClickListener helpClickListener;
    /**
     * Bound to the submit button's enabled state. It is reset to false whenever a group is built
     * and otherwise follows model.hasSelectedRatings().
     */
    private boolean feedbackEnabled;

    /**
     * The listener is stored only after the presenter exists. Any callback that fires before
     * setListener finds a null listener and skips onFinished.
     */
    BookingRatingViewModel(Bundle bookingSource, @NonNull BookingListener listener) {
        model = new RateBookingPresenter(bookingSource, new RateBookingPresenter.RateBookingListener() {
            @Override
            public void onDataReady() {
                // When no booking details came with the data, an unrated booking is fetched
                // instead. Its result arrives through the fetch callbacks below, and buildSections
                // runs in onFetchSucceeded.
                if (model.hasBookingDetails()) {
                    buildSections();
                } else {
                    model.fetchUnratedBooking();
                }
            }

            @Override
            public void onRatingSubmitted() {
                if (BookingRatingViewModel.this.listener != null) {
                    BookingRatingViewModel.this.listener.onFinished();
                }
            }

            @Override
            public void onFetchStarted() {
                // Clearing submitted before setting submitting hides the failure state as soon as
                // a retry starts.
                setSubmitted(false);
                setSubmitting(true);
            }

            @Override
            public void onFetchSucceeded() {
                setSubmitted(false);
                setSubmitting(false);

                buildSections();
            }

            @Override
            public void onFetchFailed() {
                // A failed fetch clears the loading flag and raises submitted, which keeps the
                // action button hidden, as getButtonVisibility shows.
                setSubmitting(false);
                setSubmitted(true);
            }
        });

        setListener(listener);
        model.provideData();
        // The footer click calls provideData again, which repeats the same data-ready and fetch
        // path as a retry.
        setFooterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model.provideData();
            }
        });
    }

    public int getStep() {
        return step;
    }

    /**
     * Only BR.viewState is notified. The visibility getters and getButtonVisibility all read step,
     * so they refresh only through that id.
     */
    public void setStep(int step) {
        this.step = step;
        notifyPropertyChanged(BR.viewState);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Notifies BR.actionButtonText, so this subtitle is the text of the action button bound to
     * primaryClickListener.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.actionButtonText);
    }

    public NitroPageHeaderViewModel getBookingDetailsItem() {
        return bookingDetailsItem;
    }

    public void setBookingDetailsItem(NitroPageHeaderViewModel bookingDetailsItem) {
        this.bookingDetailsItem = bookingDetailsItem;
        notifyPropertyChanged(BR.pageHeaderVM);
    }

    public View.OnClickListener getPrimaryClickListener() {
        return primaryClickListener;
    }

    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        notifyPropertyChanged(BR.actionButtonClickListener);
    }

    public ConfirmationViewModel getVisitRestaurantItem() {
        return visitRestaurantItem;
    }

    private void setVisitRestaurantItem(ConfirmationViewModel visitRestaurantItem) {
        this.visitRestaurantItem = visitRestaurantItem;
        notifyPropertyChanged(BR.qABinaryVM);
    }

    public ReviewInputViewModel getRatingItem() {
        return ratingItem;
    }

    public void setRatingItem(ReviewInputViewModel ratingItem) {
        this.ratingItem = ratingItem;
        notifyPropertyChanged(BR.ratingItemVM);
    }

    public CheckboxGroupViewModel getFeedbackGroup() {
        return feedbackGroup;
    }

    public void setFeedbackGroup(CheckboxGroupViewModel feedbackGroup) {
        this.feedbackGroup = feedbackGroup;
        notifyPropertyChanged(BR.responseItemVM);
    }

    public void setListener(BookingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.release();
        listener = null;
    }

    /**
     * Chooses the starting step and then builds all sections, each through a setter that notifies
     * its binding. It is called on every data-ready or successful fetch, so a retry replaces every
     * section and its listeners with new instances.
     */
    private void buildSections() {
        if (model.shouldShowFirstPopup()) {
            setStep(0);
        } else {
            setStep(1);
        }

        buildDetailsItem();

        // The action button is labelled as a booking-details link, and its click passes the
        // presenter's order id and booking source to the host.
        setSubtitle(ResourceUtils.getString(R.string.book_view_booking_details));
        setPrimaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDetailsRequested(model.getOrderId(), model.getBookingSource());
                }
            }
        });

        buildVisitRestaurantItem();

        buildRatingSection();
        buildFeedbackSection();

        // The submit button's click runs onSubmitClicked, which picks what to send from the step
        // current at click time, not at build time.
        setHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmitClicked();
            }
        });
    }

    private void buildDetailsItem() {
        NitroPageHeaderItem data = new NitroPageHeaderItem();
        data.setPageTitle(model.getRestaurantName());

        // The field is assigned here and again inside the setter; the setter is what fires
        // BR.pageHeaderVM.
        bookingDetailsItem = new NitroPageHeaderViewModel(data);

        setBookingDetailsItem(bookingDetailsItem);
    }

    private void buildVisitRestaurantItem() {
        String title = model.getPreRatingDescription();
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty description falls back
        // to the string resource.
        if (TextUtils.isEmpty(title)) {
            title = ResourceUtils.getString(R.string.visit_the_restaurant);
        }

        // The first click listener moves to step 2, the submit-feedback step, and the second moves
        // to step 1, the rating step. Both only change the step; nothing is submitted.
        visitRestaurantItem = new ConfirmationViewModel(title,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setStep(2);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setStep(1);
                    }
                });

        setVisitRestaurantItem(visitRestaurantItem);
    }

    /**
     * Builds the reasons group for step 2 from the presenter's not-visited reasons. A null or
     * empty list gives an empty item list and emptyFeedback true, which goes to the group's
     * constructor. The group starts hidden with submit disabled.
     */
    private void buildFeedbackSection() {
        String title = model.getNotVisitedQuestion();
        boolean emptyFeedback;
        int size;
        ArrayList<CheckLabelItem> items;
        ArrayList<FeedbackReasons> feedbackReasons = model.getNotVisitedFeedbackReasons();
        if (!ListUtils.isNullOrEmpty(feedbackReasons)) {
            emptyFeedback = false;
            size = feedbackReasons.size();
            items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                CheckLabelItem tag = new CheckLabelItem();
                tag.setTitle(feedbackReasons.get(i).getReasonDescription());
                tag.setIconRes(feedbackReasons.get(i).getReasonId());
                // Highlighted mirrors isReasonTypeNormal. The clickable rules below depend on it:
                // only non-normal reasons make the group clickable.
                tag.setHighlighted((feedbackReasons.get(i).isReasonTypeNormal()));
                items.add(tag);
            }
        } else {
            emptyFeedback = true;
            size = 0;
            items = new ArrayList<>(size);
        }

        boolean enabledIfHighlitedCheckedForAlreadyChecked = model.isMultipleSelectionNotVisited();
        final CheckboxGroupViewModel checkboxGroupViewModel = new CheckboxGroupViewModel(title, items,
                enabledIfHighlitedCheckedForAlreadyChecked, null, emptyFeedback, null);
        // Checkbox and button-set events both record or drop the reason in the presenter and then
        // recompute feedbackEnabled. Checking a non-highlighted item sets clickable true, and
        // unchecking one sets it false.
        checkboxGroupViewModel.setCheckboxListener(new ZCheckboxGroup.CheckListener() {
            @Override
            public void onChecked(Object object) {
                CheckLabelItem checkLabelItem = (CheckLabelItem) object;

                handleChecked(checkLabelItem);
            }

            @Override
            public void onUnchecked(Object object) {
                CheckLabelItem checkLabelItem = (CheckLabelItem) object;
                handleUnchecked(checkLabelItem);
            }

            public void handleChecked(CheckLabelItem item) {
                recordReasonSelected(item.getIconRes(), item.getTitle());
                updateFeedbackEnabled();
                if (!item.isHighlighted()) {
                    checkboxGroupViewModel.setClickable(true);
                }
            }

            public void handleUnchecked(CheckLabelItem item) {
                recordReasonDeselected(item.getIconRes(), item.getTitle());
                updateFeedbackEnabled();
                if (!item.isHighlighted()) {
                    checkboxGroupViewModel.setClickable(false);
                }
            }
        });

        checkboxGroupViewModel.setButtonSetListener(new ItemSelectionListener() {
            @Override
            public void onItemSelected(SelectableItem object) {
                CheckLabelItem checkLabelItem = (CheckLabelItem) object;
                handleSelected(checkLabelItem);
            }

            @Override
            public void onItemUnSelected(SelectableItem object) {
                CheckLabelItem checkLabelItem = (CheckLabelItem) object;
                handleUnselected(checkLabelItem);
            }

            public void handleSelected(CheckLabelItem item) {
                recordReasonSelected(item.getIconRes(), item.getTitle());
                updateFeedbackEnabled();

                // On selection, clickable becomes the inverse of highlighted. Unselecting leaves
                // clickable unchanged.
                checkboxGroupViewModel.setClickable(!item.isHighlighted());
            }

            public void handleUnselected(CheckLabelItem item) {
                recordReasonDeselected(item.getIconRes(), item.getTitle());
                updateFeedbackEnabled();
            }
        });
        checkboxGroupViewModel.setVisible(false);
        checkboxGroupViewModel.setSubtitle(model.getNotVisitedPlaceholder());

        setFeedbackGroup(checkboxGroupViewModel);
        setFeedbackEnabled(false);
    }

    private void onSubmitClicked() {
        // With no listener, as after onDestroy, a click does nothing. A listener that reports
        // invalid gets onInvalid and nothing is submitted.
        if (listener != null && listener.isValid()) {
            // Step 2 submits a rating of 0 with the text typed into the feedback group and the
            // flag true. Step 1 submits the chosen rating and the text typed into the rating item
            // with false. Step 0 submits nothing, even when the listener is valid.
            if (step == 2) {
                model.submitRating(0, feedbackGroup.getText(), true);
            } else if (step == 1) {
                model.submitRating(ratingItem.getRating(), ratingItem.getHeaderText(), false);
            }
        } else if (listener != null) {
            listener.onInvalid();
        }
    }

    /**
     * The casts need the title to be a String instance, and the reason id and the tag text are
     * kept in step. Every check and uncheck path goes through these two helpers.
     */
    private void recordReasonSelected(Integer reasonId, CharSequence reasonTitle) {
        model.addSelectedRating(reasonId);
        model.addFeedbackTag((String) reasonTitle);
    }

    private void recordReasonDeselected(Integer reasonId, CharSequence reasonTitle) {
        model.removeSelectedRating(reasonId);
        model.removeFeedbackTag((String) reasonTitle);
    }

    /**
     * Submit stays enabled only while the presenter holds at least one selected reason id.
     */
    private void updateFeedbackEnabled() {
        setFeedbackEnabled(model.hasSelectedRatings());
    }

    /**
     * Builds the step-1 rating input. Its reasons group starts as an empty hidden placeholder, and
     * its content stays hidden until a rating with reasons is chosen.
     */
    private void buildRatingSection() {
        String title = ResourceUtils.getString(R.string.book_rate_your_experience);
        String description = model.getVisitedDescription();

        final ReviewInputViewModel reviewInputViewModel = new ReviewInputViewModel(title, description, false);
        reviewInputViewModel.setMaxRating(0);
        reviewInputViewModel.setRatingListener(new DeliveryRating.RatingListener() {
            @Override
            public void onRatingClicked(int rating) {
                // Reasons are rebuilt only when the rating changes. For example, going from 4 to 3
                // clears the selected ids and rebuilds, but tapping 4 again only sets the rating.
                // The stored feedback tags are not cleared, so a reason for rating 3 that has the
                // same description as one checked under 4 comes back checked.
                if (rating != reviewInputViewModel.getRating()) {
                    model.clearSelectedRatings();
                    buildReasonsSection(rating);
                    updateFeedbackEnabled();
                }

                // The rating is set after the comparison above, which must read the previous value
                // to detect a change.
                reviewInputViewModel.setRating(rating);
            }
        });
        CheckboxGroupViewModel reasons = new CheckboxGroupViewModel();
        reasons.setVisible(false);
        reviewInputViewModel.setCheckboxViewModel(reasons);
        reviewInputViewModel.setContentVisible(false);

        setRatingItem(reviewInputViewModel);
        setFeedbackEnabled(false);
    }

    /**
     * Replaces the rating item's reasons group with one built for the given rating, or hides the
     * content when the presenter has no reasons for it. notifyPropertyChanged runs in both cases
     * because the setters on ratingItem are called directly rather than through setRatingItem.
     */
    private void buildReasonsSection(int rating) {
        ArrayList<FeedbackReasons> feedbackReasons = model.getVisitedFeedbackReasons(rating);

        if (!ListUtils.isNullOrEmpty(feedbackReasons)) {
            int size = feedbackReasons.size();
            ArrayList<CheckLabelItem> tags = new ArrayList<>(size);

            boolean hasValidity = false;
            for (int i = 0; i < size; i++) {
                CheckLabelItem tag = new CheckLabelItem();
                tag.setTitle(feedbackReasons.get(i).getReasonDescription());
                tag.setIconRes(feedbackReasons.get(i).getReasonId());
                tag.setHighlighted(feedbackReasons.get(i).isReasonTypeNormal());
                // Restores earlier choices by matching description text against the stored tags.
                // The matched id is added back to the selected ids because onRatingClicked cleared
                // them.
                if (model.hasFeedbackTag(feedbackReasons.get(i).getReasonDescription())) {
                    tag.setChecked(true);
                    model.addSelectedRating(feedbackReasons.get(i).getReasonId());
                    // hasValidity becomes true when any restored reason is non-normal, which
                    // matches what checking that reason by hand would set. For example, restoring
                    // one normal and one non-normal reason gives a clickable group.
                    if (!feedbackReasons.get(i).isReasonTypeNormal()) {
                        hasValidity = true;
                    }
                }
                tags.add(tag);
            }

            String title = model.getVisitedRatingQuestion(rating);
            boolean enabledIfHighlitedCheckedForAlreadyChecked = model.isVisitedMultipleSelection(rating);

            final CheckboxGroupViewModel reasons = new CheckboxGroupViewModel(title, tags, enabledIfHighlitedCheckedForAlreadyChecked, null, false, null);
            // Same clickable rules as in buildFeedbackSection, applied to this rating's reasons
            // group.
            reasons.setCheckboxListener(new ZCheckboxGroup.CheckListener() {
                @Override
                public void onChecked(Object object) {
                    CheckLabelItem checkLabelItem = (CheckLabelItem) object;

                    handleChecked(checkLabelItem);
                }

                @Override
                public void onUnchecked(Object object) {
                    CheckLabelItem checkLabelItem = (CheckLabelItem) object;
                    handleUnchecked(checkLabelItem);
                }

                public void handleChecked(CheckLabelItem item) {
                    recordReasonSelected(item.getIconRes(), item.getTitle());
                    updateFeedbackEnabled();
                    if (!item.isHighlighted()) {
                        reasons.setClickable(true);
                    }
                }

                public void handleUnchecked(CheckLabelItem item) {
                    recordReasonDeselected(item.getIconRes(), item.getTitle());
                    updateFeedbackEnabled();
                    if (!item.isHighlighted()) {
                        reasons.setClickable(false);
                    }
                }
            });

            reasons.setButtonSetListener(new ItemSelectionListener() {
                @Override
                public void onItemSelected(SelectableItem object) {
                    CheckLabelItem checkLabelItem = (CheckLabelItem) object;
                    handleSelected(checkLabelItem);
                }

                @Override
                public void onItemUnSelected(SelectableItem object) {
                    CheckLabelItem checkLabelItem = (CheckLabelItem) object;
                    handleUnselected(checkLabelItem);
                }

                public void handleSelected(CheckLabelItem item) {
                    recordReasonSelected(item.getIconRes(), item.getTitle());
                    updateFeedbackEnabled();

                    reasons.setClickable(!item.isHighlighted());
                }

                public void handleUnselected(CheckLabelItem item) {
                    recordReasonDeselected(item.getIconRes(), item.getTitle());
                    updateFeedbackEnabled();
                }
            });
            reasons.setVisible(false);
            reasons.setSubtitle(model.getVisitedPlaceholder());
            // Sets the initial clickable state from the restored selections, after the listeners
            // are attached and before the group is shown.
            reasons.setClickable(hasValidity);

            ratingItem.setCheckboxViewModel(reasons);
            ratingItem.setContentVisible(true);
        } else {
            ratingItem.setContentVisible(false);
        }

        notifyPropertyChanged(BR.ratingItemVM);
    }

    /**
     * Visible in steps 0 and 2, hidden only in step 1.
     */
    public int getNotStepOneVisibility() {
        return step == 1 ? GONE : VISIBLE;
    }

    /**
     * This getter and getReasonStepVisibility both show only in step 0.
     */
    public int getRatingStepVisibility() {
        return step == 0 ? VISIBLE : GONE;
    }

    public int getReasonStepVisibility() {
        return step == 0 ? VISIBLE : GONE;
    }

    /**
     * Shown only in step 1.
     */
    public int getFeedbackStepVisibility() {
        return step == 1 ? VISIBLE : GONE;
    }

    /**
     * Shown only in step 2.
     */
    public int getSubmitStepVisibility() {
        return step == 2 ? VISIBLE : GONE;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
        notifyPropertyChanged(BR.fetchingData);
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        notifyPropertyChanged(BR.showNCV);
    }

    public int getProgress() {
        return progress;
    }

    public View.OnClickListener getFooterClickListener() {
        return footerClickListener;
    }

    public void setFooterClickListener(View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
        notifyPropertyChanged(BR.ncvRefeshListener);
    }

    /**
     * Shown only in steps 1 and 2 while no fetch is running and none has failed. For example, step
     * 2 with submitted true gives GONE, and step 0 is always GONE.
     */
    public int getButtonVisibility() {
        boolean buttonVisibility;
        buttonVisibility = (step == 1
                || step == 2) && !submitting && !submitted;
        return buttonVisibility ? VISIBLE : GONE;
    }

    public View.OnClickListener getHelpClickListener() {
        return helpClickListener;
    }

    /**
     * Despite its name, this listener is bound as the submit button's click listener
     * (BR.submitButtonClickListener).
     */
    public void setHelpClickListener(View.OnClickListener helpClickListener) {
        this.helpClickListener = helpClickListener;
        notifyPropertyChanged(BR.submitButtonClickListener);
    }

    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
        notifyPropertyChanged(BR.submitButtonEnable);
    }

    /**
     * Host callbacks: open booking details, check validity before submitting, react to an invalid
     * submit, and finish after the presenter reports the rating submitted.
     */
    public interface BookingListener {

        void onDetailsRequested(String orderId, String source);

        boolean isValid();

        void onInvalid();

        void onFinished();
    }

}
