/*
 * Bindable state for a two-button confirmation prompt: a title plus one click listener and one
 * label per button. The constructor sets the title and both listeners. The button labels are
 * optional: when unset or empty, getNoText and getYesText fall back to the kit's localized "no"
 * and "yes" strings.
 */
package com.zomato.ui.android.nitro.confirmation;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

public class ConfirmationViewModel extends BaseViewModel {

    private String title;

    private View.OnClickListener firstClickListener;

    private String noText;

    /**
     * Setting null or "" here does not blank the button, because getYesText then returns the
     * default string.
     */
    public void setYesText(String yesText) {
        this.yesText = yesText;
        notifyPropertyChanged(BR.yesText);
    }

    private String yesText;

    private View.OnClickListener secondClickListener;

    /**
     * The yes and no labels stay null here, so the bound buttons show the resource defaults until
     * setYesText or setNoText is called.
     */
    public ConfirmationViewModel(@NonNull String title,
                               @NonNull View.OnClickListener firstClickListener,
                               @NonNull View.OnClickListener secondClickListener) {
        setTitle(title);
        setFirstClickListener(firstClickListener);
        setSecondClickListener(secondClickListener);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // The title is published under the title id, matching getTitle.
        notifyPropertyChanged(BR.title);
    }

    public View.OnClickListener getFirstClickListener() {
        return firstClickListener;
    }

    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        notifyPropertyChanged(BR.firstClickListener);
    }

    public View.OnClickListener getSecondClickListener() {
        return secondClickListener;
    }

    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        notifyPropertyChanged(BR.secondClickListener);
    }

    public void setNoText(String noText) {
        this.noText = noText;
        notifyPropertyChanged(BR.noText);
    }

    public String getNoText() {
        // The resource is looked up on each read, not cached, so the current locale's string is
        // always used.
        if(TextUtils.isEmpty(noText)) {
            return ResourceUtils.getString(R.string.ui_kit_no);
        }
        return noText;
    }

    public String getYesText() {
        if(TextUtils.isEmpty(yesText)) {
            return ResourceUtils.getString(R.string.ui_kit_yes);
        }
        return yesText;
    }
}
