/*
 * Keeps the whole Experience but exposes only its title; the paragraphs in desc are not read here.
 */
package com.library.zomato.ordering.hygiene.viewmodel;

import com.library.zomato.ordering.hygiene.data.Experience;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

/**
 * Binds the title of the experience section.
 */
public class HygieneExpVM extends BaseViewModel<Experience> {

    private Experience experience;

    @Override
    public void setItem(Experience item) {
        experience = item;
        // notifyChange makes the view read the title again, which is null when item is null.
        notifyChange();
    }

    public String getTitle() {
        return experience == null ? null : experience.getTitle();
    }
}
