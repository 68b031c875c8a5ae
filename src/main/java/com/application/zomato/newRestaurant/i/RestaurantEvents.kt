/*
 * Sends restaurant-page analytics as JumboPayload messages. Each public track method in the
 * companion object picks a fixed event name, fills the other fields with literal labels and, where
 * given, the restaurant id, then passes them to the private logEvent, which builds one payload and
 * sends it. Nothing is stored between calls, and no method needs another to run first. Several
 * methods change only the event name or the tag through a Boolean argument. The three event-photo
 * methods share one private helper and differ only in the page label.
 */
package com.application.zomato.newRestaurant.i

import com.zomato.commons.logging.jumbo.JumboPayload

class RestaurantEvents {

  companion object {

    // Callers reach the events as RestaurantEvents.tracker.trackX(...)
    @JvmField
    val tracker = this

    // Values that are not passed are sent as empty strings
    private fun logEvent(
      url: String,
      body: String = "",
      location: String = "",
      appVersion: String = "",
      deviceId: String = "",
      tag: String = ""
    ) {
      // All six fields are set on each send, so an argument that is left out is still set, as an
      // empty string.
      JumboPayload.builder().setUrl(url).setDeviceId(deviceId).setBody(body).setAppVersion(appVersion)
        .setLocation(location).setTag(tag).send()
    }

    /**
     * Arguments are positional, in the order url, body, location, appVersion, deviceId, tag. For
     * example, trackFollowed(42, true) sends url user_followed, body shopfront, location
     * restaurant and appVersion 42, with deviceId and tag empty.
     */
    fun trackFollowed(resId: Int, isFollowed: Boolean) {
      logEvent(
        if (isFollowed) "user_followed" else "user_unfollowed", "shopfront", "restaurant",
        resId.toString()
      )
    }

    fun trackChefDetailsReadmoreClick(resId: Int) {
      logEvent(
        "chef_details_readmore_click", "shopfront", "restaurant", resId.toString(), "button_tap"
      )
    }

    /**
     * With six positional values every field is filled: trackViewBrunch(7) gives appVersion 7,
     * deviceId button_tap and tag see_full_brunch_button.
     */
    fun trackViewBrunch(resId: Int) {
      logEvent(
        "restaurant_view_brunch", "shopfront", "restaurant", resId.toString(), "button_tap",
        "see_full_brunch_button"
      )
    }

    /**
     * The fifth value here is a phrase with spaces rather than button_tap, and it still lands in
     * deviceId. trackCuisinesViewed, trackDailyMenuOpened and trackRestaurantCalled do the same.
     */
    fun trackSeeFullBuffetTapped(resId: Int) {
      logEvent(
        "see_full_buffet_tapped", "shopfront", "restaurant", resId.toString(), "Buffet Tapped",
        "tapped_buffet_details"
      )
    }

    fun trackFeaturedCollectionTapped(resId: Int) {
      logEvent(
        "featured_collection_tapped", "shopfront", "restaurant", resId.toString(), "button_tap",
        "collection_tapped"
      )
    }

    fun trackCuisinesViewed(resId: Int) {
      logEvent(
        "cuisines_viewed", "shopfront", "restaurant", resId.toString(), "Cuisine Tapped",
        "tapped_cuisines"
      )
    }

    fun trackDailyMenuOpened(resId: Int) {
      logEvent(
        "opened_daily_menu", "shopfront", "restaurant", resId.toString(), "Daily Menus Tapped",
        "tapped_daily_menu"
      )
    }

    fun trackEditReviewProceeded(resId: Int) {
      logEvent(
        "proceed_edit_review", "shopfront", "restaurant", resId.toString(),
        "edit review from Rating", "tapped_edit_review"
      )
    }

    /**
     * Shared by the three event-photo methods below. Only the body changes, taking the page name
     * passed in, and the tag stays empty.
     */
    private fun trackEventPhotos(resId: Int, page: String) {
      logEvent("view_event_photos", page, "restaurant", resId.toString(), "button_tap")
    }

    fun trackShopfrontEventPhotos(resId: Int) {
      trackEventPhotos(resId, "shopfront")
    }

    fun trackEventPageEventPhotos(resId: Int) {
      trackEventPhotos(resId, "restaurant_event_page")
    }

    fun trackAllEventPhotos(resId: Int) {
      trackEventPhotos(resId, "restaurant_all_event_page")
    }

    fun trackHygieneRatingsTapped(resId: Int) {
      logEvent(
        "hygiene_ratings_tapped", "shopfront", "restaurant", resId.toString(), "button_tap",
        "tapped_hygiene_rating_banner_text"
      )
    }

    fun trackOpeningHoursViewed(resId: Int) {
      logEvent(
        "opening_hours_viewed", "shopfront", "restaurant", resId.toString(), "button_tap",
        "tapped_opening_hours"
      )
    }

    /**
     * The named tag argument skips location, appVersion and deviceId, which stay empty, so only
     * url, body and tag carry values.
     */
    fun trackImageViewed() {
      logEvent("image_viewer", "shopfront", tag = "tapped_banner_image")
    }

    /**
     * The named deviceId argument receives button_tap directly, while location and appVersion stay
     * empty because no restaurant id is passed.
     */
    fun trackPhotosAlbumOpened() {
      logEvent(
        "opened_photos_album", "shopfront", deviceId = "button_tap",
        tag = "tapped_banner_image_photos_text"
      )
    }

    fun trackRatingSelected(resId: Int) {
      logEvent(
        "rating_selected", "shopfront", "restaurant", resId.toString(), "button_tap",
        "tapped_rating"
      )
    }

    fun trackRatingReset(resId: Int) {
      logEvent("rating_reset", "shopfront", "restaurant", resId.toString(), "button_tap")
    }

    fun trackReadAllReviews() {
      logEvent("read_all_reviews", "shopfront", tag = "tapped_review_read_all_button")
    }

    fun trackRecentlyViewedAll() {
      logEvent("view_all_recently_viewed", "shopfront")
    }

    fun trackRecentlyViewedRestaurant() {
      logEvent("tapped_restaurant", "shopfront", tag = "tapped_recently_viewed_restaurant")
    }

    /**
     * Naming tag lets the Boolean reach the sixth field while deviceId stays empty;
     * trackRecommend(5, false) sends tag marked_unrecommended.
     */
    fun trackRecommend(resId: Int, isRecommended: Boolean) {
      logEvent(
        "user_recommend", "shopfront", "restaurant", resId.toString(),
        tag = if (isRecommended) "marked_recommended" else "marked_unrecommended"
      )
    }

    fun trackReportingErrorStarted(resId: Int) {
      logEvent(
        "start_reporting_error", "shopfront", "restaurant", resId.toString(),
        "Report Error Tapped"
      )
    }

    fun trackAlbumOpened(resId: Int, albumId: String) {
      logEvent(
        "opened_album", "shopfront", "restaurant", resId.toString(), "button_tap",
        albumEventName(albumId)
      )
    }

    /**
     * Builds the tag by plain interpolation, so albumId menu gives tapped_menu_album.
     */
    private fun albumEventName(albumId: String): String = "tapped_${albumId}_album"

    fun trackPhotoUploadStarted(resId: Int) {
      logEvent(
        "started_photo_upload_flow", "shopfront", "restaurant", resId.toString(), "button_tap",
        "album_add_photo"
      )
    }

    fun trackShareRestaurantInfo(resId: Int) {
      logEvent(
        "share_restaurant_info", "shopfront", "restaurant", resId.toString(), "button_tap",
        "restaurant_share_button"
      )
    }

    fun trackAllEventsSeen(resId: Int) {
      logEvent("see_all_events", "shopfront", "restaurant", resId.toString())
    }

    /**
     * Shares the url opened_post_photos with trackSinglePostGalleryOpen; the two are told apart
     * only by the body, merchant_posts versus single_post.
     */
    fun trackMerchantGalleryOpen(resId: Int) {
      logEvent("opened_post_photos", "merchant_posts", "restaurant", resId.toString(), "button_tap")
    }

    fun trackSinglePostGalleryOpen(resId: Int) {
      logEvent("opened_post_photos", "single_post", "restaurant", resId.toString(), "button_tap")
    }

    fun trackSimilarPlacesViewAll() {
      logEvent("view_all_similar_places", "shopfront")
    }

    fun trackSneakPeakFullscreenViewed() {
      logEvent("sneak_peak_fullscreen_view", "shopfront")
    }

    fun trackSneakPeakShared() {
      logEvent("share_sneakpeak", "shopfront")
    }

    /**
     * The Boolean picks the url itself, so play and pause arrive as two separate event names with
     * the same body.
     */
    fun trackSneakPeakPlayToggled(isPlaying: Boolean) {
      logEvent(if (isPlaying) "play_button_sneak_peak" else "pause_button_sneak_peak", "shopfront")
    }

    fun trackSpecialMenuViewAll() {
      logEvent("see_all_special_menu", "shopfront")
    }

    fun trackTextMenuViewed(resId: Int) {
      logEvent("text_menu_viewed", "shopfront", "restaurant", resId.toString(), tag = "tapped_text_menu")
    }

    fun trackGoldUnlocked() {
      logEvent("unlock_gold", "shopfront")
    }

    fun trackLocationCopied() {
      logEvent("copy_location_tapped", "shopfront")
    }

    fun trackTableBooked() {
      logEvent("book_a_table", "shopfront")
    }

    fun trackRestaurantCalled(resId: Int) {
      logEvent(
        "called_restaurant", "shopfront", "restaurant", resId.toString(), "Call Restaurant Tapped",
        "call_restaurant_info"
      )
    }

    /**
     * Uses the same url as trackRestaurantCalled but passes no restaurant id and a different tag.
     * The two entry points differ only in the tag and in which other fields are filled.
     */
    fun trackRestaurantCallAddressTapped() {
      logEvent("called_restaurant", "shopfront", tag = "call_restaurant_address_cell")
    }

    fun trackBookmarkToggled(resId: Int, isBookmarked: Boolean) {
      logEvent(
        if (isBookmarked) "bookmarked_restaurant" else "unbookmark_restaurant", "shopfront",
        "restaurant", resId.toString(), "button_tap", "restaurant_bookmark_button"
      )
    }

    /**
     * Two independent flags: isEdit picks the url and fromActionBar picks the tag, giving four
     * combinations. For example, (9, false, true) sends started_write_review_flow with tag
     * tapped_add_review_action_bar.
     */
    fun trackReviewFlowStarted(resId: Int, isEdit: Boolean, fromActionBar: Boolean) {
      logEvent(
        if (isEdit) "started_edit_review_flow" else "started_write_review_flow", "shopfront",
        "restaurant", resId.toString(), "button_tap",
        if (fromActionBar) "tapped_add_review_action_bar" else "tapped_add_review_rating_button"
      )
    }

    fun trackBeenThereToggled(resId: Int, beenThere: Boolean) {
      logEvent(
        "been_there", "shopfront", "restaurant", resId.toString(), "button_tap",
        if (beenThere) "marked_been_there" else "removed_been_there"
      )
    }

    fun trackBackButtonTapped() {
      logEvent("back_button", "shopfront", tag = "tapped_back_button")
    }

    fun trackMenuOpened(resId: Int, isPu: Boolean = false) {
      logEvent(
        if (isPu) "opened_pu_menu" else "opened_o2_menu", "shopfront", "restaurant", resId.toString(),
        "button_tap"
      )
    }

    fun trackReviewReadMoreTapped(resId: Int) {
      logEvent("review_read_more_tapped", "shopfront", "restaurant", resId.toString(), "button_tap")
    }

    fun trackHyperpureKnowMore(resId: Int) {
      logEvent("hyperpure_knowmore", "shopfront", "restaurant", resId.toString(), "button_tap")
    }

    fun trackMoreOutletsChain(resId: Int) {
      logEvent("more_outlets_chain", "shopfront", "restaurant", resId.toString(), "button_tap")
    }

    fun trackMoreOutletsGroup(resId: Int) {
      logEvent("more_outlets_group", "shopfront", "restaurant", resId.toString(), "button_tap")
    }
  }
}
