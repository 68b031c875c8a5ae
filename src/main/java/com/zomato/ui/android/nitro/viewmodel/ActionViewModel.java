/*
 * An observable row model with title, description, secondary and right texts, a click listener and
 * a visible flag. Each setter stores its value and notifies the binding through the matching BR
 * field. The visibility getters derive GONE or VISIBLE from whether a text is empty. The right
 * text and the listener can only be set together, through bindRightAction.
 */
package com.zomato.ui.android.nitro.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

public class ActionViewModel extends BaseViewModel {

    private String titleText;

    private String descriptionText;

    private String secondaryText;

    private String rightText;

    private View.OnClickListener clickListener;

    /**
     * Set on its own and independent of the per-text visibility getters.
     */
    private boolean visible;


    /**
     * Sets the text and then the listener, which sends two separate change notifications.
     */
    public void bindRightAction(@NonNull String text, @NonNull View.OnClickListener listener) {
        setRightText(text);
        setClickListener(listener);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(BR.visible);
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        notifyPropertyChanged(BR.titleText);
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        notifyPropertyChanged(BR.descriptionText);
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        notifyPropertyChanged(BR.secondaryText);
    }

    public String getRightText() {
        return rightText;
    }

    private void setRightText(String rightText) {
        this.rightText = rightText;
        notifyPropertyChanged(BR.rightText);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    private void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyPropertyChanged(BR.clickListener);
    }

    public int getTitleVisibility() {
        return visibilityFor(titleText);
    }

    public int getDescriptionVisibility() {
        return visibilityFor(descriptionText);
    }

    public int getSecondaryVisibility() {
        return visibilityFor(secondaryText);
    }

    public int getRightVisibility() {
        return visibilityFor(rightText);
    }

    /**
     * Only null or a zero-length string gives GONE; a single space " " has length 1, so it counts
     * as not empty and gives VISIBLE.
     */
    private int visibilityFor(String text) {
        if (TextUtils.isEmpty(text)) {
            return View.GONE;
        }
        return View.VISIBLE;
    }
}
