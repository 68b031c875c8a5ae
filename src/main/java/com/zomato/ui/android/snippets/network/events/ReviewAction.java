/*
 * Tags review events with the screen or result they concern.
 */
package com.zomato.ui.android.snippets.network.events;

public enum ReviewAction {
    REVIEW_LIST,
    REVIEW_DETAILS,
    FAILURE,
    ZGALLERY,
    WRITE_REVIEW,
    OTHER;
}
