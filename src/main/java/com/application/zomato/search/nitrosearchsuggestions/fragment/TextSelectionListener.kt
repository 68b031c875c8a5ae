/*
 * Callback that receives a text string chosen by the user.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

interface TextSelectionListener {
    fun onTextSelected(text: String)
}
