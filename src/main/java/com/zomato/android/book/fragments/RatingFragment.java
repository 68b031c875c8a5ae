/*
 * Shows a feedback screen after a diner is seated: a two-button question built from the UserSeated
 * passed in the arguments, then optionally a grid of reasons to pick from. The choice goes back to
 * the hosting activity as a RESULT_OK intent, and the screen then closes. Arguments are read in
 * onCreate, views are looked up in onViewCreated, and all populating happens in onActivityCreated,
 * and only when userSeated is non-null. The question buttons route to onNegativeAction, which
 * finishes at once, or onPositiveAction, which enters reason mode. In reason mode, taps change
 * each Reason's selected flag and selectedReasonIds, which drive both the reason styling and
 * whether submit is enabled.
 */
package com.zomato.android.book.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zomato.android.book.R;
import com.zomato.android.book.models.FeedbackButton;
import com.zomato.android.book.models.Reason;
import com.zomato.android.book.models.ReasonPopUp;
import com.zomato.android.book.models.SeatedPrompt;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.verification.BaseVerificationFragment;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.Separators.ZSeparator;
import com.zomato.ui.android.TextViews.ZTextView;
import com.zomato.ui.android.buttons.ZButton;
import com.zomato.ui.android.buttons.ZOvalButton;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.snippets.RestaurantSnippet;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.List;

public class RatingFragment extends BaseVerificationFragment {

    View rootView;

    RestaurantSnippet restaurantSnippetView;

    ZSeparator separator;

    View ratingContainer;

    FrameLayout greyContainer;

    /**
     * Colour string parsed with UiUtils.parseColorSafe; it starts as the popup's value and is
     * overwritten by a selected reason's response.
     */
    String bottomButtonColor;

    String reasonSelectedColor;

    /**
     * Shared with reasonClickListener; the Reason objects themselves carry the selection state
     * that renderReasons reads back when it rebuilds the grid.
     */
    List<Reason> reasons;

    EditText otherEditText;

    /**
     * Set true by onPositiveAction and false by onNegativeAction; finishWithResult uses it to
     * choose between the reason id and seated message extras.
     */
    boolean reasonMode = false;

    private boolean multipleSelection = false;

    private String bottomButtonText;

    /**
     * Tracks whether otherEditText is currently expanded, so a grid rebuild that meets the same
     * selected reason again does not animate it a second time.
     */
    private boolean hintShown = false;

    private String otherPlaceholderText = "";

    /**
     * Header text shown by showSubmittedState, taken from the last reason chosen.
     */
    private String copyText;

    private ZButton submitButton;

    private RestaurantSnippet restaurantSnippet;

    private UserSeated userSeated;

    private View crystalQuestionLayout;

    private ZTextView headerText;

    private FragmentActivity activity;

    private Restaurant2 restaurant;

    private String orderId;

    private boolean isMedioSupport;

    /**
     * Reason ids in the order they were selected; sendReasonSelection keeps them free of
     * duplicates.
     */
    ArrayList <Integer> selectedReasonIds = new ArrayList(1);

    /**
     * Duration passed to ViewUtils.expandView and collapseView for the other-text field.
     */
    private final int hintDuration = 250;

    /**
     * When true, submit starts disabled and updateSubmitState requires a valid selection before
     * enabling it.
     */
    private boolean optionsMandatory = false;

