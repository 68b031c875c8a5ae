package com.application.zomato.red.screens.search;

/**
 * The Gold search rows' listener: the action button of a row (its text and the link it opens).
 */
public class SearchItemViewModel {

    public interface SearchListener {
        void onActionButtonClicked(String buttonText, String urlScheme);
    }
}
