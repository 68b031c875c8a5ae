/*
 * Empty serializable type with no fields. SuggestionCardItem stores an instance of it.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.models;

import java.io.Serializable;

public class SuggestionPayload implements Serializable {
}
