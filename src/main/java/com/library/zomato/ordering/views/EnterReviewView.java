/*
 * Review entry panel with a rating bar, help text, review box, character counter and two buttons.
 * It sends user actions to an EnterReviewViewInteractionListener and records ZTracker events. The
 * two constructors that take no AttributeSet inflate the layout; the others only resolve the
 * listener from the context. initView must then be called: it binds views, fills them from the
 * data and attaches listeners, in that order, because the later steps use the fields that binding
 * sets. The text watcher writes each edit back into the data object and keeps a trimmed character
 * count. The submit button goes to the listener only once that count reaches 140; below it, the
 * counter is shown and an error is reported.
 */
package com.library.zomato.ordering.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.EnterReviewViewData;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.views.helper.EnterReviewViewInteractionListener;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.ui.android.CustomViews.ZRatingBar;
import com.zomato.ui.android.EditTexts.EditTextRegular;

public class EnterReviewView extends LinearLayout implements EditTextRegular.OnBackPressedTextBoxHelper {

    /**
     * May stay null when the context cast fails or null is passed in; every use is guarded.
     */
    EnterReviewViewInteractionListener listener;

    ZRatingBar ratingBar;
    TextView copyHelpText;
    EditTextRegular reviewTextbox;
    TextView positiveTextView;
    TextView negativeTextView;
    TextView characterLimitTextView;
    /**
     * Minimum trimmed length for submitting, also shown as the right-hand side of the counter.
     */
    final int totalCharacterCount = 140;
    /**
     * Trimmed length of the current review text, kept by addDataToViews and the text watcher.
     */
    int currentCharacterCount;

    public EnterReviewView(Context context) {
        super(context);
        instantiateListener(context);

        // Child views are cleared before the prompt layout is inflated into this view.
        this.removeAllViews();
        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.enter_review_prompt_view, this, true);
    }

    public EnterReviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        instantiateListener(context);
    }

    public EnterReviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        instantiateListener(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EnterReviewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        instantiateListener(context);
    }

    /**
     * Takes the listener directly instead of casting the context.
     */
    public EnterReviewView(EnterReviewViewInteractionListener listener, Activity context) {
        super(context);
        this.listener = listener;

        this.removeAllViews();
        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.enter_review_prompt_view, this, true);
    }

    /**
     * A context that does not implement the listener interface makes the cast throw
     * ClassCastException, which is caught and logged, leaving the listener null; a null context
     * casts to null without throwing.
     */
    private void instantiateListener(Context context) {
        try
        {
            listener = (EnterReviewViewInteractionListener) context;
        }catch (Exception e)
        {
            CrashlyticsLogger.logException(e);
            DebugLogger.info("EnterReviewView", "Please Implement EnterReviewViewInteractionListener");
        }
    }

    /**
     * Must run after the layout is inflated, or the lookups in initializeViews find nothing.
     */
    public void initView(final EnterReviewViewData data)
    {
        initializeViews();
        addDataToViews(data);
        setUpListeners(data);
    }

    private void setUpListeners(final EnterReviewViewData data)
    {
        // Back presses on the review box are routed to onBackPressedOnEditText below.
        reviewTextbox.setOnBackPressedTextBoxHelper(this);

        reviewTextbox.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Calling performClick when focus arrives tells the listener the same way a tap on
                // the box does.
                if (hasFocus) {
                    v.performClick();
                }
            }
        });

        reviewTextbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                {
                    listener.onClickReviewView();
                }
            }
        });

        reviewTextbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The data object always holds the latest text, so submit and do-later pass the
                // text as typed.
                data.setReviewText(s.toString());
                // Trimmed, so "  good food  " counts as 9.
                currentCharacterCount = s.toString().trim().length();
                // The counter is refreshed here only once it has been made visible, which a submit
                // that is too short does.
                if (characterLimitTextView.getVisibility() == View.VISIBLE) {
                    characterLimitTextView.setText(getCharacterLimitString());
                }
            }
        });

        positiveTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 139 trimmed characters the error path runs; with 140 or more the submit
                // goes through.
                if (currentCharacterCount < totalCharacterCount) {
                    if (listener != null)
                    {
                        listener.onCharacterLimitError();
                    }
                    characterLimitTextView.setText(getCharacterLimitString());
                    characterLimitTextView.setVisibility(View.VISIBLE);

                    ZTracker.reviewCharacterErrorFromHardPromptTwo(String.valueOf(data.getRestaurantId()));

                }
                else {
                    ZTracker.reviewSubmitFromHardPromptTwo(String.valueOf(data.getRestaurantId()));
                    if (listener != null)
                    {
                        listener.onSubmitClicked(data);
                    }

                }


            }
        });

        negativeTextView.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do-later is tracked and forwarded whatever the text length.
                ZTracker.reviewDraftFromHardPromptTwo(String.valueOf(data.getRestaurantId()));
                if (listener != null)
                {
                    listener.onDoLaterClicked(data);
                }

            }
        });

    }
    private void addDataToViews(EnterReviewViewData data)
    {
        // Null data leaves the views as inflated.
        if (data != null)
        {
            ratingBar.updateStars((float)data.getRating(), true);
            copyHelpText.setText(data.getCopyHelpString());
            // The text watcher is not attached yet, because setUpListeners runs after this, so the
            // count is computed by hand right after.
            reviewTextbox.setText(data.getReviewText());
            currentCharacterCount = reviewTextbox.getText().toString().trim().length();
            characterLimitTextView.setText(getCharacterLimitString());
            positiveTextView.setText(data.getPositiveButtonText());
            negativeTextView.setText(data.getNegativeButtonText());
        }
    }

    /**
     * Formats the counter, for example "57 / 140".
     */
    String getCharacterLimitString() {
        return currentCharacterCount + " / " + totalCharacterCount;
    }

    private void initializeViews()
    {
        ratingBar = (ZRatingBar)findViewById(R.id.prompt_rating_bar);
        copyHelpText = (TextView)findViewById(R.id.copy_help_text);
        reviewTextbox = (EditTextRegular)findViewById(R.id.review_text);
        characterLimitTextView = (TextView)findViewById(R.id.helper_count);
        positiveTextView = (TextView)findViewById(R.id.positive_textview);
        negativeTextView = (TextView)findViewById(R.id.negative_textview);
    }

    @Override
    public void onBackPressedOnEditText() {
        if (listener != null) {
            listener.onBackPressedKeyboard();
        }
    }
}
