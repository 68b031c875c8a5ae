package com.application.zomato.tabbed.home

/**
 * Decides whether home hands out the location prompt that came with its data: once per app session.
 */
object LocationPromptChecker {
    private var shownThisSession = false

    fun shouldShowPrompt(): Boolean {
        if (shownThisSession) {
            return false
        }
        shownThisSession = true
        return true
    }
}
