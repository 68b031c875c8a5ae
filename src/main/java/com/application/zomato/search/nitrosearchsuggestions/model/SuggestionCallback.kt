/*
 * A single-method callback signalling completion, with no result or error argument.
 */
package com.application.zomato.search.nitrosearchsuggestions.model

interface SuggestionCallback {
    fun onComplete()
}
