/*
 * A one-way flag: triggered starts false, and only trigger() sets it, to true, never back.
 */
package com.application.zomato.red.gold

class TriggerFlag {

    var triggered: Boolean = false
        private set

    fun trigger() {
        triggered = true
    }
}
