package com.library.zomato.ordering.views.helper;

import com.library.zomato.ordering.data.EnterReviewViewData;

/**
 * What EnterReviewView (the inline "review your order" box) reports to its screen: a tap on the
 * box, a review over the character limit, submit or "do it later" with what was typed, and the
 * keyboard's back press.
 */
public interface EnterReviewViewInteractionListener {

    void onClickReviewView();

    void onCharacterLimitError();

    void onSubmitClicked(EnterReviewViewData data);

    void onDoLaterClicked(EnterReviewViewData data);

    void onBackPressedKeyboard();
}
