/*
 * Empty base class with no fields or methods.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data;

public class SuggestionBase  {
}
