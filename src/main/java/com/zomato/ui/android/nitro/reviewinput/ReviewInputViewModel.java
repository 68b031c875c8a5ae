/*
 * Bindable state for a rating-and-review card: title, subtitle, optional hint, rating values and
 * listener, a nested checkbox group and visibility flags for content and footer. Setters notify BR
 * ids that often differ from the property names (ratingTitle, ratingSubtitle, reviewTextWatcher),
 * which bound layouts must use. Typed text reaches this class through its own TextWatcher into
 * headerText, and through the nested CheckboxGroupViewModel, whose text getSelectedValue returns.
 */
package com.zomato.ui.android.nitro.reviewinput;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.checkboxgroup.CheckboxGroupViewModel;
import com.zomato.ui.android.rating.DeliveryRating;

public class ReviewInputViewModel extends BaseViewModel {

    private String title,
                   subtitle,
                   headerText,
                   hintText;

    private boolean contentVisible,
            footerVisible;

    /**
     * Neither value is range-checked here, so a rating above maxRating or below zero is stored as
     * given.
     */
    private int rating,
                maxRating;

    private TextWatcher textWatcher;

    private CheckboxGroupViewModel checkboxViewModel;

    private DeliveryRating.RatingListener ratingListener;

    private DeliveryRating.RatingAdapter ratingAdapter;

    /**
     * The divider flag only drives footer visibility. contentVisible starts false, so
     * getContentVisibility returns GONE until setContentVisible(true).
     */
    public ReviewInputViewModel(@NonNull String title,
                                @NonNull String subtitle,
                                boolean divider) {
        setTitle(title);
        setSubtitle(subtitle);
        setFooterVisible(divider);
        setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is stored without a change notification, so bound views are not told;
                // callers read it through getHeaderText.
                headerText = editable.toString();
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.ratingTitle);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(BR.ratingSubtitle);
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        notifyPropertyChanged(BR.hintText);
    }

    /**
     * The hint row is GONE when the hint is null or empty. setHintText notifies only the hintText
     * id, not a separate visibility id.
     */
    public int getHintVisibility() {
        return (TextUtils.isEmpty(hintText)) ? View.GONE : View.VISIBLE;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        notifyPropertyChanged(BR.rating);
    }

    public int getMaxRating() {
        return maxRating;
    }

    public void setMaxRating(int maxRating) {
        this.maxRating = maxRating;
        notifyPropertyChanged(BR.maxRating);
    }

    public DeliveryRating.RatingListener getRatingListener() {
        return ratingListener;
    }

    public void setRatingListener(DeliveryRating.RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        notifyPropertyChanged(BR.ratingListener);
    }

    public DeliveryRating.RatingAdapter getRatingAdapter() {
        return ratingAdapter;
    }

    /**
     * Returns the latest text typed into the field bound to the text watcher.
     */
    public String getHeaderText() {
        // Returns null until the first edit reaches the watcher.
        return headerText;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    /**
     * The setter is private, so the watcher built in the constructor is the only one this class
     * exposes.
     */
    private void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        notifyPropertyChanged(BR.reviewTextWatcher);
    }

    @NonNull
    public String getSelectedValue() {
        String ret = "";
        if(checkboxViewModel != null) {
            ret = checkboxViewModel.getText();
        }
        return ret;
    }

    public CheckboxGroupViewModel getCheckboxViewModel() {
        return checkboxViewModel;
    }

    /**
     * The raw CheckboxGroupViewModel type is kept, so its item type is not checked here.
     */
    public void setCheckboxViewModel(CheckboxGroupViewModel checkboxViewModel) {
        this.checkboxViewModel = checkboxViewModel;
        notifyPropertyChanged(BR.checkboxViewModel);
    }

    public boolean isContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
        notifyPropertyChanged(BR.contentVisible);
    }

    /**
     * Hidden content collapses with GONE, and the footer visibility below follows the same rule.
     */
    public int getContentVisibility() {
        return (contentVisible) ? View.VISIBLE : View.GONE;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        notifyPropertyChanged(BR.footerVisible);
    }

    public int getFooterVisibility() {
        return (footerVisible) ? View.VISIBLE : View.GONE;
    }
}
