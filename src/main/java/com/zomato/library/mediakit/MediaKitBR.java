package com.zomato.library.mediakit;

/**
 * The bindable property ids under the names the media kit's view models notify. Each name is the
 * id of the property its layout binds (the binding class compares with that number).
 */
public class MediaKitBR extends BR {
    /** ReviewsViewModel, fragment_reviews. */
    public static final int loadingVisible = shouldShowNCV;
    public static final int footerText = _all;
    public static final int footerVisible = _all;
    /** ReviewSnippet.RestaurantSnippetViewModel, complete_snippet_review. */
    public static final int restaurant = restaurantSnippetData;
    public static final int visible = showRestSnippet;
    /** WriteReviewViewModel, review write layout. */
    public static final int preview = pageHeaderViewModel;
    public static final int rating = deliveryRating;
    public static final int state = ratingState;
    public static final int previewVisible = reviewLimitVisibility;
    public static final int iconBackgroundColor = reviewLimitIconFontColor;
    public static final int linkText = reviewLimitMessage;
    public static final int charCountText = characterCount;
    public static final int submitEnabled = charCountVisibility;
    public static final int draft = selectedDraft;
    public static final int previewCallback = selectedUserTag;
    public static final int photoUrls = selectedPhotosList;
    public static final int loading = showLoader;
    /** SelectMediaViewModel, media picker layout. */
    public static final int uploading = permissionsGranted;
    public static final int title = albumName;
    public static final int selectionLabel = selectedMediaCount;
    public static final int headerOffset = cameraTranslationY;
    public static final int itemWidth = cameraSize;
    public static final int selectionActive = previewButtonVisibility;
    /** PhotoGalleryViewModel, selected media layout. */
    public static final int actionLabel = buttonText;
    /** TagStatusModel, tag search status row. */
    public static final int statusText = text;
}