    /**
     * The argument keys written here must match those read in onCreate; userSeated is stored with
     * putSerializable.
     */
    public static RatingFragment newInstance(String orderId, boolean isMedioSupport, UserSeated userSeated) {
        RatingFragment fragment = new RatingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_seated", userSeated);
        bundle.putBoolean("is_medio_support", isMedioSupport);
        bundle.putString("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is checked on its own, so a missing one leaves its default: a null userSeated
        // means onActivityCreated populates nothing, and orderId stays null.
        if (getArguments() != null) {
            if (getArguments().containsKey("user_seated")) {
                userSeated = (UserSeated) getArguments().getSerializable("user_seated");
            }

            if (getArguments().containsKey("is_medio_support")) {
                isMedioSupport = getArguments().getBoolean("is_medio_support");
            }

            if (getArguments().containsKey("order_id")) {
                orderId = getArguments().getString("order_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rate_book_fragment, container, false);
    }

    /**
     * Caches views that later methods use without null checks, so they are valid only after this
     * runs; restaurantSnippet and restaurantSnippetView are the same view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        restaurantSnippet = view.findViewById(R.id.restaurant_container);
        submitButton = view.findViewById(R.id.btn_rating_submit);
        headerText = view.findViewById(R.id.tv_please_rate_header);
        ratingContainer = view.findViewById(R.id.rating_container);
        crystalQuestionLayout = view.findViewById(R.id.ordering_crystal_question_layout);
        restaurantSnippetView = view.findViewById(R.id.restaurant_container);
        separator = view.findViewById(R.id.separator);
        greyContainer = view.findViewById(R.id.grey_container);
        otherEditText = view.findViewById(R.id.other_edittext);
    }

    /**
     * When offline, the translucent overlay is shown and made clickable so touches do not reach
     * the views beneath it, and the snackbar offers a way out. When online, the result is
     * returned. This listener replaces any earlier one on the same button.
     */
    private void setupSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(activity)) {
                    rootView.findViewById(R.id.translucent_view).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.translucent_view).setClickable(true);
                    showNoInternetSnackbar();
                } else {
                    finishWithResult();
                }
            }
        });
    }

    private void showNoInternetSnackbar() {
        // An indefinite snackbar stays until its action is tapped; OK closes the screen without
        // setting a result.
        Snackbar.make(rootView, ResourceUtils.getString(R.string.crystal_no_internet), Snackbar.LENGTH_INDEFINITE)
                .setAction(ResourceUtils.getString(R.string.ok_caps), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goBack();
                    }
                })
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cached here because the network check, layout inflation and setResult all use this
        // field; it is null before this point.
        activity = getActivity();

        // Without userSeated, the layout keeps its defaults and no listeners are attached, so none
        // of the buttons respond.
        if (userSeated != null) {
            restaurant = userSeated.getRestaurant();

            setupViews();

            populateFeedback();
        }
    }

    private void setupViews() {
        applyBackgrounds();
        setupSubmitListener();
        setupRootClickListener();
    }

    /**
     * The restaurant card gets the first four radii and the feedback containers get the last four,
     * so the two parts get complementary rounded corners and read as one card.
     */
    private void applyBackgrounds() {
        int bgColor = ResourceUtils.getColor(R.color.color_white);
        float radius = ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small);
        float restaurantCornerRadii[] = {radius, radius, radius, radius, 0, 0, 0, 0};
        float feedbackCornerRadii[] = {0, 0, 0, 0, radius, radius, radius, radius};
        ViewUtils.setRoundedBackground(rootView.findViewById(R.id.restaurant_container), bgColor, restaurantCornerRadii);
        ViewUtils.setRoundedBackground(ratingContainer, bgColor, feedbackCornerRadii);
        ViewUtils.setRoundedBackground(crystalQuestionLayout, bgColor, feedbackCornerRadii);
    }

    public void populateFeedback() {
        // The question layout holds its own restaurant snippet; it is hidden because the top
        // snippet shows the restaurant instead.
        crystalQuestionLayout.findViewById(R.id.restaurant_container).setVisibility(View.GONE);
        if (restaurantSnippet != null) {
            restaurantSnippet.setRestaurant(restaurant);
            restaurantSnippet.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        }

        int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_side);
        crystalQuestionLayout.findViewById(R.id.image_frame).setPadding(padding, 0, padding, 0);
        crystalQuestionLayout.findViewById(R.id.order_question).setPadding(padding, 0, padding, 0);
        ImageView imageView = crystalQuestionLayout.findViewById(R.id.order_question_image);
        TextView imageTextView = crystalQuestionLayout.findViewById(R.id.image_textview);
        ZTextView questionTextView = crystalQuestionLayout.findViewById(R.id.order_question);
        ZOvalButton positiveZButton = crystalQuestionLayout.findViewById(R.id.positive_button);
        ZOvalButton negativeZButton = crystalQuestionLayout.findViewById(R.id.negative_button);
        SeatedPrompt seatedPrompt = userSeated.getSeatedPrompt();
        if (seatedPrompt != null) {
            List<FeedbackButton> feedbackButtons = seatedPrompt.getFeedbackButtons();
            // The buttons are wired only when there are exactly two; the first goes on the
            // negative view and the second on the positive view, but the handler that runs depends
            // on each button's action tag, not on its view.
            if (feedbackButtons != null && feedbackButtons.size() == 2) {
                setupFeedbackButton(feedbackButtons.get(0), negativeZButton, createFeedbackClickListener());
                setupFeedbackButton(feedbackButtons.get(1), positiveZButton, createFeedbackClickListener());
            }

            // A non-blank emoji is shown as text in place of the image.
            if (!StringUtils.isBlank(seatedPrompt.getFeedbackEmoji())) {
                imageTextView.setVisibility(View.VISIBLE);
                imageTextView.setText(seatedPrompt.getFeedbackEmoji());
                imageView.setVisibility(View.GONE);
            }
            questionTextView.setText(seatedPrompt.getFeedbackDescription());

            // The question layout takes the rating container's place and is given the same side
            // margins.
            ratingContainer.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) ratingContainer.getLayoutParams())
                    .setMargins(ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0,
                            ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0);
            ((RelativeLayout.LayoutParams) crystalQuestionLayout.getLayoutParams())
                    .setMargins(ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0,
                            ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0);
            crystalQuestionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The int cast relies on setupFeedbackButton having stored getButtonAction as the tag. For
     * example, a button tagged 1 runs onNegativeAction whichever view it sits on, and any other
     * value does nothing.
     */
    private View.OnClickListener createFeedbackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view != null && view instanceof ZOvalButton) {
                    // The tag holds the button action sent with the prompt
                    switch ((int) view.getTag()) {
                        case 0:
                            onPositiveAction();
                            break;

                        case 1:
                            onNegativeAction();
                            break;
                    }
                }
            }
        };
    }

    /**
     * Leaves reason mode, so the result carries the seated message instead of reason ids.
     */
    private void onNegativeAction() {
        reasonMode = false;
        finishWithResult();
    }

    /**
     * The rating views are hidden and the grey background applied before the popup is read. If the
     * popup says not to show, the screen finishes at once with reasonMode still true, so the
     * reason id extra is whatever selectedReasonIds holds, an empty string when nothing was
     * picked.
     */
    private void onPositiveAction() {
        reasonMode = true;
        hideRatingViews();
        if (greyContainer != null) {
            greyContainer.setBackground(ResourceUtils.getDrawable(R.drawable.ordersdk_rounded_background_solid_grey));
        }

        if (userSeated != null) {
            ReasonPopUp reasonPopUp = userSeated.getReasonPopUp();

            if (reasonPopUp != null) {
                if (!reasonPopUp.shouldShowPopup()) {
                    finishWithResult();
                    return;
                }

                // These values are copied before rendering because renderReasons reads
                // reasonSelectedColor and otherPlaceholderText, and setupSubmitButton reads the
                // colour and text.
                multipleSelection = reasonPopUp.isMultiple();
                optionsMandatory = reasonPopUp.isOptionsMandatory();
                bottomButtonColor = reasonPopUp.getBottomButtonColor();
                reasonSelectedColor = reasonPopUp.getReasonSelectedColor();
                bottomButtonText = reasonPopUp.getBottomButtonText();
                otherPlaceholderText = reasonPopUp.getOtherPlaceholderText();
                List<Reason> reasons = reasonPopUp.getReasons();

                // A null or empty list leaves the reasons field unchanged and draws no grid.
                if (reasons != null && reasons.size() > 0) {
                    this.reasons = reasons;
                    renderReasons(this.reasons);
                }

                setHeaderText(reasonPopUp.getHeading());
                setupSubmitButton();

                // The watcher is only needed when options are mandatory, since only then can typed
                // text change whether submit is enabled.
                addOtherTextWatcher();
            }
        }
    }

    private void addOtherTextWatcher(){
        if(optionsMandatory) {
            otherEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Re-checks on every edit, so typing into the field for a selected non-normal
                    // reason can enable submit, and clearing it disables submit again.
                    updateSubmitState(reasons);
                }
            });
        }
    }

    private void setupSubmitButton() {
        // Submit is shown only for multiple selection; with single selection, tapping a reason
        // goes straight to the submitted state.
        submitButton.setVisibility(multipleSelection ? View.VISIBLE : View.GONE);
        setSubmitEnabled(!optionsMandatory);
        submitButton.setButtonCustomColor(UiUtils.parseColorSafe(bottomButtonColor));
        submitButton.setText(bottomButtonText);
        // In reason mode the first tap only moves to the submitted state; showSubmittedState then
        // rewires the button so the next tap finishes.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideReasonsAndContinue();
            }
        });
    }

    /**
     * Hides the reason grid and switches the screen to the reason's copy and final submit button.
     */
    private void hideReasonsAndContinue() {
        greyContainer.setVisibility(View.GONE);
        showSubmittedState();
    }

    /**
     * Used twice: first for the popup heading, then for the selected reason's copy text.
     */
    private void setHeaderText(String header) {
        if (headerText != null) {
            headerText.setText(header);
            headerText.setVisibility(View.VISIBLE);
        } else {
            headerText.setVisibility(View.GONE);
        }
    }

    /**
     * Text is always set, but the colour is overridden only when non-blank. The action stored as
     * the tag is read back by createFeedbackClickListener.
     */
    private void setupFeedbackButton(FeedbackButton feedbackButton, ZOvalButton zButton, View.OnClickListener listener) {
        if (feedbackButton != null && zButton != null) {
            zButton.setOvalButtonText(feedbackButton.getButtonText());
            if (!StringUtils.isBlank(feedbackButton.getButtonColor())) {
                zButton.setOvalButtonCustomColor(UiUtils.parseColorSafe(feedbackButton.getButtonColor()));
            }
            zButton.setTag(feedbackButton.getButtonAction());
            zButton.setOnClickListener(listener);
        }
    }

    /**
     * Swaps the question layout for the rating container, which holds the reason grid, with its
     * rating widgets hidden. Submit stays hidden until setupSubmitButton decides on it.
     */
    public void hideRatingViews() {
        crystalQuestionLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.order_rating_bar).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_feedback_header).setVisibility(View.GONE);
        rootView.findViewById(R.id.rating_expression).setVisibility(View.GONE);

        ((RelativeLayout.LayoutParams) ratingContainer.getLayoutParams())
                .setMargins(ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0,
                        ResourceUtils.getDimensionOffset(R.dimen.padding_side), 0);

        ratingContainer.setVisibility(View.VISIBLE);

        otherEditText.setMinHeight(ResourceUtils.getDimensionOffset(R.dimen.reason_item_height));

        submitButton.setVisibility(View.GONE);
    }

    /**
     * Clears and rebuilds the whole grid, which is why reasonClickListener can call it after every
     * multi-select toggle to refresh styling. Example: with 5 reasons the loop runs for i=0 and
     * i=2 (i<4), giving rows (0,1) and (2,3), then index 4 alone; with 4 reasons it gives the same
     * two rows and no single row.
     */
    private void renderReasons(List<Reason> reasons) {
        if (reasons != null && reasons.size() > 0) {
            this.reasons = reasons;
            LinearLayout llContainer =
                    (LinearLayout) rootView.findViewById(R.id.reasons_layout);
            llContainer.removeAllViews();
            // Reasons are laid out two per row; an odd last one gets a row of its own
            if( reasons.size() % 2 != 0) {
                for(int i = 0; i < reasons.size() - 1; i = i + 2){
                    addReasonRow(reasons, i, llContainer);
                }
                addSingleReason(reasons.get(reasons.size() - 1), llContainer, reasons.size() - 1);
            } else {
                for(int i = 0; i < reasons.size(); i = i + 2){
                    addReasonRow(reasons, i, llContainer);
                }
            }

            // Recomputes the enabled state once the grid reflects the current selection.
            updateSubmitState(reasons);
        }
    }

    private void addReasonRow(List<Reason> reasons, int position, LinearLayout llContainer) {
        // Each row is freshly inflated, then bound to two consecutive reasons starting at
        // position.
        View reasonView = activity.getLayoutInflater().inflate(R.layout.book_rate_reason_item, null);
        bindReasonPair(reasonView, reasons, position);
        llContainer.addView(reasonView);
    }

    private void addSingleReason(Reason reason, LinearLayout llContainer, int position) {
        View reasonView = activity.getLayoutInflater().inflate(R.layout.book_rate_reason_item, null);
        ZTextView leftView = reasonView.findViewById(R.id.left_view);
        ZTextView rightView = reasonView.findViewById(R.id.right_view);
        // INVISIBLE rather than GONE keeps the right slot's space, so the lone item keeps the same
        // width as items in paired rows.
        rightView.setVisibility(View.INVISIBLE);
        leftView.setText(reason.getDescription());
        leftView.setOnClickListener(reasonClickListener);
        // The tag is the reason's index in reasons, which reasonClickListener compares against its
        // loop index.
        leftView.setTag(position);
        // Selected items get a white fill with a border and text in reasonSelectedColor. A
        // selected non-normal reason expands the other-text field with the placeholder, and
        // deselecting one collapses it; hintShown makes each change happen once.
        if(reason.isSelected()){
            ViewUtils.setBorderBackground(leftView, ResourceUtils.getColor(R.color.color_white),
                    ResourceUtils.getDimensionOffset(R.dimen.zbutton_corner_radius_small), UiUtils.parseColorSafe(reasonSelectedColor));
            leftView.setCustomColor(UiUtils.parseColorSafe(reasonSelectedColor));
            if(!reason.isReasonTypeNormal() && !hintShown){
                otherEditText.setHint(otherPlaceholderText);
                ViewUtils.expandView(otherEditText, hintDuration);
                hintShown = true;
            }
        } else {
            leftView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.rounded_grey_stroke_rect));
            leftView.setColorType(ZTextView.ColorType.BLACK);
            if(!reason.isReasonTypeNormal() && hintShown){
                ViewUtils.collapseView(otherEditText, hintDuration);
                hintShown = false;
            }
        }

        llContainer.addView(reasonView);
    }

    /**
     * The caller must pass an even index where position+1 exists, which renderReasons' loop bounds
     * ensure. If either reason is null, the row stays blank with no click listeners.
     */
    private void bindReasonPair(View reasonView, List<Reason> reasons, int position) {
        ZTextView leftView = reasonView.findViewById(R.id.left_view);
        ZTextView rightView = reasonView.findViewById(R.id.right_view);
        Reason reason1 = reasons.get(position);
        Reason reason2 = reasons.get(position + 1);

        if (reason1 != null && reason2 != null) {
            leftView.setText(reason1.getDescription());
            rightView.setText(reason2.getDescription());
            leftView.setOnClickListener(reasonClickListener);
            leftView.setTag(position);
            rightView.setOnClickListener(reasonClickListener);
            rightView.setTag(position + 1);
            // Same selection styling and other-text expand/collapse as addSingleReason, applied to
            // the left and right items in turn.
            if (reason1.isSelected()) {
                ViewUtils.setBorderBackground(leftView, ResourceUtils.getColor(R.color.color_white),
                        ResourceUtils.getDimensionOffset(R.dimen.zbutton_corner_radius_small), UiUtils.parseColorSafe(reasonSelectedColor));
                leftView.setCustomColor(UiUtils.parseColorSafe(reasonSelectedColor));
                if(!reason1.isReasonTypeNormal() && !hintShown){
                    otherEditText.setHint(otherPlaceholderText);
                    ViewUtils.expandView(otherEditText, hintDuration);
                    hintShown = true;
                }
            } else {
                leftView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.rounded_grey_stroke_rect));
                leftView.setColorType(ZTextView.ColorType.BLACK);
                if(!reason1.isReasonTypeNormal() && hintShown){
                    ViewUtils.collapseView(otherEditText, hintDuration);
                    hintShown = false;
                }
            }

            if (reason2.isSelected()) {
                ViewUtils.setBorderBackground(rightView, ResourceUtils.getColor(R.color.color_white),
                        ResourceUtils.getDimensionOffset(R.dimen.zbutton_corner_radius_small), UiUtils.parseColorSafe(reasonSelectedColor));
                rightView.setCustomColor(UiUtils.parseColorSafe(reasonSelectedColor));
                if(!reason2.isReasonTypeNormal() && !hintShown){
                    otherEditText.setHint(otherPlaceholderText);
                    ViewUtils.expandView(otherEditText, hintDuration);
                    hintShown = true;
                }
            } else {
                rightView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.rounded_grey_stroke_rect));
                rightView.setColorType(ZTextView.ColorType.BLACK);
                if(!reason2.isReasonTypeNormal() && hintShown){
                    ViewUtils.collapseView(otherEditText, hintDuration);
                    hintShown = false;
                }
            }
        }

        // Runs for every row as well as after the full render; the final call after rendering
        // decides the state.
        updateSubmitState(reasons);
    }

    /**
     * Example with options mandatory: reason A is normal and unselected, reason B is non-normal
     * and selected, and the text is empty, so submit is disabled. Typing "x" triggers the watcher
     * and enables it. When options are not mandatory or the list is empty, submit is always
     * enabled.
     */
    private void updateSubmitState(List<Reason> reasonList){
        boolean toEnable = true;
        ReasonPopUp reasonPopUp = userSeated.getReasonPopUp();

        // When options are mandatory, a normal reason or a non-normal one with text must be selected
        if(reasonPopUp != null && optionsMandatory && !ListUtils.isNullOrEmpty(reasonList)){

            toEnable = false;

            for(Reason reason : reasonList){
                if(reason.isSelected()){
                    if(reason.isReasonTypeNormal()){
                        toEnable = true;
                        break;
                    } else{
                        if(!TextUtils.isEmpty(otherEditText.getText().toString())){
                            toEnable = true;
                            break;
                        }
                    }
                }
            }
        }

        setSubmitEnabled(toEnable);
    }

    /**
     * The tag holds the tapped reason's index. With multiple selection, only that reason toggles,
     * and its response values are taken only when it becomes selected; deselecting keeps the last
     * values. With single selection, the tapped reason is selected and every other one is
     * deselected and removed from selectedReasonIds, so at most one id remains. A selected reason
     * must have a non-null response.
     */
    private View.OnClickListener reasonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View reasonView) {
            if (reasonView != null && reasonView instanceof ZTextView) {
                ZTextView zTextView = (ZTextView) reasonView;

                if (reasons != null && reasons.size() > 0) {
                    for (int index = 0; index < reasons.size(); index++) {
                        Reason reason = reasons.get(index);
                        if (reason != null) {
                            if (multipleSelection) {
                                if (index == (int) zTextView.getTag()) {
                                    reason.setSelected(!reason.isSelected());
                                    sendReasonSelection(reason.getReasonId(), reason.isSelected());
                                    if (reason.isSelected()) {
                                        bottomButtonColor = reason.getResponse().getButtonColor();
                                        bottomButtonText = reason.getResponse().getButtonText();
                                        copyText = reason.getResponse().getCopy();
                                    }
                                }
                            } else {
                                if (index == (int) zTextView.getTag()) {
                                    reason.setSelected(true);
                                    sendReasonSelection(reason.getReasonId(), reason.isSelected());
                                    bottomButtonColor = reason.getResponse().getButtonColor();
                                    bottomButtonText = reason.getResponse().getButtonText();
                                    copyText = reason.getResponse().getCopy();
                                } else {
                                    reason.setSelected(false);
                                    sendReasonSelection(reason.getReasonId(), reason.isSelected());
                                }
                            }
                        }
                    }

                    // Single selection moves straight to the submitted state; multiple selection
                    // redraws the grid to show the new styling.
                    if (!multipleSelection) {
                        hideReasonsAndContinue();
                    } else {
                        renderReasons(reasons);
                    }
                }
            }
        }
    };

    /**
     * Shows the last chosen reason's copy and colours the button with its response values.
     * Replacing the listener makes the next tap return the result, or show the offline snackbar
     * when there is no connection.
     */
    private void showSubmittedState() {
        setHeaderText(copyText);
        setSubmitEnabled(true);
        submitButton.setText(bottomButtonText);
        submitButton.setButtonCustomColor(UiUtils.parseColorSafe(bottomButtonColor));
        setupSubmitListener();
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * The contains check keeps ids unique. Removing with Integer.valueOf removes by value, not by
     * position: removing id 3 deletes the entry 3, not the fourth element.
     */
    private void sendReasonSelection(final int reasonId, final boolean isSelected) {
        if (selectedReasonIds != null) {

            // Adds or removes the reason id in the selected list on the main thread
            if (isSelected) {
                if (!selectedReasonIds.contains(reasonId)) {
                    selectedReasonIds.add(reasonId);
                }
            } else {
                selectedReasonIds.remove(Integer.valueOf(reasonId));
            }
        }
    }

    /**
     * A disabled button is drawn grey and also has clicks turned off; an enabled one uses
     * bottomButtonColor.
     */
    private void setSubmitEnabled(boolean isEnabled) {
        if (isEnabled) {
            submitButton.setButtonColor(UiUtils.parseColorSafe(bottomButtonColor), true);
        } else {
            submitButton.setButtonColor(ResourceUtils.getColor(R.color.color_disabled_grey), true);
        }

        submitButton.setEnabled(isEnabled);
    }

    private void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("order_id", orderId);
        returnIntent.putExtra("is_medio_support", isMedioSupport);
        // The reason_text extra is the inverse of reasonMode, so it is true on the negative path.
        returnIntent.putExtra("reason_text", !reasonMode);
        if (reasonMode) {
            // Ids are joined with commas, for example [4,7] becomes "4,7"; an empty list gives "".
            // A null seated message is sent as "".
            returnIntent.putExtra("reason_id", TextUtils.isEmpty(joinReasonIds(selectedReasonIds)) ? "" : joinReasonIds(selectedReasonIds));
        } else {
            returnIntent.putExtra("seated_message", TextUtils.isEmpty(userSeated.getSeatedMessage()) ? "" : userSeated.getSeatedMessage());
        }
        // The result is set before closing so the caller receives it when this screen goes away.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        goBack();
    }

    /**
     * The delimiter is empty before the first element and a comma afterwards, and null entries
     * become empty strings: [4,null,7] gives "4,,7".
     */
    private String joinReasonIds(ArrayList<Integer> reasonIds) {
        StringBuilder sb = new StringBuilder();
        String delim = "";
        for (Integer i : reasonIds) {
            sb.append(delim);
            String str = null;
            if (i != null) {
                str = i.toString();
            }
            sb.append((str != null) ? str : "");
            delim = ",";
        }
        return sb.toString();
    }

    /**
     * Delegates to the activity's back handling, and does nothing before onActivityCreated has
     * cached the activity.
     */
    public void goBack() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override public void handleBackPress() {
        // Skips the call when the fragment is not attached to an activity.
        if(isAdded()) {
            goBack();
        }
    }

    /**
     * A tap on the root background closes the screen without setting a result.
     */
    private void setupRootClickListener() {
        rootView.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

}
