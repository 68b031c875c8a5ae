/*
 * Keeps guided-tour flags in a companion object, so they are shared across the process rather than
 * held per instance.
 */
package com.application.zomato.newRestaurant

import com.application.zomato.settings2.AppPreferences

class GuidedTourState {
    companion object {
        /**
         * Read once, when the companion is first initialised, and defaults to false if the
         * preference is absent.
         */
        private var tourEnabled = AppPreferences.getBoolean("tabbed_restro_guided_tour", false)
        private var tourActive = false

        fun isGuidedTourActive(): Boolean {
            return tourActive
        }
    }
}
