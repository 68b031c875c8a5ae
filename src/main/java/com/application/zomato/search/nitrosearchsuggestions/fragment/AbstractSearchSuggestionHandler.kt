/*
 * Combines SearchSuggestionClickHandler navigation with the suggestions listener; being abstract,
 * it leaves unimplemented listener methods to subclasses.
 */
package com.application.zomato.search.nitrosearchsuggestions.fragment

import android.app.Activity
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.NitroSearchSuggestionsViewModel

abstract class AbstractSearchSuggestionHandler(activity: Activity) : SearchSuggestionClickHandler(activity), NitroSearchSuggestionsViewModel.SuggestionsListener
