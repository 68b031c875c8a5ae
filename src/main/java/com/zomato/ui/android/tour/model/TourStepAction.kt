package com.zomato.ui.android.tour.model

/**
 * How the user moved past a tour step: its button, or a tap elsewhere on the overlay.
 */
enum class TourStepAction {
    BUTTON,
    BACKGROUND
}
