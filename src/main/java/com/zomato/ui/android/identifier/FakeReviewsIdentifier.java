package com.zomato.ui.android.identifier;

/**
 * What the fake-review card (layout_fake_review_card) shows: its height, visibility, colours,
 * title, subtitle and image.
 */
public interface FakeReviewsIdentifier {

    int getParentHeight();

    Integer getFakeReviewCardVisibility();

    String getFakeReviewCardTitle();

    int getFakeReviewCardTitleColor();

    String getFakeReviewCardSubtitle();

    int getFakeReviewCardSubtitleColor();

    String getFakeReviewCardImage();

    int getFakeReviewCardBackgroundColor();
}
