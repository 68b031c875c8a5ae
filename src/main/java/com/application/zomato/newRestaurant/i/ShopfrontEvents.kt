/*
 * Sends shopfront analytics as JumboEvent messages, each with an event name and up to six
 * positional string variables. Each public method in the companion object turns its Int and
 * Boolean arguments into strings and passes them to the private logEvent, which sends one event
 * per call. Two consumer-click methods also read the current place from LocationKit at call time.
 */
package com.application.zomato.newRestaurant.i

import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.logging.jumbo.JumboEvent

class ShopfrontEvents {

  companion object {

    // Callers reach the events as ShopfrontEvents.tracker.trackX(...)
    @JvmField
    val tracker = this

    // Variables that are not passed are sent as empty strings
    private fun logEvent(
      eventName: String,
      variable1: String = "",
      variable2: String = "",
      variable3: String = "",
      variable4: String = "",
      variable5: String = "",
      variable6: String = ""
    ) {
      // All six variables are set on each send, so unused trailing positions go out as empty
      // strings.
      JumboEvent.builder().setEventName(eventName).setVariable1(variable1).setVariable2(variable2)
        .setVariable3(variable3).setVariable4(variable4).setVariable5(variable5).setVariable6(variable6).send()
    }

    fun trackRatingModalTapped(resId: Int, rating: Int) {
      logEvent("rating_tapped_modal", resId.toString(), rating.toString())
    }

    fun trackRatingsMetaTapped(resId: Int) {
      logEvent("ratings_meta_tapped", resId.toString())
    }

    fun trackOpeningHoursTapped(resId: Int) {
      // Explicit empty strings hold a position so later values keep their slot: here variable2 is
      // empty and resId lands in variable4.
      logEvent(
        "OpeningHoursTapped", "shopfront", "", "button_tap", resId.toString()
      )
    }

    fun trackCallRestaurant(resId: Int, triggerIdentifier: String) {
      logEvent("Call_Restaurant", "shopfront", triggerIdentifier, "button_tap", resId.toString())
    }

    fun trackCuisineTapped(resId: Int, cuisineName: String) {
      logEvent(
        "cuisine_tapped", "shopfront", "", "button_tap", resId.toString(), cuisineName
      )
    }

    fun trackMenuTapped() {
      logEvent("menu_res", "shopfront", "", "button_tap", "JumboTextMenuOnRestPage")
    }

    fun trackHighlightedReviewsTapped(resId: Int, rating: Int) {
      // Only variable1 holds a label here. variable2 and variable3 are empty, and resId and rating
      // fill variable4 and variable5.
      logEvent(
        "HighlightedReviewsTapped", "shopfront", "", "", resId.toString(), rating.toString()
      )
    }

    fun trackPostActionTapped(resId: Int, type: String, title: String) {
      // Uses all six slots: shopfront, empty and button_tap, then type, title and resId in
      // variables 4 to 6.
      logEvent(
        "post_action_tapped", "shopfront", "", "button_tap", type, title, resId.toString()
      )
    }

    fun trackBuffetPricingDetailsClicked() {
      logEvent("ViewAllBuffetPricingDetailsClicked", "shopfront", "", "button_tap")
    }

    fun trackCollectionTapped(collectioName: String, gaTitle: String) {
      logEvent(
        "JumboEnameinCollectionTapped", "shopfront", "", "button_tap", collectioName, gaTitle
      )
    }

    fun trackAddPhoto(resId: Int) {
      logEvent(
        "add_photo", "shopfront", "", "button_tap", resId.toString()
      )
    }

    fun trackOpenedMapPage(resId: Int) {
      logEvent(
        "opened_map_page", "shopfront", "", "button_tap", resId.toString()
      )
    }

    /**
     * variable4 is left empty, sourcePage goes to variable5 and variable6 stays unset;
     * trackSimilarRestaurantTapped("menu", 3, 1, 2) sends 3, 1, 2, empty, menu.
     */
    fun trackSimilarRestaurantTapped(sourcePage: String, resId: Int, value1: Int, value2: Int) {
      logEvent(
        "res_page_similar_restaurant_tapped",
        resId.toString(),
        value1.toString(),
        value2.toString(),
        "",
        sourcePage
      )
    }

    fun trackSimilarRestaurantImpression(sourcePage: String, resId: Int, value1: Int, value2: Int) {
      logEvent(
        "res_page_similar_restaurant_impression",
        resId.toString(),
        value1.toString(),
        value2.toString(),
        "",
        sourcePage
      )
    }

    /**
     * When LocationKit has no place, placeId and placeType fall back to empty strings. isPu picks
     * the event name, and active sets variable4 to active or inactive.
     */
    fun trackResClickedFromConsumer(resId: Int, active: Boolean, isPu: Boolean = false) {
      val eventName = if (isPu) "PUResClickedFromConsumer" else "O2ResClickedFromConsumer"
      val placeId = LocationKit.place?.placeId ?: ""
      val placeType = LocationKit.place?.placeType ?: ""
      logEvent(
        eventName, resId.toString(), placeId, placeType, if (active) "active" else "inactive"
      )
    }

    /**
     * Same location lookup as above, with the Int value sent as variable4 after placeId and
     * placeType.
     */
    fun trackSuggestedResClickFromConsumer(resId: Int, value: Int) {
      val placeId = LocationKit.place?.placeId ?: ""
      val placeType = LocationKit.place?.placeType ?: ""
      logEvent(
        "O2SuggestedResClickFromConsumer",
        resId.toString(),
        placeId,
        placeType,
        value.toString()
      )
    }
  }
}
