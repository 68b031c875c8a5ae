/*
 * Screen that opened the picker; it selects done row and subtitle wording.
 */
package com.zomato.library.mediakit.photos.photos.items;

/**
 * Picker Source
 *
 */
public enum PickerSource {
    PHOTO_UPLOAD,
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    EDIT_PROFILE,
    EXTERNAL_PHOTO_SHARE
}
