package com.application.zomato.zomaland.cart

/**
 * Immutable snapshot of the tickets screen's no-content view. Each change builds a whole new state:
 * a retry button after a failure, an explore button (opening the explore URL) when there are no
 * tickets.
 */
class TicketsPageState(
        val isVisible: Boolean,
        val isLoading: Boolean,
        val isButtonVisible: Boolean,
        val message: String,
        val buttonText: String,
        val isRetry: Boolean,
        val isOpenUrl: Boolean
)
