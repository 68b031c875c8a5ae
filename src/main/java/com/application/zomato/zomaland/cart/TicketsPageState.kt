package com.application.zomato.zomaland.cart

/**
 * Immutable snapshot of the tickets screen. Each change builds a whole new state.
 */
class TicketsPageState(
        val isLoading: Boolean,
        val isEmpty: Boolean,
        val isFooterVisible: Boolean,
        val text: String,
        val buttonText: String,
        val isButtonEnabled: Boolean,
        val isButtonVisible: Boolean
)
