package com.application.zomato.app.common;

/**
 * Marker interface; it declares no members.
 */
public interface RecentMarker {
}
