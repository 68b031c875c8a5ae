/*
 * Declares an empty final class with no members of its own.
 */
package com.application.zomato.search.interstitial.util;

public final class ResultStateMap {
}
