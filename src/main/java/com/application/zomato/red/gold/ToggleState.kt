/*
 * A mutable holder for one enabled flag, false unless set otherwise.
 */
package com.application.zomato.red.gold

class ToggleState(
        var enabled: Boolean = false
)
