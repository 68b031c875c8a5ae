/*
 * Reuses every editorial full-screen tracking name unchanged, since it overrides nothing.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

class LocationVideoTrackingModel : EditorialFullScreenVideoTrackingModel()
