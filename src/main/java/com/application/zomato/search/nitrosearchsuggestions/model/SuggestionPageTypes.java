/*
 * Names the two pages a suggestion list can appear on: home and search.
 */
package com.application.zomato.search.nitrosearchsuggestions.model;

public class SuggestionPageTypes {
        public enum SuggestionPage {
            HOME,
            SEARCH
        }
    }
