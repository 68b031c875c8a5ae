/*
 * Defines the two notification tracking actions and the lowercase string each one sends as the
 * action field.
 */
package com.zomato.notifications.services.track

enum class TrackAction(val actionName: String) {
    ACTION_CLICKED("clicked"),
    ACTION_RECEIVED("received")
}
